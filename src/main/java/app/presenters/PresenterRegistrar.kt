package app.presenters

import android.content.Context
import app.bridge2.ControllerBridge
import app.platform.ArtworkChannel
import io.flutter.plugin.common.BinaryMessenger
import io.reactivex.Observable

/**
 * Registers the artwork channel, the controller bridge and one event-channel
 * stream per (channel name, stream factory) pair on the given binary messenger.
 */
internal class PresenterRegistrar(
    presenters: List<Pair<String, () -> Observable<ByteArray>>>,
    binaryMessenger: BinaryMessenger,
    context: Context,
) {
    init {
        ArtworkChannel(binaryMessenger, context)

        ControllerBridge().register(binaryMessenger)

        // Each channel gets its own presenter, since a handler keeps one sink, subscription set
        // and factory.
        for (pair in presenters) {
            ChannelStreamPresenter().register(pair.first, pair.second, binaryMessenger)
        }
    }
}
