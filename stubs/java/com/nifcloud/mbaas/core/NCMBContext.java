// Stand-in for the NIFCLOUD mbaas SDK's context (see NCMB): the keys given to NCMB.initialize, and as
// base URL the local folder that answers the requests.
package com.nifcloud.mbaas.core;

import java.io.File;

public final class NCMBContext {
    public final String applicationKey;
    public final String clientKey;
    /** No user logs in here, so there is no session. */
    public final String sessionToken = null;
    public final String baseUrl;
    final File folder;

    NCMBContext(String applicationKey, String clientKey, File folder) {
        this.applicationKey = applicationKey;
        this.clientKey = clientKey;
        this.folder = folder;
        this.baseUrl = (folder != null ? folder.toURI().toString() : "file:/offline/");
    }
}
