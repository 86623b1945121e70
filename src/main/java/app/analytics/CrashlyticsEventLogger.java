package app.analytics;

import android.os.Bundle;

import app.connector.AnalyticsConnector;

/**
 * Logs events through the analytics connector with the "clx" origin.
 */
public class CrashlyticsEventLogger implements EventLogger {

    public final AnalyticsConnector analytics;

    public CrashlyticsEventLogger(AnalyticsConnector analyticsConnector) {
        this.analytics = analyticsConnector;
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        // Every event is sent under the fixed origin "clx", with name and bundle passed through
        // unchanged.
        analytics.logEvent("clx", name, bundle);
    }
}
