package app.wifi;

import io.reactivex.Scheduler;

/**
 * Both creators take an engine id, a numeric channel id and a Scheduler scheduler.
 */
public interface NodeFactory {
    AudioReceiver createPlayer(String engineId, long channelId, Scheduler scheduler);

    MidiOutput createRecorder(String engineId, long channelId, Scheduler scheduler);
}
