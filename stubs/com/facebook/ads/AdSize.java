// Stand-in for Facebook Audience Network's banner size, which is not rebuilt here.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_90
}
