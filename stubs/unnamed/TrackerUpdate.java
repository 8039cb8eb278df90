// Stand-in for a change to the ads SDK's request event log (not served).
package unnamed;

public interface TrackerUpdate {
}
