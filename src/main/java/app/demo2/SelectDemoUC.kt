/*
 * Selects a demo by Long index, unconditionally or only if needed.
 */
package app.demo2

import io.reactivex.Completable

interface SelectDemoUC {
    fun select(index: Long): Completable

    fun selectIfNeeded(index: Long): Completable
}
