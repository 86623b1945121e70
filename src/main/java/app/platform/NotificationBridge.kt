/*
 * Implements the dialog notification sink by sending protobuf-encoded messages over one Flutter
 * method channel and turning the replies into Rx results. Each public method wraps a private
 * invoke method in Single.create or Completable.create. It subscribes on the Android main thread,
 * where the channel call is made, and observes on the notify scheduler. A per-call Result handler
 * decodes the reply and settles the emitter. The method names "ask", "notify",
 * "notifyWithCheckbox" and "notifyDeathSentence" must match the handlers on the other end of the
 * channel.
 */
package app.platform

import app.action2.CommunicatorAskResult
import app.action2.CommunicatorConfirmation
import app.action2.CommunicatorConfirmationResult
import app.action2.CommunicatorDeathSentence
import app.action2.CommunicatorNotification
import app.action2.CommunicatorNotificationWithCheckbox
import app.action2.CommunicatorNotificationWithCheckboxResult
import app.dialog.Confirmation
import app.dialog.ConfirmationResult
import app.dialog.Event
import app.dialog.LocalizedAlert
import app.dialog.NotificationSink
import app.dialog.SPNotificationWithCheckbox
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Flutter-MethodChannelを介してFrontアプリに通知する
 */
internal class NotificationBridge(
    private val messenger: BinaryMessenger,
    private val notifyScheduler: Scheduler,
) : NotificationSink {

    /**
     * The channel is created on first use, inside a call already running on the main thread, and
     * every call shares the one channel named FlutterCommunicator.
     */
    private val channel: Lazy<MethodChannel> = lazy {
        MethodChannel(messenger, "FlutterCommunicator")
    }

    /**
     * Emits the checked flag that the front end returns with the reply.
     */
    override fun notifyWithCheckbox(notificationWithCheckbox: SPNotificationWithCheckbox): Single<Boolean> {
        return Single.create<Boolean> {
            invokeNotifyWithCheckbox(notificationWithCheckbox, it)
        }
            .observeOn(notifyScheduler)
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Completes once the front end replies with success, and the reply payload is not read.
     */
    override fun notify(notification: LocalizedAlert): Completable {
        return Completable.create {
            invokeNotify(notification, it)
        }
            .observeOn(notifyScheduler)
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun askConfirmation(confirmation: Confirmation): Single<ConfirmationResult> {
        return Single.create<ConfirmationResult> {
            invokeAsk(confirmation, it)
        }
            .observeOn(notifyScheduler)
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun notifyDeathSentence(deathSentence: Event): Completable {
        return Completable.create {
            invokeDeathSentence(deathSentence, it)
        }
            .observeOn(notifyScheduler)
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Decodes the reply to an ask call and maps it to Confirmed or Declined.
     */
    private class AskResultHandler(
        private val observer: SingleEmitter<ConfirmationResult>
    ): MethodChannel.Result {
        /**
         * An error reply from the channel is raised as an AssertionError that carries its code,
         * message and details.
         */
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError(
                "MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"
            )
        }

        override fun success(value: Any?) {
            // This statement throws unless the reply is a non-null byte array, and after it the
            // value is smart-cast to ByteArray for decoding.
            value as ByteArray
            val rawValue = CommunicatorAskResult
                .decodeFromByteArray(value)
                .result

            when (rawValue) {
                CommunicatorConfirmationResult.ConfirmedResult -> {
                    observer.onSuccess(ConfirmationResult.Confirmed)
                }

                CommunicatorConfirmationResult.DeclinedResult -> {
                    observer.onSuccess(ConfirmationResult.Declined)
                }

                is CommunicatorConfirmationResult.UnrecognizedResult -> {
                    // A result value the generated enum does not recognise counts as a broken
                    // contract and is not mapped to either outcome.
                    throw AssertionError("unexpected value")
                }
            }
        }

        override fun notImplemented() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    private class NotifyResultHandler(
        private val observer: CompletableEmitter,
    ): MethodChannel.Result {
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError(
                "MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"
            )
        }

        /**
         * Any success reply completes, whatever payload it carries.
         */
        override fun success(value: Any?) {
            observer.onComplete()
        }

        override fun notImplemented() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    /**
     * Success replies to notifyDeathSentence are accepted without any action, while error and
     * notImplemented replies still throw.
     */
    private class DeathSentenceResultHandler: MethodChannel.Result {
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError(
                "MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"
            )
        }

        override fun success(value: Any?) {

        }

        override fun notImplemented() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    /**
     * Decodes the reply as a checkbox result and emits its checked field, for example true when
     * the user ticked the box.
     */
    private class CheckboxResultHandler(
        private val observer: SingleEmitter<Boolean>,
    ): MethodChannel.Result {
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError(
                "MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"
            )
        }

        override fun success(value: Any?) {
            val c = CommunicatorNotificationWithCheckboxResult
                .decodeFromByteArray(value as ByteArray)

            observer.onSuccess(
                c.checked
            )
        }

        override fun notImplemented() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    /**
     * Forces the lazy channel, and only the invoke methods call it, on the main thread because of
     * subscribeOn.
     */
    private fun getChannel(): MethodChannel = channel.value

    private fun invokeAsk(
        confirmation: Confirmation,
        observer: SingleEmitter<ConfirmationResult>
    ) {
        // Copies the four confirmation strings into the protobuf message that is encoded as the
        // call argument.
        val c = CommunicatorConfirmation(
            title = confirmation.title,
            body = confirmation.body,
            confirmedText = confirmation.confirmedText,
            declinedText = confirmation.declinedText,
        )
        getChannel().invokeMethod("ask", c.encodeToByteArray(), AskResultHandler(observer))
    }

    private fun invokeNotify(
        notification: LocalizedAlert,
        observer: CompletableEmitter,
    ) {
        // The alert's buttonText goes into the message's confirmedText field.
        val n = CommunicatorNotification(
            title = notification.title,
            body = notification.body,
            confirmedText = notification.buttonText,
        )
        getChannel().invokeMethod("notify", n.encodeToByteArray(), NotifyResultHandler(observer))
    }

    private fun invokeDeathSentence(
        deathSentence: Event,
        observer: CompletableEmitter,
    ) {
        // Only the title and body are sent for this notification.
        val d = CommunicatorDeathSentence(
            title = deathSentence.title,
            body = deathSentence.body,
        )
        getChannel().invokeMethod("notifyDeathSentence", d.encodeToByteArray(), DeathSentenceResultHandler())
    }

    private fun invokeNotifyWithCheckbox(
        notificationWithCheckbox: SPNotificationWithCheckbox,
        observer: SingleEmitter<Boolean>,
    ) {
        // The message is built, encoded to bytes and passed straight to the channel call, and the
        // handler settles the Single.
        CommunicatorNotificationWithCheckbox(
            title = notificationWithCheckbox.title,
            body = notificationWithCheckbox.body,
            confirmedText = notificationWithCheckbox.confirmedText,
            checkboxTitle = notificationWithCheckbox.checkboxTitle
        ).also {
            getChannel().invokeMethod(
                "notifyWithCheckbox",
                it.encodeToByteArray(),
                CheckboxResultHandler(observer)
            )
        }
    }
}
