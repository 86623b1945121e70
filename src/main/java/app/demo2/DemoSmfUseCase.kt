/*
 * A single prepare step, finishing as a Completable when done.
 */
package app.demo2

import io.reactivex.Completable

interface DemoSmfUseCase {
    fun prepare(): Completable
}
