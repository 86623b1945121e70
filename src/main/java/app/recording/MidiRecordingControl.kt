/*
 * Turns picker and toggle actions into MIDI recording targets and channel assignments, and sends
 * them to the control surface. Each public method returns a deferred Completable, so store.state
 * is read only on subscription, and each is tagged by enhanceCompletable with its own label.
 * Picker methods first commit the picker's pending channel index through deferSelectChannel, then
 * clear or switch the picker. Toggle methods close any open picker before applying maps built by
 * the channel mapper. deferRecording writes the new targets into the live recording state and runs
 * the send processes through control.withBackup.
 */
package app.recording

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.model2.SetValue
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingF3
import app.song.MidiInputChannel
import app.state.AppState
import app.state.KeyboardPart
import app.state.SelectionTarget
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Completable.defer
import io.reactivex.CompletableSource

/**
 * Collaborators default to the injector's instances and are read once, at construction.
 */
class MidiRecordingControl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val control: ActionChain = InjectorHolder.injector.actionChain,
    private val updateValueMaker: ChannelMapper = InjectorHolder.injector.channelMapper
) : ChangeMIDIRecordingUC {
    /**
     * Only stores the picker's highlighted index; nothing is sent until hideAllPicker or
     * toggleDisplayedPicker commits it via deferSelectChannel.
     */
    override fun setSelectedChannelIndex(index: Long): Completable {
        val task = store.dispatchUpdate { state ->
            state.recording.selectedIndexOfPicker = index.toInt()
        }
        return task.enhanceCompletable("ChangeMIDIRecordingUC.setSelectedChannelIndex index $index")
    }

    override fun toggleRecordingTargetPartLayer(): Completable {
        return deferTogglePart(
            KeyboardPart.KeyboardLayer,
            app.state.KeyboardPart2.Layer
        ).enhanceCompletable("ChangeMIDIRecordingUC.toggleRecordingTargetPartLayer")
    }

    /**
     * With no picker shown, this only records the target. With a picker open, its pending index is
     * committed first; then the same target closes the picker and a different one switches to it.
     * For example, picker Main with index 3 and target Left commits channel 3 for Main, then shows
     * Left.
     */
    override fun toggleDisplayedPicker(recordingTarget: app.state.KeyboardPart2): Completable {
        val task = defer {
            val recording = store.state.recording
            val picker = recording.midiPickerTarget
            if (picker == null) {
                store.dispatchUpdate { state ->
                    state.recording.midiPickerTarget = recordingTarget
                }
            } else {
                deferSelectChannel(
                    recording.selectedIndexOfPicker?.toLong(),
                    picker.toPanelTarget(),
                    picker
                ).andThen(store.dispatchUpdate { state ->
                    state.recording.midiPickerTarget =
                        if (picker == recordingTarget) null else recordingTarget
                    // Cleared so the next picker does not start from the previous picker's index.
                    state.recording.selectedIndexOfPicker = null
                })
            }
        }
        return task.enhanceCompletable("ChangeMIDIRecordingUC.toggleDisplayedPicker recordingTarget $recordingTarget")
    }

    /**
     * Closes any open picker, committing its index, then applies the style maps; unlike the
     * keyboard parts, there is no Off check here.
     */
    override fun toggleRecordingTargetStyle(): Completable {
        return defer {
            hideAllPicker().andThen(
                deferRecording(
                    updateValueMaker.getStyleChannelMap(),
                    updateValueMaker.buildStyleStatus(),
                    updateValueMaker.updateStyleChannels()
                )
            )
        }.enhanceCompletable("ChangeMIDIRecordingUC.toggleRecordingTargetStyle")
    }

    override fun toggleRecordingTargetPartMain(): Completable {
        return deferTogglePart(
            KeyboardPart.KeyboardMain,
            app.state.KeyboardPart2.Main
        ).enhanceCompletable("ChangeMIDIRecordingUC.toggleRecordingTargetPartMain")
    }

    override fun toggleRecordingTargetPartLeft(): Completable {
        return deferTogglePart(
            KeyboardPart.KeyboardLeft,
            app.state.KeyboardPart2.Left
        ).enhanceCompletable("ChangeMIDIRecordingUC.toggleRecordingTargetPartLeft")
    }

    /**
     * Completes at once when no picker is shown; otherwise commits the pending index, then clears
     * both the picker target and the index.
     */
    override fun hideAllPicker(): Completable {
        val task = defer {
            val recording = store.state.recording
            val picker = recording.midiPickerTarget
            if (picker == null) {
                Completable.complete()
            } else {
                deferSelectChannel(
                    recording.selectedIndexOfPicker?.toLong(),
                    picker.toPanelTarget(),
                    picker
                ).andThen(store.dispatchUpdate { state ->
                    state.recording.midiPickerTarget = null
                    state.recording.selectedIndexOfPicker = null
                })
            }
        }
        return task.enhanceCompletable("ChangeMIDIRecordingUC.hideAllPicker")
    }

    /**
     * Shared by the three part toggles, which differ only in the part and target they pass.
     */
    private fun deferTogglePart(
        part: KeyboardPart,
        target: app.state.KeyboardPart2
    ): Completable {
        return defer {
            // A part whose channel is Off in state only closes the picker; no maps are built and
            // nothing is sent.
            if (store.state.recording.channelFor(part) == MidiInputChannel.Off) {
                hideAllPicker()
            } else {
                val instrumentParts = updateValueMaker.mapPartTarget(part, target)
                val recordingTarget = updateValueMaker.buildTargetStatus(target)
                val stateParts = updateValueMaker.getChannelMap()
                // The picker close is chained first, so its store update finishes before
                // deferRecording's block reads state.
                hideAllPicker().andThen(deferRecording(instrumentParts, recordingTarget, stateParts))
            }
        }
    }

    /**
     * Converts a picker index into a channel for the part and applies it; a null index means
     * nothing was picked, so the Completable completes without effect.
     */
    private fun deferSelectChannel(
        channel: Long?,
        part: KeyboardPart,
        target: app.state.KeyboardPart2
    ): Completable {
        return defer {
            if (channel == null) {
                Completable.complete()
            } else {
                // Picker index 0 means Off; any other index is a one-based MIDI channel.
                val midiChannel = if (channel == 0L) {
                    MidiInputChannel.Off
                } else {
                    // For example, index 5 becomes one-based channel 5. If fromOneBasedValue
                    // yields null, the !! throws, and because this runs inside defer the
                    // Completable errors.
                    MIDIChannel.fromOneBasedValue(channel)!!.let { MidiInputChannel.FACTORY.fromMidiChannel(it) }
                }
                updateValueMaker.mapPartToChannel(midiChannel, part, target)
                    .let { instrumentParts ->
                        val recordingTarget = updateValueMaker.buildChannelChange(midiChannel, target)
                        val assignment = updateValueMaker.withPartChannel(midiChannel, part)
                        // An empty instrument map has nothing to send, so only the store is
                        // updated and the spec check in deferRecording is skipped.
                        if (instrumentParts.isEmpty()) {
                            store.dispatchUpdate { state ->
                                state.recording.midiRecordingTargets = recordingTarget
                                state.recording.midiChannelAssignedPart = assignment.toMutableMap()
                            }
                        } else {
                            deferRecording(instrumentParts, recordingTarget, assignment)
                        }
                    }
            }
        }
    }

    /**
     * Applies a new target status and channel assignment and sends one process per instrument
     * entry.
     */
    private fun deferRecording(
        instrumentParts: Map<MIDIChannel, SelectionTarget>,
        target: SetValue,
        stateParts: Map<MIDIChannel, SelectionTarget>
    ): Completable {
        return defer {
            // Runs first, so a disabled setting errors before any state changes.
            requireSpecAbility(store.state)
            val recording = store.state.recording
            // Written directly on the current recording object rather than through dispatchUpdate.
            recording.midiRecordingTargets = target
            recording.midiChannelAssignedPart = stateParts.toMutableMap()
            // The recording passed here already holds the new targets and assignment; the sends
            // run one after another in map iteration order.
            control.withBackup(
                Completable.concat(buildSendProcesses(instrumentParts)),
                recording,
                getValue = { it.recording },
                updateValue = { state, backup -> state.recording = backup }
            )
        }
    }

    private fun buildSendProcesses(midiChannels: Map<MIDIChannel, SelectionTarget>): List<CompletableSource> {
        // One send per map entry, keyed by channel, with both flags false.
        return midiChannels.map { instrument.sendProcess(it.key, it.value, false, false) }
    }

    /**
     * Throws CoreError.NoSpecAbility when toggleSettingF3 is No; callers invoke it inside defer,
     * so the throw becomes the Completable's error.
     */
    private fun requireSpecAbility(state: AppState) {
        if (state.spec.toggleSettingF3 == ToggleSettingF3.No) {
            throw CoreError.NoSpecAbility
        }
    }
}
