// Stand-in for an ads SDK's position listener (not served) that ScrollListener reports to.
package unnamed;

public interface PositionListener {
    void onPositionChanged(int x, int y, boolean fromUser);
}
