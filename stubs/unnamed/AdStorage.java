// Stand-in for an ads SDK storage object (not served): keeps the name bound under its key.
package unnamed;

public class AdStorage {
    public final String key;
    public String name;

    public AdStorage(String key) {
        this.key = key;
    }

    public void bind(String name) {
        this.name = name;
    }
}
