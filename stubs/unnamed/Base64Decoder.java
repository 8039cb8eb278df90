// Stand-in for the Base64 decoder class that LidaDatabaseHelper names (a library class under another
// name): hands the work on to android.util.Base64.
package unnamed;

import android.util.Base64;

import java.io.IOException;

public class Base64Decoder {
    public byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
