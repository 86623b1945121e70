/*
 * Receives stereo audio buffers one call at a time; input may throw IOException.
 */
package app.wifi;

import com.dalratix.kotlinutilitylib.StereoAudioBuffer;

import java.io.IOException;

public interface AudioBufferSink {
    void input(StereoAudioBuffer buffer) throws IOException;
}
