/*
 * Declares one operation that takes a ScreenInfo and returns a Completable.
 */
package app.tempo

import app.model3.ScreenInfo
import io.reactivex.Completable

interface ChangeScreenUseCase {
    fun changeScreen(screen: ScreenInfo): Completable
}
