/*
 * Drives the app's screens under Robolectric the way a user reaches them: each test builds
 * MainActivity, taps a button, reads the intent that the tap started, and builds the target screen
 * from that intent. tap, start, fromMain and area chain those steps, so a test can reach an area's
 * information screen in one call. image and background read which drawable resource a view
 * currently shows. sound reads the screen's private click player by reflection. tick lets the
 * screens' timer threads fire and then runs what they posted to the main looper. openAndLeave
 * checks that a screen starts one timer thread and ends it when destroyed.
 */
package com.norrotia.huntergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The screens as a user reaches them from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Indexed by area number minus one, so area 1 is index 0; ten areas.
     */
    private static final int[] AREA_BUTTONS = {R.id.imageButtonArea1, R.id.imageButtonArea2,
            R.id.imageButtonArea3, R.id.imageButtonArea4, R.id.imageButtonArea5, R.id.imageButtonArea6,
            R.id.imageButtonArea7, R.id.imageButtonArea8, R.id.imageButtonArea9, R.id.imageButtonArea10};
    /**
     * Eight episode buttons, but the season-one tests tap only the first six; 7 and 8 are
     * collapsed there.
     */
    private static final int[] EPISODE_BUTTONS = {R.id.imageButtonEpisode1, R.id.imageButtonEpisode2,
            R.id.imageButtonEpisode3, R.id.imageButtonEpisode4, R.id.imageButtonEpisode5,
            R.id.imageButtonEpisode6, R.id.imageButtonEpisode7, R.id.imageButtonEpisode8};
    /**
     * Tests check flags & HIDDEN_BARS == HIDDEN_BARS, so other visibility flags may also be set.
     */
    private static final int HIDDEN_BARS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

    /**
     * Runs before every test; without a media info provider the shadow player has no information
     * for the click sound's source.
     */
    @Before
    public void device() {
        // The device's part: the media information of the click sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * getNextStartedActivity pops the queued intent, so each call sees only what this click
     * started; it is null when the click starts nothing, such as a back button.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Asserting the target class first makes a wrong navigation fail here rather than build a
     * different screen; setup() runs the screen through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A fresh MainActivity is built for every call, so no earlier taps are queued on it.
     */
    private static <T extends Activity> T fromMain(Class<T> screen, int button) {
        return start(screen, tap(Robolectric.buildActivity(MainActivity.class).setup().get(), button));
    }

    /**
     * area is 1 to 10; for example area 4 taps AREA_BUTTONS[3] on the areas screen of the given
     * season.
     */
    private static AreaInformationsActivity area(int seasonButton, int area) {
        return start(AreaInformationsActivity.class,
                tap(fromMain(AreasActivity.class, seasonButton), AREA_BUTTONS[area - 1]));
    }

    /**
     * getIdentifier returns 0 when no drawable has that name.
     */
    private static int drawable(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    /**
     * The view must be an ImageButton, or the cast fails.
     */
    private static int image(Activity activity, int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int background(Activity activity, int id) {
        Drawable drawable = activity.findViewById(id).getBackground();
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Assumes the screen keeps its player in a field named mediaPlayer.
     */
    private static ShadowMediaPlayer.State sound(Activity activity) {
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        return shadowOf(player).getState();
    }

    private static boolean soundPlayed(Activity activity) {
        return sound(activity) == ShadowMediaPlayer.State.STARTED;
    }

    /**
     * Sleeps a real second so a timer thread has time to run and post its work, then idles the
     * main looper so that work runs before the asserts.
     */
    private static void tick() throws InterruptedException {
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenOpensAreasAndEpisodesOfBothSeasons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.buttonSeason1Areas, R.id.buttonSeason1Episodes,
                R.id.buttonSeason2Areas, R.id.buttonSeason2Episodes};
        String[] screens = {AreasActivity.class.getName(), EpisodesActivity.class.getName()};
        // i % 2 picks areas or episodes and i / 2 + 1 the season: for i = 3, EpisodesActivity with
        // season "2".
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = tap(main, buttons[i]);
            assertEquals(screens[i % 2], intent.getComponent().getClassName());
            assertEquals(String.valueOf(i / 2 + 1), intent.getStringExtra(AreasActivity.SEASON));
        }
    }

    @Test
    public void areaTapOpensItsInformationWithSeasonAndNumber() {
        AreasActivity areas = fromMain(AreasActivity.class, R.id.buttonSeason1Areas);
        assertEquals(R.drawable.background_season_1, background(areas, R.id.AreasActivity));
        // For n = 4 the button shows button_season_1_area_4 before the tap and
        // button_season_1_area_4_clicked after it; the intent carries "1" and "4".
        for (int n = 1; n <= 10; n++) {
            String name = "button_season_1_area_" + n;
            assertEquals(drawable(areas, name), image(areas, AREA_BUTTONS[n - 1]));
            Intent intent = tap(areas, AREA_BUTTONS[n - 1]);
            assertEquals(drawable(areas, name + "_clicked"), image(areas, AREA_BUTTONS[n - 1]));
            assertEquals(AreaInformationsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("1", intent.getStringExtra(AreasActivity.SEASON));
            assertEquals(String.valueOf(n), intent.getStringExtra(AreasActivity.AREA));
        }
        // Checked once, after all ten taps on the same screen.
        assertTrue(soundPlayed(areas));
    }

    @Test
    public void areaShowsItsPicture() {
        // Areas 5 and 7 start on their first picture, the _1 drawable.
        int[] pictures = {R.drawable.background_season_1_area_1, R.drawable.background_season_1_area_2,
                R.drawable.background_season_1_area_3, R.drawable.background_season_1_area_4,
                R.drawable.background_season_1_area_5_1, R.drawable.background_season_1_area_6,
                R.drawable.background_season_1_area_7_1, R.drawable.background_season_1_area_8,
                R.drawable.background_season_1_area_9, R.drawable.background_season_1_area_10};
        for (int n = 1; n <= 10; n++) {
            AreaInformationsActivity area = area(R.id.buttonSeason1Areas, n);
            assertEquals(pictures[n - 1], background(area, R.id.AreaInformationsActivity));
            assertEquals(R.drawable.button_season_1_back, image(area, R.id.imageButtonBack));
        }
    }

    @Test
    public void areasFiveAndSevenFlipOnEachTap() {
        // Each row holds an area number, its first picture and its second picture.
        int[][] flips = {{5, R.drawable.background_season_1_area_5_1, R.drawable.background_season_1_area_5_2},
                {7, R.drawable.background_season_1_area_7_1, R.drawable.background_season_1_area_7_2}};
        for (int[] flip : flips) {
            AreaInformationsActivity area = area(R.id.buttonSeason1Areas, flip[0]);
            View picture = area.findViewById(R.id.AreaInformationsActivity);
            for (int tap = 1; tap <= 3; tap++) {
                picture.performClick();
                // Odd taps show the second picture, even taps the first: tap 1 gives index 2, tap
                // 2 index 1, tap 3 index 2.
                assertEquals(flip[tap % 2 == 1 ? 2 : 1], background(area, R.id.AreaInformationsActivity));
            }
        }
        // An area without a second picture does not flip.
        AreaInformationsActivity area = area(R.id.buttonSeason1Areas, 4);
        area.findViewById(R.id.AreaInformationsActivity).performClick();
        assertEquals(R.drawable.background_season_1_area_4, background(area, R.id.AreaInformationsActivity));
    }

    @Test
    public void seasonTwoShowsAreaOneAndKeepsTheSummaryElsewhere() {
        // Season-two area 1 shows the season-one area 1 picture, while area 2 shows the season-one
        // summary picture.
        assertEquals(R.drawable.background_season_1_area_1,
                background(area(R.id.buttonSeason2Areas, 1), R.id.AreaInformationsActivity));
        assertEquals(R.drawable.background_season_1_summary,
                background(area(R.id.buttonSeason2Areas, 2), R.id.AreaInformationsActivity));
    }

    @Test
    public void episodeTapPlaysClickAndOpensItsVideo() {
        EpisodesActivity episodes = fromMain(EpisodesActivity.class, R.id.buttonSeason1Episodes);
        String[] videos = {"UzBX5S9GycQ", "quHKAdK-ZJA", "RjmuhmBoYIU", "h_1mxdiKJXs", "IM1hwckD084", "ddahurfkFJI"};
        for (int n = 1; n <= 6; n++) {
            String name = "season_1_episode_" + n;
            assertEquals(drawable(episodes, name), image(episodes, EPISODE_BUTTONS[n - 1]));
            Intent intent = tap(episodes, EPISODE_BUTTONS[n - 1]);
            assertEquals(drawable(episodes, name + "_clicked"), image(episodes, EPISODE_BUTTONS[n - 1]));
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("vnd.youtube://" + videos[n - 1], intent.getDataString());
        }
        assertTrue(soundPlayed(episodes));
    }

    @Test
    public void episodesSevenAndEightAreCollapsedInSeasonOneOnly() {
        EpisodesActivity one = fromMain(EpisodesActivity.class, R.id.buttonSeason1Episodes);
        EpisodesActivity two = fromMain(EpisodesActivity.class, R.id.buttonSeason2Episodes);
        for (int id : new int[] {R.id.imageButtonEpisode7, R.id.imageButtonEpisode8}) {
            // In season one, episodes 7 and 8 have zero width and height; season two only has a
            // height that is not zero.
            assertEquals(0, one.findViewById(id).getLayoutParams().width);
            assertEquals(0, one.findViewById(id).getLayoutParams().height);
            assertNotEquals(0, two.findViewById(id).getLayoutParams().height);
        }
        // Season-two episode 7 opens the scheme with nothing after it.
        assertEquals("vnd.youtube://", tap(two, R.id.imageButtonEpisode7).getDataString());
    }

    @Test
    public void homeOpensMainAndBackClosesEachScreen() {
        Activity[] screens = {fromMain(AreasActivity.class, R.id.buttonSeason1Areas),
                area(R.id.buttonSeason1Areas, 1), fromMain(EpisodesActivity.class, R.id.buttonSeason1Episodes)};
        for (Activity screen : screens) {
            Intent home = tap(screen, R.id.imageButtonHome);
            // All three screens show the season-one home drawable when pressed.
            assertEquals(R.drawable.button_season_1_home_clicked, image(screen, R.id.imageButtonHome));
            start(MainActivity.class, home);
            // Back starts no intent, so tap's null result is ignored; the screen must be finishing
            // instead.
            tap(screen, R.id.imageButtonBack);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void timerHidesBarsAndResetsPressedImagesInSeasonOne() throws InterruptedException {
        AreasActivity areas = fromMain(AreasActivity.class, R.id.buttonSeason1Areas);
        EpisodesActivity episodes = fromMain(EpisodesActivity.class, R.id.buttonSeason1Episodes);
        // The area screen is only checked for hidden bars; its pressed image is not reset here.
        AreaInformationsActivity area = area(R.id.buttonSeason1Areas, 2);
        tap(areas, R.id.imageButtonArea2);
        tap(episodes, R.id.imageButtonEpisode2);
        tick();
        // After tick the season-one pressed images are back to their plain drawables.
        assertEquals(R.drawable.button_season_1_area_2, image(areas, R.id.imageButtonArea2));
        assertEquals(R.drawable.season_1_episode_2, image(episodes, R.id.imageButtonEpisode2));
        for (Activity screen : new Activity[] {areas, episodes, area}) {
            int flags = screen.getWindow().getDecorView().getSystemUiVisibility();
            assertEquals(HIDDEN_BARS, flags & HIDDEN_BARS);
        }
    }

    @Test
    public void timerHidesBarsButKeepsPressedImagesInSeasonTwo() throws InterruptedException {
        AreasActivity areas = fromMain(AreasActivity.class, R.id.buttonSeason2Areas);
        // The season-two areas screen still shows the season-one background.
        assertEquals(R.drawable.background_season_1, background(areas, R.id.AreasActivity));
        tap(areas, R.id.imageButtonArea2);
        assertTrue(soundPlayed(areas));
        tick();
        // In season two the pressed image stays _clicked after the timer has run.
        assertEquals(R.drawable.button_season_1_area_2_clicked, image(areas, R.id.imageButtonArea2));
        assertEquals(HIDDEN_BARS, areas.getWindow().getDecorView().getSystemUiVisibility() & HIDDEN_BARS);
    }

    @Test
    public void leavingAScreenEndsItsTimerAndReleasesItsSound() throws InterruptedException {
        AreasActivity areas = fromMain(AreasActivity.class, R.id.buttonSeason1Areas);
        EpisodesActivity episodes = fromMain(EpisodesActivity.class, R.id.buttonSeason1Episodes);
        // The area intent is kept to build a fresh area screen below; the fresh areas and episodes
        // screens reuse the intents of those built above.
        Intent area = tap(areas, R.id.imageButtonArea1);
        openAndLeave(Robolectric.buildActivity(AreasActivity.class, areas.getIntent()), true);
        openAndLeave(Robolectric.buildActivity(EpisodesActivity.class, episodes.getIntent()), true);
        // The sound of the area information screen is not checked.
        openAndLeave(Robolectric.buildActivity(AreaInformationsActivity.class, area), false);
    }

    /** Opens and leaves a screen: its timer thread must end and its click sound be released. */
    private static void openAndLeave(ActivityController<? extends Activity> screen, boolean withSound)
            throws InterruptedException {
        // Threads are snapshotted before and after setup, so only threads started by this screen
        // remain after removeAll.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        Activity activity = screen.setup().get();
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        // java.util.Timer names its threads Timer-N, so other new threads are dropped.
        timers.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());
        screen.pause().stop().destroy();
        Thread timer = timers.iterator().next();
        // Waits at most two seconds for the timer to end after destroy.
        timer.join(2000);
        assertFalse(timer.isAlive());
        if (withSound) {
            // END is the player's state after release.
            assertEquals(ShadowMediaPlayer.State.END, sound(activity));
        }
    }
}
