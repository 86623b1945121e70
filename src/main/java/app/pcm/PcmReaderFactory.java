package app.pcm;

import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol;

import ze.q_2;

/**
 * Wraps a StereoPCMReaderProtocol in a reader object.
 */
public interface PcmReaderFactory {
    q_2 createPcmReader(StereoPCMReaderProtocol stereoPcmReaderProtocol);
}
