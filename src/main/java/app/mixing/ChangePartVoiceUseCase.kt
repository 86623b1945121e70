package app.mixing

import app.state.KeyboardPart
import io.reactivex.Completable

/** Gives a part another voice (with the layer/left reversal the change may need). */
interface ChangePartVoiceUseCase {
    fun changeVoiceAndExitSearch(id: Long, part: KeyboardPart): Completable

    fun checkAndChange(id: Long, part: KeyboardPart, endSearch: Boolean): Completable

    fun changeVoiceAndMoveToVoiceMain(id: Long, part: KeyboardPart): Completable

    // The form the voice select handlers call
    fun changeVoiceAndMoveToMain(id: Long, part: KeyboardPart): Completable = changeVoiceAndMoveToVoiceMain(id, part)
}
