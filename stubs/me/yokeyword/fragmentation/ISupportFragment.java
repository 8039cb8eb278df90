// Stand-in for Fragmentation's ISupportFragment (me.yokeyword, not served): a fragment that the
// stand-in SupportActivity/SupportFragment can show, stack and pop.
package me.yokeyword.fragmentation;

/**
 * Fragmentation's interface declares many more methods.
 */
public interface ISupportFragment {
    boolean onBackPressed();
}
