/*
 * Builds a series browsing screen: a slider of featured titles at the top, a tabbed pager with one
 * page per series category, and a banner ad for users who are not subscribed. onCreateView sets up
 * the preference store first, because initView and checkSUBSCRIBED read it. initView then reads
 * the native-ad settings, builds the grid layout manager, finds the tab views and calls
 * loadingData. loadingData groups the series from MoviesManagement by category title and hands the
 * lists to the pager adapter. The slider and the banner follow, and the banner views are kept in
 * fields so onDestroyView can release them.
 */
package com.movie.moviefree.ui.fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.movie.moviefree.Provider.PrefManager;
import com.movie.moviefree.R;
import com.movie.moviefree.config.Global;
import com.movie.moviefree.entity.MoviesManagement;
import com.movie.moviefree.entity.ObjMovie;
import com.movie.moviefree.ui.Adapters.SlideMovieAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeriesFragmentNew extends Fragment {





    private GridLayoutManager gridLayoutManager;

    private LinearLayout linear_layout_page_error_series_fragment;
    private RelativeLayout relative_layout_load_more_series_fragment;

    private RecyclerView recycler_view_series_fragment;

    private SlideMovieAdapter slide_adapter;
    private View view;

    private AdView admobAdView;
    private com.facebook.ads.AdView fbAdView;

    private PrefManager prefManager;

    /**
     * Default gap between native ad rows; initView replaces it when native ads are configured, and
     * the span lookups treat every (items_between_ads + 1)th position as a full row.
     */
    private Integer items_between_ads = 2;
    /**
     * Set only in initView, where it is true when native ads are configured and the user is not
     * subscribed.
     */
    private Boolean native_ads_enabled = false;


    private ViewPager vp_horizontal_ntb;
    private TabLayout tabLayout;
    /**
     * Flips to true the first time the fragment becomes visible to the user.
     */
    private boolean loaded = false;



    /**
     * One list per category, in the same order as titleCategory, so index i of both lists
     * describes the same tab.
     */
    List<List<ObjMovie>> ArrMovieCategoryFlix = new ArrayList<>();

    private ArrayList<String> titleCategory = new ArrayList<>();
    private int all_size = 0;
    private boolean isRunning = false;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change.
     */
    public SeriesFragmentNew() {

    }



    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!loaded) {
                loaded = true;
            }
        }
    }








    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_series_new, container, false);

        // Must be assigned before initView and showAdsBanner, since checkSUBSCRIBED reads this
        // field and would throw a NullPointerException on null.
        prefManager = new PrefManager(FacebookSdk.getApplicationContext());
        initView();
        // Runs after inflation because setSliderData finds its views through the view field.
        setSliderData(getActivity());
        showAdsBanner(view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banners of this view go with it; a new view shows new ones.
        if (admobAdView != null) admobAdView.destroy();
        if (fbAdView != null) fbAdView.destroy();
    }

    /**
     * Shows at most one banner per call, and only when the AD_MOB_ENABLED_BANNER resource is the
     * string "true" and the user is not subscribed; ADMIN_BANNER_TYPE picks Facebook, AdMob or
     * both.
     */
    public void showAdsBanner(View view) {
        //show ads

        if (getString(R.string.AD_MOB_ENABLED_BANNER).equals("true")) {
            if (!checkSUBSCRIBED()) {
                PrefManager prefManager =  new PrefManager(FacebookSdk.getApplicationContext());
                if (prefManager.getString("ADMIN_BANNER_TYPE").equals("FACEBOOK")) {
                    //show fb ads
                    showFbBanner(view);
                }
                if (prefManager.getString("ADMIN_BANNER_TYPE").equals("ADMOB")) {
                    showAdmobBanner(view);
                }


                // With BOTH, the providers alternate across calls through the stored
                // Banner_Ads_display value: a stored "FACEBOOK" is rewritten to "ADMOB" and AdMob
                // is shown; on the next call Facebook is shown and "FACEBOOK" is stored again.
                if (prefManager.getString("ADMIN_BANNER_TYPE").equals("BOTH")) {
                    if (prefManager.getString("Banner_Ads_display").equals("FACEBOOK")) {
                        prefManager.setString("Banner_Ads_display", "ADMOB");
                        showAdmobBanner(view);

                    } else {
                        prefManager.setString("Banner_Ads_display", "FACEBOOK");
                        showFbBanner(view);
                    }
                }
            }
        }
    }

    /**
     * Adds a new smart banner to linear_layout_ads on each call, using the ad unit id held in
     * preferences.
     */
    public void showAdmobBanner(View view1) {
        //create admob
        PrefManager prefManager =  new PrefManager(FacebookSdk.getApplicationContext());

        LinearLayout linearAds = view1.findViewById(R.id.linear_layout_ads);

        AdView mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(prefManager.getString("ADMIN_BANNER_ADMOB_ID"));

        // The request lists two registered test devices, which are served test ads instead of live
        // ones.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("FCC0CDF4C63ECB499707CB3A3A1A663D").addTestDevice("CC362C8B703D97071D4A5D8AA4E3E05B").build();

        mAdView.loadAd(adRequest);

        linearAds.addView(mAdView);
        // Kept so onDestroyView can destroy this banner along with the view.
        admobAdView = mAdView;
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                // Makes the banner visible once an ad has loaded.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adds a 90-dp-high Facebook banner to the same container, with the placement id read from
     * preferences, and stores it for onDestroyView.
     */
    public void showFbBanner(View view1) {
        //create fb ads
        PrefManager prefManager =  new PrefManager(FacebookSdk.getApplicationContext());

        LinearLayout linearAds = view1.findViewById(R.id.linear_layout_ads);
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(getActivity(), prefManager.getString("ADMIN_BANNER_FACEBOOK_ID"), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        linearAds.addView(adView);
        fbAdView = adView;
        adView.loadAd();
    }


    /**
     * Fills the top slider only when Global.slidersList has entries; otherwise the pager keeps no
     * adapter and the indicator is not attached.
     */
    private void setSliderData(Activity activity) {
        ViewPagerIndicator mIndicator = view.findViewById(R.id.view_pager_indicator);
        ViewPager mViewPager = view.findViewById(R.id.view_pager_slide);

        /////////////////////////slider///////////////////////////////////////////
        if (Global.slidersList.size() > 0) {

            slide_adapter = new SlideMovieAdapter(activity, Global.slidersList);
            mViewPager.setAdapter(slide_adapter);
            // Keeps one page on each side of the current slide built and ready to show.
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.setClipToPadding(false);

            mViewPager.setPageMargin(0);
            mIndicator.setupWithViewPager(mViewPager);


            slide_adapter.notifyDataSetChanged();
        }

    }









    /**
     * Only the exact uppercase value "TRUE" counts as subscribed; "true" or any other value does
     * not.
     */
    public boolean checkSUBSCRIBED(){
        boolean isSubscribed;
        if(prefManager.getString("SUBSCRIBED").equals("TRUE")){
            isSubscribed = true;
        }else{
            isSubscribed = false;
        }

        return isSubscribed;
    }




    private void initView() {


        // Tablet and phone layouts differ in grid width: six columns on tablets, three on phones.
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);

        // Only the exact value "FALSE" turns native ads off; any other value enables them and
        // parses ADMIN_NATIVE_LINES, which throws NumberFormatException if that value is not
        // numeric. For example, 2 lines on a phone gives 2 * 3 = 6 items between ads.
        if (prefManager.getString("ADMIN_NATIVE_TYPE").equals("FALSE")) {

        } else {
            native_ads_enabled = true;
            if(tabletSize){
                items_between_ads = Integer.parseInt(prefManager.getString("ADMIN_NATIVE_LINES"))*6;
            }
            else{
                items_between_ads = Integer.parseInt(prefManager.getString("ADMIN_NATIVE_LINES"))*3;
            }
        }
        // A subscription overrides the native-ad setting, whatever ADMIN_NATIVE_TYPE holds.
        if(checkSUBSCRIBED()){
            native_ads_enabled = false;
        }


        tabLayout = view.findViewById(R.id.tab_layout);
        vp_horizontal_ntb = view.findViewById(R.id.vp_horizontal_ntb);

        relative_layout_load_more_series_fragment = view.findViewById(R.id.relative_layout_load_more_series_fragment);
        linear_layout_page_error_series_fragment = view.findViewById(R.id.linear_layout_page_error_series_fragment);





        if (native_ads_enabled) {
            Log.v("MYADS","ENABLED");
            if(tabletSize){
                gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 6, LinearLayoutManager.VERTICAL, false);
                Log.v("MYADS","tabletSize");
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Position 0 and every (items_between_ads + 1)th position take the full
                        // row of 6 spans, so a native ad row sits between blocks of single-span
                        // items. With ADMIN_NATIVE_LINES = 2, items_between_ads is 12 and
                        // positions 0, 13 and 26 span the row.
                        return (position % (items_between_ads + 1) == 0 || position == 0) ? 6 : 1;
                    }
                });
            }
            else{
                gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Same rule on a 3-column phone grid. With ADMIN_NATIVE_LINES = 2,
                        // items_between_ads is 6, so positions 0, 7 and 14 take all 3 spans.
                        return (position % (items_between_ads + 1) == 0 || position == 0) ? 3 : 1;
                    }
                });
            }
        } else {
            // Without native ads only position 0 takes the whole row; every other item takes one
            // span.
            if(tabletSize){
                gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 6, LinearLayoutManager.VERTICAL, false);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (position == 0) ? 6 : 1;
                    }
                });
            }
            else{
                gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (position == 0) ? 3 : 1;
                    }
                });
            }
        }

        // Needs tabLayout and vp_horizontal_ntb, which are found above.
        loadingData();


    }


    private void loadingData() {


        // The titles decide how many tabs there are and in what order they appear.
        titleCategory = MoviesManagement.getInstance().getArrTitleSeri();
        // A recreated view regroups the current series instead of appending to the old lists.
        ArrMovieCategoryFlix.clear();
        if (MoviesManagement.getInstance().getArrSeri() != null) {
            // group the series by category, one list per title
            for (int i = 0; i < titleCategory.size(); i++) {
                List<ObjMovie> arrCategory = new ArrayList<>();
                for (int j = 0; j < MoviesManagement.getInstance().getArrSeri().size(); j++) {
                    // Both sides are trimmed and lowercased, so a category of " Drama" matches the
                    // title "drama". A series whose category matches no title appears in no tab,
                    // and with duplicate titles it appears in each matching tab.
                    if (MoviesManagement.getInstance().getArrSeri().get(j).getCategoria().trim().toLowerCase().equals(titleCategory.get(i).trim().toLowerCase())) {
                        arrCategory.add(MoviesManagement.getInstance().getArrSeri().get(j));
                    }
                }
                ArrMovieCategoryFlix.add(arrCategory);
            }
        }

        // Uses the child fragment manager so the section pages belong to this fragment rather than
        // to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.setdata(ArrMovieCategoryFlix);
        vp_horizontal_ntb.setAdapter(adapter);
        // Passing true lets the tabs rebuild when the adapter reports a change.
        tabLayout.setupWithViewPager(vp_horizontal_ntb, true);
    }

    /**
     * Pages are counted from the outer titleCategory list and filled from arrMovieCategory, with
     * both indexed by the same tab position.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<List<ObjMovie>> arrMovieCategory = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh section fragment for each page request, since the state pager adapter
            // may drop pages that are off screen and ask for them again.
            return new MovieSectionFragment(titleCategory.get(position), arrMovieCategory.get(position), "series");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to an empty title when there are no category titles.
            if (titleCategory.size() != 0) {
                return titleCategory.get(position);
            } else {
                return "";
            }
        }

        @Override
        public int getCount() {
            return titleCategory.size();
        }

        /**
         * Stores the given list itself rather than a copy, then tells the pager its data changed.
         */
        public void setdata(List<List<ObjMovie>> movieItems) {
            arrMovieCategory = movieItems;
            notifyDataSetChanged();
        }
    }
}
