package com.iab.omid.library.ironsrc.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** The registry of the live ad sessions: a session joins when started and leaves when finished. */
public class a {
    private static final a INSTANCE = new a();

    private final ArrayList<com.iab.omid.library.ironsrc.adsession.a> liveSessions = new ArrayList<>();

    public static a a() {
        return INSTANCE;
    }

    public Collection<com.iab.omid.library.ironsrc.adsession.a> b() {
        // A read-only view, not a copy: it follows later starts and finishes.
        return Collections.unmodifiableList(liveSessions);
    }

    public void a(com.iab.omid.library.ironsrc.adsession.a adSession) {
        liveSessions.add(adSession);
    }

    public void b(com.iab.omid.library.ironsrc.adsession.a adSession) {
        // Matches by equals, which adsession.a does not override, so only the same instance is
        // removed.
        liveSessions.remove(adSession);
    }
}
