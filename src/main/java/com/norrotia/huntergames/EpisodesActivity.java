/*
 * Shows episode buttons for season 1 or 2 and hands each tap to an external viewer through an
 * ACTION_VIEW intent, in the same structure as AreasActivity. onCreate stores the season string
 * and themes the screen, and for season 1 it collapses the last two episode buttons to zero size.
 * The handlers and the timer task parse that string again on every call. Pressed images set on a
 * tap are turned back by the 500 ms timer, which also keeps the screen immersive, and onDestroy
 * cancels the timer and frees the click sound.
 */
package com.norrotia.huntergames;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Lists up to eight episode buttons for the season in the AreasActivity.SEASON extra, and each
 * opens a video through the vnd.youtube URI scheme. As in AreasActivity, the handlers keep the
 * public void name(View) form that layout onClick wiring needs.
 */
public class EpisodesActivity extends AppCompatActivity {

    /**
     * Eight episode buttons plus back and home, bound in onCreate.
     */
    private ImageButton imageButtonHome, imageButtonBack, imageButtonEpisode1, imageButtonEpisode2, imageButtonEpisode3,
            imageButtonEpisode4, imageButtonEpisode5, imageButtonEpisode6, imageButtonEpisode7, imageButtonEpisode8;
    /**
     * Click sound created only for season 1 or 2; every episode handler calls start() on it.
     */
    private MediaPlayer mediaPlayer;
    private LinearLayout rootLayout;
    /**
     * Season as the decimal string from the SEASON extra, parsed again by each handler and by the
     * timer task.
     */
    private String seasonNumber;
    /**
     * Background timer that drives timerReset; it is cancelled in onDestroy.
     */
    private Timer myTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episodes);

        // Same 500 ms reset as in AreasActivity. It restores the unclicked episode and home images,
        // collapses episodes 7 and 8 again for season 1, and reapplies immersive mode. The first
        // run waits on the UI thread until onCreate has set seasonNumber.
        myTimer = new Timer();
        myTimer.schedule(new timerReset(), 0, 500);

        // These lookups must finish before the season switch below, and before the first posted
        // timer run, because both touch the same fields.
        imageButtonEpisode1 = findViewById(R.id.imageButtonEpisode1);
        imageButtonEpisode2 = findViewById(R.id.imageButtonEpisode2);
        imageButtonEpisode3 = findViewById(R.id.imageButtonEpisode3);
        imageButtonEpisode4 = findViewById(R.id.imageButtonEpisode4);
        imageButtonEpisode5 = findViewById(R.id.imageButtonEpisode5);
        imageButtonEpisode6 = findViewById(R.id.imageButtonEpisode6);
        imageButtonEpisode7 = findViewById(R.id.imageButtonEpisode7);
        imageButtonEpisode8 = findViewById(R.id.imageButtonEpisode8);
        imageButtonBack = findViewById(R.id.imageButtonBack);
        imageButtonHome = findViewById(R.id.imageButtonHome);
        rootLayout = findViewById(R.id.EpisodesActivity);

        Intent intent = getIntent();
        // The value must be a decimal string, since Integer.parseInt throws
        // NumberFormatException on null or other text.
        seasonNumber = intent.getStringExtra(AreasActivity.SEASON);

        // Season 1 fills six episode images and collapses buttons 7 and 8. Season 2 sets only the
        // background, sound and back and home images, and leaves every episode button as it was,
        // so all eight stay visible.
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                rootLayout.setBackgroundResource(R.drawable.background_season_1);
                mediaPlayer = MediaPlayer.create(this, R.raw.button_season_1_other);
                imageButtonEpisode1.setImageResource(R.drawable.season_1_episode_1);
                imageButtonEpisode2.setImageResource(R.drawable.season_1_episode_2);
                imageButtonEpisode3.setImageResource(R.drawable.season_1_episode_3);
                imageButtonEpisode4.setImageResource(R.drawable.season_1_episode_4);
                imageButtonEpisode5.setImageResource(R.drawable.season_1_episode_5);
                imageButtonEpisode6.setImageResource(R.drawable.season_1_episode_6);
                // LayoutParams(0,0) gives a width and height of zero, so the button takes no space
                // without its visibility changing. The new params also replace any margins or
                // weight the button had before.
                imageButtonEpisode7.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                imageButtonEpisode8.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                imageButtonBack.setImageResource(R.drawable.button_season_1_back);
                imageButtonHome.setImageResource(R.drawable.button_season_1_home);
                break;
            case 2:
                rootLayout.setBackgroundResource(R.drawable.background_season_1);
                // Same season 1 background and sound as in case 1.
                mediaPlayer = MediaPlayer.create(this, R.raw.button_season_1_other);
                imageButtonBack.setImageResource(R.drawable.button_season_1_back);
                imageButtonHome.setImageResource(R.drawable.button_season_1_home);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops further resets from being posted for a closing activity.
        // The null check covers a season with no player and a failed MediaPlayer.create.
        myTimer.cancel();
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Plays the sound, shows the pressed image and starts ACTION_VIEW on a vnd.youtube URI.
     * startActivity throws ActivityNotFoundException if no installed app handles that scheme.
     */
    public void onClickButtonEpisode1(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonEpisode1.setImageResource(R.drawable.season_1_episode_1_clicked);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://UzBX5S9GycQ"));
                startActivity(intent1);
                break;
            case 2:
                imageButtonEpisode1.setImageResource(R.drawable.season_1_episode_1_clicked);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Same flow as episode 1 for episode 2, with its own URI per season.
     */
    public void onClickButtonEpisode2(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonEpisode2.setImageResource(R.drawable.season_1_episode_2_clicked);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://quHKAdK-ZJA"));
                startActivity(intent1);
                break;
            case 2:
                imageButtonEpisode2.setImageResource(R.drawable.season_1_episode_2_clicked);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Same flow as episode 1 for episode 3.
     */
    public void onClickButtonEpisode3(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonEpisode3.setImageResource(R.drawable.season_1_episode_3_clicked);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://RjmuhmBoYIU"));
                startActivity(intent1);
                break;
            case 2:
                imageButtonEpisode3.setImageResource(R.drawable.season_1_episode_3_clicked);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Same flow as episode 1 for episode 4.
     */
    public void onClickButtonEpisode4(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonEpisode4.setImageResource(R.drawable.season_1_episode_4_clicked);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://h_1mxdiKJXs"));
                startActivity(intent1);
                break;
            case 2:
                imageButtonEpisode4.setImageResource(R.drawable.season_1_episode_4_clicked);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Same flow as episode 1 for episode 5.
     */
    public void onClickButtonEpisode5(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonEpisode5.setImageResource(R.drawable.season_1_episode_5_clicked);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://IM1hwckD084"));
                startActivity(intent1);
                break;
            case 2:
                imageButtonEpisode5.setImageResource(R.drawable.season_1_episode_5_clicked);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Same flow as episode 1 for episode 6, the last button that gets a pressed image.
     */
    public void onClickButtonEpisode6(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                imageButtonEpisode6.setImageResource(R.drawable.season_1_episode_6_clicked);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://ddahurfkFJI"));
                startActivity(intent1);
                break;
            case 2:
                imageButtonEpisode6.setImageResource(R.drawable.season_1_episode_6_clicked);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Plays the sound and opens the URI, but sets no pressed image in either season. In season 1
     * this button has zero size on screen.
     */
    public void onClickButtonEpisode7(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://Ilk8sWDzMSg"));
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Same flow as episode 7, again with no pressed image.
     */
    public void onClickButtonEpisode8(View view){
        mediaPlayer.start();
        switch (Integer.parseInt(seasonNumber)){
            case 1:
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://Ilk8sWDzMSg"));
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Shows the pressed home image and opens MainActivity without finishing this activity, so the
     * timer keeps running until the activity is destroyed.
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
     * Shows the pressed back image and finishes, which triggers onDestroy's cleanup. The timer
     * task never resets the back image.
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
     * Sets full screen immersive sticky flags on the decor view; the timer calls this every 500
     * ms, so the bars are hidden again after a swipe reveals them.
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
     * Runs on the Timer thread and hands all view work to the UI thread through runOnUiThread.
     */
    private class timerReset extends TimerTask {

        @Override
        public void run() {

            EpisodesActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Setting new LayoutParams on buttons 7 and 8 in each season 1 run requests a
                    // fresh layout pass every 500 ms.
                    switch (Integer.parseInt(seasonNumber)){
                        case 1:
                            imageButtonEpisode1.setImageResource(R.drawable.season_1_episode_1);
                            imageButtonEpisode2.setImageResource(R.drawable.season_1_episode_2);
                            imageButtonEpisode3.setImageResource(R.drawable.season_1_episode_3);
                            imageButtonEpisode4.setImageResource(R.drawable.season_1_episode_4);
                            imageButtonEpisode5.setImageResource(R.drawable.season_1_episode_5);
                            imageButtonEpisode6.setImageResource(R.drawable.season_1_episode_6);
                            imageButtonHome.setImageResource(R.drawable.button_season_1_home);
                            imageButtonEpisode7.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                            imageButtonEpisode8.setLayoutParams(new LinearLayout.LayoutParams(0,0));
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
