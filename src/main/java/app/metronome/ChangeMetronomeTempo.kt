/*
 * Five RxJava Completable operations: two take only a skip flag, one takes a Long with a skip
 * flag, and two take nothing.
 */
package app.metronome

interface ChangeMetronomeTempo {
    fun increment(skipWhileSending: Boolean): io.reactivex.Completable

    fun decrement(skipWhileSending: Boolean): io.reactivex.Completable

    fun change(desiredTempo: Long, skipAnnouncement: Boolean): io.reactivex.Completable

    fun tappedTempo(): io.reactivex.Completable

    fun setDefaultTempo(): io.reactivex.Completable
}
