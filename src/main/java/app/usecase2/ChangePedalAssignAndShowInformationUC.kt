/*
 * seekTo takes a ControlChange2 assignment and a TextAlignment and returns a Completable.
 */
package app.usecase2

import app.settings7.ControlChange2
import app.state.TextAlignment
import io.reactivex.Completable

interface ChangePedalAssignAndShowInformationUC {
    fun seekTo(assign: ControlChange2, alignment: TextAlignment): Completable
}
