/*
 * Feeds byte arrays from an Observable factory into a Flutter event channel. register must run
 * before a listener attaches, because onListen calls the lateinit factory. Each onListen
 * subscribes anew and delivers items to the sink on the Android main thread; onCancel disposes
 * that subscription and drops the sink.
 */
package app.presenters

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/**
 * Wraps a byte stream in a Flutter EventChannel stream handler.
 */
internal class ChannelStreamPresenter : EventChannel.StreamHandler {
    private lateinit var stateFactory: () -> Observable<ByteArray>
    private var eventSink: EventChannel.EventSink? = null
    private var subscriptions: io.reactivex.disposables.CompositeDisposable? = null
    private var channelName: String? = null

    override fun onListen(
        arguments: Any?,
        eventSink: EventChannel.EventSink?,
    ) {
        this.eventSink = eventSink
        // A fresh container per listen lets onCancel dispose exactly the subscription this listen
        // created.
        subscriptions = io.reactivex.disposables.CompositeDisposable()
        stateFactory()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { this.eventSink?.success(it) }.addTo(subscriptions!!)
    }

    override fun onCancel(arguments: Any?) {
        // With the sink null, the subscriber's ?.success call delivers nothing even if an item is
        // already queued on the main thread.
        eventSink = null
        subscriptions?.dispose()
        subscriptions = null
    }

    /**
     * Registers this handler on the event channel [channelName]; [factory]
     * is invoked each time a listener subscribes.
     */
    fun register(
        channelName: String,
        factory: () -> Observable<ByteArray>,
        messenger: BinaryMessenger,
    ) {
        this.channelName = channelName
        EventChannel(messenger, channelName).setStreamHandler(this)
        stateFactory = factory
    }
}
