/*
 * Two half-pedal point setters take Long values, setDefault takes nothing, and setJog takes an
 * index and a skipWhileSending flag.
 */
package app.usecase2

import io.reactivex.Completable

interface ChangeHalfPedalPointUseCase {
    fun changeHalfPedalPointSoft(value: Long): Completable

    fun changeHalfPedalPointSustain(value: Long): Completable

    fun setDefault(): Completable

    fun setJog(index: Long, skipWhileSending: Boolean): Completable
}
