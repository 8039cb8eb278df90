/*
 * Checks the tips book screens. BookActivity lists four chapters, and a tapped row starts either
 * TipEnglishDetailActivity, which shows the tip's title and text, or TipParrentActivity, which
 * lists sub-chapters. tap clicks a row, checks which screen the started intent names, and builds
 * that screen from the same intent so that its extras reach it.
 */
package com.meldedex.english.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsBookTest {

    private static String rowTitle(RecyclerView list, int position) {
        // Reads the tvTitle view of a bound row. A row that is not laid out yet has no view
        // holder, and the call then throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    // Taps a row and returns the screen that it starts, built from the started intent.
    private static <T extends Activity> T tap(Activity from, RecyclerView list, int position, Class<T> type) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        // buildActivity below uses type, not the intent's component. Without this check, a row
        // that starts a different screen would still pass.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void bookListsTopChaptersAndOpensATipWithItsText() {
        // The title extra is what BookActivity receives from the launcher. The second test builds
        // the screen with no extras.
        BookActivity book = Robolectric.buildActivity(BookActivity.class,
                new Intent().putExtra("title", "Mẹo học tiếng anh")).setup().get();
        assertEquals(4, book.rvTipEnglish.getAdapter().getItemCount());
        assertEquals("Ngữ pháp căn bản", rowTitle(book.rvTipEnglish, 3));

        TipEnglishDetailActivity tip = tap(book, book.rvTipEnglish, 1, TipEnglishDetailActivity.class);
        assertEquals("Luyện nghe qua bài hát", tip.toolbar.getTitle().toString());
        assertTrue(tip.tvContent.getText().toString().contains("Listen to a song, write down the lyrics"));
    }

    @Test
    public void chapter19OpensItsSubChapters() {
        BookActivity book = Robolectric.buildActivity(BookActivity.class).setup().get();
        // Row 3, the last of the four, starts TipParrentActivity rather than a detail screen, and
        // its list holds two sub-chapters.
        TipParrentActivity parent = tap(book, book.rvTipEnglish, 3, TipParrentActivity.class);
        assertEquals(2, parent.rvTipEnglish.getAdapter().getItemCount());
        assertEquals("Thì hiện tại đơn", rowTitle(parent.rvTipEnglish, 0));

        TipEnglishDetailActivity tip = tap(parent, parent.rvTipEnglish, 1, TipEnglishDetailActivity.class);
        assertTrue(tip.tvContent.getText().toString().contains("I went to school yesterday."));
    }
}
