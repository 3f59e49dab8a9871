// Stand-in for TinkerPatch's com.tinkerpatch.sdk.TinkerPatch (not served by Maven Central): a patch
// service with no patches. fetchPatchUpdate finds none, so the result callback is never called.
package com.tinkerpatch.sdk;

import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

public class TinkerPatch {

    private static final TinkerPatch INSTANCE = new TinkerPatch();

    private TinkerPatch() {
    }

    public static TinkerPatch with() {
        return INSTANCE;
    }

    /** Asks for a new patch; there is never one, so nothing is downloaded or applied. */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }

    /** The callback would hear of an applied patch; none is ever applied, so it is not kept. */
    public TinkerPatch setPatchResultCallback(ResultCallBack callback) {
        return this;
    }
}
