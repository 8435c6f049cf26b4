/*
 * Holds one season's values in memory as plain fields, each with a getter and setter. SeasonSQL
 * builds a Season from a table row and reads the getters back when inserting or updating.
 */
package com.norrotia.huntergames.Models;

/**
 * This is a Season class
 * A Season class is a model for a Season
 * each Season has an id
 * a Number
 * a trailer
 * movies
 * rules
 * a number of areas
 */

public class Season {

    /**
     * SeasonId holds the database's autoincrement id, which is separate from SeasonNumber;
     * SeasonSQL fetches and updates rows by the id.
     */
    private int SeasonId, SeasonNumber;
    private String SeasonTrailer, SeasonMovies, SeasonRules;
    /**
     * Kept in the season table's areaNumber column, and read back as an int from cursor position
     * 5.
     */
    private int SeasonAreaNumber;


    /**
     * The parameter order matches allColumns in SeasonSQL, which getSeason relies on when it
     * passes cursor columns by position.
     */
    public Season(int seasonId, int seasonNumber, String seasonTrailer, String seasonMovies, String seasonRules, int seasonAreaNumber) {
        SeasonId = seasonId;
        SeasonNumber = seasonNumber;
        SeasonTrailer = seasonTrailer;
        SeasonMovies = seasonMovies;
        SeasonRules = seasonRules;
        SeasonAreaNumber = seasonAreaNumber;
    }

    public int getSeasonId() {
        return SeasonId;
    }

    public void setSeasonId(int seasonId) {
        SeasonId = seasonId;
    }

    public int getSeasonNumber() {
        return SeasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        SeasonNumber = seasonNumber;
    }

    public String getSeasonTrailer() {
        return SeasonTrailer;
    }

    public void setSeasonTrailer(String seasonTrailer) {
        SeasonTrailer = seasonTrailer;
    }

    public String getSeasonMovies() {
        return SeasonMovies;
    }

    public void setSeasonMovies(String seasonMovies) {
        SeasonMovies = seasonMovies;
    }

    public String getSeasonRules() {
        return SeasonRules;
    }

    public void setSeasonRules(String seasonRules) {
        SeasonRules = seasonRules;
    }

    public int getSeasonAreaNumber() {
        return SeasonAreaNumber;
    }

    public void setSeasonAreaNumber(int seasonAreaNumber) {
        SeasonAreaNumber = seasonAreaNumber;
    }
}
