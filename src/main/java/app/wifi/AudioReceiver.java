package app.wifi;

import ze.b_2;
import ze.q_2;

/**
 * Buffers reach the AudioBufferSink given to setAudioReceivable; only startInput returns q_2.
 */
public interface AudioReceiver {
    b_2 setAudioReceivable(AudioBufferSink input);

    b_2 stopInput();

    b_2 stopInputImmediately();

    q_2 startInput();
}
