/*
 * Reads and writes rows of the season table through its own SQLiteDataBaseHelper, built in the
 * constructor. open() stores a writable database in a field that every other method uses, so it
 * must come first, and close() releases the helper. Seasons are stored from a Season's getters and
 * rebuilt from cursor columns in the order of allColumns.
 */
package com.norrotia.huntergames.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrotia.huntergames.Models.Season;

public class SeasonSQL {

    public static final String LOGTAG = "EMP_MNGMNT_SYS";

    SQLiteOpenHelper dbhandler;
    SQLiteDatabase database;

    /**
     * This order fixes the cursor positions getSeason reads: 0 id, 1 number, 2 trailer, 3 movies,
     * 4 rules, 5 area count.
     */
    private static final String[] allColumns = {SQLiteDataBaseHelper.SEASON_ID,
            SQLiteDataBaseHelper.SEASON_NUMBER, SQLiteDataBaseHelper.SEASON_TRAILER, SQLiteDataBaseHelper.SEASON_MOVIES,SQLiteDataBaseHelper.SEASON_RULES, SQLiteDataBaseHelper.SEASON_AREA };

    public SeasonSQL(Context context) {
        dbhandler = new SQLiteDataBaseHelper(context);
    }

    public void open() {
        database = dbhandler.getWritableDatabase();
    }

    public void close() {
        dbhandler.close();
    }

    /**
     * Returns how many season rows exist, not any season's own number. It queries the whole table
     * with no filter and reads the cursor size, so an empty table gives 0.
     */
    public int getSeasonNumber() {
        Cursor cursor = database.query(SQLiteDataBaseHelper.SEASON_TABLE,
                allColumns, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * The id is left out so the database assigns one, and the Season's own id is not stored.
     */
    public void addSeason(Season season) {
        ContentValues values = new ContentValues();
        values.put(SQLiteDataBaseHelper.SEASON_NUMBER, season.getSeasonNumber());
        values.put(SQLiteDataBaseHelper.SEASON_TRAILER, season.getSeasonTrailer());
        values.put(SQLiteDataBaseHelper.SEASON_MOVIES, season.getSeasonMovies());
        values.put(SQLiteDataBaseHelper.SEASON_RULES, season.getSeasonRules());
        values.put(SQLiteDataBaseHelper.SEASON_AREA, season.getSeasonAreaNumber());

        database.insert(SQLiteDataBaseHelper.SEASON_TABLE, null, values);
    }



    /**
     * Fetches a season by its auto-assigned id, not by its season number. Returns null when no row
     * has that id.
     */
    public Season getSeason(int id) {

        Cursor cursor = database.query(SQLiteDataBaseHelper.SEASON_TABLE,allColumns,
                SQLiteDataBaseHelper.SEASON_ID + "= ?",
                new String[] { String.valueOf(id) }, null, null, null, null);

        // moveToFirst returns false on an empty result, so an unknown id closes the cursor and
        // returns null.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        Season season = new Season(cursor.getInt(0),
                cursor.getInt(1), cursor.getString(2),
                cursor.getString(3), cursor.getString(4), cursor.getInt(5));
        cursor.close();
        return season;
    }

	
    /**
     * Matches by id and returns the count of rows changed: 1 when the id exists and 0 when it does
     * not, so a Season that was never added changes nothing.
     */
    public int updateSeason(Season season) {
        ContentValues values = new ContentValues();
		values.put(SQLiteDataBaseHelper.SEASON_ID, season.getSeasonId());
        values.put(SQLiteDataBaseHelper.SEASON_NUMBER, season.getSeasonNumber());
        values.put(SQLiteDataBaseHelper.SEASON_TRAILER, season.getSeasonTrailer());
        values.put(SQLiteDataBaseHelper.SEASON_MOVIES, season.getSeasonMovies());
        values.put(SQLiteDataBaseHelper.SEASON_RULES, season.getSeasonRules());
        values.put(SQLiteDataBaseHelper.SEASON_AREA, season.getSeasonAreaNumber());

        return database.update(SQLiteDataBaseHelper.SEASON_TABLE, values, SQLiteDataBaseHelper.SEASON_ID +"= ?",new String[] { String.valueOf(season.getSeasonId()) });
	
	}

    
}
