// Stand-in for an SDK's keyed entry (not served) that KeyedScheduler reads the key of.
package unnamed;

public interface KeyedEntry {
    String getKey();
}
