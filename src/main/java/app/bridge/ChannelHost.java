package app.bridge;

import io.reactivex.Observable;

/**
 * Adds primary and secondary channels on top of the hub and its output channel.
 */
public interface ChannelHost extends SignalHub, ChannelSource {

    Observable getPrimaryChannel();

    Observable getSecondaryChannel();

}
