/*
 * Shared base for activities that play sounds and read lesson data. onCreate sets up a
 * DataManager, ad preferences, a database helper and two preloaded answer-sound players, and
 * subclasses reach them through public fields. playAudio loads a clip into a fresh MediaPlayer. It
 * reads the clip from the app's files directory when a local copy exists and otherwise streams it
 * from a Firebase Storage URL.
 */
package com.meldedex.english.activities;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.meldedex.english.R;

import java.io.File;

import unnamed.AdPrefs;
import unnamed.DataManager;
import unnamed.LidaDatabaseHelper;

public class BaseActivity extends AppCompatActivity {
    public MediaPlayer mediaPlayer;
    public DataManager dataManager;
    public AdPrefs adHelper;

    /**
     * Example: path "a.mp3" becomes the URL ending in "lidav2%2Fa.mp3?alt=media", unless
     * files/lida/a.mp3 exists, in which case that local path is used instead.
     */
    public void playAudio(String path) {
        String uri = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT_ID.appspot.com/o/lidav2%2F"
                + path + "?alt=media";
        String filename = getFilesDir().getAbsolutePath() + "/lida/" + path;
        File file = new File(filename);
        // Prefer a locally downloaded copy over streaming
        if (file.exists()) uri = filename;
        try {
            // Releasing the previous player first frees its native resources, so at most one clip
            // player is held; any failure is only logged.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("", e.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(this);
        mediaPlayer = new MediaPlayer();
        adHelper = new AdPrefs(this);
        // The helper instance is constructed but not kept.
        new LidaDatabaseHelper(this);
        rightAnswerPlayer = MediaPlayer.create(this, R.raw.lida_right_answer);
        rightAnswerPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        wrongAnswerPlayer = MediaPlayer.create(this, R.raw.lida_wrong_answer);
        wrongAnswerPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    public MediaPlayer rightAnswerPlayer;
    public MediaPlayer wrongAnswerPlayer;


    /**
     * Does nothing if onCreate has not yet created the player.
     */
    public void playRightAnswerSound() {
        if (rightAnswerPlayer != null)
            rightAnswerPlayer.start();
    }

    public void playWrongAnswerSound() {
        if (wrongAnswerPlayer != null)
            wrongAnswerPlayer.start();
    }
}
