package com.iab.omid.library.ironsrc.walking.a;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * A task that works out the ad sessions' state off the main thread and publishes it on the main
 * thread; e and f are its two kinds. When done it tells the listener set with
 * a(CompletionListener), if any.
 */
public abstract class b extends AsyncTask<Object, Void, Object> {

    /** Told when a task is done. */
    public interface CompletionListener {
        void a(b task);
    }

    /** Holds the last state that was published. */
    public interface StateHolder {
        JSONObject b();

        void a(JSONObject state);
    }

    /**
     * Shared by the tasks given it, so each sees the state the one before stored.
     */
    protected final StateHolder stateHolder;
    private CompletionListener listener;

    public b(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    public void a(CompletionListener listener) {
        // Replaces any earlier listener. Only one listener is told.
        this.listener = listener;
    }

    /** The completion step, run last by every task. */
    protected void a(String message) {
        // Without a listener, completion passes silently.
        if (listener != null) {
            listener.a(this);
        }
    }
}
