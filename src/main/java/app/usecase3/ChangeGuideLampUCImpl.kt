/*
 * Changes the guide lamp timing, or toggles the guide lamp on and off, through
 * ActionChain.chainAction. Each call passes the instrument command, the new value, a getter and a
 * setter on song state, and a lambda that records the value on the store. Both paths are deferred,
 * so the checks read the state at subscription. Both reject a spec whose guideLampAbility is No.
 * Toggling also refuses while playing unless the connection kind allows it, and afterwards updates
 * the timestamped MIDI provider's stop flag.
 */
package app.usecase3

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.midi.TimestampedMIDIMessageProvider
import app.midi.setStopProviding
import app.rx.enhanceCompletable
import app.settings7.GuideLampAbility
import app.song.PlaybackState2
import app.ralrerix.LampTiming
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeGuideLampUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
    private val timestampedMIDIMessageProvider: TimestampedMIDIMessageProvider = InjectorHolder.injector.timestampedMIDIMessageProvider()
) : FilterToggle {
    override fun setFilter(value: LampTiming): Completable =
        Completable
            .defer { doChangeGuideLamp(value) }
            .enhanceCompletable("ChangeGuideLampUC.change value $value")

    override fun toggle(): Completable =
        Completable
            .defer { doToggleGuideLamp() }
            .enhanceCompletable("ChangeGuideLampUC.toggle")

    /////////////////////////////////////////////////////////////////////
    // ガイドランプタイミングの変更
    /////////////////////////////////////////////////////////////////////
    private fun doChangeGuideLamp(value: LampTiming): Completable {
        // A throw here happens inside Completable.defer, so the caller gets a Completable that
        // fails with CoreError.NoSpecAbility rather than an exception.
        checkSpecAbility(store.currentState())

        return control.chainAction(
            instrument.setMIDISongGuideLampTiming(value, false, false),
            value,
            { store -> store.song.guideLampTiming().get() },
            { store, v -> store.song.guideLampTiming().set(v) },
            { store -> store.guideLampTiming = value }
        )
    }

    /////////////////////////////////////////////////////////////////////
    // ガイドランプトグル変更
    /////////////////////////////////////////////////////////////////////
    private fun doToggleGuideLamp(): Completable {
        val state = store.currentState()

        // 再生中は許可された接続のときのみガイドランプの変更を許可
        if (isNotPlaying(state) || isGuideLampAllowed(state)) {
            // The spec check comes after the playback gate, so during playback on a disallowed
            // connection the error is CoreError.AudioPlaying, not NoSpecAbility.
            checkSpecAbility(state)
            // ガイドランプトグル変更
            val v = !state.song.guideLampOn().isOn()
            return control.chainAction(
                instrument.setMidiSongGuideLampOnOff(v, false, false),
                v,
                { store -> store.song.guideLampOn().isOn() },
                { store, value -> store.song.guideLampOn().setOn(value) },
                { store -> store.guideLampOnOff = v }
            ).andThen(buildSetStopProviding(!v))
        } else {
            return Completable.error(CoreError.AudioPlaying)
        }
    }

    /**
     * Evaluates to Unit for any ability other than No and is called only for its throw.
     */
    private fun checkSpecAbility(state: AppState) =
        if (state.spec.guideLampAbility == GuideLampAbility.No) {
            throw CoreError.NoSpecAbility
        } else { }

    private fun isGuideLampAllowed(state: AppState) =
        state.song.connectionKind().allowsGuideLampWhilePlaying()    // 再生中でもガイドランプの変更を許可する接続

    private fun isNotPlaying(state: AppState) =
        state.song.playbackState() != PlaybackState2.Playing

    /**
     * The ability is read again from the store when the action runs, not taken from the state
     * captured by the toggle. The provider is touched only when the ability is exactly Yes, so any
     * other non-No value skips it.
     */
    private fun buildSetStopProviding(v: Boolean) =
        CompletableTasks.fromAction {
            if (store.currentState().spec.guideLampAbility == GuideLampAbility.Yes) {
                timestampedMIDIMessageProvider.setStopProviding(v)
            }
        }

}
