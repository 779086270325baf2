// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    /** Called when a placeholder ad finishes loading. */
    void onAdSourceLoaded(ATAdInfo adInfo);
}
