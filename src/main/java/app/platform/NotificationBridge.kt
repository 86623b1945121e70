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
import pe.BinaryMessenger
import pe.MethodChannel
import ye.AndroidSchedulers
import ze.Completable
import ze.CompletableEmitter
import ze.Scheduler
import ze.q_2
import ze.r_2

/**
 * Flutter-MethodChannelを介してFrontアプリに通知する
 */
internal class NotificationBridge(
    private val messenger: BinaryMessenger,
    private val notifyScheduler: Scheduler,
) : NotificationSink {

    /**
     * The channel is created on first use, not at construction. Its name must match the channel
     * registered on the Flutter side.
     */
    private val channel: Lazy<MethodChannel> = lazy {
        MethodChannel(messenger, "FlutterCommunicator")
    }

    override fun notifyWithCheckbox(notificationWithCheckbox: SPNotificationWithCheckbox): q_2<Boolean> {
        return q_2.f<Boolean> {
            invokeNotifyWithCheckbox(notificationWithCheckbox, it)
        }
            .z(notifyScheduler)
            .F(AndroidSchedulers.e())
    }

    override fun notify(notification: LocalizedAlert): Completable {
        return Completable.l {
            invokeNotify(notification, it)
        }
            .y(notifyScheduler)
            .G(AndroidSchedulers.e())
    }

    override fun askConfirmation(confirmation: Confirmation): q_2<ConfirmationResult> {
        return q_2.f<ConfirmationResult> {
            invokeAsk(confirmation, it)
        }
            .z(notifyScheduler)
            .F(AndroidSchedulers.e())
    }

    override fun notifyDeathSentence(deathSentence: Event): Completable {
        return Completable.l {
            invokeDeathSentence(deathSentence, it)
        }
            .y(notifyScheduler)
            .G(AndroidSchedulers.e())
    }

    private class AskResultHandler(
        private val observer: r_2<ConfirmationResult>
    ): MethodChannel.Result {
        /**
         * Error and notImplemented replies throw AssertionError inside the callback instead of
         * being passed to the observer. The observer never receives an error from the channel.
         */
        override fun a(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError(
                "MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"
            )
        }

        /**
         * The reply must be a ByteArray holding an encoded CommunicatorAskResult. Any other type
         * fails the cast.
         */
        override fun b(value: Any?) {
            value as ByteArray
            val rawValue = CommunicatorAskResult
                .decodeFromByteArray(value)
                .result

            when (rawValue) {
                CommunicatorConfirmationResult.ConfirmedResult -> {
                    observer.b(ConfirmationResult.Confirmed)
                }

                CommunicatorConfirmationResult.DeclinedResult -> {
                    observer.b(ConfirmationResult.Declined)
                }

                is CommunicatorConfirmationResult.UnrecognizedResult -> {
                    throw AssertionError("unexpected value")
                }
            }
        }

        override fun c() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    private class NotifyResultHandler(
        private val observer: CompletableEmitter,
    ): MethodChannel.Result {
        override fun a(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError(
                "MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"
            )
        }

        /**
         * Any success reply completes the emitter, and the payload is ignored.
         */
        override fun b(value: Any?) {
            observer.a()
        }

        override fun c() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    /**
     * This handler holds no emitter, so a success reply is not forwarded to the Completable
     * returned by notifyDeathSentence.
     */
    private class DeathSentenceResultHandler: MethodChannel.Result {
        override fun a(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError(
                "MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"
            )
        }

        override fun b(value: Any?) {

        }

        override fun c() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    private class CheckboxResultHandler(
        private val observer: r_2<Boolean>,
    ): MethodChannel.Result {
        override fun a(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError(
                "MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"
            )
        }

        /**
         * The reply must be an encoded CommunicatorNotificationWithCheckboxResult. Only its
         * checked flag is emitted.
         */
        override fun b(value: Any?) {
            val c = CommunicatorNotificationWithCheckboxResult
                .decodeFromByteArray(value as ByteArray)

            observer.b(
                c.checked
            )
        }

        override fun c() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    private fun getChannel(): MethodChannel = channel.value

    private fun invokeAsk(
        confirmation: Confirmation,
        observer: r_2<ConfirmationResult>
    ) {
        // Confirmation.body is sent as message, and confirmedText and declinedText are sent as
        // button labels.
        val c = CommunicatorConfirmation(
            title = confirmation.title,
            message = confirmation.body,
            confirmedButtonText = confirmation.confirmedText,
            declinedButtonText = confirmation.declinedText,
        )
        // The method names "ask", "notify", "notifyDeathSentence" and "notifyWithCheckbox" must
        // match the Flutter handler. The payload is the proto-encoded message.
        getChannel().d("ask", c.encodeToByteArray(), AskResultHandler(observer))
    }

    private fun invokeNotify(
        notification: LocalizedAlert,
        observer: CompletableEmitter,
    ) {
        val n = CommunicatorNotification(
            title = notification.title,
            message = notification.body,
            buttonText = notification.buttonText,
        )
        getChannel().d("notify", n.encodeToByteArray(), NotifyResultHandler(observer))
    }

    private fun invokeDeathSentence(
        deathSentence: Event,
        observer: CompletableEmitter,
    ) {
        val d = CommunicatorDeathSentence(
            title = deathSentence.title,
            message = deathSentence.body,
        )
        // Only title and body are sent.
        getChannel().d("notifyDeathSentence", d.encodeToByteArray(), DeathSentenceResultHandler())
    }

    private fun invokeNotifyWithCheckbox(
        notificationWithCheckbox: SPNotificationWithCheckbox,
        observer: r_2<Boolean>,
    ) {
        // confirmedText is sent as buttonText, and checkboxTitle is sent as checkboxText.
        CommunicatorNotificationWithCheckbox(
            title = notificationWithCheckbox.title,
            message = notificationWithCheckbox.body,
            buttonText = notificationWithCheckbox.confirmedText,
            checkboxText = notificationWithCheckbox.checkboxTitle
        ).also {
            getChannel().d(
                "notifyWithCheckbox",
                it.encodeToByteArray(),
                CheckboxResultHandler(observer)
            )
        }
    }
}
