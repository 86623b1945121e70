// Stand-in for the NIFCLOUD mbaas SDK's REST callback (see NCMB): a response, or the error of a
// request that did not reach the service.
package com.nifcloud.mbaas.core;

public interface RequestApiCallback {
    void done(NCMBResponse response, NCMBException e);
}
