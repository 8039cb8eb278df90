// Stand-in for the analytics service's custom event (Fabric Answers, not served), under one of the
// names the screens use for it.
package unnamed;

public class AnalyticsEvent2 extends AnalyticsEvent<AnalyticsEvent2> {
    public AnalyticsEvent2(String name) {
        super(name);
    }
}
