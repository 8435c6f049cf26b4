/*
 * Tests SeasonSQL and AreaSQL against the app's database in a Robolectric application. Most tests
 * add a row, read it back, update it, close the store, then open a new instance to show that the
 * change was kept. The empty-table test expects zero counts, which holds only because each test
 * starts with an empty database.
 */
package com.norrotia.huntergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.norrotia.huntergames.Database.AreaSQL;
import com.norrotia.huntergames.Database.SeasonSQL;
import com.norrotia.huntergames.Models.Area;
import com.norrotia.huntergames.Models.Season;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SeasonSQL and AreaSQL over the app's database. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * A new test instance is made for each test method, so each gets its own application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void seasonsAreAddedFoundUpdatedCountedAndKept() {
        SeasonSQL seasons = new SeasonSQL(context);
        seasons.open();
        seasons.addSeason(new Season(0, 1, "trailer", "movies", "rules", 10));
        Season season = seasons.getSeason(1);
        assertEquals(1, season.getSeasonNumber());
        assertEquals("trailer", season.getSeasonTrailer());
        assertEquals("movies", season.getSeasonMovies());
        assertEquals(10, season.getSeasonAreaNumber());
        season.setSeasonRules("new rules");
        // updateSeason returns the number of rows changed, here 1.
        assertEquals(1, seasons.updateSeason(season));
        seasons.close();

        seasons = new SeasonSQL(context);
        seasons.open();
        // One row is counted after reopening, so the season added above was stored.
        assertEquals(1, seasons.getSeasonNumber());
        assertEquals("new rules", seasons.getSeason(1).getSeasonRules());
        seasons.close();
    }

    @Test
    public void areasAreAddedFoundUpdatedCountedAndKept() {
        AreaSQL areas = new AreaSQL(context);
        areas.open();
        areas.addArea(new Area(0, 1, 3, "Forest", "Pikachu"));
        // getArea takes season and area number as strings, here season "1", area "3".
        Area area = areas.getArea("1", "3");
        // The area was added with 0 as its first argument but reads back with id 1, so the id
        // comes from the table.
        assertEquals(1, area.getAreaId());
        assertEquals("Forest", area.getAreaName());
        assertEquals("Pikachu", area.getAreaPokemons());
        area.setAreaName("Lake");
        assertEquals(1, areas.updateArea(area));
        areas.close();

        areas = new AreaSQL(context);
        areas.open();
        // Counts rows whose area number is the argument: one row here, two in the last test, where
        // the (2, 4) row is left out.
        assertEquals(1, areas.getAreaNumber(3));
        assertEquals("Lake", areas.getArea("1", "3").getAreaName());
        areas.close();
    }

    @Test
    public void emptyTablesCountZeroAndUnknownRowsAreNeitherFoundNorUpdated() {
        SeasonSQL seasons = new SeasonSQL(context);
        AreaSQL areas = new AreaSQL(context);
        seasons.open();
        areas.open();
        assertEquals(0, seasons.getSeasonNumber());
        assertEquals(0, areas.getAreaNumber(1));
        // Unknown rows give null rather than an empty object.
        assertNull(seasons.getSeason(7));
        assertNull(areas.getArea("1", "1"));
        assertEquals(0, seasons.updateSeason(new Season(7, 1, "t", "m", "r", 10)));
        assertEquals(0, areas.updateArea(new Area(7, 1, 1, "n", "p")));
        assertEquals(0, seasons.getSeasonNumber());
    }

    @Test
    public void areaIsChosenBySeasonAndNumberTogether() {
        AreaSQL areas = new AreaSQL(context);
        areas.open();
        areas.addArea(new Area(0, 1, 3, "first season", ""));
        areas.addArea(new Area(0, 2, 3, "second season", ""));
        areas.addArea(new Area(0, 2, 4, "other area", ""));
        // Both season and number must match: ("2", "3") and ("1", "3") give different rows.
        assertEquals("second season", areas.getArea("2", "3").getAreaName());
        assertEquals("first season", areas.getArea("1", "3").getAreaName());
        assertEquals(2, areas.getAreaNumber(3));
    }
}
