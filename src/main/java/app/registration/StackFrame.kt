package app.registration

import app.model3.RegistVoiceCategory as VoiceCategory
import app.state.AppState

interface StackFrame {
    fun buildDisplayState(state: AppState): VoiceCategory
}
