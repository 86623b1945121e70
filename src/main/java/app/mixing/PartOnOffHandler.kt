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
    private val disposables = af.a_2()

    init {
        qf.a_2.a(
            instrument
                .onPartOnOffChange()
                .z {
                    // While the connection is down, events are not written to the store and no
                    // follow-up step runs.
                    val (part, value) = it
                    if (!store.state().connection.status().isConnected())
                        return@z ze.k_2.g0<Any>()

                    // The on/off value is written first. The follow-ups are chained after it in
                    // the order part-on, part-off, voice-main, and the whole chain goes on
                    // bravaLor.
                    store.dispatchUpdate {
                        it.part.setOnOffState(part, value)
                    }
                        .e(deferPartOn(part))
                        .e(deferPartOff(part))
                        .e(deferVoiceMain(part))
                        .enhanceCompletable("OnPartOnOffChangeUC $it : $part")
                        .applyBravaLor(bravaLor)
                        .M<Any>()
                }
                .N0(),
            disposables
        )
    }

    /**
     * Acts only for the currently selected part, and only while the app mode has a VoiceSelectMenu
     * or VoiceSelectDetail step. It then moves to AppMode.VOICE_MAIN.
     */
    private fun deferVoiceMain(part: KeyboardPart): ze.b_2 {
        return ze.b_2.m {
            val state = store.state()
            val appMode = state.appMode.current()

            if (part != state.voice.selectedPart()) return@m ze.b_2.j()
            if (!appMode.hasStepInSegment(AppMode.VoiceSelectMenu) && !appMode.hasStepInSegment(AppMode.VoiceSelectDetail)) {
                return@m ze.b_2.j()
            }

            changeAppModeUC.observeAdded(AppMode.VOICE_MAIN)
        }
    }

    /**
     * Runs for the left part whatever the new on/off value is. If split is on, it calls
     * changeSplitpoint(false).
     */
    private fun deferPartOff(part: KeyboardPart): ze.b_2 {
        return ze.b_2.m {
            if (part != KeyboardPart.KeyboardLeft) return@m ze.b_2.j()

            if (store.state().voice.isSplitOn()) {
                changeSplitpointUC.changeSplitpoint(false)
            } else {
                ze.b_2.j()
            }
        }
    }

    /**
     * Also ignores the new value. It needs track toggle Yes, a keyboard part other than left, and
     * timbre or alternate timbre Yes. Then, if the layer voice id is below the main voice id, the
     * main voice is reapplied to main. For example, layer 3 and main 7 gives changeVoice(7,
     * KeyboardMain, false), while layer 7 and main 3 does nothing.
     */
    private fun deferPartOn(part: KeyboardPart): ze.b_2 {
        return ze.b_2.m {
            val state = store.state()
            if (state.spec.trackToggle != TrackToggle.Yes) return@m ze.b_2.j()
            if (part !in KeyboardPart.Parts.keyboardParts()) return@m ze.b_2.j()
            if (part == KeyboardPart.KeyboardLeft) return@m ze.b_2.j()
            if (state.spec.timbreToggle != TimbreToggle.Yes && state.spec.alternateTimbreToggle != AlternateTimbreToggle.Yes) return@m ze.b_2.j()

            if (state.part.voiceOf(KeyboardPart.KeyboardLayer)!!.id < state.part.voiceOf(KeyboardPart.KeyboardMain)!!.id) {
                changePartVoiceAndReversalUC.changeVoice(
                    state.part.voiceOf(KeyboardPart.KeyboardMain)!!.id,
                    KeyboardPart.KeyboardMain,
                    false
                )
            } else {
                ze.b_2.j()
            }
        }
    }
}
