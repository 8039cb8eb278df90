/*
 * Serves pages from a list of CardFragments built ahead of time, one per card.
 */
package unnamed;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meldedex.english.fragment.CardFragment;

import java.util.List;

/**
 * Pages of the flash card screen: one CardFragment per card, in the given order.
 */
public class CardPagerAdapter extends FragmentStatePagerAdapter {
    private final List<CardFragment> fragments;

    public CardPagerAdapter(FragmentManager fragmentManager, List<CardFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prepared instance for the position rather than building a new one, so pages
        // keep the fragments the caller made.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the list, so changes to the list must be followed by a change
        // notification.
        return fragments.size();
    }
}
