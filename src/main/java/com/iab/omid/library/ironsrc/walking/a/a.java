package com.iab.omid.library.ironsrc.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

/** A task that publishes the state b_3, stamped c, to the ad sessions whose ids are in a_4. */
public abstract class a extends b {
    protected final HashSet<String> a_4;
    protected final JSONObject b_3;
    protected final long c;

    public a(b.b_2 omidJsBridge, HashSet<String> sessionIds, JSONObject sessionData, long logTimestamp) {
        super(omidJsBridge);
        a_4 = sessionIds;
        b_3 = sessionData;
        c = logTimestamp;
    }
}
