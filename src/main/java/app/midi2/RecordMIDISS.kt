/*
 * Drives MIDI song recording on the instrument through three transport commands: record, extended
 * record start and stop. Each public entry defers building its chain until subscription, so the
 * store's spec and abilities are read at that moment. Those values choose between the standard
 * song control and the extended one. Instrument writes are wrapped so that a failed write is
 * forgiven when a readback shows the target state was reached, and most stop failures clear the
 * recording progress before rethrowing.
 */
package app.midi2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.model2.Progress
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.settings7.InvertFlag
import app.settings7.PauseBehavior
import app.settings7.PunchMode
import app.settings7.TransportState as SongControlExValue
import app.settings7.TransportState as SongControlValue
import app.settings7.StyleRecFlag as StyleRecordingAbility
import app.settings7.VelocityToggle
import app.state.KeyboardPart2
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins

class RecordMIDISS(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val timerScheduler: Scheduler = RxJavaPlugins.createSingleScheduler(
        RxThreadFactory("RecordMIDISS.timerScheduler")
    ),
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    private val setupAudioInOutSS: app.audio3.AudioInOutSetup = InjectorHolder.injector.setupAudioInOutSS()
) : PlayerControl {
    /**
     * Restarts output, arms standby, sends Rec if required, then marks the song as recording; a
     * failure at any step skips every later step.
     */
    override fun playPlayer(): Completable =
        Completable.defer {
            buildRecordChain()
        }.enhanceCompletable("RecordMIDISS.record")

    /**
     * Sends the extended Rec command only when the spec allows it and extended recording has not
     * yet started.
     */
    override fun pausePlayer(): Completable =
        Completable.defer {
            buildStartRecordingEx()
        }.enhanceCompletable("RecordMIDISS.startRecordingExIfNeeded")

    override fun stop(): Completable =
        Completable.defer {
            buildStopChain()
        }.enhanceCompletable("RecordMIDISS.stop")

    /**
     * When the receiver fails and the store is disconnected, the error is rethrown at once;
     * otherwise v reads back the instrument state and the original error is dropped only if v
     * emits true. An error from v replaces the original one. Example: a RecStandby write fails,
     * but the readback returns RecStandby, so the chain completes.
     */
    private fun Completable.recStandbyOrError(v: Single<Boolean>): Completable {
        return this.onErrorResumeNext { error ->
            if (!store.state().connection().isConnected()) {
                return@onErrorResumeNext Completable.error(error)
            }
            v.flatMapCompletable {
                if (it) {
                    Completable.complete()
                } else {
                    Completable.error(error)
                }
            }
        }
    }

    /**
     * On failure, progress is reset to none and the error rethrown, except that a connected
     * PCRReplyTimeout completes and leaves progress at the processing value set by buildStopChain.
     */
    private fun Completable.recStopSequence(): Completable {
        return this.onErrorResumeNext { error ->
            if (!store.state().connection().isConnected()) {
                return@onErrorResumeNext store.dispatchUpdate {
                    it.recording().setProgress(Progress.none())
                }.andThen(Completable.error(error))
            }
            // While connected, a reply timeout on stop is not treated as a failure
            if ((error as? CoreError) == CoreError.PCRReplyTimeout) {
                return@onErrorResumeNext Completable.complete()
            }
            return@onErrorResumeNext store.dispatchUpdate {
                it.recording().setProgress(Progress.none())
            }.andThen(Completable.error(error))
        }
    }

    /**
     * Output restarts first with the large send buffer, and the song is marked Recording only
     * after the instrument has accepted standby and, where needed, Rec.
     */
    private fun buildRecordChain(): Completable =
        restartAudioOutput(useLargeSendBuffer = true)
            .andThen(recStandbySequence())
            .andThen(recStartCheck())
            .andThen(store.dispatchUpdate { it.song.setRecordingState(app.song.RecordState.Recording) })

    /**
     * Completes without sending any command when pauseBehavior is No or extended recording has
     * already started, so repeated calls do not resend Rec.
     */
    private fun buildStartRecordingEx(): Completable {
        if (store.state().spec.pauseBehavior == PauseBehavior.No) {
            return Completable.complete()
        }
        if (store.state().recordingStatus().isRecordingExStarted()) {
            return Completable.complete()
        }
        val optimistic = instrument.setMIDISongPlayControlExValue(SongControlExValue.Rec, false)
        val calc = instrument.getMidiSongPlayRecControlEx()
            .map { it == SongControlExValue.Rec }
        return optimistic.recStandbyOrError(calc)
    }

    /**
     * Progress is set to processing before the instrument is touched, and output restarts with the
     * small buffer before Stop is sent.
     */
    private fun buildStopChain(): Completable =
        store.dispatchUpdate {
            it.recording().setProgress(Progress.processing())
        }.andThen(restartAudioOutput(useLargeSendBuffer = false))
            .andThen(buildStopSequence())

    /**
     * Reads abilities() rather than spec: velocityToggle Yes picks the standard control, otherwise
     * the extended one; with neither ability the chain errors without sending anything.
     */
    private fun buildStopSequence(): Completable {
        val q = store.state().abilities()
        if (q.velocityToggle != VelocityToggle.Yes && q.pauseBehavior == PauseBehavior.No) {
            // ありえない
            return Completable.error(LogicError.LogicError("いずれかのabilityが必ずyesのはず"))
        }
        if (q.velocityToggle == VelocityToggle.Yes) {
            return instrument.setMidiSongPlayRecControl(SongControlValue.Stop, false).recStopSequence()
        } else {
            return instrument.setMIDISongPlayControlExValue(SongControlExValue.Stop, false).recStopSequence()
        }
    }

    /**
     * With velocityToggle Yes, arms RecStandby on the standard control, preceded by PunchOut when
     * invertFlag is Yes. Otherwise, a pauseBehavior other than No arms RecStandby_NewSong on the
     * extended control.
     */
    private fun recStandbySequence(): Completable {
        if (store.state().spec.velocityToggle == VelocityToggle.Yes) {
            if (store.state().spec.invertFlag == InvertFlag.Yes) {
                // concat subscribes in order, so standby is sent only after PunchOut completes; a
                // PunchOut error ends the chain without any readback fallback.
                return Completable.concat(
                    listOf(
                        instrument.setPunchMode(PunchMode.PunchOut, false),
                        instrument.setMidiSongPlayRecControl(SongControlValue.RecStandby, false).recStandbyOrError(
                            instrument.getMidiSongPlayRecControl().map {
                                it == SongControlValue.RecStandby
                            })
                    ))
            }
            return instrument.setMidiSongPlayRecControl(SongControlValue.RecStandby, false).recStandbyOrError(
                instrument.getMidiSongPlayRecControl().map {
                    it == SongControlValue.RecStandby
                })
        } else {
            if (store.state().spec.pauseBehavior != PauseBehavior.No) {
                return instrument.setMIDISongPlayControlExValue(SongControlExValue.RecStandby_NewSong, false)
                    .recStandbyOrError(
                        instrument.getMidiSongPlayRecControlEx().map {
                            it == SongControlExValue.RecStandby_NewSong
                        })
            } else {
                return Completable.error(LogicError.LogicError("いずれかのabilityが必ずyesのはず"))
            }
        }
    }

    /**
     * Rec is sent only on the standard-control path, and only unless style recording is available
     * and the recording supports the Style target. Example: styleRecordingAbility No sends Rec
     * whatever the targets are.
     */
    private fun recStartCheck(): Completable {
        if (store.state().spec.velocityToggle != VelocityToggle.Yes) {
            return Completable.complete()
        }
        if (store.state().abilities().styleRecordingAbility() != StyleRecordingAbility.Yes ||
            !store.state().recording.supportsTarget(KeyboardPart2.Style)
        ) {
            return instrument.setMidiSongPlayRecControl(SongControlValue.Rec, false).recStandbyOrError(
                instrument.getMidiSongPlayRecControl().map {
                    it == SongControlValue.Rec
                })
        } else {
            return Completable.complete()
        }
    }

    /**
     * stopOutput must complete before startOutput runs with the new buffer size.
     */
    private fun restartAudioOutput(useLargeSendBuffer: Boolean): Completable =
        setupAudioInOutSS.stopOutput().andThen(setupAudioInOutSS.startOutput(useLargeSendBuffer))
}
