/*
 * Reads and writes rows of the area table through one SQLiteDataBaseHelper created in the
 * constructor. open() stores a writable database in a field that every query and write uses
 * afterwards, so it must be called before any other method. close() releases the helper. Areas are
 * inserted from an Area's getters and rebuilt by passing cursor columns by position to the Area
 * constructor.
 */
package com.norrotia.huntergames.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrotia.huntergames.Models.Area;

public class AreaSQL {

    public static final String LOGTAG = "EMP_MNGMNT_SYS";

    SQLiteOpenHelper dbhandler;
    /**
     * Null until open() runs; every query and write method dereferences it.
     */
    SQLiteDatabase database;

    private static final String[] allColumns = { SQLiteDataBaseHelper.AREA_ID,
            SQLiteDataBaseHelper.AREA_SEASON_NUMBER, SQLiteDataBaseHelper.AREA_NUMBER, SQLiteDataBaseHelper.AREA_NAME,SQLiteDataBaseHelper.AREA_POKEMONS };

    public AreaSQL(Context context) {
        dbhandler = new SQLiteDataBaseHelper(context);
    }

    public void open() {
        database = dbhandler.getWritableDatabase();
    }

    public void close() {
        dbhandler.close();
    }


    /**
     * Counts the rows whose area number equals number, across all seasons, by reading the cursor
     * size; no match gives 0. For example, if seasons 1 and 2 each hold area 3, getAreaNumber(3)
     * returns 2.
     */
    public int getAreaNumber(int number) {
        Cursor cursor = database.query(SQLiteDataBaseHelper.AREA_TABLE,
                allColumns,  SQLiteDataBaseHelper.AREA_NUMBER + "= ?",
                new String[] { String.valueOf(number)}, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * The id is left out so SQLite assigns the next one through AUTOINCREMENT, and the Area's own
     * id is ignored.
     */
    public void addArea(Area area) {
        ContentValues values = new ContentValues();
        values.put(SQLiteDataBaseHelper.AREA_SEASON_NUMBER, area.getAreaSeasonNumber());
        values.put(SQLiteDataBaseHelper.AREA_NUMBER, area.getAreaNumber());
        values.put(SQLiteDataBaseHelper.AREA_NAME, area.getAreaName());
        values.put(SQLiteDataBaseHelper.AREA_POKEMONS, area.getAreaPokemons());

        database.insert(SQLiteDataBaseHelper.AREA_TABLE, null, values);
    }


    /**
     * Looks up an area by season number and area number. If several rows match, the first row the
     * cursor returns is used, and null is returned when none match.
     */
    public Area getArea(String areaSeason, String areaNumber){
        String query = "SELECT * FROM " + SQLiteDataBaseHelper.AREA_TABLE + " WHERE " + SQLiteDataBaseHelper.AREA_SEASON_NUMBER + " = ? AND " + SQLiteDataBaseHelper.AREA_NUMBER + " = ?";

        // The two arguments bind to the placeholders in order, season first and then area number.
        Cursor cursor = database.rawQuery(query, new String[] { areaSeason, areaNumber });

        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

            // SELECT * returns the columns in table order (id, season number, area number, name,
            // then the last text column), which lines up with the Area constructor's parameters.
            Area area = new Area(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getInt(2),
                    cursor.getString(3),
                    cursor.getString(4));
            cursor.close();
            return area;
    }


    public int updateArea(Area area) {
        ContentValues values = new ContentValues();
        values.put(SQLiteDataBaseHelper.AREA_ID, area.getAreaId());
        values.put(SQLiteDataBaseHelper.AREA_SEASON_NUMBER, area.getAreaSeasonNumber());
        values.put(SQLiteDataBaseHelper.AREA_NUMBER, area.getAreaNumber());
        values.put(SQLiteDataBaseHelper.AREA_NAME, area.getAreaName());
        values.put(SQLiteDataBaseHelper.AREA_POKEMONS, area.getAreaPokemons());

        // Matches on the primary key alone, so the returned row count is 1 when the id exists and
        // 0 otherwise; writing the id back into itself leaves it unchanged.
        return database.update(SQLiteDataBaseHelper.AREA_TABLE, values, SQLiteDataBaseHelper.AREA_ID +"= ?",new String[] { String.valueOf(area.getAreaId()) });
    }
}
