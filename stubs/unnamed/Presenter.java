// Stand-in for an ads SDK's presenter (not served) that hands ScrollListener its position listener.
package unnamed;

public interface Presenter {
    PositionListener getPositionListener();
}
