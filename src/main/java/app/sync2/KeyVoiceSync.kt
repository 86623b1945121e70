/*
 * Sends the primary and secondary voice levels from the piano settings to the keyboard main voice
 * and to each hidden voice linked to it. The task is deferred, so the store state is read when it
 * is subscribed. buildKeyVoices runs the primary batch, then the secondary batch; each is skipped
 * unless its spec toggle is Yes, and both take their voice numbers from collectVoiceNumbers.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.piano.PianoSoundProvider
import app.piano.QueryResolver
import app.rx.enhanceCompletable
import app.settings7.FilterToggle
import app.settings7.LoopToggle
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class KeyVoiceSync(
    val store: AppStore = InjectorHolder.injector.getAppStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.getMidiControlSurface(),
    val hiddenVoiceList: QueryResolver = PianoSoundProvider(),
) : BellSound {

    override fun createSyncTask(): Completable {
        return Completable.defer { buildKeyVoices(this) }
            .enhanceCompletable("SyncSendEachKeySS")
    }

    /**
     * With no selected sound nothing is sent. Otherwise concat starts the secondary batch only
     * after the primary one completes, and an error in the first stops the second.
     */
    private fun buildKeyVoices(sync: KeyVoiceSync): CompletableSource {
        val appState = sync.store.state
        if (appState.piano.selectedSound == null) {
            return Completable.complete()
        }

        return Completable.concat(listOf(
            sync.buildPrimaryVoices(appState),
            sync.buildSecondaryVoices(appState)
        ))
    }

    private fun buildPrimaryVoices(appState: AppState): Completable {
        if (appState.spec.loopToggle != LoopToggle.Yes) {
            return Completable.complete()
        }
        // Every voice number gets the same levels map, each bell's value as a Double under its
        // original key, and the sends run one after another. An empty voice list makes the batch
        // complete at once.
        return collectVoiceNumbers(appState).map { voiceNum ->
            instrument.sendPrimaryKeyVoice(
                levels = appState.piano.settings.primaryVoices.mapValues { (_, bell) ->
                    bell.getValue().toDouble()
                },
                voiceNum = voiceNum,
                cache = false, lock = false
            )
        }.run { Completable.concat(this) }
    }

    private fun buildSecondaryVoices(appState: AppState): Completable {
        if (appState.spec.filterToggle != FilterToggle.Yes) {
            return Completable.complete()
        }
        return collectVoiceNumbers(appState).map { voiceNum ->
            instrument.sendSecondaryKeyVoice(
                levels = appState.piano.settings.secondaryVoices.mapValues { (_, bell) ->
                    bell.getValue().toDouble()
                },
                voiceNum = voiceNum,
                cache = false, lock = false
            )
        }.run { Completable.concat(this) }
    }

    /** Voice number of the main keyboard voice, followed by its hidden voices' numbers. */
    private fun collectVoiceNumbers(appState: AppState): List<Long> {
        val mainVoice = appState.part.getVoiceOf(KeyboardPart.KeyboardMain) ?: return emptyList()
        // With main voice number 5 and a match listing 7 and 9, the result is [5, 7, 9]. With no
        // match it is [5], and with no main voice both batches send nothing.
        val hidden = hiddenVoiceList.findMatches(appState)
            .find { (voice, _) -> voice == mainVoice.id }?.second
        return hidden?.run { listOf(mainVoice.voiceNum) + this } ?: listOf(mainVoice.voiceNum)
    }
}
