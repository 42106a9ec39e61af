/*
 * Immutable pair of a movie title and its category string, set once at construction with no
 * checks.
 */
package com.movie.moviefree.entity;

public class ObjMovie {

    private final String title;
    private final String categoria;

    public ObjMovie(String title, String categoria) {
        this.title = title;
        this.categoria = categoria;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoria() {
        return categoria;
    }
}
