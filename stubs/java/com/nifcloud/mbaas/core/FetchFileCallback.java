// Stand-in for the NIFCLOUD mbaas SDK's file callback (see NCMB): the file's bytes, or the error.
package com.nifcloud.mbaas.core;

public interface FetchFileCallback {
    void done(byte[] data, NCMBException e);
}
