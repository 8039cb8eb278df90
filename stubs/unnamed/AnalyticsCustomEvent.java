// Stand-in for the analytics service's custom event (Fabric Answers, not served), under one of the
// names the screens use for it.
package unnamed;

public class AnalyticsCustomEvent extends AnalyticsEvent<AnalyticsCustomEvent> {
    public AnalyticsCustomEvent(String name) {
        super(name);
    }
}
