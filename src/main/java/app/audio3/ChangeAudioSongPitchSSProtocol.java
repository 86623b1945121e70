/*
 * Runs the audio song pitch change step and returns a Completable.
 */
package app.audio3;

import io.reactivex.Completable;

public interface ChangeAudioSongPitchSSProtocol {
    Completable execute();
}
