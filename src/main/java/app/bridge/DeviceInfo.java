package app.bridge;

import java.net.Inet4Address;

import app.connection3.MidiDevice2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Per-target lookups: describe and resolveAddress return directly, while check and open are
 * reactive.
 */
public interface DeviceInfo extends ChannelSource {

    String describe(
            MidiDevice2 target
    );

    Inet4Address resolveAddress(
            MidiDevice2 target
    );

    Single check(
            MidiDevice2 target
    );

    Completable open(
            MidiDevice2 target
    );

    Observable getRoot();

}
