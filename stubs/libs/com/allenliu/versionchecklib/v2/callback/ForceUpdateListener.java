// Stand-in for versionchecklib's com.allenliu.versionchecklib.v2.callback.ForceUpdateListener
// (CheckVersionLib, not served by Maven Central): told when the user turns down a forced update.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
