/*
 * setSelection takes a NoteDivision, toggle takes nothing, and both return Completables.
 */
package app.usecase3

import app.ralrerix.NoteDivision
import io.reactivex.Completable

interface ChangeStreamLightsUC {
    fun setSelection(value: NoteDivision): Completable

    fun toggle(): Completable
}
