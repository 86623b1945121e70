/*
 * Groups six parameterless operations, each returning a Completable, that callers compose or
 * subscribe to one by one.
 */
package app.sync3

import io.reactivex.Completable

interface StorageActions {
    fun executeSync(): Completable

    fun verifyStorageWritable(): Completable

    fun replaceAndSync(): Completable

    fun replaceDefaultAndSync(): Completable

    fun pickMultipleFiles(): Completable

    fun pickSingleFile(): Completable
}
