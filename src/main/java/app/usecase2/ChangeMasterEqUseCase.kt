/*
 * Turns master EQ edits from pickers, sliders and a scale gesture into instrument commands and
 * store updates, each returned as a Completable. The frequency, gain and Q setters first check
 * that the band supports the parameter. They then pass the instrument call, along with a getter
 * and setter for the matching field of the band in AppState, to ActionChain.withBackup. The Ratio
 * entry points turn the ratio into a raw value through the band's current gain or Q and then mark
 * the EQ edited, but the raw Long entry points do not. A graph scale gesture needs selectNone to
 * record the starting Q ratio, setScale for each step and clearAll to send the final value, and
 * picker or band selection clears the flag on every band before setting one.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.entity.CenterFrequency
import app.entity.EqBand
import app.model3.AppMode
import app.rx.enhanceCompletable as whenDone
import app.state.AppState
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * Each dependency defaults to the injector's instance, so callers or tests can pass their own.
 */
class ChangeMasterEqUseCase(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : SchedulerControls {

    // Frequency: Set Integer index change
    private fun applyFrequencyIndex(band: EqBand, value: Long, isSchedule: Boolean, needToSend: Boolean): Completable {
        // Throws CoreError.NoSpecAbility before anything is sent; because callers run this inside
        // Completable.defer, the throw reaches the subscriber as an error instead of escaping the
        // call.
        requireFrequencyAbility(band)
        // Clamps into the band's allowed index range; with firstIndex 2 and lastIndex 30, a value
        // of 40 becomes 30 and 0 becomes 2.
        val index = Math.min(value, band.lastIndex()).coerceAtLeast(band.firstIndex())
        // The clamped index selects from all CenterFrequency values, not from a list relative to
        // the band.
        val frequency = CenterFrequency.values()[index.toInt()]
        // The getter and setter give withBackup read and write access to this band's
        // centerFrequency in the state; the bandValues lookup throws if the band has no entry.
        return control.withBackup(
            instrument.applyEqBand(frequency, band, isSchedule, needToSend),
            frequency,
            { it.utility.masterEq.bandValues[band]!!.centerFrequency },
            { state, restoreValue -> state.utility.masterEq.bandValues[band]!!.centerFrequency = restoreValue }
        ).andThen(deferEditedState())
    }

    // Frequency: Set Integer index change
    override fun schedule(value: Long, band: EqBand, isSchedule: Boolean, needToSend: Boolean): Completable {
        // Deferring makes the ability check and clamp read the store when subscribed, not when the
        // Completable is built.
        return Completable.defer {
            applyFrequencyIndex(band, value, isSchedule, needToSend)
        }.whenDone("ChangeMasterEQUC.changeFrequency index $value band $band" + "skipWhileSending $isSchedule")
    }

    // Frequency: Set picker index change
    override fun seekFor(value: Long, band: EqBand): Completable {
        // Picker values are relative to the band's first index: value 3 with firstIndex 5
        // schedules index 8, always with isSchedule false and needToSend true.
        return schedule(value + band.firstIndex(), band, false, true)
            .whenDone("ChangeMasterEQUC.changeFrequencyPicker value $value band $band")
    }

    // Gain: Set Ratio change
    override fun setRatioAt(value: Ratio, band: EqBand, isSchedule: Boolean): Completable =
        Completable.defer {
            applyGain(band, value, isSchedule)
        }.whenDone("ChangeMasterEQUC.changeGain value $value band $band" + "skipWhileSending $isSchedule")

    private fun applyGain(band: EqBand, value: Ratio, isSchedule: Boolean): Completable {
        val state = store.state
        // Checked before the bandValues lookup below, and again in applyGainValue, so an
        // unsupported band fails before any value is computed.
        requireGainAbility(band)
        val eq = state.utility.masterEq.bandValues[band]!!
        // withRatio on the current gain turns the ratio into the raw value that scheduleFrom
        // sends; the edited flag is set only after that completes.
        return scheduleFrom(eq.gain.withRatio(value).rawValue, band, isSchedule, true)
            .andThen(deferEditedState())
    }

    // Gain: Set Long change
    override fun scheduleFrom(value: Long, band: EqBand, isSchedule: Boolean, needToSend: Boolean): Completable {
        return Completable.defer {
            applyGainValue(band, value, isSchedule, needToSend)
        }
    }

    // Gain: Set Long change
    private fun applyGainValue(band: EqBand, value: Long, isSchedule: Boolean, needToSend: Boolean): Completable {
        requireGainAbility(band)
        // Same backup pattern as frequency, bound to gain.rawValue and sent through applyEqValue.
        return control.withBackup(
            instrument.applyEqValue(value, band, isSchedule, needToSend),
            value,
            { state ->
                state.utility.masterEq.bandValues[band]!!.gain.rawValue
            },
            { state, restoreValue ->
                state.utility.masterEq.bandValues[band]!!.gain.rawValue = restoreValue
            }
        )
    }

    // Q: Set Ratio change
    override fun setRatioFor(value: Ratio, band: EqBand, isSchedule: Boolean): Completable =
        Completable.defer {
            applyQRatio(band, value, isSchedule)
        }.whenDone("ChangeMasterEQUC.changeGain value $value band $band" + "skipWhileSending $isSchedule")

    private fun applyQRatio(band: EqBand, value: Ratio, isSchedule: Boolean): Completable {
        requireQAbility(band)
        val state = store.state
        val eq = state.utility.masterEq.bandValues[band]!!
        return scheduleAt(eq.q.withRatio(value).rawValue, band, isSchedule, true)
            .andThen(deferEditedState())
    }

    // Q: Set Long change
    override fun scheduleAt(value: Long, band: EqBand, isSchedule: Boolean, needToSend: Boolean): Completable {
        return Completable.defer {
            applyQValue(band, value, isSchedule, needToSend)
        }
    }

    /**
     * Same pattern as gain, but bound to q.rawValue and sent through applyEqValue2.
     */
    private fun applyQValue(band: EqBand, value: Long, isSchedule: Boolean, needToSend: Boolean): Completable {
        requireQAbility(band)
        val rawValue = value
        return control.withBackup(
            instrument.applyEqValue2(rawValue, band, isSchedule, needToSend),
            rawValue,
            { state ->
                state.utility.masterEq.bandValues[band]!!.q.rawValue
            },
            { state, restoreValue ->
                state.utility.masterEq.bandValues[band]!!.q.rawValue = restoreValue
            }
        )
    }

    // Graph: Ratio change scale
    override fun setScale(scale: Double): Completable {
        return Completable.defer {
            applyGraphScaleQ(scale)
        }.whenDone("ChangeMasterEQUC.changeQByGraphScale value $scale")
    }

    private fun applyGraphScaleQ(scale: Double): Completable {
        // Without a selected band or a recorded start ratio the step completes without doing
        // anything.
        val targetEQ = store.state.utility.masterEq.findSelectedBand() ?: return Completable.complete()
        // Band1 and Band5 are excluded from Q scaling, matching startGraphScaleAction and
        // endGraphScaleAction.
        if (targetEQ == EqBand.Band1 || targetEQ == EqBand.Band5) return Completable.complete()
        val qValueStart = store.state.utility.masterEq.qValueOfScaleStart ?: return Completable.complete()

        // A scale below 1 raises the ratio: start 0.4 with scale 0.8 gives 0.6, while scale 0.2
        // gives 1.2, clamped to 1.0.
        val ratio = Math.max(0.0, Math.min(1.0, qValueStart.value + (1.0 - scale)))

        // Each gesture step uses isSchedule true; clearAll later sends the final value with
        // isSchedule false.
        return setRatioFor(Ratio(ratio), targetEQ, isSchedule = true)
    }

    // Graph: Ratio change end scale
    override fun clearAll(): Completable {
        return Completable.defer {
            endGraphScaleAction()
        }.whenDone("ChangeMasterEQUC.endGraphScale")
    }

    private fun endGraphScaleAction(): Completable {
        val selectedEQ = store.state.utility.masterEq.findSelectedBand() ?: return Completable.complete()
        if (selectedEQ == EqBand.Band1 || selectedEQ == EqBand.Band5) return Completable.complete()
        val eq = store.state.utility.masterEq.bandValues[selectedEQ]!!
        // Resends the band's current raw Q with isSchedule false to finish the gesture; going
        // through scheduleAt, it does not mark the EQ edited.
        return scheduleAt(eq.q.rawValue, selectedEQ, false, true)
    }

    // Gain: reset
    override fun unselect(band: EqBand): Completable {
        return Completable.defer {
            applyDefaultGain(band)
        }.whenDone("ChangeMasterEQUC.setDefaultGain band $band")
    }

    private fun applyDefaultGain(band: EqBand): Completable {
        requireGainAbility(band)
        val state = store.state
        val eq = state.utility.masterEq.bandValues[band]!!
        // Resets gain to the band's defaultValue through the raw path, so the edited flag is not
        // set.
        return scheduleFrom(eq.gain.defaultValue, band, false, true)
    }

    // Q: reset
    override fun removeClip(band: EqBand): Completable {
        return Completable.defer {
            applyDefaultQ(band)
        }.whenDone("ChangeMasterEQUC.setDefaultQ band $band")
    }

    /**
     * No ability check here; applyQValue performs it when scheduleAt runs.
     */
    private fun applyDefaultQ(band: EqBand): Completable {
        val state = store.state
        val eq = state.utility.masterEq.bandValues[band]!!
        return scheduleAt(eq.q.defaultValue, band, false, true)
    }

    // Util: Remove Picker selected
    override fun pauseAll(): Completable {
        // Clears displayPicker on every band in one store update.
        return dispatchUpdate(store, ClearPickerSelectionAction).whenDone("ChangeMasterEQUC.clearSelectPicker")
    }

    /**
     * A singleton mutation, so the same action object is handed to dispatchUpdate on each call.
     */
    private object ClearPickerSelectionAction : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            for (band in EqBand.values()) {
                state.utility.masterEq.bandValues[band]!!.displayPicker = false
            }
        }
    }

    // Util: set picker selected
    override fun select(band: EqBand): Completable {
        // Clearing every picker before setting this one leaves at most one picker displayed.
        val deferred = pauseAll().andThen(dispatchUpdate(store) { state ->
            state.utility.masterEq.bandValues[band]!!.displayPicker = true
        })
        return deferred.whenDone("ChangeMasterEQUC.selectPicker band $band")
    }

    // Util: Remove Band selected
    override fun resumeAll(): Completable {
        return dispatchUpdate(store, ClearBandSelectionAction).whenDone("ChangeMasterEQUC.clearSelectBand")
    }

    private object ClearBandSelectionAction : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            for (band in EqBand.values()) {
                state.utility.masterEq.bandValues[band]!!.selected = false
            }
        }
    }

    // Util: set band selected
    override fun deselect(band: EqBand): Completable {
        // Clears band selection and every picker before selecting, so selecting a band also hides
        // any open picker.
        val deferred = resumeAll().andThen(pauseAll()).andThen(dispatchUpdate(store) { state ->
            state.utility.masterEq.bandValues[band]!!.selected = true
        })
        return deferred.whenDone("ChangeMasterEQUC.selectBand band $band")
    }

    // Graph: Ratio start scale
    override fun selectNone(): Completable {
        return Completable.defer {
            startGraphScaleAction()
        }.whenDone("ChangeMasterEQUC.startGraphScale")
    }

    /**
     * Records the selected band's current Q ratio as qValueOfScaleStart, which applyGraphScaleQ
     * needs; nothing in this class clears it when the gesture ends.
     */
    private fun startGraphScaleAction(): Completable {
        val selectedEQ = store.state.utility.masterEq.findSelectedBand() ?: return Completable.complete()

        if (selectedEQ == EqBand.Band1 || selectedEQ == EqBand.Band5) return Completable.complete()

        return dispatchUpdate(store) { state ->
            // Remember the Q ratio at the start of the scale gesture
            val masterEq = state.utility.masterEq
            val eq = state.utility.masterEq.bandValues[selectedEQ]!!
            masterEq.qValueOfScaleStart = eq.q.ratio
        }
    }

    private object MarkEditedAction : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            state.utility.masterEq.edited = true
        }
    }

    /**
     * Each parameter has its own check read from the current store state: frequency needs
     * isEnabled, gain isActive and Q isMiddleOn.
     */
    private fun requireFrequencyAbility(band: EqBand) {
        if (!band.isEnabled(store.state)) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun requireGainAbility(band: EqBand) {
        if (!band.isActive(store.state)) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun requireQAbility(band: EqBand) {
        if (!band.isMiddleOn(store.state)) {
            throw CoreError.NoSpecAbility
        }
    }

    /**
     * Deferred so the mode check runs only after the preceding andThen step completes, against the
     * state at that time.
     */
    private fun deferEditedState(): Completable = Completable.defer { markEditedUnlessSaveLoad() }

    // Marks the master EQ as edited, except while in the save/load step
    private fun markEditedUnlessSaveLoad(): Completable {
        // While the current mode has the UtilityMasterEqSaveLoad step in its segment, edits leave
        // the edited flag untouched.
        if (store.state.appMode.current.hasStepInSegment(AppMode.UtilityMasterEqSaveLoad)) {
            return Completable.complete()
        }
        return dispatchUpdate(store, MarkEditedAction)
    }

    // A band's frequency index, gain and Q under the names the save/load use case sets them by
    fun changeFrequency(index: Int, band: EqBand, constraint: Boolean, dirty: Boolean): Completable =
        schedule(index.toLong(), band, constraint, dirty)

    /**
     * constraint is passed as isSchedule and dirty as needToSend; changeGain and changeQ skip the
     * edited flag, while changeFrequency sets it through applyFrequencyIndex.
     */
    fun changeGain(value: Long, band: EqBand, constraint: Boolean, dirty: Boolean): Completable =
        scheduleFrom(value, band, constraint, dirty)

    fun changeQ(value: Long, band: EqBand, constraint: Boolean, dirty: Boolean): Completable =
        scheduleAt(value, band, constraint, dirty)
}
