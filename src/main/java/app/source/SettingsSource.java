package app.source;

import io.reactivex.Single;

/**
 * Both getters take no argument and return a Single.
 */
public interface SettingsSource {
    Single getCurrent();

    Single getDefault();
}
