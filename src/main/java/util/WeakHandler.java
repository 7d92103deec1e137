package util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its callback weakly, so a pending message does not keep its owner alive.
 */
public class WeakHandler extends Handler {
    public interface MessageCallback {
        void handleMessage(Message message);
    }

    private final WeakReference<MessageCallback> callback;

    public WeakHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback c = callback.get();
        // Once the callback has been collected, messages are dropped without notice, so the owner
        // must keep its own strong reference to it.
        if (c != null) {
            c.handleMessage(msg);
        }
    }
}
