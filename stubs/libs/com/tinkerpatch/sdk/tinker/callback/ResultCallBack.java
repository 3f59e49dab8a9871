// Stand-in for TinkerPatch's com.tinkerpatch.sdk.tinker.callback.ResultCallBack (not served by Maven
// Central): told the result of applying a fetched patch.
package com.tinkerpatch.sdk.tinker.callback;

import com.tencent.tinker.lib.service.PatchResult;

public interface ResultCallBack {
    void onPatchResult(PatchResult patchResult);
}
