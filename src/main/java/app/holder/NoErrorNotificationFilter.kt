/*
 * A predicate that passes onNext and onComplete notifications and rejects every error
 * notification.
 */
package app.holder

import io.reactivex.functions.Predicate
import io.reactivex.Notification

internal object NoErrorNotificationFilter : Predicate<Notification<*>> {

    override fun test(it: Notification<*>) = it.getError() == null
}
