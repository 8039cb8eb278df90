// Stand-in for Fragmentation's FragmentAnimator (not served): the enter/exit animation ids that
// screen changes use; 0 means none.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;
}
