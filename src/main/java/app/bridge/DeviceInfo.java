/*
 * Describes and prepares one MIDIDevice target. It gives a text description, an IPv4 address, a
 * check and an open call, and it inherits the device-list channel. getRoot is a raw Observable
 * that getDisconnectedDevice re-exposes unchecked as MIDIDevice values.
 */
package app.bridge;

import java.net.Inet4Address;

import app.connection3.MIDIDevice;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface DeviceInfo extends ChannelSource {

    String describe(
            MIDIDevice target
    );

    Inet4Address resolveAddress(
            MIDIDevice target
    );

    /**
     * The Single emits one kotlin Pair whose first value is the InputSource and whose second is
     * the MessageSender.
     */
    Single<kotlin.Pair<InputSource, MessageSender>> check(
            MIDIDevice target
    );

    Completable open(
            MIDIDevice target
    );

    Observable getRoot();


    /**
     * The devices that disconnect (getRoot) under the name the disconnect signals read them by.
     */
    @SuppressWarnings("unchecked")
    default Observable<MIDIDevice> getDisconnectedDevice() {
        return getRoot();
    }
}
