/*
 * Its single toggle takes no argument and returns a Completable.
 */
package app.usecase3

import io.reactivex.Completable

interface ChangeNoteMessageTransmitUC {
    fun toggle(): Completable
}
