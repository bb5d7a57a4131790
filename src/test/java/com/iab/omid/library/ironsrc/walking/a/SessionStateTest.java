/*
 * Tests the e and f state tasks and the JSON comparison helper under Robolectric. setUp creates
 * three sessions whose publishers record each call as name, method, state and timestamp. Live and
 * unnamed are started, and ids names live and notStarted, so live is the only session both live
 * and named. The registry is a static singleton, so sessions left running by earlier tests stay in
 * it, but their fresh ids are not in this test's set. run() executes a task on the paused
 * executor, idles the main looper and checks that this task reported completion last.
 */
package com.iab.omid.library.ironsrc.walking.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iab.omid.library.ironsrc.publisher.AdSessionStatePublisher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SessionStateTest {
    private final PausedExecutorService background = new PausedExecutorService();
    private final List<String> published = new ArrayList<>();
    private final List<b> completed = new ArrayList<>();
    private JSONObject lastState;
    /**
     * Keeps the last stored state in lastState between runs within one test.
     */
    private final b.StateHolder stateHolder = new b.StateHolder() {
        @Override
        public JSONObject b() {
            return lastState;
        }

        @Override
        public void a(JSONObject state) {
            lastState = state;
        }
    };
    private com.iab.omid.library.ironsrc.adsession.a live;
    private com.iab.omid.library.ironsrc.adsession.a unnamed;
    private com.iab.omid.library.ironsrc.adsession.a notStarted;
    private final HashSet<String> ids = new HashSet<>();

    private com.iab.omid.library.ironsrc.adsession.a session(final String name) {
        return new com.iab.omid.library.ironsrc.adsession.a(new AdSessionStatePublisher() {
            @Override
            public void a(String state, long timestamp) {
                published.add(name + " a " + state + " " + timestamp);
            }

            @Override
            public void b(String state, long timestamp) {
                published.add(name + " b " + state + " " + timestamp);
            }
        });
    }

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        live = session("live");
        unnamed = session("unnamed");
        notStarted = session("notStarted");
        // Unnamed is live but not in ids, and notStarted is in ids but was never started; both are
        // expected to receive nothing.
        live.start();
        unnamed.start();
        ids.add(live.getAdSessionId());
        ids.add(notStarted.getAdSessionId());
    }

    private void run(b task) {
        task.a(completed::add);
        task.execute();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails if the listener reported some other task last; if nothing was reported, get(-1)
        // throws.
        assertEquals(task, completed.get(completed.size() - 1));
    }

    @Test
    public void ePublishesToTheLiveSessionsItNamesOnly() throws Exception {
        run(new e(stateHolder, ids, new JSONObject("{\"x\":1}"), 5L));
        // Finishing removes live from the registry, so the second e run is expected to publish to
        // no one.
        live.finish();
        run(new e(stateHolder, ids, new JSONObject("{\"x\":2}"), 6L));
        // Only the first run's call is expected: live, method b, state {"x":1}, timestamp 5.
        assertEquals(Arrays.asList("live b {\"x\":1} 5"), published);
    }

    @Test
    public void fPublishesOnlyAChangedStateAndRemembersIt() throws Exception {
        run(new f(stateHolder, ids, new JSONObject("{\"x\":1,\"y\":2}"), 5L));
        // The state passed to f is expected to be stored in lastState.
        assertEquals("{\"x\":1,\"y\":2}", lastState.toString());
        // Same content as lastState with the keys in another order: no entry with timestamp 6 is
        // expected, but 7, with x changed, is.
        run(new f(stateHolder, ids, new JSONObject("{\"y\":2,\"x\":1}"), 6L));
        run(new f(stateHolder, ids, new JSONObject("{\"x\":3,\"y\":2}"), 7L));
        assertEquals(Arrays.asList("live a {\"x\":1,\"y\":2} 5", "live a {\"x\":3,\"y\":2} 7"), published);
        // Every run completes, including the run that published nothing.
        assertEquals(3, completed.size());
    }

    @Test
    public void sameStateIgnoresKeyOrderButNotValuesKeysOrNone() throws Exception {
        JSONObject state = new JSONObject("{\"x\":1,\"y\":{\"p\":true,\"q\":\"s\"}}");
        // Nested objects match regardless of key order.
        assertTrue(com.iab.omid.library.ironsrc.d.b.b(state, new JSONObject("{\"y\":{\"q\":\"s\",\"p\":true},\"x\":1}")));
        // A nested value that differs, true against false, fails the match.
        assertFalse(com.iab.omid.library.ironsrc.d.b.b(state, new JSONObject("{\"x\":1,\"y\":{\"p\":false,\"q\":\"s\"}}")));
        // Same number of keys, but z in place of y fails because second.opt("y") is null.
        assertFalse(com.iab.omid.library.ironsrc.d.b.b(state, new JSONObject("{\"x\":1,\"z\":{\"p\":true,\"q\":\"s\"}}")));
        // A null argument returns false before any keys are compared.
        assertFalse(com.iab.omid.library.ironsrc.d.b.b(state, null));
    }
}
