/*
 * Sends brilliance changes to the instrument and the app store. applyConfig sets the overall
 * brilliance tone. The transport-named methods set or reset the three user brilliance bands:
 * setTime and rewind for low, seekLater and stopTransport for mid, seekAt and forward for high.
 * Every public method wraps a private builder in Completable.defer, so the store is read and the
 * spec checks run only on subscription, and a thrown CoreError.NoSpecAbility reaches the
 * subscriber as an error. Each change reaches ActionChain.chainAction with the device command, the
 * target value, a reader and writer for the matching utility state field, and a lambda that
 * assigns the value to a named field.
 */
package app.usecase2

import actions.ActionChain
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.entity.EqBand
import app.rx.enhanceCompletable
import app.settings7.BrillianceUserHighAbility
import app.settings7.BrillianceUserLowAbility
import app.settings7.BrillianceUserMidAbility
import app.settings7.ColorTone
import app.settings7.MellowBrightMode
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Each collaborator defaults to an instance taken from InjectorHolder.injector when the object is
 * constructed, so the no-argument constructor needs the injector to be set up; any of them can be
 * passed in instead.
 */
class ChangeBrillianceUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
): TransportControls {
    /**
     * Brilliance is refused when the spec's brightMode is MellowBrightMode.No; that check runs
     * inside the block given to Completable.m, not when applyConfig is called.
     */
    override fun applyConfig(value: ColorTone): Completable {
        return Completable.defer { changeBrillianceValue(value) }.enhanceCompletable("ChangeBrillianceUCImpl value $value")
    }
    override fun rewind(): Completable {
        return Completable.defer { resetLowToDefault() }
    }
    override fun stopTransport(): Completable {
        return Completable.defer { resetMidToDefault() }
    }
    override fun forward(): Completable {
        return Completable.defer { resetHighToDefault() }
    }
    override fun setTime(value: Long, skip: Boolean): Completable {
        // Unlike the resets, the set methods pass the caller's skip flag straight through to
        // changeBrillianceUserSetting, and the label records both value and skip.
        return Completable.defer { changeLowSetting(value, skip) }.enhanceCompletable(
            "ChangeBrillianceUCImpl.changeUserSettingLow value $value, skip $skip"
        )
    }
    override fun seekLater(value: Long, skip: Boolean): Completable {
        return Completable.defer { changeMidSetting(value, skip) }.enhanceCompletable(
            "ChangeBrillianceUCImpl.changeUserSettingMid value $value, skip $skip"
        )
    }
    override fun seekAt(value: Long, skip: Boolean): Completable {
        return Completable.defer { changeHighSetting(value, skip) }.enhanceCompletable(
            "ChangeBrillianceUCImpl.changeUserSettingHigh value $value, skip $skip"
        )
    }

    private fun changeBrillianceValue(value: ColorTone): CompletableSource {
        if (store.state.spec.mellowBrightMode == MellowBrightMode.No) {
            throw CoreError.NoSpecAbility
        }
        // instrument.brilliance is called while the chain is being built, before chainAction runs;
        // the setter's own parameter named value shadows the method's value, so it writes whatever
        // chainAction passes in.
        return control.chainAction(
            instrument.brilliance(
                value,
                false,
                false
            ),
            value,
            { it.utility.brilliance.value },
            { state, value -> state.utility.brilliance.setValue(value) },
            { it.brilliance = value }
        )
    }
    private fun changeLowSetting(value: Long, skip: Boolean): CompletableSource {
        // The check comes first, so an unsupported low band fails before any instrument command is
        // built.
        requireLowSupport(store.state)
        return control.chainAction(
            instrument.changeBrillianceUserSetting(
                value,
                EqBand.Band1,
                skip,
                true
            ),
            value,
            { it.utility.lowSetting.value },
            { state, low -> state.utility.lowSetting.setValue(low) },
            { it.brillianceUserLow = value }
        )
    }
    private fun changeMidSetting(value: Long, skip: Boolean): CompletableSource {
        requireMidSupport(store.state)
        return control.chainAction(
            instrument.changeBrillianceUserSetting(
                value,
                EqBand.Band3,
                skip,
                true
            ),
            value,
            { it.utility.midSetting.value },
            { state, mid -> state.utility.midSetting.setValue(mid) },
            { it.brillianceUserMid = value }
        )
    }
    private fun changeHighSetting(value: Long, skip: Boolean): CompletableSource {
        requireHighSupport(store.state)
        return control.chainAction(
            instrument.changeBrillianceUserSetting(
                value,
                EqBand.Band5,
                skip,
                true
            ),
            value,
            { it.utility.highSetting.value },
            { state, high -> state.utility.highSetting.setValue(high) },
            { it.brillianceUserHigh = value }
        )
    }
    private fun resetHighToDefault(): CompletableSource {
        // The state is read once, so the support check and the default come from the same
        // snapshot.
        val state = store.state
        requireHighSupport(state)
        // The default goes back through seekAt, whose own deferred Completable repeats
        // requireHighSupport on subscription and adds its label; a reset always passes skip as
        // false, so a default of 0 becomes changeBrillianceUserSetting(0, Band5, false, true).
        return seekAt(
            state.utility.highSetting.defaultValue,
            false
        )
    }
    private fun resetLowToDefault(): CompletableSource {
        val state = store.state
        requireLowSupport(state)
        return setTime(
            state.utility.lowSetting.defaultValue,
            false
        )
    }
    private fun resetMidToDefault(): CompletableSource {
        val state = store.state
        requireMidSupport(state)
        return seekLater(
            state.utility.midSetting.defaultValue,
            false
        )
    }

    // Each check throws NoSpecAbility when the instrument lacks that user brilliance setting
    fun requireHighSupport(state: AppState) {
        if (state.spec.brillianceUserHigh == BrillianceUserHighAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }
    fun requireLowSupport(state: AppState) {
        if (state.spec.brillianceUserLow == BrillianceUserLowAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }
    fun requireMidSupport(state: AppState) {
        if (state.spec.brillianceUserMid == BrillianceUserMidAbility.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
