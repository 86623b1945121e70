/*
 * Runs recording as an ordered Rx chain: start stops audio output, starts the input, restarts
 * output, starts the recorder on a file in the record directory, and only then marks the song as
 * Recording. Input errors and recorder failures are watched by subscriptions made inside the start
 * chain and handled apart from its result, so start completes once everything has begun. stop ends
 * input under a timeout, stops the recorder and marks the song Stopped. cancelRecMode wraps stop
 * between making the song selectable and muting through the playlist controller.
 */
package app.audio3

import android.net.Uri
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.di.ResourceFileUrl
import app.filter.AudioFormat
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.song.RecordState
import app.store.AppStore
import app.store.dispatchUpdate
import app.holder.timeoutCompletable
import app.usecase3.Closer
import app.usecase3.PlaylistController
import app.wifi.AudioReceiver
import app.wifi.AudioRecorder
import app.wifi.AudioRouting
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * Grava o áudio recebido na entrada em um arquivo de recurso.
 */
class RecordAudioSS(
    private val store: AppStore = InjectorHolder.component().store(),
    private val recorder: AudioRecorder = InjectorHolder.component().recorder(),
    private val audioIn: AudioReceiver = InjectorHolder.component().audioIn(),
    private val setupAudioInOutSS: AudioInOutSetup = InjectorHolder.component().setupAudioInOutSS(),
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.component().resourceDirectoryURL(),
    private val resourceFileURL: ResourceFileUrl = InjectorHolder.component().resourceFileURL(),
    private val fileSystem: FileSystem = InjectorHolder.component().fileSystem(),
    private val changeSongModeUC: app.usecase3.PlaylistController = InjectorHolder.component().changeSongModeUC(),
    private val onAudioInOutStoppedByErrorSS: app.audio3.ErrorHandler =
        InjectorHolder.component().onAudioInOutStoppedByErrorSS(),
    private val systemAudioService: AudioRouting = InjectorHolder.component().systemAudioService(),
    private val makeSongSelectableSS: app.usecase3.Closer = InjectorHolder.component().makeSongSelectableSS(),
    private val bravaLor: BravaLor = InjectorHolder.component().bravaLor(),
    private val scheduler: io.reactivex.Scheduler = InjectorHolder.component().scheduler(),
    private val timeout: Long = 10L,
    private val stopTimeoutTimeUnit: TimeUnit = TimeUnit.SECONDS
) : StartStopAction {

    /**
     * Each andThen step runs only after the previous one completes, and an error skips the rest,
     * so recordState stays unchanged unless every step succeeded.
     */
    override fun start(): Completable =
        Completable.defer {
            // parar a saída
            setupAudioInOutSS.stopOutput()
                // começar a receber áudio
                .andThen(startInput())
                // reiniciar a saída
                .andThen(setupAudioInOutSS.startOutput(false))
                // gravar
                .andThen(startRec())
                .andThen(
                    store.dispatchUpdate {
                        it.song.recordState = RecordState.Recording
                    }
                )
        }.enhanceCompletable("RecordAudioSS record")

    /**
     * Returns null when the record directory cannot be created, which startRec turns into
     * CoreError.Unexpected; otherwise returns the recording file from resourceFileURL.
     */
    fun resolveOutputUri(): Uri? {
        try {
            fileSystem.makeDirectory(resourceDirectoryURL.recordDir())
        } catch (e: Throwable) {
            return null
        }
        return resourceFileURL.recordingFile()
    }

    /**
     * Steps run in order and an error ends the chain, so a stop timeout leaves mute unrun.
     */
    fun cancelRecMode(): Completable =
        Completable.defer {
            makeSongSelectable()
                .andThen(stop())
                .andThen(changeSongModeUC.mute())
        }

    /**
     * The input stream is subscribed here with empty handlers, and its errors go to the error
     * handler run through applyBravaLor; the returned Completable does not wait for the stream.
     */
    private fun startInput(): Completable =
        audioIn.startInput()
            .to { errorStopNotifier ->
                // erros posteriores são tratados à parte; a inicialização termina logo
                errorStopNotifier
                    .doOnError { error ->
                        onAudioInOutStoppedByErrorSS.handleError(error)
                            .applyBravaLor(bravaLor)
                            .subscribe()
                    }
                    .subscribe({}, {})

                Completable.complete()
            }

    /**
     * The recording Completable is subscribed apart from the returned one; if it fails,
     * cancelRecMode and adding the error to the store are merged, so both start together.
     */
    private fun startRec(): Completable =
        resolveOutputUri()?.let { uri ->
            recorder.startRecording(uri.path!!, getRecordState()).flatMapCompletable { completable ->

                // uma falha durante a gravação cancela o modo de gravação e registra o erro
                completable.onErrorResumeNext { error ->
                    Completable.merge(
                        listOf(
                            cancelRecMode(),
                            store.dispatchUpdate { it.errors.add(error as CoreError) }
                        )
                    )
                }.subscribe()

                // Completing here lets start go on to set Recording as soon as startRecording
                // emits.
                Completable.complete()
            }
        } ?: Completable.error(CoreError.Unexpected)

    /**
     * Reads the recording format from the utility settings; the stored value must be an
     * AudioFormat or the cast throws.
     */
    fun getRecordState(): AudioFormat {
        return store.state.utility.audioRecFormat.value as AudioFormat
    }

    fun makeSongSelectable(): Completable =
        makeSongSelectableSS.close()

    /**
     * The wait on stopInput defaults to 10 seconds, from timeout and stopTimeoutTimeUnit, measured
     * on the injected scheduler.
     */
    override fun stop(): Completable =
        Completable.defer {
            // parar a entrada de áudio
            audioIn.stopInput()
                // limitar o tempo de espera
                .timeoutCompletable(
                    timeout,
                    stopTimeoutTimeUnit,
                    scheduler,
                    // erro emitido quando o tempo se esgota
                    CoreError.AudioOperationTimeout
                )
                // parar gravação
                .andThen(recorder.stop())
                .andThen(
                    store.dispatchUpdate {
                        it.song.recordState = RecordState.Stopped
                    }
                )
                .onErrorResumeNext { throwable ->
                    when (throwable) {
                        // no timeout, parar a gravação mesmo assim e repassar o erro
                        CoreError.AudioOperationTimeout -> {
                            // After a timeout the recorder and state are still stopped, then the
                            // timeout error is emitted again so callers see the failure; other
                            // errors pass through with recordState left as it was.
                            recorder.stop()
                                .andThen(
                                    store.dispatchUpdate {
                                        it.song.recordState = RecordState.Stopped
                                    }
                                )
                                .andThen(Completable.error(throwable as CoreError))
                        }
                        else -> Completable.error(throwable)
                    }
                }
        }.enhanceCompletable("RecordAudioSS stop")
}
