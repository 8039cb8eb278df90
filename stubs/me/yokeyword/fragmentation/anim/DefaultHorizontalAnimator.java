// Stand-in for Fragmentation's DefaultHorizontalAnimator (not served): slides screens sideways.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    /**
     * Fades here; the library's animator slides sideways.
     */
    public DefaultHorizontalAnimator() {
        enter = android.R.animator.fade_in;
        exit = android.R.animator.fade_out;
        popEnter = android.R.animator.fade_in;
        popExit = android.R.animator.fade_out;
    }
}
