// The payment service of the HeBao plugin app (com.brinofen.ipos2), bound by IPOSBinder.
package com.brinofen.b2c.api;

import com.brinofen.b2c.api.IRemoteServiceCallback;

interface IRemoteService {
    void registerCallback(IRemoteServiceCallback cb);
    void unregisterCallback(IRemoteServiceCallback cb);
    String IPay(String contents);
}
