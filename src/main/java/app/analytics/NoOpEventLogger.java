/*
 * Discards every event and only writes a debug line, for setups without Firebase Analytics.
 */
package app.analytics;

import android.os.Bundle;

import app.logging.Logger;

public class NoOpEventLogger implements EventLogger {

    @Override
    public void logEvent(String name, Bundle bundle) {
        Logger.getLogger().debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
