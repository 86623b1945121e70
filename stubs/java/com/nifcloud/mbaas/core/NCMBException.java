// Stand-in for the NIFCLOUD mbaas SDK's error (see NCMB): an error code ("" when offline) and a message.
package com.nifcloud.mbaas.core;

public class NCMBException extends Exception {
    private final String code;

    public NCMBException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
