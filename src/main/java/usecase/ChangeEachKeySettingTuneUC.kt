/*
 * Adjusts the piano's per-key tuning. Each public operation is deferred until subscription, reads
 * the current AppStore state, checks a spec flag, and sends tune values to the main keyboard voice
 * and then to any extra channels the query resolver links to it. That send chain, the new value
 * and a state getter/setter pair are then passed to withBackup. Operations that change stored
 * tunes also chain a backup step, which writes every key's current value into the piano backup
 * repository. Single-key edits all go through changeMainKey, while whole-keyboard edits build
 * their send chain with buildProcesses.
 */
package usecase

import actions.ActionChain
import actions.withBackup
import app.backup.PianoBackupRepository
import app.dialog.MidiControlSurface
import app.model2.StepValue
import app.piano.PianoSoundProvider
import app.piano.QueryResolver
import app.settings7.LoopToggle
import app.settings7.RippleFlag
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

/**
 * Each default collaborator is resolved from InjectorHolder when the use case is constructed, so
 * tests can pass their own instances instead.
 */
class ChangeEachKeySettingTuneUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository()
) : ChangeKeySettingTuneUseCase {
    /**
     * Created directly rather than injected; it is used only by findKeyboardTunes to find the
     * extra channels for the main voice.
     */
    private val processSource: QueryResolver = PianoSoundProvider()

    /**
     * Because of defer, the state is read when the Completable is subscribed, not when change is
     * called. A check that throws therefore surfaces as an onError of the returned Completable.
     */
    override fun change(value: Ratio, skip: Boolean): Completable {
        return Completable
            .defer { changeProcess(value, skip) }
            .enhanceCompletable("ChangeEachKeySettingTuneUC.change $value, skip $skip")
    }

    /**
     * Only replaces the stored tune map. It sends nothing to the instrument and writes no backup.
     */
    override fun applyTunes(value: Map<Long, Number>): Completable {
        return Completable
            .defer { applyTunesProcess(value) }
    }

    override fun changeAll(values: Map<Long, Number>): Completable {
        return Completable
            .defer { changeAllProcess(values) }
            .enhanceCompletable("ChangeEachKeySettingTuneUC.allChange")
    }

    override fun setDefaultTune(): Completable {
        return Completable
            .defer { setDefaultTuneProcess() }
            .enhanceCompletable("ChangeEachKeySettingTuneUC.setDefaultTune")
    }

    override fun decrement(skip: Boolean, count: Long): Completable {
        return Completable
            .defer { decrementProcess(count, skip) }
            .enhanceCompletable("ChangeEachKeySettingTuneUC.decrement skip $skip")
    }

    override fun compareTune(isOn: Boolean): Completable {
        return Completable
            .defer { compareTuneProcess(isOn) }
            .enhanceCompletable("ChangeEachKeySettingTuneUC.compareTune isOn $isOn")
    }

    override fun increment(skip: Boolean, count: Long): Completable {
        return Completable
            .defer { incrementProcess(count, skip) }
            .enhanceCompletable("ChangeEachKeySettingTuneUC.increment skip $skip")
    }

    override fun resetTune(): Completable {
        return Completable
            .defer { resetTuneProcess() }
            .enhanceCompletable("ChangeEachKeySettingTuneUC.resetTune")
    }

    /**
     * Sends each key's default when isOn and its stored value otherwise. The stored tuneValues
     * stay as they are; only the isCompare flag is handed to withBackup.
     */
    private fun compareTuneProcess(isOn: Boolean): Completable {
        val state = store.state
        checkSpecAbility(state)
        val values = state.piano.eachKeySetting
            .tuneValues
            .mapValues { entry -> if (isOn) entry.value.default.toDouble() else entry.value.value.toDouble() }

        val p = buildProcesses(state, values)
        return withBackup(
            control,
            p,
            isOn,
            { storeState -> storeState.piano.eachKeySetting.isCompare },
            { storeState, isCompare -> storeState.piano.eachKeySetting.isCompare = isCompare }
        )
    }

    private fun changeAllProcess(values: Map<Long, Number>): Completable {
        val state = store.state
        checkSpecAbility(state)
        // The StepValue map goes to the store, while the plain Double map is what buildProcesses
        // sends to the instrument.
        val sendValues = withValues(values.toMutableMap())
        val backupValues = values.mapValues { it.value.toDouble() }

        val p = buildProcesses(state, backupValues)
        return withBackup(
                control,
                p,
                sendValues,
                { it.piano.eachKeySetting.tuneValues },
                { s, values -> s.piano.eachKeySetting.tuneValues = values.toMutableMap() }
            )
            .andThen(backup())
    }

    /**
     * Moves down count steps in possibleValues, clamping at the first entry. Example: with
     * possibleValues [-2,-1,0,1,2] and a value of 1, currentIdx is 3; count 2 gives index 1, which
     * is -1, while count 5 gives -2 and clamps to -2.
     */
    private fun decrementProcess(count: Long, skip: Boolean): Completable {
        val state = store.state
        checkTuneAbility(state)
        val key = state.piano.eachKeySetting.selectedKey.key
        val tuneState = state.piano.eachKeySetting.tuneValues[key]!!
        val possibleValues = tuneState.possibleValues
        // The match uses exact Double equality, so the stored value must equal one of the possible
        // values.
        val currentIdx = possibleValues.indexOfFirst { it.toDouble() == tuneState.value.toDouble() }

        val targetIdx = currentIdx - count
        if (0L >= targetIdx) {
            return changeMainKey(possibleValues.first().toDouble(), skip)
        }
        return changeMainKey(possibleValues[targetIdx.toInt()].toDouble(), skip)
    }

    /**
     * Moves up count steps, clamping at the last entry. Example: with five possible values,
     * currentIdx 3 and count 4, the target index 7 is at least the size 5, so the last value is
     * used.
     */
    private fun incrementProcess(count: Long, skip: Boolean): Completable {
        val state = store.state
        checkTuneAbility(state)
        val key = state.piano.eachKeySetting.selectedKey.key
        val tuneState = state.piano.eachKeySetting.tuneValues[key]!!
        val possibleValues = tuneState.possibleValues
        val currentIdx = possibleValues.indexOfFirst { it.toDouble() == tuneState.value.toDouble() }

        val size = possibleValues.size.toLong()
        val targetIdx = currentIdx + count
        if (size <= targetIdx) {
            return changeMainKey(possibleValues.last().toDouble(), skip)
        }
        return changeMainKey(possibleValues[targetIdx.toInt()].toDouble(), skip)
    }

    /**
     * Every key is stored with its own default as the value, keeping its possibleValues. The same
     * defaults are sent to all voices, and then the backup is updated.
     */
    private fun resetTuneProcess(): Completable {
        val state = store.state
        checkSpecAbility(state)
        val tunes = state.piano.eachKeySetting.tuneValues
        val values = tunes.mapValues { entry ->
            StepValue.create(possibleValues = entry.value.possibleValues, value = entry.value.default, default = entry.value.default)
        }
        val backupValues = tunes.mapValues { it.value.default.toDouble() }

        val p = buildProcesses(state, backupValues)
        return withBackup(
                control,
                p,
                values,
                { it.piano.eachKeySetting.tuneValues },
                { s, values -> s.piano.eachKeySetting.tuneValues = values.toMutableMap() }
            )
            .andThen(backup())
    }

    private fun applyTunesProcess(value: Map<Long, Number>): Completable {
        val state = store.state
        checkSpecAbility(state)
        val sendValues = withValues(value.toMutableMap())
        return store.dispatchUpdate { it.piano.eachKeySetting.tuneValues = sendValues.toMutableMap() }
    }

    /**
     * Always sends with skip set to false, regardless of how the caller invoked other edits.
     */
    private fun setDefaultTuneProcess(): Completable {
        val state = store.state
        checkTuneAbility(state)
        val key = state.piano.eachKeySetting.selectedKey.key
        val tuneState = state.piano.eachKeySetting.tuneValues[key]!!
        return changeMainKey(tuneState.default.toDouble(), false)
    }

    /**
     * Takes a snapshot of each key's current value as a Double and stores it as the backup's
     * keyTune. If no piano is selected, the result is an error Completable instead.
     */
    private fun backupProcess(state: AppState): Completable {
        val pianoId = state.piano.piano?.id
        return if (pianoId != null) {
            val backupValue: MutableMap<Long, Double> = state.piano.eachKeySetting.tuneValues.mapValues { it.value.value.toDouble() }.toMutableMap()
            pianoBackupRepo.update(pianoId) { backup ->
                backup.keyTune = backupValue
            }
        } else {
            Completable.error(
                LogicErrors.createLogicError("かならず Piano が選択されているはず")
            )
        }
    }

    /**
     * The ratio is turned into a concrete tune value through the selected key's
     * StepValue.withRatio, and only that key is changed.
     */
    private fun changeProcess(value: Ratio, skip: Boolean): Completable {
        val state = store.state
        checkTuneAbility(state)
        val key = state.piano.eachKeySetting.selectedKey.key
        val tuneState = state.piano.eachKeySetting.tuneValues[key]!!
        return changeMainKey(tuneState.withRatio(value).value.toDouble(), skip)
    }

    /**
     * Sends a one-entry map for the selected key, first to the main voice's number and then to
     * each extra channel. The getter given to withBackup casts the stored value to Double.
     */
    private fun changeMainKeyProcess(value: Double, skip: Boolean): Completable {
        val state = store.state
        val key = state.piano.eachKeySetting.selectedKey.key
        val singleTune = mutableMapOf(key to value)
        val order = state.part.getVoiceOf(KeyboardPart.KeyboardMain)!!
        val voices = listOf(order.voiceNum) + findKeyboardTunes(state)

        // concat subscribes to the sends one after another, so the main voice is always updated
        // before the extra channels.
        val p = Completable.concat(voices.map { channel -> instrument.sendValues(singleTune, channel, skip, true) })
        return withBackup(
            control,
            p,
            value,
            { state -> state.piano.eachKeySetting.tuneValues[state.piano.eachKeySetting.selectedKey.key]!!.value as Double },
            { state, value ->
                state.piano.eachKeySetting.tuneValues[state.piano.eachKeySetting.selectedKey.key]!!.updateValue(value)
            }
        ).andThen(backup())
    }

    /**
     * Assumes the keys are exactly 0 until size; for example, 88 stored keys means keys 0 through
     * 87. The input map must contain every one of them, or the !! throws. possibleValues and
     * default come from the current state; only the value is replaced.
     */
    fun withValues(map: Map<Long, Number>): Map<Long, StepValue> {
        val beforeState = store.state.piano.eachKeySetting.tuneValues
        val values =  (0 until beforeState.size.toLong()).map {  key ->
            val possible = beforeState[key]!!.possibleValues
            key to StepValue.create(possibleValues = possible, value = map[key]!!, default = beforeState[key]!!.default)
        }
        return values.toMap()
    }

    /**
     * findMatches yields pairs of a voice id and a channel list. The list from the first pair
     * whose id equals the main voice's id is returned, or an empty list if none matches.
     */
    fun findKeyboardTunes(state: AppState): List<Long> {
        val settings = processSource.findMatches(state)

        val value = settings.indexOfFirst { it.first == state.part.getVoiceOf(KeyboardPart.KeyboardMain)!!.id }
        if (value < 0) {
            return emptyList()
        }
        return settings[value].second
    }

    /**
     * Builds one sendValuesSkip call per channel, main voice first. Each call gets its own mutable
     * copy of the values.
     */
    fun buildProcesses(state: AppState, localValues: Map<Long, Double>): Completable {
        val order = state.part.getVoiceOf(KeyboardPart.KeyboardMain)!!
        val voices = listOf(order.voiceNum) + findKeyboardTunes(state)

        val p = Completable.concat(voices.map { channel -> instrument.sendValuesSkip(localValues.toMutableMap(), channel, false, true) })
        return p
    }

    /**
     * Deferred so that it reads the store after the preceding withBackup step has run, not when
     * the chain is assembled.
     */
    private fun backup(): Completable {
        return Completable
            .defer { backupProcess(store.state) }
    }

    private fun changeMainKey(value: Double, skip: Boolean): Completable {
        return Completable
            .defer { changeMainKeyProcess(value, skip) }
    }

    /**
     * Throws NoSpecAbility when rippleFlag is No. This check guards the single-key operations.
     */
    private fun checkTuneAbility(state: AppState) {
        if (state.spec.rippleFlag == RippleFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    /**
     * Throws NoSpecAbility when loopToggle is No. This check guards the whole-keyboard operations.
     */
    private fun checkSpecAbility(state: AppState) {
        if (state.spec.loopToggle == LoopToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
