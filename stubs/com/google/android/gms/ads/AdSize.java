// Stand-in for Google Mobile Ads' banner size, which is not rebuilt here.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
