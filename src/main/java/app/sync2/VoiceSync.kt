package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.TimbreToggle
import app.settings7.ToggleSettingA6
import app.settings7.ToggleSettingB6
import app.settings7.ToggleSettingH6
import app.settings7.ToggleSettingI6
import app.settings7.ToggleSettingJ6
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.defer

class VoiceSync(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
) : VoiceSyncPort {
    /**
     * The three keyboard parts are resolved and sent together at subscription; one failing send
     * fails the whole action.
     */
    override fun buildAction(categories: Set<PartKind>): Completable = defer {
        if (!categories.contains(PartKind.Voice)) return@defer complete()
        val state = store.state
        val keyboardMain = state.resolveTarget(KeyboardPart.KeyboardMain)
        val keyboardLayer = state.resolveTarget(KeyboardPart.KeyboardLayer)
        val keyboardLeft = state.resolveTarget(KeyboardPart.KeyboardLeft)
        Completable.merge(
            listOf(
                buildKeyboardMain(state, keyboardMain),
                buildKeyboardLayer(state, keyboardLayer),
                buildKeyboardLeft(state, keyboardLeft),
            )
        )
    }.enhanceCompletable("SyncSendVoiceSS")

    fun buildKeyboardLayer(state: AppState, part: KeyboardPart): Completable {
        // The voice is looked up on the resolved part but always addressed to KeyboardLayer; no
        // voice means nothing is sent.
        val voice = state.part.getVoice(part) ?: return complete()
        // Sending by path takes precedence over sending by id; with neither toggle on, nothing is
        // sent.
        if (state.spec.toggleSettingH6 == ToggleSettingH6.Yes) {
            return instrument.partVoiceSelect(voice.path, KeyboardPart.KeyboardLayer, false, false)
        }
        if (state.spec.timbreToggle == TimbreToggle.Yes) {
            return instrument.setPartVoiceIndex(voice.id, KeyboardPart.KeyboardLayer, false, false)
        }
        return complete()
    }

    fun buildKeyboardLeft(state: AppState, part: KeyboardPart): Completable {
        // Same order for the left part: toggleI6 path first, then toggleA6 id.
        val voice = state.part.getVoice(part) ?: return complete()
        if (state.spec.toggleSettingI6 == ToggleSettingI6.Yes) {
            return instrument.partVoiceSelect(voice.path, KeyboardPart.KeyboardLeft, false, false)
        }
        if (state.spec.toggleSettingA6 == ToggleSettingA6.Yes) {
            return instrument.setPartVoiceIndex(voice.id, KeyboardPart.KeyboardLeft, false, false)
        }
        return complete()
    }

    fun buildKeyboardMain(state: AppState, part: KeyboardPart): Completable {
        // Main part: toggleJ6 path first, then toggleB6 id.
        val voice = state.part.getVoice(part) ?: return complete()
        if (state.spec.toggleSettingJ6 == ToggleSettingJ6.Yes) {
            return instrument.partVoiceSelect(voice.path, KeyboardPart.KeyboardMain, false, false)
        }
        if (state.spec.toggleSettingB6 == ToggleSettingB6.Yes) {
            return instrument.setPartVoiceIndex(voice.id, KeyboardPart.KeyboardMain, false, false)
        }
        return complete()
    }
}
