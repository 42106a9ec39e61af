/*
 * Wraps one private preferences file holding string settings; writes through apply() change the
 * in-memory values at once and reach disk asynchronously.
 */
package com.movie.moviefree.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences("moviefree", Context.MODE_PRIVATE);
    }

    // An unset key reads as "".
    public String getString(String key) {
        return pref.getString(key, "");
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }
}
