/*
 * Builds one store update that resets the metronome slice of app state: playback stops, the hook
 * is centred, time signature, volume, sound and system tempo are read from the injected
 * MusicComponentApi against the current state, and Beat4 is selected as both rhythm and beat
 * index. The update Completable is created once in the constructor, so every initialize call
 * returns that same instance wrapped by enhanceCompletable.
 */
package app.metronome

import app.di.injector
import app.initial.MusicComponentApi
import app.rx.enhanceCompletable
import app.state.Alignment
import app.state.BeatValue
import app.store.AppStore
import app.store.dispatchUpdate

class MetronomeStateInitializer(
    appStateStore: AppStore = injector.appStateStore(),
    initialValue: MusicComponentApi = injector.musicComponentApi(),
) : LampGroup {
    private val initialState = appStateStore.dispatchUpdate {
        it.metronome.isPlaying = false
        it.metronome.metronomeHookDirection = Alignment.Center
        it.metronome.timeSignature = initialValue.getTimeSignature(it)
        // Beat4's position in middleBeatList; indexOf yields -1 if Beat4 is missing from that
        // list, and that -1 is stored as is.
        it.metronome.beatRhythmIndex =
            BeatValue.middleBeatList().indexOf(BeatValue.Beat4).toLong()
        // The beat index starts equal to the rhythm index, so both point at the same beat after a
        // reset.
        it.metronome.beatIndex = it.metronome.beatRhythmIndex
        it.metronome.metronomeVolume = initialValue.getPartWidth(it)
        it.metronome.metronomeSound = initialValue.getPartXLayer(it)
        it.metronome.systemTempo = initialValue.getPartVoiceValue(it)
    }

    override fun initialize(): io.reactivex.Completable {
        return initialState.enhanceCompletable("InitializeMetronomeStateOnModelChangeUC")
    }
}
