/*
 * Entering this wizard step clears the access-point form, disconnects through a use case, and
 * tries the stored connection materials one by one until a selection succeeds. It then collects
 * access point information. The stages run in order through concat, so a failure stops the later
 * ones. The AppStore is the shared state: the reset and progress actions write to it, and the
 * materials to try are read from it at subscription time. Core errors are normalized through
 * ConnectionErrorUtils.
 */
package app.action

import app.action.ConnectionErrorUtils.isRecoverable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.dalratix.sp_front.core.error.CoreError
import app.connection3.ConnectionMaterial
import app.di.InjectorHolder
import app.model2.EnumValue
import app.model2.Progress
import app.rx.enhanceCompletable
import app.settings7.WifiSecurity
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase.CollectAccessPointInformationUC
import app.usecase.DisconnectSSForFetchingAPUC
import app.usecase.SelectConnectionMaterialUC2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource

class ConnectionWizardStep2SS(
    private  val store: AppStore = InjectorHolder.injector.appStore(),
    private val disconnectSSForFetchingAP: DisconnectSSForFetchingAPUC = InjectorHolder.injector.disconnectSSForFetchingAPUC(),
    private val selectConnectionMaterialUCForFetchingAP: SelectConnectionMaterialUC2 = InjectorHolder.injector.selectConnectionMaterialUCForFetchingAP(),
    private val collectAccessPointInformationUC: CollectAccessPointInformationUC = InjectorHolder.injector.collectAccessPointInformationUC(),
) : ConnectionWizardStep {
    private var accessPoints: MutableList<ConnectionMaterial> = mutableListOf()

    override fun entry(): Completable {
        return runSetup().enhanceCompletable("EnterExitConnectionWizardStep2A5SS entry")
    }

    /**
     * Defers fetching the access points until subscription.
     */
    private fun deferredAccessPoints(): Completable {
        return Completable.defer{
            fetchAccessPoints()
        }
    }

    /**
     * Sets the busy indicator on subscription and idle in doFinally, so the indicator returns to
     * idle on completion, on error and on disposal alike.
     */
    private fun runSetup(): Completable {
        val setActivityIndicator = { p: Progress ->
            store.dispatch {
                it.connection.progress = p
            }
        }
        // The order matters. Materials are read only after the disconnect stage, and information
        // is collected only once a material was selected or a MIDI in/out for fetching was already
        // set.
        return Completable
            .concat(
                listOf(
                    resetWirelessSettings(),
                    disconnectSSForFetchingAP.execute(),
                    deferredAccessPoints(),
                    collectAccessPointInformationUC.execute()
                )
            )
            .onErrorResumeNext(CoreErrorMapper)
            .doOnSubscribe(Consumer { setActivityIndicator(Progress.busy) })
            .doFinally { setIdleIndicator(setActivityIndicator) }
    }

    /**
     * Every CoreError goes through normalizeError, including the CannotConnectForSelectNetwork
     * raised when no material works. Only an unsupported instrument or a rejected RTP-MIDI
     * connection keeps its own type; other throwables pass unchanged.
     */
    private object CoreErrorMapper : Function<Throwable, CompletableSource> {
        override fun apply(it: Throwable): CompletableSource {
            return when (it) {
                is CoreError -> Completable.error(ConnectionErrorUtils.normalizeError(it))
                else -> Completable.error(it)
            }
        }
    }

    private fun setIdleIndicator(
        setActivityIndicator: (progress: Progress) -> Unit
    ) {
        setActivityIndicator(Progress.idle)
    }

    private fun resetWirelessSettings() =
        store.dispatchUpdate(ResetWirelessSettingsAction)

    /**
     * Clears the SSID and password and resets security to NONE, with NONE, WEP and WPA2_PSK_AES_
     * as the choices, so each entry starts from an empty form.
     */
    private object ResetWirelessSettingsAction : (AppState) -> Unit {
        override fun invoke(it: AppState) {
            it.connection.connectAccessPoint.ssid = ""
            it.connection.connectAccessPoint.security = EnumValue.of(
                candidates = listOf(WifiSecurity.NONE, WifiSecurity.WEP, WifiSecurity.WPA2_PSK_AES_),
                value = WifiSecurity.NONE,
                defaultValue = WifiSecurity.NONE,
            )
            it.connection.connectAccessPoint.password = ""
        }
    }

    // The selection results of all access points, followed by a CannotConnectForSelectNetwork error.
    private fun fetchAccessPoints(): CompletableSource {
        // An already set MIDI in/out for fetching means no material needs selecting, so this stage
        // completes at once.
        if (store.state.connection.currentMIDIInOutForFetchingAP != null) return Completable.complete()

        val accessPoints = store.state.connection.materials

        // Materials are tried in list order, and each is subscribed only after the previous one
        // has emitted. takeWhile passes Failed and completes on the first Succeeded, which also
        // skips the rest. For example, if A fails recoverably and B succeeds, C is never tried. If
        // all fail, or the list is empty, the trailing error fails the stage with
        // CannotConnectForSelectNetwork.
        return Observable
            .concat(
                accessPoints
                    .map {
                        selectProcessOrFail(it)
                    }
                    .map{it.toObservable()} +
                        Observable
                            .error<AudioRecordingModeStep>(
                                CoreError.CannotConnectForSelectNetwork
                            ))
            .takeWhile(FailedStatePredicate)
            .concatMap(EmptyCompletableMapper)
            .ignoreElements()
    }

    private object FailedStatePredicate : Predicate<AudioRecordingModeStep> {
        override fun test(it: AudioRecordingModeStep): Boolean {
            return it == AudioRecordingModeStep.Failed
        }
    }

    /**
     * Each Failed result becomes no items, so after ignoreElements only completion or an error
     * leaves this stage.
     */
    private object EmptyCompletableMapper :
        Function<AudioRecordingModeStep, ObservableSource<Any>> {
        override fun apply(it: AudioRecordingModeStep): ObservableSource<Any> {
            return Observable.empty()
        }
    }

    private fun selectProcess(
        material: ConnectionMaterial
    ): Completable {
        // Deferring runs the selection use case when concat reaches this material, not when the
        // list of sources is built.
        return Completable.defer{
            selectMaterial(material)
        }
    }

    /**
     * Yields Succeeded, or Failed for a recoverable CoreError; any other error ends the whole
     * loop.
     */
    private fun selectProcessOrFail(material: ConnectionMaterial): Single<AudioRecordingModeStep> {
        return selectProcess(material)
            .andThen(Single.just(AudioRecordingModeStep.Succeeded))
            .onErrorResumeNext(ConnectionFailureMapper)
    }

    private object ConnectionFailureMapper : Function<Throwable, SingleSource<AudioRecordingModeStep>> {
        override fun apply(it: Throwable): SingleSource<AudioRecordingModeStep> {
            // ThisInstrumentIsNotSupported and RejectedToConnectRTPMIDI abort the loop instead of
            // moving on to the next material.
            return when (it) {
                is CoreError -> when {
                    it.isRecoverable -> Single.just(
                        AudioRecordingModeStep.Failed
                    )

                    else -> Single.error(it)
                }

                else -> Single.error(it)
            }
        }

    }

    private fun selectMaterial(
        material: ConnectionMaterial
    ) = selectConnectionMaterialUCForFetchingAP.execute(material)

}

// The security choices built under the argument names this step gives them
private fun EnumValue.Companion.of(candidates: List<Enum<*>>, value: Enum<*>, defaultValue: Enum<*>): EnumValue = create(candidates, value, defaultValue)
