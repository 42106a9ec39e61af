/*
 * Feeds a ViewPager one centred TextView per slide, built on demand from that slide's title and
 * removed again when the pager drops the page. The returned view is also the page's key object,
 * which is why isViewFromObject can compare by identity.
 */
package com.movie.moviefree.ui.Adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.movie.moviefree.entity.ObjMovie;

import java.util.List;

/**
 * One page per featured slide, showing its title.
 */
public class SlideMovieAdapter extends PagerAdapter {

    private Activity activity;
    private List<ObjMovie> slides;

    public SlideMovieAdapter(Activity activity, List<ObjMovie> slides) {
        this.activity = activity;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        // The list is held by reference and its size is read on each call, so after changing it
        // the pager must be told through notifyDataSetChanged.
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setText(slides.get(position).getTitle());
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the TextView that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
