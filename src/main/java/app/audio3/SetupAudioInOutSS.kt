/*
 * Prepares audio input and output for the current connection, and starts output when the shared
 * output is active. setup chains, in order, turning on looping playback, stopping output and
 * input, running the connection-specific setup and starting output. Starting output also
 * subscribes to the error notifier returned by sharedOut and forwards its errors to
 * onAudioInOutStoppedByErrorSS. stopOutput ends those watches through stopSubject before it stops
 * output.
 */
package app.audio3

import app.connection3.Transport
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable

class SetupAudioInOutSS(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val setupSystemAudioSS: SetupSystemAudioSSProtocol = InjectorHolder.injector.setupSystemAudioSS(),
    private val setupGalsaZaSS: Executable = InjectorHolder.injector.setupGalsaZaSS(),
    private val sharedOut: EnabledCheck = InjectorHolder.injector.sharedOut(),
    private val sharedIn: ArgsAction = InjectorHolder.injector.sharedIn(),
    private val playAudioSS: PlayerControl = InjectorHolder.injector.playAudioSS(),
    private val onAudioInOutStoppedByErrorSS: ErrorHandler = InjectorHolder.injector.onAudioInOutStoppedByErrorSS(),
    private val bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : AudioInOutSetup {

    /**
     * A PublishSubject reaches only the watches attached when it emits. One stop signal therefore
     * ends every current notifier watch and has no effect on watches started later.
     */
    private val stopSubject = PublishSubject.create<Unit>()

    /**
     * The looping call and the two stop calls are made as soon as setup is called. Concat still
     * subscribes to each Completable only after the previous one completes, and the defer delays
     * the connection check until the stops have finished.
     */
    override fun setup(startOutput: Boolean): Completable =
        Completable.concat(
            listOf(
                playAudioSS.setLooping(true),
                sharedOut.stopOutput(),
                sharedIn.stopInputImmediately(),
                Completable.defer { selectSetupSS() },
                startOutputDeferred(startOutput),
            )
        ).let {
            it.enhanceCompletable("SetupAudioInOutSS setup")
        }

    private fun selectSetupSS(): Completable {
        val connection = store.state.connection.current
        // A null connection, or any other transport type, takes the system audio setup.
        return if (connection?.type == Transport.YamahaRTP) {
            setupGalsaZaSS.execute()
        } else {
            setupSystemAudioSS.execute()
        }
    }

    private fun startOutputDeferred(startOutput: Boolean): Completable =
        Completable.defer { startOutputSafely(startOutput) }

    private fun startOutputSafely(startOutput: Boolean): Completable =
        if (!sharedOut.isActive) {
            Completable.complete()
        } else {
            // The result completes once startOutput succeeds. The notifier watch keeps running on
            // its own subscription until stopSubject emits.
            sharedOut.startOutput(startOutput)
                .doOnSuccess { errorNotifier ->
                    errorNotifier.toObservable<Any>().takeUntil(stopSubject).let {
                        // Errors from the notifier go to onAudioInOutStoppedByErrorSS and run
                        // through bravaLor.
                        it.doOnError { throwable ->
                            onAudioInOutStoppedByErrorSS.handleError(throwable).applyBravaLor(bravaLor).subscribe()  // subscribe for side-effects only
                        }.subscribe({}, {})
                    }
                }.toObservable()
                .ignoreElements()
        }

    private fun stopOutputAndNotify(): Completable {
        // The stop signal is sent before stopOutput is subscribed, so notifier errors from that
        // point on no longer reach the error handler.
        stopSubject.onNext(Unit)
        return sharedOut.stopOutput()
    }

    override fun startOutput(startOutput: Boolean): Completable =
        startOutputDeferred(startOutput).let { it.enhanceCompletable("SetupAudioInOutSS startOutput") }


    override fun stopOutput(): Completable =
        Completable.defer { stopOutputAndNotify() }.let {
            it.enhanceCompletable("SetupAudioInOutSS stopOutput")
        }


}
