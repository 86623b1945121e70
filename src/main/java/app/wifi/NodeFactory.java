package app.wifi;

import ze.p_2;

/**
 * Both creators take an engine id, a numeric channel id and a p_2 scheduler.
 */
public interface NodeFactory {
    AudioReceiver createPlayer(String engineId, long channelId, p_2 scheduler);

    MidiOutput createRecorder(String engineId, long channelId, p_2 scheduler);
}
