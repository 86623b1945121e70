/*
 * Reloads the voice-set parameters for one keyboard part, picking the single-voice or
 * multiple-voice updater from the spec's voice mode. The work is deferred so the store state is
 * read when the Completable is subscribed, and the result carries a log label.
 */
package app.backup

import app.di.InjectorHolder
import app.mixing.VoiceSetForMultipleSS
import app.mixing.VoiceSetForSingleSS
import app.rx.enhanceCompletable
import app.settings7.VoiceMode2
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.Completable

class InitializeVoiceSetSS(
    val store: AppStore = InjectorHolder.injector.appStore
    , val voiceSetForSingleSS: VoiceSetForSingleSS = InjectorHolder.injector.voiceSetForSingleSS
    , val voiceSetForMultipleSS: VoiceSetForMultipleSS = InjectorHolder.injector.voiceSetForMultipleSS
): ChangeStyleStartStopUseCase {

    private fun loadVoiceSet(
        part: KeyboardPart
        , updateByVoiceSetValue: Boolean
        , resetAll: Boolean
    ) : Completable {
        val state = store.state
        val partVoiceId = state.part.voiceFor(part)?.id
            ?: -1L
        // A part with no voice maps to -1, so any negative id ends the call with nothing updated.
        if (partVoiceId < 0) {
            return Completable.complete()
        }

        // This is true for every voice mode except ByMultipleVoice, and in that case the
        // single-voice updater is used.
        val byMultipleMode = state.spec.voiceMode2 != VoiceMode2.ByMultipleVoice
        return if (byMultipleMode)
            voiceSetForSingleSS.updateVoiceSetParameters(part, updateByVoiceSetValue, resetAll)
        else
            voiceSetForMultipleSS.updateVoiceSetParameters(part, updateByVoiceSetValue, resetAll)
    }
    override fun loadAndSetVoiceSet(
        part: KeyboardPart
        , updateByVoiceSetValue: Boolean
        , resetAll: Boolean
    ): Completable {
        val doLoad = Completable.defer {
            loadVoiceSet(part, updateByVoiceSetValue, resetAll)
        }

        return doLoad.enhanceCompletable("InitializeVoiceSetSS.loadAndSetVoiceSet part: $part, updateByVoiceSetValue: $updateByVoiceSetValue")
    }
}
