/*
 * Touch curve changes: step to the previous or next type, or set a Hardness.
 */
package usecase

import app.settings7.Hardness
import io.reactivex.Completable

interface ChangeKeyboardTouchCurveUC {
    fun changePreviousType(): Completable

    fun changeNextType(): Completable

    fun changeTouchCurve(value: Hardness): Completable
}
