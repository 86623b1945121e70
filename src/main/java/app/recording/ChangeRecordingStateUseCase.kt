/*
 * Resets the recording setup in the app store and prepares the system for a new recording.
 * changeRecordingStatus first switches shuffle off and then runs changeWithoutToIdle. That chain
 * queries the channel status, rewrites the recording fields in one store update, sets the
 * recording channel status, and then may reset the tempo. Each step starts only after the previous
 * one completes.
 */
package app.recording

import app.di.InjectorHolder
import app.initial.MusicComponentApi
import app.store.AppStore
import app.store.dispatchUpdate
import app.tempo.ChangeSystemTempoUseCase
import app.usecase3.Cancelable
import app.usecase3.ShuffleControl
import io.reactivex.Completable

class ChangeRecordingStateUseCase(
    private val store: AppStore = InjectorHolder.injector.getAppStore(),
    private val toIdleModeUC: ShuffleControl = InjectorHolder.injector.getShuffleControl(),
    private val setRecordingChannelStatusSS: EntryRecordingSetStatusSS = InjectorHolder.injector.getEntryRecordingSetStatus(),
    private val getRecordingChannelStatusSS: ChannelStatusSS = InjectorHolder.injector.getChannelStatus(),
    private val changeSystemTempoUC: ChangeSystemTempoUseCase = InjectorHolder.injector.getChangeSystemTempo(),
    private val clearSongOnInstrumentSS: Cancelable = InjectorHolder.injector.getCancelable(),
    private val initialValue: MusicComponentApi = InjectorHolder.injector.getMusicComponentApi(),
    private val getMIDIChannelAssignedPart: PartsProvider = InjectorHolder.injector.getMIDIChannelAssignedPart(),
    private val getMIDIRecordingTargets: TrackCollector = InjectorHolder.injector.getMIDIRecordingTargets(),
    private val getFileName: ChangeAudioSongPlayPositionUC = InjectorHolder.injector.getFileName()
) : ChangeNewRecordingUseCase {

    override fun changeRecordingStatus(): Completable {
        // Shuffle is turned off before anything else. changeWithoutToIdle runs the same chain
        // without this step.
        val toIdleCmp = toIdleModeUC.setShuffle(false)
        return toIdleCmp.andThen(changeWithoutToIdle())
    }

    override fun changeWithoutToIdle(): Completable {
        return getRecordingChannelStatusSS.getRecPartStatus()
            .andThen(store.dispatchUpdate {
                it.recording.fileName = getFileName.defaultFileName()
                // The assigned parts are computed once and used twice, as input for the recording
                // targets and as the stored map, so both fields come from the same result.
                val assignedPart = getMIDIChannelAssignedPart.partsForRecording(it)
                it.recording.midiRecordingTargets = getMIDIRecordingTargets.collectActiveParts(it, assignedPart)
                it.recording.midiChannelAssignedPart = assignedPart.toMutableMap()
                // Any picker target and picker selection left from earlier are cleared for the new
                // recording.
                it.recording.midiPickerTarget = null
                it.recording.selectedIndexOfPicker = null
                it.recording.partMap = initialValue.getPartMap(it).toMutableMap()
            })
            .andThen(setRecordingChannelStatusSS.setRecordingChannelStatus())
            .andThen(deferTempoChange())
    }

    fun deferTempoChange(): Completable {
        // Deferred so the settings are read when this step is subscribed. In changeWithoutToIdle
        // that happens only after the store update and the channel status call have completed.
        return Completable.defer {
            val settings = store.getState().settings
            // Without a loop or preset, the tempo is left as it is and this step completes at
            // once.
            if (!settings.hasLoopOrPreset) {
                return@defer Completable.complete()
            }

            return@defer changeSystemTempoUC.setDefaultSystemTempo()
        }
    }
}
