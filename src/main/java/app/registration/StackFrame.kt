package app.registration

import app.model3.RegistVoiceCategory as VoiceCategory
import app.state.AppState

/**
 * The registration's voice category maker (DisplayStateBuilder), which the registration save
 * (RegistrationSaver2) calls as an EventMapper.
 */
interface StackFrame : EventMapper {
    fun buildDisplayState(state: AppState): VoiceCategory

    override fun mapEvent(state: AppState): VoiceCategory = buildDisplayState(state)
}
