package com.iab.omid.library.ironsrc.walking.a;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Same flow as e, but a message is produced only when sessionData fails the check against
 * stateHolder.b(). A null result skips publishing while still running the base handling.
 */
public class f extends a {

    public f(
            b.StateHolder stateHolder,
            HashSet<String> sessionIds,
            JSONObject sessionData,
            long logTimestamp
    ) {
        super(stateHolder, sessionIds, sessionData, logTimestamp);
    }

    /**
     * Returns null when the check on sessionData and stateHolder.b() passes. Otherwise
     * stateHolder.a(sessionData) runs before sessionData is serialized, so the string reflects the
     * state after that call.
     */
    protected String a(Object... objects) {
        String message = null;
        if (!com.iab.omid.library.ironsrc.d.b.b(sessionData, stateHolder.b())) {
            stateHolder.a(sessionData);
            message = sessionData.toString();
        }
        return message;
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
        // A null or empty message means nothing was produced in the background step. Sessions then
        // get no call, but super.a still runs so the base class always completes.
        if (!TextUtils.isEmpty(message)) {
            b(message);
        }
        super.a(message);
    }

    private void b(String message) {
        com.iab.omid.library.ironsrc.b.a omidSessionService = com.iab.omid.library.ironsrc.b.a.a();
        if (omidSessionService != null) {
            // Only sessions whose id is in sessionIds receive the message. When no session service
            // exists, the whole step is skipped.
            for (com.iab.omid.library.ironsrc.adsession.a adSession : omidSessionService.b()) {
                if (sessionIds.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(message, logTimestamp);
                }
            }
        }
    }
}
