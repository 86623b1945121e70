/*
 * Changes the sound boost effect type and switches sound boost on or off, both on the instrument
 * and in the store's utility state. change and toggle each do their work only when subscribed, and
 * each first checks one spec ability through the store. Each then calls withBackup (imported as
 * doChangeAware) with the action chain, an instrument command, the new value, and a getter and
 * updater for the matching utility field.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup as doChangeAware
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.AudioEffectType
import app.settings7.SoundBoostAbility
import app.settings7.Type1ConversionMode
import app.store.AppStore
import io.reactivex.Completable

class ChangeSoundBoostUCImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
) : ChangeSoundBoostUC, BindControl {
    // SoundBoostPresenter's form of change
    override fun bind(audioEffectType: AudioEffectType): Completable = change(audioEffectType)


    /**
     * Guards toggle, rejecting with CoreError.NoSpecAbility when the spec reports no sound boost
     * ability.
     */
    fun checkBoostAbility() {
        val abilities = store.state.spec
        if (abilities.soundBoostAbility == SoundBoostAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }

    /**
     * Guards change, and it tests the type1ConversionMode field rather than soundBoostAbility.
     */
    fun checkBoostToggleAbility() {
        val abilities = store.state.spec
        if (abilities.type1ConversionMode == Type1ConversionMode.No) {
            throw CoreError.NoSpecAbility
        }
    }

    override fun change(value: AudioEffectType): Completable {
        return Completable.defer {
            this.checkBoostToggleAbility()
            doChangeAware(
                control,
                instrument.soundBoostSource(value, false, false),
                value,
                { it.utility.soundBoostType.value },
                { state, effect -> state.utility.soundBoostType.setValue(effect) }
            )
        }.enhanceCompletable("ChangeSoundBoostUC.change value $value")
    }

    override fun toggle(): Completable {
        return Completable.defer {
            this.checkBoostAbility()
            // The new flag is the negation of the current one, read at subscription. A stored true
            // sends false to the instrument, and a stored false sends true.
            val enabled = !store.state.utility.soundBoostSettings().enabled()
            doChangeAware(
                control,
                instrument.soundBoostToggleSource(enabled, false, false),
                enabled,
                { it.utility.soundBoostOnOff.value },
                { state, newEnabled -> state.utility.soundBoostOnOff.value = newEnabled }
            )
        }.enhanceCompletable("ChangeSoundBoostUC.toggle")
    }
}
