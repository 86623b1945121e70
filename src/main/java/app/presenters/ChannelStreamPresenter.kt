package app.presenters

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import ze.k_2

/**
 * Wraps a byte stream in a Flutter EventChannel stream handler.
 */
internal class ChannelStreamPresenter : EventChannel.StreamHandler {
    private lateinit var stateFactory: () -> k_2<ByteArray>
    private var eventSink: EventChannel.EventSink? = null
    private var subscriptions: af.a_2? = null
    private var channelName: String? = null

    override fun onListen(
        arguments: Any?,
        eventSink: EventChannel.EventSink?,
    ) {
        // Stored before subscribing so the first emission already has a sink to reach.
        this.eventSink = eventSink
        // A fresh container per listen; the factory is invoked again for each new listener.
        subscriptions = af.a_2()
        qf.a_2.a(
            stateFactory()
                .B0(ye.b_2.e())
                .O0 { this.eventSink?.success(it) },
            subscriptions!!,
        )
    }

    override fun onCancel(arguments: Any?) {
        // The sink is cleared first, so emissions arriving after cancel are dropped.
        eventSink = null
        subscriptions?.h()
        subscriptions = null
    }

    /**
     * Registers this handler on the event channel [channelName]; [factory]
     * is invoked each time a listener subscribes.
     */
    fun register(
        channelName: String,
        factory: () -> k_2<ByteArray>,
        messenger: BinaryMessenger,
    ) {
        // stateFactory is lateinit: onListen must not run before it has been set.
        this.channelName = channelName
        EventChannel(messenger, channelName).setStreamHandler(this)
        stateFactory = factory
    }
}
