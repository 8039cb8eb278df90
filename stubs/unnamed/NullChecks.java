// Stand-in for a dependency-injection library's null check (Dagger, not served).
package unnamed;

public final class NullChecks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
