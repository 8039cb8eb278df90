/*
 * Covers the phrase-based screens: lists opened from the launcher, the star score for a spoken
 * phrase, the word-tile write game, play-all with sound player release, and the flash cards. Most
 * tests open a screen, push HELLO and BYE into its public lists and notify the adapter rather than
 * relying on stored rows. players() makes every sound 100 ms long and records each MediaPlayer
 * created, so a test can check that a player reached END. Timing is driven by idling the main
 * looper for set durations, with real sleeps where work runs on other threads.
 */
package com.meldedex.english.activities;

import static com.meldedex.english.activities.Screens.fromLauncher;
import static com.meldedex.english.activities.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Phrase;

@RunWith(RobolectricTestRunner.class)
public class PhraseScreensTest {
    /**
     * The fifth argument is empty here. The phrase built later in the star test puts "goodbye.mp3"
     * in that place, and binding tells the two apart by it.
     */
    private static final Phrase HELLO = new Phrase(1, 1, "Xin chào bạn", "Hello, how are you?", "", "xin chao ban", 0, 0);
    private static final Phrase BYE = new Phrase(2, 1, "Tạm biệt", "Goodbye", "", "tam biet", 0, 0);

    // Every player the screens create, in order; each sound lasts 100 ms.
    private static List<MediaPlayer> players() {
        // A CopyOnWriteArrayList is used because play-all creates players on another thread while
        // the test polls the list's size.
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // Every source reports a 100 ms duration and no preparation delay, so 200 ms of looper
        // time is enough for a sound to complete.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    private static boolean released(MediaPlayer player) {
        // END is the state a MediaPlayer reaches after release().
        return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
    }

    @Test
    public void listScreensOpenFromTheLauncherWithTheirRows() throws Exception {
        // The categories and topics are read through the blank id column, so they come back empty.
        PhraseCategoryActivity categories = open(fromLauncher(0));
        assertEquals(0, categories.rvCategory.getAdapter().getItemCount());
        TopicActivity topics = open(fromLauncher(1));
        assertEquals(0, topics.rvCategory.getAdapter().getItemCount());

        // With no rows to ask, the choose-answer quiz opens straight into its result dialog, whose
        // message counts "0 câu".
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
        // The star count of phrase id 1 is read straight from the screen's repository database, so
        // the score must be stored and not only shown.
        try (Cursor c = activity.repository.getReadableDatabase().rawQuery("SELECT star FROM phrases WHERE id = ?", new String[]{"1"})) {
            // The result of moveToFirst is ignored, so if phrase 1 is not stored, getInt throws.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static void sayIt(PhrasesActivity activity, String said) {
        // ivRead on row 0 starts recognition for a result. The reply carries one heard string, as
        // a recognizer returns a list of guesses.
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
        // Each block adds HELLO again, but row 0 stays HELLO. "hello how are you" against "Hello,
        // how are you?" scores 5, so case and punctuation are not counted, while "goodbye" scores
        // 1.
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
        // Row 0's holder, first bound to HELLO with no sound, is bound by hand to position 1, the
        // phrase with "goodbye.mp3". Both views must turn visible, so binding has to set their
        // visibility in both directions.
        activity.adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ivRead).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.llRate).getVisibility());
    }

    private static TextView tile(WriteActivity game, String word) {
        TextView tile = new TextView(game);
        // Built as the game builds a tile: a WordClickListener holding the game, the word and the
        // tile itself.
        tile.setOnClickListener(new WordClickListener(game, word, tile));
        game.flAnswer.addView(tile);
        return tile;
    }

    @Test
    public void theWriteGameScoresTheRightOrderAndMarksAWrongTile() throws Exception {
        WriteActivity game = open(new Intent().setClassName("com.meldedex.english", WriteActivity.class.getName()).putExtra("categoryId", 1));
        game.currentWord = HELLO;
        game.direction = 0;
        // answerWords is split from the Vietnamese text, so the expected order is Xin, chào, bạn.
        // "Tạm" is in no position.
        game.answerWords = HELLO.getViText().split(" ");
        TextView xin = tile(game, "Xin"), chao = tile(game, "chào"), ban = tile(game, "bạn"), wrong = tile(game, "Tạm");
        // The tiles sit inside the padding: the first at its top left corner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(game.flAnswer.getPaddingLeft(), xin.getLeft());
        assertEquals(game.flAnswer.getPaddingTop(), xin.getTop());

        // "chào" tapped first is out of order and gets the wrong background. The "Tạm" tap adds
        // nothing, and 900 ms later "chào" is back on label_bg.
        chao.performClick();
        assertEquals(R.drawable.label_bg_wrong, shadowOf(chao.getBackground()).getCreatedFromResId());
        wrong.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(R.drawable.label_bg, shadowOf(chao.getBackground()).getCreatedFromResId());
        assertEquals("", game.tvAnswer.getText().toString());

        xin.performClick();
        chao.performClick();
        // After Xin and chào the answer is incomplete, so the score is still 0. bạn completes "Xin
        // chào bạn", which scores 1 and empties flAnswer.
        assertEquals("0", game.tvScore.getText().toString());
        ban.performClick();
        assertEquals("Xin chào bạn", game.tvAnswer.getText().toString());
        assertEquals("1", game.tvScore.getText().toString());
        assertEquals(0, game.flAnswer.getChildCount());
    }

    @Test
    public void phrasePlayersAreReleasedAndPlayAllStartsAgainAfterAPause() throws Exception {
        List<MediaPlayer> players = players();
        ActivityController<PhrasesActivity> controller = Robolectric.buildActivity(PhrasesActivity.class,
                new Intent().putExtra("categoryId", 1).putExtra("categoryName", "Greetings")).setup();
        PhrasesActivity activity = controller.get();
        activity.phrases.addAll(Arrays.asList(HELLO, BYE));
        activity.items.addAll(activity.phrases);
        activity.adapter.notifyDataSetChanged();

        // A tapped phrase plays on a player of its own, released once it has played.
        activity.rvPhrases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSpeak).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(released(players.get(0)));

        // Play-all moves on to the next phrase and releases the player before.
        activity.toolbar.getMenu().performIdentifierAction(R.id.playAll, 0);
        // Play-all runs on another thread, so the test sleeps for real, at most 250 × 20 ms = 5 s,
        // until a third player exists. That player is for the second phrase, and the one before
        // it, index 1, must be released by then.
        for (int i = 0; i < 250 && players.size() < 3; i++) Thread.sleep(20);
        assertTrue(released(players.get(1)));

        // After a pause one tap starts play-all again.
        controller.pause().resume();
        // After a pause and resume, a single tap must start play-all again with its player
        // actually playing.
        activity.toolbar.getMenu().performIdentifierAction(R.id.playAll, 0);
        assertTrue(activity.playingAll);
        assertTrue(activity.mediaPlayer.isPlaying());
        controller.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private static List<Phrase> phrases(WriteActivity game, String name) throws Exception {
        // wordList and allWords are private, so they are filled by reflection, and renaming them
        // breaks this test.
        Field field = WriteActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<Phrase>) field.get(game);
    }

    @Test
    public void theWriteGameReleasesItsPlayersAndMovesOnOnceForADoubleReveal() throws Exception {
        List<MediaPlayer> players = players();
        WriteActivity game = open(new Intent().setClassName("com.meldedex.english", WriteActivity.class.getName()).putExtra("categoryId", 1));
        phrases(game, "wordList").addAll(Arrays.asList(HELLO, BYE));
        phrases(game, "allWords").addAll(Arrays.asList(HELLO, BYE));
        game.currentWord = HELLO;
        game.findViewById(R.id.ivRead).performClick();
        game.findViewById(R.id.ivRead).performClick();
        // After two read taps, the first player created must already be in END.
        assertTrue(released(players.get(0)));

        game.findViewById(R.id.ivIdea).performClick();
        game.findViewById(R.id.ivIdea).performClick();
        // Two quick reveals must move on once. After 900 ms the score is 1, and flAnswer holds 2
        // tiles for "Tạm biệt" plus 3 for "Xin chào bạn", 5 in all, a count that a second move
        // would change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals("1", game.tvScore.getText().toString());
        // The next question is "Tạm biệt" / "Goodbye" once: its words and those of "Hello".
        assertEquals(5, game.flAnswer.getChildCount());
        assertTrue(released(players.get(1)));
    }

    @Test
    public void aPhraseTapWithoutASpeechPlayerClosesItsLoadingDialog() throws Exception {
        IdiomsActivity idioms = open(fromLauncher(12));
        // A null speechPlayer sends the tap down its failure path, which must not leave the
        // progress dialog showing. Phrase2Activity opens without rows, so HELLO is added before
        // the same check.
        idioms.speechPlayer = null;
        idioms.rvPhrases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSpeak).performClick();
        assertFalse(idioms.progressDialog.isShowing());

        Phrase2Activity phrases = open(new Intent().setClassName("com.meldedex.english", Phrase2Activity.class.getName()).putExtra("categoryId", 1));
        phrases.items.add(HELLO);
        phrases.phraseAdapter.notifyDataSetChanged();
        phrases.speechPlayer = null;
        phrases.rvPhrases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSpeak).performClick();
        assertFalse(phrases.progressDialog.isShowing());
    }

    @Test
    public void aPressWhilePlayAllIsPausedLeavesTheCardsWhereTheyAre() throws Exception {
        // Opened with no list of its own; the phrase cards are handed in.
        FlashCardActivity cards = open(new Intent().setClassName("com.meldedex.english", FlashCardActivity.class.getName()).putExtra("type", ""));
        // The lesson type and the cards are set by hand, and the adapter is set on the pager again
        // so it sees the added fragments.
        cards.lessonType = "giaotiep";
        for (Phrase phrase : Arrays.asList(HELLO, BYE)) {
            CardFragment card = new CardFragment();
            card.setItem(phrase);
            cards.phrases.add(phrase);
            cards.fragments.add(card);
        }
        cards.flashCardPager.setAdapter(cards.adapter);
        cards.toolbar.getMenu().performIdentifierAction(R.id.playAll, 0);
        // After the menu action isPlaying is false, which is the paused state the press is made
        // in.
        assertFalse(cards.isPlaying);

        long down = SystemClock.uptimeMillis();
        // Touches go straight to onTouch. The up event comes 150 ms after the down, in both event
        // time and real time, so it counts as a press. Six seconds of looper time then give any
        // auto-advance its chance, and the pager must still be on card 0.
        cards.onTouch(cards.flashCardPager, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(150); // a press: a shorter tap would turn the card over
        cards.onTouch(cards.flashCardPager, MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, cards.flashCardPager.getCurrentItem());
    }

    @Test
    public void aFlashCardShowsItsPhraseAndTurnsOver() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity host = controller.get();
        CardFragment card = new CardFragment();
        card.setItem(HELLO);
        card.setPosition(1);
        // A plain Activity hosts the card through the platform FragmentManager in
        // android.R.id.content, and commitNow creates its views before the asserts.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        assertEquals("Hello, how are you?", card.frontText.getText().toString());
        assertEquals("Xin chào bạn", card.backText.getText().toString());
        assertEquals(View.GONE, card.btName.getVisibility());

        card.flipCard();
        Animation flip = card.root.getAnimation();
        // No frame clock drives the animation, so the test initializes it, starts it at time 0 and
        // asks for its state 1000 ms later, after which the front must be hidden and the back
        // shown.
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
