/*
 * Message-handling contract: obtaining messages by what code with int arguments or an object,
 * checking and removing pending ones by code, delayed sending, and access to its Looper.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public interface MessageHandler {
    Looper getLooper();

    boolean hasMessages(int what);

    Message obtainMessage(int what, int arg1, int arg2);

    Message obtainMessageWithObject(int what, Object obj);

    Message obtainMessageWithPayload(int what, int arg1, int arg2, Object obj);

    void removeMessages(int what);

    boolean sendMessageDelayed(int what, long delayMs);
}
