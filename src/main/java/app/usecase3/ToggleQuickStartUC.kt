/*
 * Flips the MIDI song quick-start setting. It checks that the spec supports the setting and
 * computes the opposite of the stored value. It then hands the instrument command, a getter, a
 * setter and a quickStart update to the setting control chain.
 */
package app.usecase3

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingSupport
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ToggleQuickStartUC(
    val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    val store: AppStore = InjectorHolder.injector.appStore(),
    val control: ActionChain = InjectorHolder.injector.instrumentSettingControl(),
) : MuteToggle {
    override fun toggle(): Completable = enhanceCompletable(
        Completable.defer { toggleFlow() },
        "ChangeMIDISongQuickStartUC.toggle"
    )

    private fun toggleFlow(): Completable {
        // This is thrown inside Completable.defer, so it reaches subscribers as an error instead
        // of escaping toggle(); with support No, no instrument command is built.
        if (store.currentState().spec.midiSongQuickStartSupport == ToggleSettingSupport.No) throw CoreError.NoSpecAbility
        val toggled = !store.currentState().song.midiSongQuickStart.value
        return control.chainAction(
            instrument.midiSongQuickStartCommand(toggled, false, false),
            toggled,
            { state -> state.song.midiSongQuickStart.value },
            { state, value -> state.song.midiSongQuickStart.value = value },
            { state -> state.quickStart = toggled }
        )
    }
}
