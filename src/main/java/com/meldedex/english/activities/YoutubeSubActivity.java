/*
 * An activity that only calls the base onCreate and sets no content view.
 */
package com.meldedex.english.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class YoutubeSubActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
