/*
 * Holds one process-wide catalogue of series: a list of category titles and a list of movies. Each
 * setter replaces a list wholesale, and the getters hand back the live lists rather than copies,
 * so a caller that edits one changes the shared state.
 */
package com.movie.moviefree.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-memory catalogue, filled by the app's server loader.
 */
public class MoviesManagement {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final MoviesManagement instance = new MoviesManagement();

    private ArrayList<String> arrTitleSeri = new ArrayList<>();
    private List<ObjMovie> arrSeri = new ArrayList<>();

    public static MoviesManagement getInstance() {
        return instance;
    }

    public ArrayList<String> getArrTitleSeri() {
        return arrTitleSeri;
    }

    public void setArrTitleSeri(ArrayList<String> arrTitleSeri) {
        this.arrTitleSeri = arrTitleSeri;
    }

    public List<ObjMovie> getArrSeri() {
        return arrSeri;
    }

    public void setArrSeri(List<ObjMovie> arrSeri) {
        this.arrSeri = arrSeri;
    }
}
