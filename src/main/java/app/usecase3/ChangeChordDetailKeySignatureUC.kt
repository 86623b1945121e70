/*
 * Four no-argument steps, increment, decrement, key type toggle and reset, each return a
 * Completable.
 */
package app.usecase3

import io.reactivex.Completable

interface ChangeChordDetailKeySignatureUC {
    fun increment(): Completable

    fun decrement(): Completable

    fun toggleKeyType(): Completable

    fun reset(): Completable
}
