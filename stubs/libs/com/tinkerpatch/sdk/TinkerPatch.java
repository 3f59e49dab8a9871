// Stand-in for TinkerPatch's com.tinkerpatch.sdk.TinkerPatch (not served by Maven Central): a patch
// service with no patches. fetchPatchUpdate finds none, so the result callback is never called.
package com.tinkerpatch.sdk;

import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

public class TinkerPatch {

    private static final TinkerPatch INSTANCE = new TinkerPatch();

    private ResultCallBack patchResultCallback;

    private TinkerPatch() {
    }

    public static TinkerPatch with() {
        return INSTANCE;
    }

    /** Asks for a new patch; there is never one, so nothing is downloaded or applied. */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }

    /** Kept for when a patch has been applied, which never happens here. */
    public TinkerPatch setPatchResultCallback(ResultCallBack callback) {
        this.patchResultCallback = callback;
        return this;
    }
}
