package app.backup

import app.state.KeyboardPart
import io.reactivex.Completable

/** Loads a part's voice set from the instrument and applies it. */
interface ChangeStyleStartStopUseCase {
    fun loadAndSetVoiceSet(part: KeyboardPart, updateByVoiceSetValue: Boolean, resetAll: Boolean): Completable
}
