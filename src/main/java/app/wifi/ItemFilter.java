/*
 * Decides whether one DeviceAudioSong matches, returning true when it does.
 */
package app.wifi;

import app.song.DeviceAudioSong;

public interface ItemFilter {
    boolean matches(DeviceAudioSong item);
}
