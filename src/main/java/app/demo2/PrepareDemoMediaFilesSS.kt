/*
 * Two preparation entry points, one on selection and one plain, both Completables.
 */
package app.demo2

import io.reactivex.Completable

interface PrepareDemoMediaFilesSS {
    fun prepareOnSelect(): Completable

    fun prepare(): Completable
}
