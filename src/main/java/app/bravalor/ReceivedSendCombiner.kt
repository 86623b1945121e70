/*
 * Merges the latest received wrapper with the send's materialized notification. A send error is
 * rethrown to fail the stream; otherwise the received wrapper passes through unchanged.
 */
package app.bravalor

import app.holder.ValueHolder as NullableWrapper
import app.util.Preconditions
import io.reactivex.Notification
import io.reactivex.functions.BiFunction

object ReceivedSendCombiner : BiFunction<NullableWrapper<Any?>, Notification<Unit>, NullableWrapper<Any?>> {

    override fun apply(o: NullableWrapper<Any?>, o2: Notification<Unit>): NullableWrapper<Any?> {
        return combineReceived(o, o2)
    }

    fun combineReceived(received: NullableWrapper<Any?>, sendEvent: Notification<Unit>): NullableWrapper<Any?> {
        val error = sendEvent.error
        if (error != null) {
            throw error
        }
        // A Completable's notifications carry no value, so only onComplete is expected here.
        Preconditions.require(sendEvent.value == null)
        return received
    }
}
