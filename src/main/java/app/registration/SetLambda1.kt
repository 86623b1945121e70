/*
 * Copies the group's scaleTuneBaseNote into the app state's utility, converting it with
 * NoteName2.toNoteEnum before calling setValue when invoked.
 */
package app.registration

import app.settings7.NoteName2
import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyOutlineFlag(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) = p1.utility.scaleTuneBaseNote.setValue(NoteName2.toNoteEnum(registSystemGroup.scaleTuneBaseNote))
}
