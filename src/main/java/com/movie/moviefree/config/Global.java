package com.movie.moviefree.config;

import com.movie.moviefree.entity.ObjMovie;

import java.util.ArrayList;
import java.util.List;

public class Global {

    // The featured slides, filled by the app's server loader.
    public static List<ObjMovie> slidersList = new ArrayList<>();
}
