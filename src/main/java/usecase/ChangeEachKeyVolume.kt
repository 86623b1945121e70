/*
 * Handles per-key volume changes for the piano: each operation reads the store's AppState when
 * subscribed (via Completable.defer), checks a spec capability, and sends volume values to the
 * main keyboard voice and every voice grouped with it through MidiControlSurface. State changes go
 * through BackedUpValueControls.withBackup, which receives the instrument Completable, the new
 * value and a getter/setter pair for the affected slot of piano.eachKeySetting. Operations that
 * change the stored volumes then chain backup(), which writes every key's current value into
 * PianoBackupRepository for the selected piano. Single-key operations funnel through
 * changeVolumeFor, and whole-map operations through buildProcesses.
 */
package usecase

import actions.ActionChain
import actions.BackedUpValueControls
import app.backup.PianoBackupRepository
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.model2.StepValue
import app.piano.PianoSoundProvider
import app.piano.QueryResolver
import app.rx.enhanceCompletable as enhance
import app.settings7.ChannelToggle
import app.settings7.FilterToggle
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * Each dependency defaults to the injector's instance, so the class can be built with no arguments
 * or given substitutes.
 */
class ChangeEachKeyVolume(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository(),
) : ChangeKeySettingVolumeUseCase {

    /**
     * Created directly rather than injected; used only by findMainKeyboardGroup to find which
     * voices are grouped with the main keyboard voice.
     */
    private val keyboardResolver: QueryResolver = PianoSoundProvider()

    override fun changeVolume(value: Ratio, skipNotify: Boolean): Completable {
        return Completable.defer {
            val state = store.state

            // The throw happens inside defer, so it surfaces as an error of the returned
            // Completable rather than at the call site, and nothing is sent to the instrument.
            ensureVolumeSupported(state)

            val key = state.piano.eachKeySetting.selectedKey.number
            // volumeValues is keyed by key number; a selected key with no entry throws here.
            val current = state.piano.eachKeySetting.volumeValues[key]!!

            // Only the numeric value of the StepValue built by withRatio is passed on;
            // changeVolumeFor writes it back into the stored StepValue of the selected key.
            changeVolumeFor(current.withRatio(value).value.toDouble(), skipNotify)
        }.enhance("ChangeEachKeySettingVolumeUC.change $value, skip $skipNotify")
    }

    override fun decrementVolume(skipNotify: Boolean): Completable {
        return Completable.defer {
            val state = store.state

            ensureVolumeSupported(state)

            val key = state.piano.eachKeySetting.selectedKey.number
            val current = state.piano.eachKeySetting.volumeValues[key]!!

            // Same flow as changeVolume, with the target taken from the stored StepValue's
            // previousValue.
            changeVolumeFor(current.previousValue.toDouble(), skipNotify)
        }.enhance("ChangeEachKeySettingVolumeUC.decrement skip $skipNotify")
    }

    override fun incrementVolume(skipNotify: Boolean): Completable {
        return Completable.defer {
            val state = store.state

            ensureVolumeSupported(state)

            val key = state.piano.eachKeySetting.selectedKey.number
            val current = state.piano.eachKeySetting.volumeValues[key]!!

            // Same flow as changeVolume, with the target taken from the stored StepValue's
            // nextValue.
            changeVolumeFor(current.nextValue.toDouble(), skipNotify)
        }.enhance("ChangeEachKeySettingVolumeUC.increment skip $skipNotify")
    }

    /**
     * Only rewrites the store: nothing is sent to the instrument and no backup is written.
     */
    override fun restoreVolumes(values: Map<Long, Number>): Completable {
        return Completable.defer {
            val state = store.state

            ensureCompareSupported(state)

            val map = mergeValues(values.toMutableMap())

            dispatchUpdate(store) {
                it.piano.eachKeySetting.volumeValues = map.toMutableMap()
            }
        }
    }

    override fun changeAllVolumes(values: Map<Long, Number>): Completable {
        return Completable.defer {
            val state = store.state

            ensureCompareSupported(state)

            val map = mergeValues(values.toMutableMap())

            // The instrument receives the raw doubles from values, while the store receives the
            // StepValues rebuilt by mergeValues; backup() runs only after withBackup completes, so
            // it persists the new values.
            val process = buildProcesses(state, values.mapValues { it.value.toDouble() })
            BackedUpValueControls.withBackup(
                control = control,
                process = process,
                update = map,
                getValue = { it.piano.eachKeySetting.volumeValues },
                updateValue = { st, values ->
                    st.piano.eachKeySetting.volumeValues = values.toMutableMap()
                }
            ).andThen(backup())
        }.enhance("ChangeEachKeySettingVolumeUC.allChange")
    }

    override fun compareVolume(isOn: Boolean): Completable {
        return Completable.defer {
            val state = store.state

            ensureCompareSupported(state)

            // With isOn every key's default is sent, otherwise the stored values; volumeValues
            // itself is left unchanged, only the isCompare flag is updated, and no backup is
            // written.
            val map = state.piano.eachKeySetting.volumeValues
            val current = map.mapValues {
                if (isOn) {
                    it.value.default.toDouble()
                } else {
                    it.value.value.toDouble()
                }
            }

            val process = buildProcesses(state, current)
            BackedUpValueControls.withBackup(
                control = control,
                process = process,
                update = isOn,
                getValue = { it.piano.eachKeySetting.isCompare },
                updateValue = { st, bool ->
                    st.piano.eachKeySetting.isCompare = bool
                }
            )
        }.enhance("ChangeEachKeySettingVolumeUC.compareVolume isOn $isOn")
    }

    override fun resetVolume(): Completable {
        return Completable.defer {
            val state = store.state

            ensureCompareSupported(state)

            // Each StepValue is rebuilt with its value set to its default while keeping its
            // possible values, so the store holds the defaults after the update.
            val current = state.piano.eachKeySetting.volumeValues.mapValues {
                StepValue.create(
                    possibleValues = it.value.possibleValues,
                    defaultValue = it.value.default,
                    value = it.value.default
                )
            }

            val values = state.piano.eachKeySetting.volumeValues
                .mapValues { it.value.default.toDouble() }
            val process = buildProcesses(state, values)

            BackedUpValueControls.withBackup(
                control = control,
                process = process,
                update = current,
                getValue = { it.piano.eachKeySetting.volumeValues },
                updateValue = { st, ch ->
                    st.piano.eachKeySetting.volumeValues = ch.toMutableMap()
                }
            ).andThen(backup())
        }.enhance("ChangeEachKeySettingVolumeUC.resetVolume")
    }

    override fun setDefaultVolume(): Completable {
        return Completable.defer {
            val state = store.state

            ensureVolumeSupported(state)

            val key = state.piano.eachKeySetting.selectedKey.number
            val current = state.piano.eachKeySetting.volumeValues[key]!!

            // Unlike the other single-key operations this always notifies.
            changeVolumeFor(current.default.toDouble(), false)
        }.enhance("ChangeEachKeySettingVolumeUC.setDefaultVolume")
    }

    private fun backup(): Completable {
        return Completable.defer {
            val state = store.state
            // Read at subscription time, which is after the preceding update has completed, so the
            // persisted map reflects the new volumes; with no piano selected the Completable
            // errors instead.
            val pianoId = state.piano.piano?.id
                ?: return@defer Completable.error(
                    LogicErrors.createLogicError("かならず Piano が選択されているはず")
                )

            // Every key is persisted, not only the one that changed.
            val data = state.piano.eachKeySetting.volumeValues.mapValues { it.value.value.toDouble() }.toMutableMap()

            pianoBackupRepo.update(pianoId) {
                it.keyVolume = data
            }
        }
    }

    private fun changeVolumeFor(volume: Double, skipNotify: Boolean): Completable {
        return Completable.defer {
            val state = store.state

            ensureVolumeSupported(state)

            val current = state.piano.eachKeySetting.selectedKey.number

            // Only the selected key is sent, as a one-entry map from key number to volume.
            val temp = mapOf(current to volume)

            val mainId = state.part.getVoiceOf(KeyboardPart.KeyboardMain)!!.voiceNum

            // The main voice number comes first, followed by the voices findMainKeyboardGroup
            // reports for it.
            val group = listOf(mainId) + findMainKeyboardGroup(state)

            val targetProcess = group.map {
                instrument.processKeyVolume(
                    values = temp,
                    voiceNum = it,
                    skipNotify = skipNotify,
                    useEachKeySettings = true,
                )
            }

            // concat runs the sends one after another in group order and stops at the first error.
            val process = Completable.concat(targetProcess)

            // The getter and setter address whichever key is selected when they run, not the key
            // number captured above.
            BackedUpValueControls.withBackup(
                control = control,
                process = process,
                update = volume,
                getValue = {
                    it.piano.eachKeySetting.volumeValues[it.piano.eachKeySetting.selectedKey.number]!!.value as Double
                },
                updateValue = { st, value ->
                    st.piano.eachKeySetting.volumeValues[st.piano.eachKeySetting.selectedKey.number]!!.value =
                        value
                }
            )
                // バックアップも一緒にしてしまう
                .andThen(backup())
        }
    }

    // Sends the values to the main keyboard voice and every voice grouped with it.
    private fun buildProcesses(
        state: AppState,
        values: Map<Long, Double>,
    ): Completable {
        // Unlike changeVolumeFor, this sends the whole map through processVolume and never skips
        // notification.
        val mainId = state.part.getVoiceOf(KeyboardPart.KeyboardMain)!!.voiceNum

        val group = listOf(mainId) + findMainKeyboardGroup(state)

        val processes = group.map {
            instrument.processVolume(
                values = values,
                voiceNum = it,
                skipNotify = false,
                useEachKeySettings = true,
            )
        }

        return Completable.concat(processes)
    }

    private fun mergeValues(values: Map<Long, Number>): Map<Long, StepValue> {
        val current = store.state.piano.eachKeySetting.volumeValues
        // Walks keys 0 until the stored map's size, so both maps must hold every key in that range
        // (a missing key throws on !!) and extra keys in values are dropped; with three stored
        // keys, keys 0, 1 and 2 are rebuilt with the new value and their stored possible values
        // and default.
        return (0L until current.size).map {
            it to StepValue.create(
                possibleValues = current[it]!!.possibleValues,
                value = values[it]!!,
                defaultValue = current[it]!!.default
            )
        }
            .toMap()
    }

    private fun findMainKeyboardGroup(state: AppState): List<Long> {
        // Each match pairs an id with a list of voice numbers; the main entry is found by the main
        // voice's id, not its voiceNum.
        val matches = keyboardResolver.findMatches(state)
        val mainIndex = matches.indexOfFirst {
            it.first == state.part.getVoiceOf(KeyboardPart.KeyboardMain)!!.id
        }
        // Without a match the main voice is sent alone.
        if (mainIndex < 0) return emptyList()
        return matches[mainIndex]
            .second
    }

    private fun ensureVolumeSupported(state: AppState) {
        // Guards the single-key operations and changeVolumeFor.
        if (state.spec.channelToggle == ChannelToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun ensureCompareSupported(state: AppState) {
        // Guards the whole-map operations: restore, change all, compare and reset.
        if (state.spec.filterToggle == FilterToggle.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
