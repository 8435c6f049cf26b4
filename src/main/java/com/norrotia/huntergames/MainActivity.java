package com.norrotia.huntergames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen. Its buttons open the areas or the episodes of season 1 or 2, the season sent
 * as a decimal string under AreasActivity.SEASON, and name these handlers in their onClick.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void onClickButtonSeason1Areas(View view){
        open(AreasActivity.class, "1");
    }

    public void onClickButtonSeason1Episodes(View view){
        open(EpisodesActivity.class, "1");
    }

    public void onClickButtonSeason2Areas(View view){
        open(AreasActivity.class, "2");
    }

    public void onClickButtonSeason2Episodes(View view){
        open(EpisodesActivity.class, "2");
    }

    private void open(Class<?> screen, String season){
        Intent intent = new Intent(this, screen);
        intent.putExtra(AreasActivity.SEASON, season);
        startActivity(intent);
    }
}
