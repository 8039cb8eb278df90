// Stand-in for Fragmentation's SupportFragment (me.yokeyword, not served), on real fragments:
// start() stacks a screen over this one, pop() removes the top one, and child tabs are loaded,
// shown and hidden in a container.
package me.yokeyword.fragmentation;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends androidx.fragment.app.Fragment implements ISupportFragment {

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /** Shows the fragment over this one, in the same container, with a back-stack entry. */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        FragmentManager fm = getFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        if (getActivity() instanceof SupportActivity) {
            FragmentAnimator a = ((SupportActivity) getActivity()).getFragmentAnimator();
            tx.setCustomAnimations(a.enter, a.exit, a.popEnter, a.popExit);
        }
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == getId() && !f.isHidden()) tx.hide(f);
        }
        String tag = to.getClass().getName();
        tx.add(getId(), to, tag).addToBackStack(tag).commit();
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            tx.add(containerId, f, f.getClass().getName());
            if (i != showPosition) tx.hide(f);
        }
        tx.commit();
    }

    public void showHideFragment(ISupportFragment show, ISupportFragment hide) {
        if (show == hide) return;
        getChildFragmentManager().beginTransaction().show((Fragment) show).hide((Fragment) hide).commit();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> type) {
        return (T) getChildFragmentManager().findFragmentByTag(type.getName());
    }
}
