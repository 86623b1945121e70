/*
 * Master EQ calls as Completables: set the default, step up or down, or set a Ratio, the last
 * three taking skipWhileSending.
 */
package usecase

import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

interface ChangeMasterEqUseCase {
    fun setDefault(): Completable

    fun increment(skipWhileSending: Boolean): Completable

    fun decrement(skipWhileSending: Boolean): Completable

    fun change(value: Ratio, skipWhileSending: Boolean): Completable
}
