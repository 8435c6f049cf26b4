/*
 * Shows ten area buttons themed for the season passed in the SEASON extra, and opens
 * AreaInformationsActivity for the tapped area. onCreate reads the season once into seasonNumber,
 * then picks the background, click sound and button images from it, and starts a 500 ms Timer.
 * Every click handler and the timer task parse seasonNumber again to choose their branch. A tap
 * swaps in a pressed image and plays the sound. The timer task later restores the unclicked images
 * on the UI thread and reapplies immersive full screen mode, and onDestroy stops the timer and
 * frees the player.
 */
package com.norrotia.huntergames;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The click handlers are not called from Java code here. They keep the public void name(View) form
 * that layout onClick wiring needs, so a renamed handler must be renamed in the layout as well.
 */
public class AreasActivity extends AppCompatActivity {

    /**
     * Extra key for the season number, sent as a decimal string. EpisodesActivity and
     * AreaInformationsActivity read it under this name too.
     */
    public static final String SEASON = "com.norrotia.huntergames.season";
    /**
     * Extra key for the tapped area's number, sent to AreaInformationsActivity as a decimal string
     * from "1" to "10".
     */
    public static final String AREA = "com.norrotia.huntergames.area";
    /**
     * Ten area buttons plus back and home, bound in onCreate; which images they show depends on
     * the season.
     */
    private ImageButton imageButtonHome, imageButtonBack, imageButtonArea1, imageButtonArea2, imageButtonArea3,
            imageButtonArea4, imageButtonArea5, imageButtonArea6, imageButtonArea7, imageButtonArea8, imageButtonArea9, imageButtonArea10;
    /**
     * Click sound created in onCreate, and only for season 1 or 2. Each area handler calls start()
     * on it, so those handlers rely on the season being one of those two values.
     */
    private MediaPlayer mediaPlayer;
    private LinearLayout rootLayout;
    /**
     * Season exactly as received, kept as a string so it can be passed on unchanged in the SEASON
     * extra; each user parses it again with Integer.parseInt.
     */
    private String seasonNumber;
    /**
     * Drives timerReset on its own background thread until onDestroy cancels it.
     */
    private Timer myTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_areas);

        // The first run is immediate and later runs follow every 500 ms. Each run only posts work
        // to the UI thread, and onCreate is running on that thread, so the first posted reset
        // waits until onCreate has filled the button fields and seasonNumber.
        myTimer = new Timer();
        myTimer.schedule(new timerReset(), 0, 500);

        // These lookups must come before the season switch below, which sets images on the same
        // views.
        imageButtonArea1 = findViewById(R.id.imageButtonArea1);
        imageButtonArea2 = findViewById(R.id.imageButtonArea2);
        imageButtonArea3 = findViewById(R.id.imageButtonArea3);
        imageButtonArea4 = findViewById(R.id.imageButtonArea4);
        imageButtonArea5 = findViewById(R.id.imageButtonArea5);
        imageButtonArea6 = findViewById(R.id.imageButtonArea6);
        imageButtonArea7 = findViewById(R.id.imageButtonArea7);
        imageButtonArea8 = findViewById(R.id.imageButtonArea8);
        imageButtonArea9 = findViewById(R.id.imageButtonArea9);
        imageButtonArea10 = findViewById(R.id.imageButtonArea10);
        imageButtonBack = findViewById(R.id.imageButtonBack);
        imageButtonHome = findViewById(R.id.imageButtonHome);
        rootLayout = findViewById(R.id.AreasActivity);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and Integer.parseInt then throws
        // NumberFormatException. Callers must therefore send the season as a decimal string such
        // as "1".
        seasonNumber = intent.getStringExtra(SEASON);

        // Season 1 themes all twelve buttons. Season 2 sets only the background, sound and back
        // and home images, and leaves the area buttons unchanged. Any other number matches no case
        // and leaves mediaPlayer null.
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                rootLayout.setBackgroundResource(R.drawable.background_season_1);
                // MediaPlayer.create returns an already prepared player, so the handlers can call
                // start() without calling prepare() first.
                mediaPlayer = MediaPlayer.create(this, R.raw.button_season_1_other);
                imageButtonArea1.setImageResource(R.drawable.button_season_1_area_1);
                imageButtonArea2.setImageResource(R.drawable.button_season_1_area_2);
                imageButtonArea3.setImageResource(R.drawable.button_season_1_area_3);
                imageButtonArea4.setImageResource(R.drawable.button_season_1_area_4);
                imageButtonArea5.setImageResource(R.drawable.button_season_1_area_5);
                imageButtonArea6.setImageResource(R.drawable.button_season_1_area_6);
                imageButtonArea7.setImageResource(R.drawable.button_season_1_area_7);
                imageButtonArea8.setImageResource(R.drawable.button_season_1_area_8);
                imageButtonArea9.setImageResource(R.drawable.button_season_1_area_9);
                imageButtonArea10.setImageResource(R.drawable.button_season_1_area_10);
                imageButtonBack.setImageResource(R.drawable.button_season_1_back);
                imageButtonHome.setImageResource(R.drawable.button_season_1_home);
                break;
            case 2:
                // Season 2 reuses the season 1 background, sound and back and home images.
                rootLayout.setBackgroundResource(R.drawable.background_season_1);
                mediaPlayer = MediaPlayer.create(this, R.raw.button_season_1_other);
                imageButtonBack.setImageResource(R.drawable.button_season_1_back);
                imageButtonHome.setImageResource(R.drawable.button_season_1_home);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that no more resets are scheduled for a closing
        // activity. release() frees the player's native resources, and the null check covers a
        // season with no player as well as a failed create.
        myTimer.cancel();
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Plays the sound and shows the pressed image, then opens the area screen for area "1". The
     * next timer run, within 500 ms, turns the image back for season 1. Both seasons use the
     * season 1 pressed image.
     */
    public void onClickButtonArea1(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea1.setImageResource(R.drawable.button_season_1_area_1_clicked);
                break;
            case 2:
                imageButtonArea1.setImageResource(R.drawable.button_season_1_area_1_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "1");
        // startActivityForResult leaves this activity beneath the area screen, with its timer
        // still running, so returning lands here with the pressed image already reset. All ten
        // handlers use request code 0.
        startActivityForResult(intent, 0);
    }

    /**
     * Same sequence as area 1, sending area "2".
     */
    public void onClickButtonArea2(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea2.setImageResource(R.drawable.button_season_1_area_2_clicked);
                break;
            case 2:
                imageButtonArea2.setImageResource(R.drawable.button_season_1_area_2_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "2");
        startActivityForResult(intent, 0);
    }

    /**
     * Same sequence as area 1, sending area "3".
     */
    public void onClickButtonArea3(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea3.setImageResource(R.drawable.button_season_1_area_3_clicked);
                break;
            case 2:
                imageButtonArea3.setImageResource(R.drawable.button_season_1_area_3_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "3");
        startActivityForResult(intent, 0);
    }

    /**
     * Same sequence as area 1, sending area "4".
     */
    public void onClickButtonArea4(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea4.setImageResource(R.drawable.button_season_1_area_4_clicked);
                break;
            case 2:
                imageButtonArea4.setImageResource(R.drawable.button_season_1_area_4_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "4");
        startActivityForResult(intent, 0);
    }

    /**
     * Same sequence as area 1, sending area "5".
     */
    public void onClickButtonArea5(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea5.setImageResource(R.drawable.button_season_1_area_5_clicked);
                break;
            case 2:
                imageButtonArea5.setImageResource(R.drawable.button_season_1_area_5_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "5");
        startActivityForResult(intent, 0);
    }

    /**
     * Same sequence as area 1, sending area "6".
     */
    public void onClickButtonArea6(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea6.setImageResource(R.drawable.button_season_1_area_6_clicked);
                break;
            case 2:
                imageButtonArea6.setImageResource(R.drawable.button_season_1_area_6_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "6");
        startActivityForResult(intent, 0);
    }

    /**
     * Same sequence as area 1, sending area "7".
     */
    public void onClickButtonArea7(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea7.setImageResource(R.drawable.button_season_1_area_7_clicked);
                break;
            case 2:
                imageButtonArea7.setImageResource(R.drawable.button_season_1_area_7_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "7");
        startActivityForResult(intent, 0);
    }

    /**
     * Same sequence as area 1, sending area "8".
     */
    public void onClickButtonArea8(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea8.setImageResource(R.drawable.button_season_1_area_8_clicked);
                break;
            case 2:
                imageButtonArea8.setImageResource(R.drawable.button_season_1_area_8_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "8");
        startActivityForResult(intent, 0);
    }

    /**
     * Same sequence as area 1, sending area "9".
     */
    public void onClickButtonArea9(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea9.setImageResource(R.drawable.button_season_1_area_9_clicked);
                break;
            case 2:
                imageButtonArea9.setImageResource(R.drawable.button_season_1_area_9_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "9");
        startActivityForResult(intent, 0);
    }

    /**
     * Same sequence as area 1, sending area "10", the only two-digit area value.
     */
    public void onClickButtonArea10(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonArea10.setImageResource(R.drawable.button_season_1_area_10_clicked);
                break;
            case 2:
                imageButtonArea10.setImageResource(R.drawable.button_season_1_area_10_clicked);
                break;
        }
        Intent intent = new Intent(this, AreaInformationsActivity.class);
        intent.putExtra(SEASON, seasonNumber);
        intent.putExtra(AREA, "10");
        startActivityForResult(intent, 0);
    }

    /**
     * Shows the pressed home image and opens MainActivity, without playing the click sound. This
     * activity is not finished here, so its timer keeps running until the activity is destroyed.
     */
    public void onClickButtonHome(View view){
        switch (Integer.parseInt(seasonNumber)){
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

    /**
     * Shows the pressed back image and calls finish(), after which onDestroy stops the timer and
     * releases the player. The timer never resets the back image, because it does not touch that
     * button.
     */
    public void onClickButtonBack(View view){
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonBack.setImageResource(R.drawable.button_season_1_back_clicked);
                break;
            case 2:
                imageButtonBack.setImageResource(R.drawable.button_season_1_back_clicked);
                break;
        }
        finish();
    }

    /**
     * Hides the status and navigation bars and lays content out behind them. With IMMERSIVE_STICKY
     * a swipe shows the bars only briefly, and the timer calls this every 500 ms, so the flags are
     * set again after anything clears them.
     */
    public void hideSystemUI(){
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * A TimerTask runs on the Timer's background thread, where views must not be changed, so each
     * run forwards its work to the UI thread with runOnUiThread.
     */
    private class timerReset extends TimerTask {

        @Override
        public void run() {

            AreasActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Season 1 resets all ten area images and the home image to their unclicked
                    // form; season 2 only reapplies immersive mode.
                    switch (Integer.parseInt(seasonNumber)){
                        case 1:
                            imageButtonArea1.setImageResource(R.drawable.button_season_1_area_1);
                            imageButtonArea2.setImageResource(R.drawable.button_season_1_area_2);
                            imageButtonArea3.setImageResource(R.drawable.button_season_1_area_3);
                            imageButtonArea4.setImageResource(R.drawable.button_season_1_area_4);
                            imageButtonArea5.setImageResource(R.drawable.button_season_1_area_5);
                            imageButtonArea6.setImageResource(R.drawable.button_season_1_area_6);
                            imageButtonArea7.setImageResource(R.drawable.button_season_1_area_7);
                            imageButtonArea8.setImageResource(R.drawable.button_season_1_area_8);
                            imageButtonArea9.setImageResource(R.drawable.button_season_1_area_9);
                            imageButtonArea10.setImageResource(R.drawable.button_season_1_area_10);
                            imageButtonHome.setImageResource(R.drawable.button_season_1_home);
                            // For season 1 the flags are reapplied only after the images have been
                            // reset, on every run.
                            hideSystemUI();
                            break;
                        case 2:
                            hideSystemUI();
                            break;
                    }
                }
            });
        }
    }
}
