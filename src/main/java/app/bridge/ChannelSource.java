package app.bridge;

import io.reactivex.Observable;

/**
 * Shared base for the hosts and DeviceInfo, each exposing one output channel.
 */
public interface ChannelSource {

    Observable getOutputChannel();

}
