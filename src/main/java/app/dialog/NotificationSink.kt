package app.dialog

import io.reactivex.Completable
import io.reactivex.Single

/** Shows the app's dialogs on the front end and gives back the user's answers. */
interface NotificationSink {
    /** True when the user checked the box. */
    fun notifyWithCheckbox(notificationWithCheckbox: SPNotificationWithCheckbox): Single<Boolean>

    fun notify(notification: LocalizedAlert): Completable

    fun askConfirmation(confirmation: Confirmation): Single<ConfirmationResult>

    fun notifyDeathSentence(deathSentence: Event): Completable
}
