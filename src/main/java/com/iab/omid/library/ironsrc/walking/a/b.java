package com.iab.omid.library.ironsrc.walking.a;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * A task that works out the ad sessions' state off the main thread and publishes it on the main
 * thread; e and f are its two kinds. When done it tells the listener set with a(a_1), if any.
 */
public abstract class b extends AsyncTask<Object, Void, Object> {

    /** Told when a task is done. */
    public interface a_1 {
        void a(b task);
    }

    /** Holds the last state that was published. */
    public interface b_2 {
        JSONObject b();

        void a(JSONObject state);
    }

    protected final b_2 d;
    private a_1 listener;

    public b(b_2 omidJsBridge) {
        d = omidJsBridge;
    }

    public void a(a_1 listener) {
        this.listener = listener;
    }

    /** The completion step, run last by every task. */
    protected void a(String message) {
        if (listener != null) {
            listener.a(this);
        }
    }
}
