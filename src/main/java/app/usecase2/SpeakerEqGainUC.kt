/*
 * Sets the three speaker EQ gain bands, either to an entry from the band's list of possible values
 * chosen by index or to the band's default. Every path defers its work until subscription. It then
 * checks one spec flag for the band and reads values from the current store state. Finally it
 * hands a command built by the instrument to the action chain, along with reader and writer
 * lambdas for the band's stored value.
 */
package app.usecase2

import actions.ActionChain
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.BorderFlag
import app.settings7.CaptionFlag
import app.settings7.SpellFlag
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable

/**
 * Each dependency defaults to the injector holder's instance unless one is passed in.
 */
class SpeakerEqGainUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
) : SpeakerEqGainControls, FadeControls {
    // SpeakerEqGainController's forms of the three resets (bands 1, 2, 3 to their defaults)
    override fun start(): Completable = start
    override fun pause(): Completable = pause
    override fun resume(): Completable = resume


    override fun setFade(
        index: Long,
        exclude: Boolean,
    ): Completable {
        // Deferring runs the spec check and the lookup once per subscription, against the state at
        // that moment. Anything thrown in the block reaches the subscriber as an error instead of
        // being thrown to the caller.
        val task = Completable.defer {
            val state = store.state()
            requireBand1Ability(state)
            // The index picks from band 1's possible values, converted to Double; for example,
            // index 2 takes the third entry. An index outside the list throws inside the deferred
            // block and so fails the Completable.
            val value = state.utility.speakerEQGainBand1.getPossibleValues()[index.toInt()].toDouble()
            setBand1(value, exclude)
        }
        return enhanceCompletable(task, "ChangeSpeakerEQGainUC.changeSpeakerEQGainBand1 index $index, skip $exclude")
    }

    override fun setLoop(
        index: Long,
        exclude: Boolean,
    ): Completable {
        val task = Completable.defer {
            val state = store.state()
            requireBand2Ability(state)
            // Same lookup as band 1, but on band 2's list of values.
            val value = state.utility.speakerEQGainBand2.getPossibleValues()[index.toInt()].toDouble()
            setBand2(value, exclude)
        }
        return enhanceCompletable(task, "ChangeSpeakerEQGainUC.changeSpeakerEQGainBand2 index $index, skip $exclude")
    }

    override fun setMute(
        index: Long,
        exclude: Boolean,
    ): Completable {
        val task = Completable.defer {
            val state = store.state()
            requireBand3Ability(state)
            // Same lookup again, on band 3's list of values.
            val value = state.utility.speakerEQGainBand3.getPossibleValues()[index.toInt()].toDouble()
            setBand3(value, exclude)
        }
        return enhanceCompletable(task, "ChangeSpeakerEQGainUC.changeSpeakerEQGainBand3 index $index, skip $exclude")
    }

    /**
     * The default is read from the state at subscription time, and exclude is always false on this
     * path.
     */
    override val start: Completable
        get() = Completable.defer {
            val state = store.state()
            requireBand1Ability(state)
            val value = state.utility.speakerEQGainBand1.getDefault().toDouble()
            setBand1(value, exclude = false)
        }

    override val pause: Completable
        get() = Completable.defer {
            val state = store.state()
            requireBand2Ability(state)
            val value = state.utility.speakerEQGainBand2.getDefault().toDouble()
            setBand2(value, exclude = false)
        }

    override val resume: Completable
        get() = Completable.defer {
            val state = store.state()
            requireBand3Ability(state)
            val value = state.utility.speakerEQGainBand3.getDefault().toDouble()
            setBand3(value, exclude = false)
        }

    fun setBand1(
        value: Double,
        exclude: Boolean,
    ): Completable =
        Completable.defer {
            // Built inside defer, so a command is created only when the Completable is subscribed.
            val command = instrument.speakerEqGainBand1Command(value, exclude, true)
            // Passes the command, the target value, a reader and a writer for the band's stored
            // value, and a block that copies the band's index into the object it is given.
            control.chainAction(
                command,
                value,
                { state: AppState -> state.utility.speakerEQGainBand1.getValue() as Double },
                { state: AppState, gain: Double -> state.utility.speakerEQGainBand1.setValue(gain) },
            ) {
                // The index is read from the store when this block runs, not from a captured
                // state, so it reflects whatever the store holds at that moment.
                it.speakerEQGainBand1 = store.state().utility.speakerEQGainBand1.getIndex()
            }
        }

    fun setBand2(
        value: Double,
        exclude: Boolean,
    ): Completable =
        Completable.defer {
            val command = instrument.speakerEqGainBand2Command(value, exclude, true)
            control.chainAction(
                command,
                value,
                { state: AppState -> state.utility.speakerEQGainBand2.getValue() as Double },
                { state: AppState, gain: Double -> state.utility.speakerEQGainBand2.setValue(gain) },
            ) {
                // Same index copy as band 1, for band 2.
                it.speakerEQGainBand2 = store.state().utility.speakerEQGainBand2.getIndex()
            }
        }

    fun setBand3(
        value: Double,
        exclude: Boolean,
    ): Completable =
        Completable.defer {
            val command = instrument.speakerEqGainBand3Command(value, exclude, true)
            control.chainAction(
                command,
                value,
                { state: AppState -> state.utility.speakerEQGainBand3.getValue() as Double },
                { state: AppState, gain: Double -> state.utility.speakerEQGainBand3.setValue(gain) },
            ) {
                // Same index copy as band 1, for band 3.
                it.speakerEQGainBand3 = store.state().utility.speakerEQGainBand3.getIndex()
            }
        }

    // Throws NoSpecAbility when the spec marks band 1 as unsupported.
    fun requireBand1Ability(state: AppState) {
        // Only the No value blocks band 1; any other caption flag value lets the call proceed.
        if (state.spec.captionFlag == CaptionFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    fun requireBand2Ability(state: AppState) {
        // Band 2 is gated on the spell flag, and only its No value blocks it.
        if (state.spec.spellFlag == SpellFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    fun requireBand3Ability(state: AppState) {
        // Band 3 is gated on the border flag, and only its No value blocks it.
        if (state.spec.borderFlag == BorderFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
