/*
 * An ad session with its own random id and the publisher supplied by its creator. start and finish
 * add the session to, and remove it from, the shared live registry in
 * com.iab.omid.library.ironsrc.b.a.
 */
package com.iab.omid.library.ironsrc.adsession;

import com.iab.omid.library.ironsrc.publisher.AdSessionStatePublisher;

import java.util.UUID;

/** An ad session: live, and so reached by the state tasks, from start until finish. */
public class a {
    /**
     * A new random UUID for each instance; the tests build their id sets from these values.
     */
    private final String adSessionId = UUID.randomUUID().toString();
    private final AdSessionStatePublisher adSessionStatePublisher;

    public a(AdSessionStatePublisher adSessionStatePublisher) {
        this.adSessionStatePublisher = adSessionStatePublisher;
    }

    public void start() {
        // The registry is a list, so starting a session twice adds it twice, and one finish
        // removes only one of the entries.
        com.iab.omid.library.ironsrc.b.a.a().a(this);
    }

    public void finish() {
        com.iab.omid.library.ironsrc.b.a.a().b(this);
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return adSessionStatePublisher;
    }
}
