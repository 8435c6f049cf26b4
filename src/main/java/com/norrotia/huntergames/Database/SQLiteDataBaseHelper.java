/*
 * Defines the one SQLite file that both table access classes open: its name and version, the table
 * and column names, and the two CREATE TABLE statements. SQLiteOpenHelper calls onCreate the first
 * time the file is opened. It calls onUpgrade or onDowngrade when the stored version differs from
 * DATABASE_VERSION.
 */
package com.norrotia.huntergames.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDataBaseHelper extends SQLiteOpenHelper {


    /**
     * SQLiteOpenHelper compares this with the version stored in the file to choose between
     * onCreate, onUpgrade and onDowngrade.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "DDB.db";

    public static final String SEASON_TABLE = "season";

    public static final String SEASON_ID = "seasonID";
    public static final String SEASON_NUMBER = "seasonNumber";
    public static final String SEASON_TRAILER = "seasonTrailer";
    public static final String SEASON_MOVIES = "seasonMovies";
    public static final String SEASON_RULES = "seasonRules";
    /**
     * Has the same text as AREA_NUMBER, but names a column in the season table.
     */
    public static final String SEASON_AREA = "areaNumber";


    public static final String AREA_TABLE = "area";

    public static final String AREA_ID = "seasonId";
    public static final String AREA_SEASON_NUMBER = "areaSeasonNumber";
    public static final String AREA_NUMBER = "areaNumber";
    public static final String AREA_NAME = "areaName";
    public static final String AREA_POKEMONS = "areaTrailer";


    /**
     * The id autoincrements, so an insert that leaves it out gets a new id and never reuses an
     * earlier one.
     */
    private static final String SQL_CREATE_SEASON_TABLE =
            "CREATE TABLE " + SEASON_TABLE+" ("+
                    SEASON_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"          +
                    SEASON_NUMBER + " INTEGER,"+
                    SEASON_TRAILER+" TEXT,"+
                    SEASON_MOVIES  +" TEXT," +
                    SEASON_RULES + " TEXT,"+
                    SEASON_AREA +" INTEGER"+
                    ")";

    private static final String SQL_CREATE_AREA_TABLE =
            "CREATE TABLE " + AREA_TABLE +" (" +
                    AREA_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    AREA_SEASON_NUMBER + " INTEGER," +
                    AREA_NUMBER + " INTEGER,"+
                    AREA_NAME  +" TEXT,"+
                    AREA_POKEMONS+" TEXT"+
                    ")";


    public SQLiteDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion,
                            int newVersion) {
        // Sends a downgrade down the same path as an upgrade, which reruns onCreate.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The season table is created before the area table, and neither declares a link to the
        // other.
        db.execSQL(SQL_CREATE_SEASON_TABLE);
        db.execSQL(SQL_CREATE_AREA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
