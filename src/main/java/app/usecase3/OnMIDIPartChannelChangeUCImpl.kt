/*
 * Subscribes at construction to the instrument's left- and right-part MIDI channel streams,
 * turning each emitted channel into a chain of store update, score-channel update and SMF analysis
 * toggle. concatMap runs the chains for one side strictly one after another in emission order, and
 * each chain is passed through applyBravaLor before it runs. Both subscriptions are kept in
 * disposables, the only handle for stopping them.
 */
package app.usecase3

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.midi2.ToggleFactory
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.song.MidiInputChannel
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class OnMIDIPartChannelChangeUCImpl(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
    changeScoreLeftPartChannelUC: ScoreSetter = InjectorHolder.injector.changeScoreLeftPartChannelUC(),
    changeScoreRightPartChannelUC: SongSetter = InjectorHolder.injector.changeScoreRightPartChannelUC(),
    analyzeSMFForScoreSS: ToggleFactory = InjectorHolder.injector.analyzeSMFForScoreSS()
) : Placeholder {

    /**
     * Holds both stream subscriptions; nothing in this class disposes it, so the listeners stay
     * active until something outside clears it.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Each left-channel change stores the value in song state, updates the score channel and
        // requests SMF analysis, all through the shared bravaLor so it cannot overlap other
        // queued work.
        instrument.onMIDILeftPartChannel.concatMap { value: MidiInputChannel ->
                dispatchUpdate(store) {
                    // Writing the song-level channel comes first; andThen subscribes the score
                    // update only after this store update completes.
                    it.song.leftPartChannel.setValue(value)
                }
                    .andThen(changeScoreLeftPartChannelUC.setScore(value))
                    .andThen(analyzeSMFForScoreSS.createToggle())
                    .enhanceCompletable("OnMIDIPartChannelChangeUCImpl value $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }.subscribe().addTo(disposables)
        // Mirrors the left pipeline for the right part, using setSong on the right-channel use
        // case; the left and right chains are separate concatMap streams, so concatMap alone does
        // not order a left change against a right one.
        instrument.onMIDIRightPartChannel.concatMap { value: MidiInputChannel ->
                dispatchUpdate(store) {
                    it.song.rightPartChannel.setValue(value)
                }
                    .andThen(changeScoreRightPartChannelUC.setSong(value))
                    .andThen(analyzeSMFForScoreSS.createToggle())
                    .enhanceCompletable("OnMIDIPartChannelChangeUCImpl value $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }.subscribe().addTo(disposables)
    }
}
