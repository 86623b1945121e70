/*
 * Declares two parameterless operations, each returning a Completable for the caller to subscribe
 * to.
 */
package app.sync3

import io.reactivex.Completable

interface PatternBuilder {
    fun buildPattern1(): Completable

    fun buildPattern2(): Completable
}
