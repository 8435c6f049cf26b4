package com.norrotia.huntergames.Models;

/**
 * This is an Area class
 * An Area class is a model for an Area
 * each Area has an id
 * a seasonNumber -> is the season that the area belongs to
 * a areaNumber -> is the number of area from the season
 * an areaName -> the name of the area
 * an AreaPokemons -> the Pokemons are stored as a string
 */

public class Area {

    /**
     * addArea does not store areaId, and the database assigns the id on insert. An Area built
     * before insertion carries an id that is not kept.
     */
    private int areaId, areaSeasonNumber, areaNumber;
    /**
     * areaPokemons is one string, persisted as it is in the "areaTrailer" column.
     */
    private String areaName, areaPokemons;

    /**
     * The argument order matches the column order getArea reads by index, so adding a field means
     * changing both places.
     */
    public Area(int areaId, int areaSeasonNumber, int areaNumber, String areaName, String areaPokemons) {
        this.areaId = areaId;
        this.areaSeasonNumber = areaSeasonNumber;
        this.areaNumber = areaNumber;
        this.areaName = areaName;
        this.areaPokemons = areaPokemons;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getAreaSeasonNumber() {
        return areaSeasonNumber;
    }

    public void setAreaSeasonNumber(int areaSeasonNumber) {
        this.areaSeasonNumber = areaSeasonNumber;
    }

    public int getAreaNumber() {
        return areaNumber;
    }

    public void setAreaNumber(int areaNumber) {
        this.areaNumber = areaNumber;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaPokemons() {
        return areaPokemons;
    }

    public void setAreaPokemons(String areaPokemons) {
        this.areaPokemons = areaPokemons;
    }

}
