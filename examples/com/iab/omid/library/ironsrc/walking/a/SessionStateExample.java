/*
 * Prints which ad sessions receive state from the e and f tasks. Three sessions with printing
 * publishers are created. First and second are started into the shared live registry, and the id
 * set names first and third, so first is the only session that is both live and named. Each task
 * goes through run(), which attaches a completion printer, executes the task, drains the paused
 * executor and idles the main looper, so one task is done before the next begins. The StateHolder
 * keeps whatever state it is given in lastState across tasks.
 */
package com.iab.omid.library.ironsrc.walking.a;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iab.omid.library.ironsrc.publisher.AdSessionStatePublisher;

import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The caller's part: starts sessions whose publishers print, then runs e and f over them. */
@RunWith(RobolectricTestRunner.class)
public class SessionStateExample {
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * Shared between tasks through the StateHolder below; it stays null until something stores a
     * state.
     */
    private JSONObject lastState;

    private com.iab.omid.library.ironsrc.adsession.a session(final String name) {
        return new com.iab.omid.library.ironsrc.adsession.a(new AdSessionStatePublisher() {
            @Override
            public void a(String state, long timestamp) {
                System.out.println(name + " received changed state " + state + " at " + timestamp);
            }

            @Override
            public void b(String state, long timestamp) {
                System.out.println(name + " received state " + state + " at " + timestamp);
            }
        });
    }

    private void run(b task) {
        // The listener is set before execute; b calls it from its completion step.
        task.a(done -> System.out.println(done.getClass().getSimpleName() + " completed"));
        task.execute();
        // Nothing runs before this line, because the override sends the task to this paused
        // executor; idling the main looper afterwards delivers the main-thread part.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        // Installed before any task is created or executed.
        ShadowPausedAsyncTask.overrideExecutor(background);
        b.StateHolder stateHolder = new b.StateHolder() {
            @Override
            public JSONObject b() {
                return lastState;
            }

            @Override
            public void a(JSONObject state) {
                lastState = state;
            }
        };
        com.iab.omid.library.ironsrc.adsession.a first = session("first");
        com.iab.omid.library.ironsrc.adsession.a second = session("second");
        com.iab.omid.library.ironsrc.adsession.a third = session("third");
        first.start();
        second.start();
        // First is live and named, second is live but not named, and third is named but was never
        // started.
        HashSet<String> ids = new HashSet<>();
        ids.add(first.getAdSessionId());
        ids.add(third.getAdSessionId());
        System.out.println("-- first and second started, third not; the tasks name first and third");
        run(new e(stateHolder, ids, new JSONObject("{\"state\":\"visible\"}"), 1L));
        run(new f(stateHolder, ids, new JSONObject("{\"state\":\"visible\",\"volume\":1}"), 2L));
        System.out.println("-- f again with the same state");
        // Holds the same keys and values as the state before it, with the keys in a different
        // order.
        run(new f(stateHolder, ids, new JSONObject("{\"volume\":1,\"state\":\"visible\"}"), 3L));
    }
}
