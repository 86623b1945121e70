package app.analytics;

import android.os.Bundle;

/**
 * An analytics event logger that logs events to some Analytics consumer.
 */
public interface EventLogger {
    /**
     * name is the event name and bundle carries its parameters.
     */
    void logEvent(String name, Bundle bundle);
}
