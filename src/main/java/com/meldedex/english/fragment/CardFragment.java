/*
 * Builds a flash card from a phrase or a lesson line, flips between its two faces, and plays the
 * matching bundled sound. The caller hands in the item, a position and, for lesson lines, a time
 * range in seconds. onCreateView reads these to fill the faces and wire the speak button, and
 * onCreate restores them after the fragment is recreated. Both click paths and the delayed stop
 * task share one MediaPlayer field, so each new clip releases the previous player first.
 */
package com.meldedex.english.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldedex.english.R;
import com.meldedex.english.view.AutoResizeTextView;

import java.io.Serializable;
import java.util.Random;

import unnamed.FlipAnimation;
import unnamed.LessonItem;
import unnamed.Phrase;

/**
 * Shows one item as a two-sided card. The front holds getEnText and the back holds getViText.
 * setItem and setPosition must be called before onCreateView, because that is the only place they
 * are read; the fragment keeps them in its saved state.
 */
public class CardFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; these view fields are null before then, so
     * flipCard works only once the view exists.
     */
    @BindView(R.id.root)
    public RelativeLayout root;

    @BindView(R.id.textFront)
    public AutoResizeTextView frontText;
    @BindView(R.id.textBack)
    public AutoResizeTextView backText;

    @BindView(R.id.front)
    public RelativeLayout front;
    @BindView(R.id.back)
    public RelativeLayout back;

    @BindView(R.id.card)
    public ImageView bg;
    @BindView(R.id.cardBack)
    public ImageView bgBack;

    @BindView(R.id.fabSpeak)
    public FloatingActionButton fabSpeak;

    @BindView(R.id.tvPos)
    public Button btPos;
    @BindView(R.id.tvName)
    public Button btName;


    public int position;

    /**
     * Holds a Phrase or a LessonItem. Any other value leaves the faces as inflated and the speak
     * button without a listener. It must be Serializable to go through onSaveInstanceState.
     */
    public Object item;

    /**
     * Clip bounds in seconds, set through setTimeRange and read only by the lesson play path.
     */
    public float endTime = 0;
    public float startTime = 0;
    /**
     * Holds at most one live player; it is released on each new tap or by stopPlayback.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that builds
     * the fragment.
     */
    public Handler handler = new Handler();

    /**
     * Runs when a lesson clip's time range has passed. It releases the player and drops it, so the
     * next tap builds a fresh one. Any exception here is printed and swallowed.
     */
    public Runnable stopPlayback = new Runnable() {
        @Override
        public void run() {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    };

    public CardFragment() {
        // Required empty public constructor
    }

    /**
     * When the front is gone the back is showing, so the same animation is run in reverse to turn
     * back to the front.
     */
    public void flipCard() {
        FlipAnimation flipAnimation = new FlipAnimation(front, back, 312);
        if (front.getVisibility() == View.GONE) {
            flipAnimation.reverse();
        }
        root.startAnimation(flipAnimation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated after rotation or a process restart gets its card back from here.
        if (savedInstanceState != null) {
            item = savedInstanceState.getSerializable("item");
            position = savedInstanceState.getInt("position");
            startTime = savedInstanceState.getFloat("startTime");
            endTime = savedInstanceState.getFloat("endTime");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast throws a ClassCastException if item is not Serializable; a null item is stored
        // as null.
        outState.putSerializable("item", (Serializable) item);
        outState.putInt("position", position);
        outState.putFloat("startTime", startTime);
        outState.putFloat("endTime", endTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        ButterKnife.bind(this, view);
        // Shows the position as plain text; for example, 4 shows as "4".
        btPos.setText(String.valueOf(position));
        if (item instanceof Phrase) {
            btName.setVisibility(View.GONE);
            Phrase phrase = (Phrase) item;
            frontText.setText(phrase.getEnText());
            backText.setText(phrase.getViText());
            fabSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The resource name is the phrase's file name, lowercased, with ".mp3"
                    // removed: "Hello.MP3" becomes "hello", looked up under res/raw.
                    int resID = getResources().getIdentifier(phrase.getMp3File().toLowerCase().replace(".mp3", ""), "raw", getContext().getPackageName());
                    // Releasing first stops any earlier clip and frees its player before a new one
                    // is made.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mediaPlayer = MediaPlayer.create(getContext(), resID);
                    mediaPlayer.start();
                }
            });
        } else if (item instanceof LessonItem) {
            LessonItem lesson = (LessonItem) item;
            btName.setVisibility(View.VISIBLE);
            btName.setText(lesson.getPerson());
            frontText.setText(lesson.getEnText());
            backText.setText(lesson.getViText());
            fabSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lesson audio is one file per category: a category id of 3 looks up the raw
                    // resource "lesson_3".
                    int resID = getResources().getIdentifier(("lesson_" + lesson.getCategoryId()).replace(".mp3", ""), "raw", getContext().getPackageName());
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mediaPlayer = MediaPlayer.create(getContext(), resID);
                    mediaPlayer.start();
                    // Seconds to milliseconds, e.g. a start of 2.7 seconds seeks to 2700 ms.
                    mediaPlayer.seekTo((int) (startTime * 1000));
                    // Cancelling any pending stop first keeps an earlier tap's timer from
                    // releasing this new player early.
                    handler.removeCallbacks(stopPlayback);
                    // The delay is the length of the range in ms: a range of 1.5 to 4.0 seconds
                    // stops after 2500 ms.
                    handler.postDelayed(stopPlayback,
                            (int) ((endTime - startTime) * 1000));
                }
            });
        }

        Random rnd = new Random();
        // nextInt(0xFFFFFF) gives an RGB value from 0 to 0xFFFFFE, and OR with 0xFF000000 makes it
        // fully opaque; each face draws its own value.
        bg.setBackgroundColor(0xFF000000 | rnd.nextInt(0xFFFFFF));
        bgBack.setBackgroundColor(0xFF000000 | rnd.nextInt(0xFFFFFF));
        return view;
    }

    /**
     * Only stores the range; it is read when the speak button is tapped, so it may be set before
     * or after the view is built.
     */
    public void setTimeRange(float from, float to) {
        startTime = from;
        endTime = to;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
