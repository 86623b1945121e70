package app.source;

import ze.q_2;

/**
 * load takes no argument, so anything that selects what is loaded must be fixed by the
 * implementation.
 */
public interface SettingsLoader {
    q_2 load();
}
