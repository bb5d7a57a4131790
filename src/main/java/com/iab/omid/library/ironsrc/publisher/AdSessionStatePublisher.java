package com.iab.omid.library.ironsrc.publisher;

/** Carries the state to one ad session; whoever creates the session hands it in. */
public interface AdSessionStatePublisher {
    /** A changed state, from f. */
    void a(String state, long timestamp);

    /** The state, from e. */
    void b(String state, long timestamp);
}
