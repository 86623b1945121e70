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
    private val getMIDIChannelAssignedPart: MidiChannelAssignedPartUseCase = InjectorHolder.injector.getMidiChannelAssignedPartUC(),
    private val getMIDIRecordingTargets: MidiRecordingTargetsUseCase = InjectorHolder.injector.getChangeWifiChannel(),
    private val getFileName: FileName = InjectorHolder.injector.getChangeAudioSongPlayPosition()
) : ChangeNewRecordingUseCase {

    override fun changeRecordingStatus(): Completable {
        val toIdleCmp = toIdleModeUC.transition(false)
        return toIdleCmp.andThen(changeWithoutToIdle())
    }

    override fun changeWithoutToIdle(): Completable {
        return getRecordingChannelStatusSS.execute()
            .andThen(store.dispatchUpdate {
                it.recording.setFileName(getFileName.execute())
                val assignedPart = getMIDIChannelAssignedPart.execute(it)
                it.recording.setMidiRecordingTargets(getMIDIRecordingTargets.execute(it, assignedPart))
                it.recording.setMidiChannelAssignedPart(assignedPart.toMutableMap())
                it.recording.setChannelStatus(null)
                it.recording.setInitialValue(null)
                it.recording.setPartMap(initialValue.getPartMap(it).toMutableMap())
            })
            .andThen(setRecordingChannelStatusSS.execute())
            .andThen(deferTempoChange())
    }

    fun deferTempoChange(): Completable {
        return Completable.defer {
            val settings = store.getState().settings
            if (!settings.hasLoopOrPreset) {
                return@defer Completable.complete()
            }

            return@defer changeSystemTempoUC.execute()
        }
    }
}
