package com.iab.omid.library.ironsrc.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Posts the serialized sessionData to every live ad session whose id is in sessionIds. Unlike f, it
 * always yields a message, so the publishing step below runs on every execution.
 */
public class e extends a {

    public e(
            b.StateHolder stateHolder,
            HashSet<String> sessionIds,
            JSONObject sessionData,
            long logTimestamp
    ) {
        super(stateHolder, sessionIds, sessionData, logTimestamp);
    }

    /**
     * Always returns sessionData serialized, whatever arguments are passed. The varargs are
     * accepted only to match the task signature.
     */
    protected String a(Object... objects) {
        return sessionData.toString();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return a(objects);
    }

    @Override
    protected void onPostExecute(Object msg) {
        a((String) msg);
    }

    @Override
    protected void a(String message) {
        // Publishing to the sessions happens before the base class handles the message, so
        // sessions see it before any follow-up work in super.a.
        b(message);
        super.a(message);
    }

    private void b(String message) {
        com.iab.omid.library.ironsrc.b.a omidSessionService = com.iab.omid.library.ironsrc.b.a.a();
        if (omidSessionService != null) {
            // Returns silently when no session service exists yet. Sessions whose id is not in
            // sessionIds are skipped, so one task only reaches the sessions it was created for.
            for (com.iab.omid.library.ironsrc.adsession.a adSession : omidSessionService.b()) {
                if (sessionIds.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().b(message, logTimestamp);
                }
            }
        }
    }
}
