/*
 * Reacts to part on/off events from the instrument while a connection is up. Construction
 * subscribes to onPartOnOffChange, and each event writes the new on/off state to the store. It
 * then runs three deferred follow-ups in order, with concatMap keeping events from overlapping.
 * Each follow-up rereads store.state() when subscribed, so it sees the state left by the earlier
 * steps, and it completes at once when its conditions do not hold. The whole per-event chain goes
 * through applyBravaLor with the shared bravaLor.
 */
package app.mixing

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.AlternateTimbreToggle
import app.settings7.TimbreToggle
import app.settings7.TrackToggle
import app.state.KeyboardPart
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

/**
 * **OnPartOnOffChangeUC**
 */
class PartOnOffHandler(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val changePartVoiceAndReversalUC: ChangePartVoiceUseCase = InjectorHolder.injector.changePartVoiceAndReversalUC(),
    private val changeSplitpointUC: ChangeSplitpointUseCase = InjectorHolder.injector.changeSplitpointUC(),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : LidPosition {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        instrument
                .onPartOnOffChange()
                .concatMap {
                    val (part, value) = it
                    // Events that arrive while disconnected are dropped, not queued: an empty
                    // Observable completes at once and concatMap moves on to the next event.
                    if (!store.state().connection.isConnected())
                        return@concatMap io.reactivex.Observable.empty<Any>()

                    // The on/off value is written first. The follow-ups are chained after it in
                    // the order part-on, part-off, voice-main, and the whole chain goes on
                    // bravaLor.
                    store.dispatchUpdate {
                        it.part.setOnOffState(part, value)
                    }
                        .andThen(deferPartOn(part))
                        .andThen(deferPartOff(part))
                        .andThen(deferVoiceMain(part))
                        .enhanceCompletable("OnPartOnOffChangeUC $it : $part")
                        .applyBravaLor(bravaLor)
                        .toObservable<Any>()
                }
                .subscribe().addTo(disposables)
    }

    /**
     * Switches to VoiceMain only when the toggled part is the selected voice part and the current
     * app mode has a step in the VoiceSelectMenu or VoiceSelectDetail segment.
     */
    private fun deferVoiceMain(part: KeyboardPart): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            val state = store.state()
            val appMode = state.appMode.current()

            if (part != state.voice.selectedPart()) return@defer io.reactivex.Completable.complete()
            if (!appMode.hasStepInSegment(AppMode.VoiceSelectMenu) && !appMode.hasStepInSegment(AppMode.VoiceSelectDetail)) {
                return@defer io.reactivex.Completable.complete()
            }

            changeAppModeUC.observeAdded(AppMode.VoiceMain)
        }
    }

    /**
     * Runs for on and off values alike. For the left part, when device-mode split-point setting is
     * active, it turns that setting off.
     */
    private fun deferPartOff(part: KeyboardPart): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            if (part != KeyboardPart.KeyboardLeft) return@defer io.reactivex.Completable.complete()

            if (store.state().voice.isSplitpointSettingByDeviceMode) {
                changeSplitpointUC.changeSettingByDeviceMode(false)
            } else {
                io.reactivex.Completable.complete()
            }
        }
    }

    /**
     * Acts only when the spec has track toggling, the part is a keyboard part other than left, and
     * either timbre toggle is enabled. It runs for on and off values alike. For example, with
     * layer voice id 3 and main voice id 7, 3 < 7, so checkAndChange is called with id 7 for the
     * main part and false. Equal or larger layer ids do nothing. Both voices must be non-null, or
     * the !! throws and the chain errors.
     */
    private fun deferPartOn(part: KeyboardPart): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            val state = store.state()
            if (state.spec.trackToggle != TrackToggle.Yes) return@defer io.reactivex.Completable.complete()
            if (part !in KeyboardPart.Parts.keyboardParts()) return@defer io.reactivex.Completable.complete()
            if (part == KeyboardPart.KeyboardLeft) return@defer io.reactivex.Completable.complete()
            if (state.spec.timbreToggle != TimbreToggle.Yes && state.spec.alternateTimbreToggle != AlternateTimbreToggle.Yes) return@defer io.reactivex.Completable.complete()

            if (state.part.voiceOf(KeyboardPart.KeyboardLayer)!!.id < state.part.voiceOf(KeyboardPart.KeyboardMain)!!.id) {
                changePartVoiceAndReversalUC.checkAndChange(
                    state.part.voiceOf(KeyboardPart.KeyboardMain)!!.id,
                    KeyboardPart.KeyboardMain,
                    false
                )
            } else {
                io.reactivex.Completable.complete()
            }
        }
    }
}
