package app.source;

import ze.q_2;

/**
 * Both getters take no argument and return a q_2.
 */
public interface SettingsSource {
    q_2 getCurrent();

    q_2 getDefault();
}
