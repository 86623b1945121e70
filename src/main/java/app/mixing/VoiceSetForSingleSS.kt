package app.mixing

import app.state.KeyboardPart
import io.reactivex.Completable

/** Applies the voice set parameters of one part's voice. */
interface VoiceSetForSingleSS {
    fun updateVoiceSetParameters(part: KeyboardPart, updateByVoiceSetValue: Boolean, isInit: Boolean): Completable
}
