/*
 * Shows one category as a plain list: each time its view is created, the movies handed to the
 * constructor are turned into title strings and bound through an ArrayAdapter using the platform's
 * one-line item layout.
 */
package com.movie.moviefree.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.movie.moviefree.R;
import com.movie.moviefree.entity.ObjMovie;

import java.util.ArrayList;
import java.util.List;

/**
 * One category page: lists the titles of its movies.
 */
public class MovieSectionFragment extends Fragment {

    private List<ObjMovie> movies;

    public MovieSectionFragment(String title, List<ObjMovie> movies, String type) {
        this.movies = movies;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ListView or this cast fails.
        ListView view = (ListView) inflater.inflate(R.layout.fragment_movie_section, container, false);
        List<String> titles = new ArrayList<>();
        // A null list would throw here, while an empty one gives an empty list view.
        for (ObjMovie movie : movies) {
            titles.add(movie.getTitle());
        }
        // The adapter gets a fresh titles list, so later changes to the movies list do not show
        // until the view is rebuilt.
        view.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        return view;
    }
}
