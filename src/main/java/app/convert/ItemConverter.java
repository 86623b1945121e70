package app.convert;

import ca.DeviceAudioSongID;

import io.reactivex.Completable;

/**
 * Switches to playing one of the device's audio songs.
 */
public interface ItemConverter {

    Completable convert(DeviceAudioSongID id);
}
