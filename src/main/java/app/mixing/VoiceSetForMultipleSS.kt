package app.mixing

import app.state.KeyboardPart
import io.reactivex.Completable

/** Applies the voice set parameters of the main, layer and left voices together. */
interface VoiceSetForMultipleSS {
    fun updateVoiceSetParameters(part: KeyboardPart, byVoiceSetValue: Boolean, flag: Boolean): Completable
}
