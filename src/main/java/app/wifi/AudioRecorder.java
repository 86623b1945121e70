package app.wifi;

import app.filter.AudioFormat;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Extends AudioBufferSink, so it can be passed directly to setAudioReceivable.
 */
public interface AudioRecorder extends AudioBufferSink {
    Observable getRecordingState();

    Single<Completable> startRecording(String path, AudioFormat format);

    Completable stop();

    /**
     * The recorded time, under the name the recording position follower reads it by.
     */
    default Observable<Double> getRecordedTime() {
        return getRecordingState();
    }
}
