/*
 * Declares the system tempo operations as Completables. The default methods at the end only
 * forward their arguments unchanged to the core methods, so an implementation supplies just the
 * seven abstract ones.
 */
package app.tempo

import io.reactivex.Completable

interface ChangeSystemTempoUseCase {
    fun changeSystemTempo(targetTempo: Long, changeSong: Boolean): Completable

    fun decrementSystemTempo(changeSong: Boolean): Completable

    fun incrementSystemTempo(changeSong: Boolean): Completable

    fun tappedTempo(): Completable

    fun setDefaultSystemTempoForSong(): Completable

    fun setDefaultSystemTempo(): Completable

    fun setDefaultSystemTempoForStyle(): Completable

    // The forms the style screen's tempo buttons and slider call (the flag skips the animation)
    fun incrementTempo(skip: Boolean): Completable = incrementSystemTempo(skip)

    /**
     * As with incrementTempo, the skip argument reaches the core method as its changeSong
     * parameter.
     */
    fun decrementTempo(skip: Boolean): Completable = decrementSystemTempo(skip)

    fun setTempo(tempo: Long, skip: Boolean): Completable = changeSystemTempo(tempo, skip)

    /**
     * Forwards to the style variant, not to setDefaultSystemTempo.
     */
    fun setDefaultTempo(): Completable = setDefaultSystemTempoForStyle()

    fun tapTempo(): Completable = tappedTempo()
}
