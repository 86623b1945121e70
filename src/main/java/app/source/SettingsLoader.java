package app.source;

import io.reactivex.Single;

/**
 * load takes no argument, so anything that selects what is loaded must be fixed by the
 * implementation.
 */
public interface SettingsLoader {
    Single load();
}
