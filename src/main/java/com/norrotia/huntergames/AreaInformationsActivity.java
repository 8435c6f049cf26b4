/*
 * Shows an information screen for one season and area, picking background and button images from
 * two string extras of the launching Intent, parsed as integers. A Timer started in onCreate fires
 * every 500 ms and posts hideSystemUI to the UI thread, so the window keeps returning to immersive
 * mode until onDestroy cancels it. For season 1 areas 5 and 7, taps on the root layout flip
 * between two backgrounds through the shared taps counter. The home and back handlers swap in a
 * clicked image, then start MainActivity or finish this activity.
 */
package com.norrotia.huntergames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class AreaInformationsActivity extends AppCompatActivity {

    private LinearLayout rootLayout;
    private ImageButton imageButtonBack;
    private ImageButton imageButtonHome;
    /**
     * Season and area stay strings and are parsed again at each use, so Integer.parseInt throws
     * NumberFormatException when an extra is missing or not numeric.
     */
    private String seasonNumber;
    private String areaNumber;
    /**
     * The Timer owns a background thread that runs until cancelled, which is why onDestroy must
     * cancel it.
     */
    private Timer timerResetSystemUI;
    /**
     * Counter for the two-image toggle; only one listener is ever set, because the area is fixed
     * for the activity's life.
     */
    private int taps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_informations);

        timerResetSystemUI = new Timer();
        // Delay 0 and period 500 ms: immersive mode is applied at once, and bars the user reveals
        // are hidden again within half a second.
        timerResetSystemUI.schedule(new timerReset(), 0, 500);

        this.imageButtonBack = findViewById(R.id.imageButtonBack);
        this.imageButtonHome = findViewById(R.id.imageButtonHome);
        this.rootLayout = findViewById(R.id.AreaInformationsActivity);

        Intent intent = getIntent();
        seasonNumber = intent.getStringExtra(AreasActivity.SEASON);
        areaNumber = intent.getStringExtra(AreasActivity.AREA);

        // Season numbers other than 1 and 2 match no case, so the layout keeps its own background
        // and button images.
        switch (Integer.parseInt(seasonNumber)) {
            case 1:
                // The summary background is set first and then replaced by an area background for
                // areas 1 to 10; any other area hits the empty default and keeps the summary.
                rootLayout.setBackgroundResource(R.drawable.background_season_1_summary);
                imageButtonBack.setImageResource(R.drawable.button_season_1_back);
                imageButtonHome.setImageResource(R.drawable.button_season_1_home);

                switch (Integer.parseInt(areaNumber)) {
                    case 1:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_1);
                        break;
                    case 2:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_2);
                        break;
                    case 3:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_3);
                        break;
                    case 4:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_4);
                        break;
                    case 5:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_5_1);
                        // Clicks anywhere on the root layout drive the toggle; the background
                        // starts on the _1 image set just above.
                        rootLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                taps++;
                                // Worked run: tap 1 sets taps to 1 and shows _2; tap 2 sets it to 2,
                                // shows _1 again and resets it to 0.
                                if (taps == 1) {
                                    rootLayout.setBackgroundResource(R.drawable.background_season_1_area_5_2);
                                }
                                if (taps == 2) {
                                    rootLayout.setBackgroundResource(R.drawable.background_season_1_area_5_1);
                                    taps = 0;
                                }

                            }
                        });
                        break;
                    case 6:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_6);
                        break;
                    case 7:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_7_1);
                        rootLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                taps++;
                                if (taps == 1) {
                                    rootLayout.setBackgroundResource(R.drawable.background_season_1_area_7_2);
                                }
                                if (taps == 2) {
                                    rootLayout.setBackgroundResource(R.drawable.background_season_1_area_7_1);
                                    taps = 0;
                                }

                            }
                        });
                        break;
                    case 8:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_8);
                        break;
                    case 9:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_9);
                        break;
                    case 10:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_10);
                        break;
                    default:

                }
                break;
            case 2:
                // Season 2 reuses the season 1 images, and only area 1 gets its own background;
                // areas 2 and up keep the summary background.
                rootLayout.setBackgroundResource(R.drawable.background_season_1_summary);
                imageButtonBack.setImageResource(R.drawable.button_season_1_back);
                imageButtonHome.setImageResource(R.drawable.button_season_1_home);

                switch (Integer.parseInt(areaNumber)) {
                    case 1:
                        rootLayout.setBackgroundResource(R.drawable.background_season_1_area_1);
                        break;
                }

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further tasks from posting hideSystemUI to a
        // window that is being torn down.
        timerResetSystemUI.cancel();
        super.onDestroy();
    }

    public void onClickButtonHome(View view) {
        // Only the button image depends on the season; navigation happens for any parsed season,
        // but a missing season extra throws here first.
        switch (Integer.parseInt(seasonNumber)) {
            case 1:
                imageButtonHome.setImageResource(R.drawable.button_season_1_home_clicked);
                break;
            case 2:
                imageButtonHome.setImageResource(R.drawable.button_season_1_home_clicked);
                break;
        }


        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public void onClickButtonBack(View view) {
        switch (Integer.parseInt(seasonNumber)) {
            case 1:
                imageButtonBack.setImageResource(R.drawable.button_season_1_back_clicked);
                break;
            case 2:
                imageButtonBack.setImageResource(R.drawable.button_season_1_back_clicked);
                break;
        }

        // finish closes this screen right after the image swap, so the clicked image shows only
        // briefly.
        finish();
    }

    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Keep the app content behind the bars even if the user
                        // shows them. Make transient so they disappear on their own.
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * TimerTask.run executes on the Timer's own thread, while window changes belong on the UI
     * thread, so the work is handed over with runOnUiThread.
     */
    private class timerReset extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideSystemUI();
                }
            });
        }
    }

}
