/*
 * Sets up the audio-to-score flow for one song. It loads the song's stored analysis and does
 * nothing more unless that song is still the current one in the store. For the current song, it
 * builds note events and an SMF on a private processing scheduler. It then switches to the notify
 * scheduler to pass the SMF URI on and install lamp commands into the audio-play MIDI message
 * provider. That work is merged with a toggle from analyzeSMFForScoreSS and a reset of the
 * analysis progress, and create wraps the whole chain for the caller.
 */
package app.export

import ca.AudioSongID as AudioSongId
import app.repository.AnalysisDataRepo
import arrange.ArrangeNoteCreator
import app.score.AudioToScoreSMFCreator
import app.score.GuideLampCommandCreator
import app.lights.StreamLightsCommandCreator
import app.export.MidiExportCalls as MidiExportHelper
import app.midi.TimestampedMIDIMessageProvider
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.midi2.ToggleFactory
import app.model2.Progress
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.ralrerix.ArrangePatternData
import app.ralrerix.AudioAnalysisData
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.UriConsumer
import app.util.DoubleRange.Companion.rangeUntil as doubleRangeUntil
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.firstTimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins

/**
 * Every dependency defaults to the injector. The default processScheduler is a new single-thread
 * scheduler for each instance, so one instance's note building and SMF writing run one after
 * another, off the notify thread.
 */
class AudioToScoreSetup(
    store: AppStore = InjectorHolder.injector.appStore(),
    fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectoryURL(),
    analysisDataRepo: AnalysisDataRepo = InjectorHolder.injector.analysisDataRepo(),
    audioToScoreSMFCreator: AudioToScoreSMFCreator = InjectorHolder.injector.audioToScoreSMFCreator(),
    arrangeNoteCreator: ArrangeNoteCreator = InjectorHolder.injector.arrangeNoteCreator(),
    convertSMFForScoreAnalysisSS: UriConsumer = InjectorHolder.injector.convertSMFForScoreAnalysisSS(),
    guideLampCommandCreator: GuideLampCommandCreator = InjectorHolder.injector.guideLampCommandCreator(),
    streamLightsCommandCreator: StreamLightsCommandCreator = InjectorHolder.injector.streamLightsCommandCreator(),
    timestampedMIDIMessageProviderForAudioPlay: TimestampedMIDIMessageProvider = InjectorHolder.injector.timestampedMIDIMessageProviderForAudioPlay(),
    analyzeSMFForScoreSS: ToggleFactory = InjectorHolder.injector.analyzeSMFForScoreSS(),
    private val notifyScheduler: Scheduler = InjectorHolder.injector.notifyScheduler(),
    private val processScheduler: Scheduler = RxJavaPlugins.createSingleScheduler(
        RxThreadFactory("SetupAudioToScoreSS")
    )
) : ExportFactory {
    // Builds the note events and the SMF from the analysis data, then hands them on
    // to the score analysis and to the guide lamps.
    private val analysisToScoreFunction = { analysisData: AudioAnalysisData ->
        // Create the note events
        Single
            .defer {
                // The state is read inside defer, so it reflects the store at subscription time on
                // processScheduler, not when the lambda was created.
                val state = store.state
                // If the analysis has no structure or tempo map, these `!!` throw inside defer.
                // The Single then fails, and setupFunction's error handler resets the progress.
                val analyzedStructure = analysisData.analyzedStructure!!
                val tempoMap = analysisData.tempoMap!!
                // With recommended patterns on, their list is used as is and must not be null.
                // Otherwise one user pattern is spread over 0 until Long.MAX_VALUE and 0.0 until
                // Double.MAX_VALUE, so it covers the whole song.
                val arrangePatternList = if (state.song.arrangePatternConfig.shouldUseRecommended)
                    state.song.arrangePatternConfig.recommendedPatterns!!
                else
                    listOf(
                        ArrangePatternData.create(
                            state.song.arrangePatternConfig.userSelectedPattern,
                            0L until Long.MAX_VALUE,
                            doubleRangeUntil(
                                0.0,
                                Double.MAX_VALUE
                            )
                        )
                    )
                val noteEvents = MidiExportHelper.buildEvents(
                    arrangeNoteCreator = arrangeNoteCreator,
                    analyzedStructure = analyzedStructure,
                    arrangePatternList = arrangePatternList,
                    pitchShiftDefinition = tempoMap
                )
                // Write the SMF
                MidiExportHelper.writeSmf(
                    resourceDirectoryURL = resourceDirectoryURL,
                    audioAnalysisData = analysisData,
                    fileSystem = fileSystem,
                    audioToScoreSMFCreator = audioToScoreSMFCreator,
                    analyzedStructure = analyzedStructure,
                    noteEvents = noteEvents,
                    pitchShiftDefinition = tempoMap
                )
                // Write the SMF and get its URI
                val smfUri = MidiExportHelper.writeSmfToUri(
                    resourceDirectoryURL = resourceDirectoryURL,
                    audioAnalysisData = analysisData,
                    fileSystem = fileSystem,
                    audioToScoreSMFCreator = audioToScoreSMFCreator,
                    analyzedStructure = analyzedStructure,
                    noteEvents = noteEvents,
                    pitchShiftDefinition = tempoMap
                )
                // The pair carries both results across observeOn to the notify scheduler.
                Single.just(Pair(noteEvents, smfUri))
            }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
            .flatMapCompletable { (noteEvents, smfUri) ->
                CompletableTasks.fromTask {
                    convertSMFForScoreAnalysisSS.accept(smfUri)

                    // The store is read again after the scheduler switch, so the lamp track
                    // follows the state as it is now, which may differ from the state used to
                    // build the notes.
                    val state = store.state
                    // Hand the guide lamp commands to the MIDI message provider for audio playback
                    MidiExportHelper.buildTrackFor(
                        state = state,
                        timeSignature = analysisData.analyzedStructure!!
                            .firstTimeSignature
                            ?: TimeSignature.fourFour,
                        noteEvents = noteEvents,
                        guideLampCommandCreator = guideLampCommandCreator,
                        streamLightsCommandCreator = streamLightsCommandCreator
                    )?.let { provider ->
                        timestampedMIDIMessageProviderForAudioPlay.lampCommandData = provider
                        // Both fields are set only when buildTrackFor returns a provider. On null,
                        // the provider keeps its earlier lamp data and stopProviding flag.
                        timestampedMIDIMessageProviderForAudioPlay.stopProviding =
                            MidiExportHelper.needsExport(state)
                    }
                }
            }
    }
    val setupFunction = { audioSongID: AudioSongId ->
        analysisDataRepo.getAnalysis(audioSongID).flatMapCompletable {
            // This guards against the user changing songs while the analysis loads. For example,
            // if the store now holds another song's metadata, nothing is built and the progress is
            // left untouched.
            val isCurrentAudioSong = store.state.song.song?.metadata == audioSongID.toItem()
            if (!isCurrentAudioSong)
                Completable.complete()
            else
                Completable.merge(
                    listOf(
                        analysisToScoreFunction.invoke(it.get()),
                        analyzeSMFForScoreSS.createToggle(),
                        store.dispatchUpdate {
                            // merge subscribes to all three at once, so this reset does not wait
                            // for the score work. The first error from any source ends the merge.
                            it.song.updateAnalysisProgress(Progress.NONE)
                        }
                    )
                )
                    // Reset the progress, then pass the error on
                    .onErrorResumeNext { ex ->
                        store.dispatch {
                            // The reset is dispatched again on failure, because an error ends the
                            // merge and the merged reset may not have run.
                            it.song.updateAnalysisProgress(Progress.NONE)
                        }
                        // The error is passed on after the reset, so callers of create still see
                        // the failure.
                        Completable.error(ex)
                    }
        }
    }

    /**
     * Each call builds a new chain for the given id. The id is included in the name given to
     * enhanceCompletable.
     */
    override fun create(id: AudioSongId): Completable {
        return setupFunction.invoke(id)
            .enhanceCompletable(
                name = "SetupAudioToScoreSS $id"
            )
    }
}
