// Stand-in for Fragmentation's SupportActivity (me.yokeyword, not served): loads a root fragment,
// finds fragments by class and hands Back to the top fragment before popping the stack.
package me.yokeyword.fragmentation;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator animator;

    /**
     * No animation here, since all ids are 0; Fragmentation defaults to a vertical animator.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (animator == null) animator = onCreateFragmentAnimator();
        return animator;
    }

    public void loadRootFragment(int containerId, ISupportFragment fragment) {
        Fragment f = (Fragment) fragment;
        getFragmentManager().beginTransaction().add(containerId, f, f.getClass().getName()).commit();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> type) {
        return (T) getFragmentManager().findFragmentByTag(type.getName());
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        Fragment top = null;
        for (Fragment f : fm.getFragments()) {
            if (f.isVisible()) top = f;
        }
        if (top instanceof ISupportFragment && ((ISupportFragment) top).onBackPressed()) return;
        if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
        else finish();
    }
}
