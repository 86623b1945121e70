/*
 * Two Completable operations: one takes a Ratio with a skip flag, the other takes nothing.
 */
package app.metronome

import com.dalratix.kotlinutilitylib.Ratio

interface ChangeAutoPowerOffUC {
    fun change(value: Ratio, skipWhileSending: Boolean): io.reactivex.Completable

    fun setDefaultMetronomeVolume(): io.reactivex.Completable
}
