/*
 * Writes registration split points into the store, converting a Pitch to a MidiNote. A style
 * category writes only when phaseToggle is enabled, and a voice category writes only when keyRange
 * is enabled. Both entry points defer their check so the store state is read at subscription, then
 * share one dispatched update.
 */
package app.registration

import app.di.InjectorHolder.injector
import app.model3.Pitch
import app.model3.RegistStyleCategory
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.KeyRange
import app.settings7.MidiNote
import app.settings7.PhaseToggle
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SplitpointChangeImpl internal constructor(
  private val appStore: AppStore = injector.appStore()
) : ValueRequester {

    override fun requestValue(styleData: RegistStyleCategory): Completable {
        return Completable.defer { splitStyleIfEnabled(styleData) }
    }

    override fun requestByKey(voiceData: VoiceCategory): Completable {
        return Completable.defer { splitLeftIfEnabled(voiceData) }
    }

    private fun splitLeftIfEnabled(voiceData: VoiceCategory): CompletableSource {
        // With keyRange off the voice split point is ignored and nothing is dispatched.
        if (appStore.state.spec.keyRange == KeyRange.No)
            return Completable.complete()
        return updateSplitpoint(voiceData.splitpointLeft)
    }

    private fun splitStyleIfEnabled(styleData: RegistStyleCategory): CompletableSource {
        // With phaseToggle off the style split point is ignored and nothing is dispatched.
        if (appStore.state.spec.phaseToggle == PhaseToggle.No)
            return Completable.complete()
        return updateSplitpoint(styleData.splitpointStyle)
    }


    /**
     * Writes the note to every field whose toggle is enabled in the dispatched state, not only the
     * caller's field. With keyRange and phaseToggle both on, requestByKey also sets
     * splitpointStyle to the voice's splitpointLeft note.
     */
    private fun updateSplitpoint(pitch: Pitch) = appStore.dispatchUpdate {
        val midi = MidiNote.toNote(pitch)
        if (it.spec.keyRange != KeyRange.No) {
            it.voice.splitpointLeft.value = midi
        }
        if (it.spec.phaseToggle != PhaseToggle.No) {
            it.style.splitpointStyle.value = midi
        }
    }
}
