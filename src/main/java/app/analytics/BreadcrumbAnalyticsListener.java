/*
 * Turns each analytics event into a breadcrumb string and passes it to whatever handler was last
 * registered through registerBreadcrumbHandler. Events that arrive before any registration are
 * dropped silently. serializeEvent builds a JSON object with the event name and a nested object
 * holding every bundle entry.
 */
package app.analytics;

import android.os.Bundle;

import app.breadcrumbs.BreadcrumbHandler;
import app.breadcrumbs.BreadcrumbSource;
import app.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards received analytics events as serialized breadcrumbs to the registered handler.
 */
public class BreadcrumbAnalyticsListener implements AnalyticsEventListener, BreadcrumbSource {

    public BreadcrumbHandler breadcrumbSink;

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        this.breadcrumbSink = breadcrumbHandler;
        Logger.getLogger().debug("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    /**
     * Listens to Firebase Analytic events
     */
    @Override
    public void onEvent(String name, Bundle parameters) {
        // Reads the field once into a local, so the null check and the call use the same handler
        // even if another thread re-registers in between.
        BreadcrumbHandler handler = breadcrumbSink;
        if (handler != null) {
            try {
                handler.handleBreadcrumb("$A$:" + serializeEvent(name, parameters));
            } catch (JSONException e) {
                // A serialization failure loses only this event; the exception does not reach the
                // caller.
                Logger.getLogger().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }

    public static String serializeEvent(String name, Bundle params) throws JSONException {
        JSONObject eventJson = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        // For name "login" and a bundle holding method="email", this produces a JSON object whose
        // name is "login" and whose parameters hold method "email".
        for (String key : params.keySet()) {
            paramsJson.put(key, params.get(key));
        }
        eventJson.put("name", name);
        eventJson.put("parameters", paramsJson);
        return eventJson.toString();
    }
}
