package app.wifi;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Buffers reach the AudioBufferSink given to setAudioReceivable; only startInput returns Single.
 */
public interface AudioReceiver {
    Completable setAudioReceivable(AudioBufferSink input);

    Completable stopInput();

    Completable stopInputImmediately();

    Single<Completable> startInput();
}
