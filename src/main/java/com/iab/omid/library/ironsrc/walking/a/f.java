package com.iab.omid.library.ironsrc.walking.a;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Same flow as e, but a message is produced only when b_3 fails the check against d.b(). A null
 * result skips publishing while still running the base handling.
 */
public class f extends a {

    public f(
            b.b_2 omidJsBridge,
            HashSet<String> sessionIds,
            JSONObject sessionData,
            long logTimestamp
    ) {
        super(omidJsBridge, sessionIds, sessionData, logTimestamp);
    }

    /**
     * Returns null when the check on b_3 and d.b() passes. Otherwise d.a(b_3) runs before b_3 is
     * serialized, so the string reflects the state after that call.
     */
    protected String a(Object... objects) {
        String message = null;
        if (!com.iab.omid.library.ironsrc.d.b.b(b_3, d.b())) {
            d.a(b_3);
            message = b_3.toString();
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
            // Only sessions whose id is in a_4 receive the message. When no session service
            // exists, the whole step is skipped.
            for (com.iab.omid.library.ironsrc.adsession.a adSession : omidSessionService.b()) {
                if (a_4.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(message, c);
                }
            }
        }
    }
}
