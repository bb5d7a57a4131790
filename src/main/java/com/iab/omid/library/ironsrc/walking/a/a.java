package com.iab.omid.library.ironsrc.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * A task that publishes the state sessionData, stamped logTimestamp, to the ad sessions whose ids
 * are in sessionIds.
 */
public abstract class a extends b {
    protected final HashSet<String> sessionIds;
    protected final JSONObject sessionData;
    protected final long logTimestamp;

    public a(b.StateHolder stateHolder, HashSet<String> sessionIds, JSONObject sessionData,
            long logTimestamp) {
        super(stateHolder);
        // The set is kept, not copied, so ids the caller adds before the task runs are included.
        this.sessionIds = sessionIds;
        this.sessionData = sessionData;
        this.logTimestamp = logTimestamp;
    }
}
