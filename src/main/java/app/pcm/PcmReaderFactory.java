/*
 * Declares creating a reader, returned as a Single, from a stereo PCM reader protocol.
 */
package app.pcm;

import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol;

import io.reactivex.Single;

public interface PcmReaderFactory {
    Single createPcmReader(StereoPCMReaderProtocol stereoPcmReaderProtocol);
}
