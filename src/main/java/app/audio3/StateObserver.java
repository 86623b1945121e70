/*
 * Gives a Single emitting the MasterTune for one song.
 */
package app.audio3;

import ca.AudioSongID;
import io.reactivex.Single;

public interface StateObserver {
    Single<com.dalratix.kotlinaudiofinetunelib.MasterTune> observeState(AudioSongID songId);
}
