package app.bridge;

import io.reactivex.Observable;

/**
 * Same base as ChannelHost, but with primary and secondary sessions instead of channels.
 */
public interface SessionHost extends SignalHub, ChannelSource {

    Observable getPrimarySession();

    Observable getSecondarySession();

}
