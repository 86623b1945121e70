package app.wifi;

import app.filter.AudioFormat;

import ze.b_2;
import ze.k_2;
import ze.q_2;

/**
 * Extends AudioBufferSink, so it can be passed directly to setAudioReceivable.
 */
public interface AudioRecorder extends AudioBufferSink {
    k_2 getRecordingState();

    q_2 startRecording(String path, AudioFormat format);

    b_2 stop();
}
