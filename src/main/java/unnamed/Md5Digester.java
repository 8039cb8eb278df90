/*
 * Base for string digesters that share one lazily created MD5 MessageDigest through a static
 * field.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class Md5Digester {
    public static MessageDigest md5Digest;
    public Object lock = new Object();

    public abstract byte[] digest(String str);

    /**
     * Returns the cached digest when set; a null return is not cached, so the next call tries
     * getInstance again.
     */
    public final MessageDigest getMd5Digest() {
        synchronized (lock) {
            MessageDigest messageDigest = md5Digest;
            if (messageDigest != null) {
                return messageDigest;
            }
            // Two attempts; if both fail the digest stays null
            for (int i = 0; i < 2; i++) {
                try {
                    md5Digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                }
            }
            return md5Digest;
        }
    }
}
