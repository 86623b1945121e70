// Stand-in for the NIFCLOUD mbaas SDK's REST connection (see NCMB): a GET below the context's base
// URL reads the file at that path in the local folder.
package com.nifcloud.mbaas.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class NCMBConnection {
    /** Read by nothing here (nothing goes over a network); the app sets it by reflection. */
    private static int sConnectionTimeout = 10000;

    private final NCMBRequest request;

    public NCMBConnection(NCMBRequest request) {
        this.request = request;
    }

    public void sendRequestAsynchronously(RequestApiCallback callback) {
        NCMB.EXECUTOR.execute(() -> {
            try {
                callback.done(send(), null);
            } catch (NCMBException e) {
                callback.done(null, e);
            }
        });
    }

    private NCMBResponse send() throws NCMBException {
        File folder = NCMB.folder();
        NCMBContext context = NCMB.getCurrentContext();
        if (folder == null || context == null) {
            throw NCMB.offline();
        }
        // The SDK sends each request to the service over the network, whatever its method; this
        // stub answers only a GET below the base URL and turns any other request into a 405
        // response rather than an exception.
        if (!"GET".equals(request.method) || !request.url.startsWith(context.baseUrl)) {
            return error(HttpURLConnection.HTTP_BAD_METHOD, "E405001", "Only reading is possible here.");
        }
        File file = folder;
        for (String part : request.url.substring(context.baseUrl.length()).split("/")) {
            file = new File(file, URLDecoder.decode(part, StandardCharsets.UTF_8));
        }
        if (!file.isFile() || !file.toPath().normalize().startsWith(folder.toPath())) {
            return error(HttpURLConnection.HTTP_NOT_FOUND, "E404001", "No such file.");
        }
        try {
            return new NCMBResponse(HttpURLConnection.HTTP_OK,
                    new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new NCMBException("E500001", e.getMessage());
        }
    }

    private static NCMBResponse error(int status, String code, String message) {
        try {
            return new NCMBResponse(status, new JSONObject().put("code", code).put("error", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
