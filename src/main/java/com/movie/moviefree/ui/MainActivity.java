/*
 * Starts the Facebook SDK with the application context, then adds a SeriesFragmentNew at the
 * window's content root only on a fresh start; after re-creation the fragment manager restores it
 * instead.
 */
package com.movie.moviefree.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookSdk;
import com.movie.moviefree.ui.fragments.SeriesFragmentNew;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SeriesFragmentNew()).commit();
        }
    }
}
