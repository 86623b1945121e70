/*
 * A no-argument operation; success or failure comes back as a Completable.
 */
package app.sync2

import io.reactivex.Completable

interface ChangeLyricLanguageUc {
    fun fetchPartNumbers(): Completable
}
