/*
 * Single method that takes an SpSize and returns a Completable to subscribe to.
 */
package app.score

import app.model3.SPSize as SpSize
import io.reactivex.Completable

interface ChangeScreenUseCase {
    fun createScreenUseCase(size: SpSize): Completable
}
