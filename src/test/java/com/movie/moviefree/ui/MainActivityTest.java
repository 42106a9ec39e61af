/*
 * Robolectric tests that launch MainActivity and check the series screen it hosts: the grid span
 * rules, the category tabs and their pages, the slide pager with its dots, and the choice of
 * banner. Every test works on shared state that is reset before it runs: preferences written
 * through PrefManager, the static slide list and the MoviesManagement singleton. This state is set
 * before start() builds an activity. The helpers start a new activity on each call, so a test
 * changes a setting and then starts again to see its effect.
 */
package com.movie.moviefree.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.tabs.TabLayout;
import com.movie.moviefree.Provider.PrefManager;
import com.movie.moviefree.R;
import com.movie.moviefree.config.Global;
import com.movie.moviefree.entity.MoviesManagement;
import com.movie.moviefree.entity.ObjMovie;
import com.movie.moviefree.ui.fragments.SeriesFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private PrefManager prefManager;

    /**
     * Static state outlives a single test, so the slide list and both singleton lists are replaced
     * with empty ones; ADMIN_NATIVE_TYPE set to FALSE is the baseline that the grid test later
     * changes.
     */
    @Before
    public void storeSettings() {
        // What the app's server loader stores before the start.
        prefManager = new PrefManager(RuntimeEnvironment.getApplication());
        prefManager.setString("ADMIN_NATIVE_TYPE", "FALSE");
        Global.slidersList = new ArrayList<>();
        MoviesManagement.getInstance().setArrTitleSeri(new ArrayList<>());
        MoviesManagement.getInstance().setArrSeri(new ArrayList<>());
    }

    /**
     * setup() drives the activity through create, start and resume, so its views and the added
     * fragment exist when this returns.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Starts a new activity, checks that the tabs and pager are shown, reads the fragment's
     * private grid manager by reflection, asserts the expected column count and returns the span
     * lookup.
     */
    private GridLayoutManager.SpanSizeLookup grid(int columns) throws Exception {
        MainActivity activity = start();
        assertTrue(activity.findViewById(R.id.tab_layout).isShown());
        assertTrue(activity.findViewById(R.id.vp_horizontal_ntb).isShown());
        Field field = SeriesFragmentNew.class.getDeclaredField("gridLayoutManager");
        field.setAccessible(true);
        // The fragment that MainActivity adds is the first one in its manager.
        GridLayoutManager grid = (GridLayoutManager) field.get(activity.getSupportFragmentManager().getFragments().get(0));
        assertEquals(columns, grid.getSpanCount());
        return grid.getSpanSizeLookup();
    }

    @Test
    public void opensSeriesScreenWithGridRules() throws Exception {
        // With native ads off, position 7 takes a single column like any other cell.
        assertEquals(1, grid(3).getSpanSize(7));

        // With AdMob native rows every 2 lines on a 3-column phone, position 7 is expected to fill
        // the row while 6 takes one cell; 7 is 2 × 3 + 1.
        prefManager.setString("ADMIN_NATIVE_TYPE", "ADMOB");
        prefManager.setString("ADMIN_NATIVE_LINES", "2");
        GridLayoutManager.SpanSizeLookup phone = grid(3);
        assertEquals(3, phone.getSpanSize(7));
        assertEquals(1, phone.getSpanSize(6));

        // The sw600dp qualifier makes Robolectric resolve resources as a tablet; the next start is
        // expected to give 6 columns, where the full row moves to 13, which is 2 × 6 + 1.
        RuntimeEnvironment.setQualifiers("sw600dp");
        GridLayoutManager.SpanSizeLookup tablet = grid(6);
        assertEquals(6, tablet.getSpanSize(13));
        assertEquals(1, tablet.getSpanSize(7));

        // A subscribed user gets plain one-column cells even with native ads configured.
        prefManager.setString("SUBSCRIBED", "TRUE");
        assertEquals(1, grid(6).getSpanSize(13));
    }

    /**
     * Selects a pager page without animation, then collects the list items of the child pages.
     */
    private List<Object> page(MainActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.vp_horizontal_ntb)).setCurrentItem(position, false);
        List<Object> titles = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // Only the current page is expected to carry the user-visible hint, so neighbouring
            // pages that the pager keeps alive are left out.
            if (page.getUserVisibleHint()) {
                ListAdapter adapter = ((ListView) page.getView()).getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    titles.add(adapter.getItem(i));
                }
            }
        }
        return titles;
    }

    @Test
    public void listsSeriesByCategory() {
        // Category matching is expected to ignore case and surrounding spaces: " Action" takes
        // "action " and "ACTION", so page 0 lists A and C, and "drama" takes "Drama". Comedy has
        // no match, and Horror has no tab at all. Tab text keeps the raw title.
        MoviesManagement.getInstance().setArrTitleSeri(new ArrayList<>(Arrays.asList(" Action", "drama", "Comedy")));
        MoviesManagement.getInstance().setArrSeri(Arrays.asList(new ObjMovie("A", "action "),
                new ObjMovie("B", "Drama"), new ObjMovie("C", "ACTION"), new ObjMovie("D", "Horror")));
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(" Action", tabs.getTabAt(0).getText());
        assertEquals("drama", tabs.getTabAt(1).getText());
        assertEquals("Comedy", tabs.getTabAt(2).getText());
        assertEquals(Arrays.asList("A", "C"), page(activity, 0));
        assertEquals(Arrays.asList("B"), page(activity, 1));
        assertEquals(Arrays.asList(), page(activity, 2));

        // An empty title list gives no tabs even though series remain.
        MoviesManagement.getInstance().setArrTitleSeri(new ArrayList<>());
        assertEquals(0, ((TabLayout) start().findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void slidesShowTitlesWithDotsFollowingThePage() {
        // Three slides should give three pages and three dots, with the first dot selected at
        // start.
        Global.slidersList = Arrays.asList(new ObjMovie("S1", "x"), new ObjMovie("S2", "x"), new ObjMovie("S3", "x"));
        MainActivity activity = start();
        ViewPager slider = activity.findViewById(R.id.view_pager_slide);
        ViewGroup dots = activity.findViewById(R.id.view_pager_indicator);
        assertEquals(3, slider.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());

        // With the pager's default offscreen limit of one, selecting page 1 leaves pages 0, 1 and
        // 2 all attached, so every title appears among the children.
        slider.setCurrentItem(1, false);
        assertFalse(dots.getChildAt(0).isSelected());
        assertTrue(dots.getChildAt(1).isSelected());
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < slider.getChildCount(); i++) {
            shown.add(((TextView) slider.getChildAt(i)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("S1", "S2", "S3")), shown);

        // With no slides, the activity is expected to leave the slide pager without an adapter.
        Global.slidersList = new ArrayList<>();
        assertNull(((ViewPager) start().findViewById(R.id.view_pager_slide)).getAdapter());
    }

    private ViewGroup ads() {
        return start().findViewById(R.id.linear_layout_ads);
    }

    /**
     * Each call starts a new activity and expects exactly one ad view in the ads container.
     */
    private View banner() {
        ViewGroup ads = ads();
        assertEquals(1, ads.getChildCount());
        return ads.getChildAt(0);
    }

    @Test
    public void bannerFollowsAdminType() {
        // Both IDs are stored up front, because the chosen network reads its own ID when the
        // banner is built.
        prefManager.setString("ADMIN_BANNER_ADMOB_ID", "admob-unit");
        prefManager.setString("ADMIN_BANNER_FACEBOOK_ID", "fb-placement");
        prefManager.setString("ADMIN_BANNER_TYPE", "ADMOB");
        com.google.android.gms.ads.AdView admob = (com.google.android.gms.ads.AdView) banner();
        assertEquals("admob-unit", admob.getAdUnitId());
        assertSame(AdSize.SMART_BANNER, admob.getAdSize());

        prefManager.setString("ADMIN_BANNER_TYPE", "FACEBOOK");
        assertEquals("fb-placement", ((com.facebook.ads.AdView) banner()).getPlacementId());

        // BOTH alternates across starts and records the network last shown in Banner_Ads_display;
        // from an unset value, the first start shows Facebook and the next shows AdMob.
        prefManager.setString("ADMIN_BANNER_TYPE", "BOTH");
        assertTrue(banner() instanceof com.facebook.ads.AdView);
        assertEquals("FACEBOOK", prefManager.getString("Banner_Ads_display"));
        assertTrue(banner() instanceof com.google.android.gms.ads.AdView);
        assertEquals("ADMOB", prefManager.getString("Banner_Ads_display"));

        // An unknown type adds no banner.
        prefManager.setString("ADMIN_BANNER_TYPE", "OTHER");
        assertEquals(0, ads().getChildCount());

        // Subscribing suppresses the banner even when a valid type is set.
        prefManager.setString("ADMIN_BANNER_TYPE", "ADMOB");
        prefManager.setString("SUBSCRIBED", "TRUE");
        assertEquals(0, ads().getChildCount());
    }
}
