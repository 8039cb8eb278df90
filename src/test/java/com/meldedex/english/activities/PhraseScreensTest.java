package com.meldedex.english.activities;

import static com.meldedex.english.activities.Screens.fromLauncher;
import static com.meldedex.english.activities.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.fragment.CardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Phrase;

@RunWith(RobolectricTestRunner.class)
public class PhraseScreensTest {
    private static final Phrase HELLO = new Phrase(1, 1, "Xin chào bạn", "Hello, how are you?", "", "xin chao ban", 0, 0);

    @Test
    public void listScreensOpenFromTheLauncherWithTheirRows() throws Exception {
        // The categories and topics are read through the blank id column, so they come back empty.
        PhraseCategoryActivity categories = open(fromLauncher(0));
        assertEquals(0, categories.rvCategory.getAdapter().getItemCount());
        TopicActivity topics = open(fromLauncher(1));
        assertEquals(0, topics.rvCategory.getAdapter().getItemCount());

        ChooseAnswerActivity quiz = open(fromLauncher(11));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(done).getMessage().toString().contains("0 câu"));

        IdiomsActivity idioms = open(fromLauncher(12));
        assertEquals("Thành ngữ", idioms.toolbar.getTitle().toString());
        assertEquals(3, idioms.rvPhrases.getAdapter().getItemCount());
        View row = idioms.rvPhrases.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Break a leg!", ((TextView) row.findViewById(R.id.tvEn)).getText().toString());
        assertEquals("Chúc may mắn!", ((TextView) row.findViewById(R.id.tvVi)).getText().toString());
    }

    private static int storedStars(PhrasesActivity activity) {
        try (Cursor c = activity.repository.getReadableDatabase().rawQuery("SELECT star FROM phrases WHERE id = ?", new String[]{"1"})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static void sayIt(PhrasesActivity activity, String said) {
        activity.rvPhrases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRead).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(said)));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, heard);
    }

    @Test
    public void aSpokenPhraseIsScoredInStars() throws Exception {
        PhrasesActivity activity = open(new Intent().setClassName("com.meldedex.english", PhrasesActivity.class.getName())
                .putExtra("categoryId", 1).putExtra("categoryName", "Greetings"));
        activity.items.add(HELLO);
        activity.adapter.notifyDataSetChanged();
        sayIt(activity, "hello how are you");
        assertEquals(5, storedStars(activity));

        activity.items.add(HELLO);
        activity.adapter.notifyDataSetChanged();
        sayIt(activity, "goodbye");
        assertEquals(1, storedStars(activity));

        // A row that showed a phrase without sound, rebound to one with sound, shows its read button and stars.
        activity.items.add(HELLO);
        activity.items.add(new Phrase(2, 1, "Tạm biệt", "Goodbye", "goodbye.mp3", "tam biet", 0, 3));
        activity.adapter.notifyDataSetChanged();
        RecyclerView.ViewHolder row = activity.rvPhrases.findViewHolderForAdapterPosition(0);
        activity.adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ivRead).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.llRate).getVisibility());
    }

    private static TextView tile(WriteActivity game, String word) {
        TextView tile = new TextView(game);
        tile.setOnClickListener(new WordClickListener(game, word, tile));
        game.flAnswer.addView(tile);
        return tile;
    }

    @Test
    public void theWriteGameScoresTheRightOrderAndMarksAWrongTile() throws Exception {
        WriteActivity game = open(new Intent().setClassName("com.meldedex.english", WriteActivity.class.getName()).putExtra("categoryId", 1));
        game.currentWord = HELLO;
        game.direction = 0;
        game.answerWords = HELLO.getViText().split(" ");
        TextView xin = tile(game, "Xin"), chao = tile(game, "chào"), ban = tile(game, "bạn"), wrong = tile(game, "Tạm");
        // The tiles sit inside the padding: the first at its top left corner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(game.flAnswer.getPaddingLeft(), xin.getLeft());
        assertEquals(game.flAnswer.getPaddingTop(), xin.getTop());

        chao.performClick();
        assertEquals(R.drawable.label_bg_wrong, shadowOf(chao.getBackground()).getCreatedFromResId());
        wrong.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(R.drawable.label_bg, shadowOf(chao.getBackground()).getCreatedFromResId());
        assertEquals("", game.tvAnswer.getText().toString());

        xin.performClick();
        chao.performClick();
        assertEquals("0", game.tvScore.getText().toString());
        ban.performClick();
        assertEquals("Xin chào bạn", game.tvAnswer.getText().toString());
        assertEquals("1", game.tvScore.getText().toString());
        assertEquals(0, game.flAnswer.getChildCount());
    }

    @Test
    public void aFlashCardShowsItsPhraseAndTurnsOver() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity host = controller.get();
        CardFragment card = new CardFragment();
        card.setItem(HELLO);
        card.setPosition(1);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        assertEquals("Hello, how are you?", card.frontText.getText().toString());
        assertEquals("Xin chào bạn", card.backText.getText().toString());
        assertEquals(View.GONE, card.btName.getVisibility());

        card.flipCard();
        Animation flip = card.root.getAnimation();
        flip.initialize(100, 100, 100, 100);
        flip.setStartTime(0);
        flip.getTransformation(1000, new Transformation());
        assertEquals(View.GONE, card.front.getVisibility());
        assertEquals(View.VISIBLE, card.back.getVisibility());

        // Rotated: the card that the fragment manager recreates shows the same phrase.
        controller.recreate();
        card = (CardFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Hello, how are you?", card.frontText.getText().toString());
        assertEquals("1", card.btPos.getText().toString());
    }
}
