// Callback from the HeBao plugin's payment service to the paying app (implemented in IPOSBinder).
package com.brinofen.b2c.api;

import android.os.Bundle;

interface IRemoteServiceCallback {
    void valueChanged(int value);
    void startActivity(String packName, String className, int callingPid, in Bundle bundle);
}
