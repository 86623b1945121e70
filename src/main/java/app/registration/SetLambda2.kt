/*
 * Copies the group's style volume into the pedal state's volume setting style; a null
 * volumeSetting throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyStyleOverallVolume(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getVolumeSetting().style.value = registSystemGroup.volumeSetting!!.style }
}
