// Stand-in for the ads SDK's request event log (not served) that AdRequestLogger writes to.
package unnamed;

public interface EventTracker {
    void logEvent(AdEventType event);

    void apply(TrackerUpdate update);
}
