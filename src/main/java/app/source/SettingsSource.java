package app.source;

import io.reactivex.Single;

/**
 * Both getters take no argument and return a Single.
 */
public interface SettingsSource {
    Single<java.util.List<app.state.Reverb>> getCurrent();

    Single<java.util.List<app.state.Reverb>> getDefault();
}
