package app.backup

import app.audio3.AudioInOutSetup
import app.di.InjectorHolder
import io.reactivex.rxkotlin.toCompletable
import app.platform.AppStateProvider
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.tempo.ChangeAutoPowerOffUC
import app.usecase.ScanUseCase
import com.dalratix.sp_front.SmartPianistApplication
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import io.reactivex.Completable

class OnDidForegroundUC(
    val store: AppStore    = InjectorHolder.injector.appStore
    , val scanUC: ScanUseCase = InjectorHolder.injector.scanUC
    , val checkDeviceStorageCapacitySS: ChangeAutoPowerOffUC = InjectorHolder.injector.checkDeviceStorageCapacitySS
    , val setupAudioInOutSS: AudioInOutSetup = InjectorHolder.injector.setupAudioInOutSS
    , val androidSettingScreen: AppStateProvider = InjectorHolder.injector.androidSettingScreen
) : OnDidForegroundUseCase {
    override fun process(): Completable {
        // Deferred so that the availability check in foregroundFlow reads the store at
        // subscription time, not when process() is called.
        val doProcess = Completable.defer { foregroundFlow }

        return doProcess.enhanceCompletable("OnDidForegroundUC.doProcess")
    }

    private val setupDevice : Completable get() {
        return Completable.defer { deviceSetupFlow }
    }
    private val deviceSetupFlow : Completable get() {
        // While the device is busy (a call) the setup is skipped. Otherwise audio in/out is set up before the scan
        // starts.
        val needDeviceSetup = !store.state.device.isBusy
        if (!needDeviceSetup) {
            return Completable.complete()
        }

        return Completable.concat(listOf(
            setupAudioInOutSS.setup()
            , scanUC.scan()
        ))
    }
    private val startUsb :Completable get() {
        // Runs inside a lambda, so USB start and the permission request only happen once the chain
        // reaches this step.
        return {
            UsbUtil.onStart(SmartPianistApplication.application)
            UsbUtil.requestUsbPermission()
        }.toCompletable()
    }
    private val foregroundFlow : Completable
        get() {
            // Unless the app went to the background (OnDidEnterBackgroundUC), the whole foreground sequence is skipped.
            val foregrounding = store.state.device.appIsInBackground
            if (!foregrounding) {
                return Completable.complete()
            }

            // Order matters. USB starts first, then the instrument's disconnect flag and the background flag are cleared
            // before setup, the storage check and the settings-screen observation run.
            return Completable.concat(listOf(
                startUsb
                , store.dispatchUpdate { state ->
                    state.connection.disconnectedByInstrument = false
                    state.device.appIsInBackground = false
                }
                , setupDevice
                , checkDeviceStorageCapacitySS.checkStorageCapacity()
                , androidSettingScreen.observeState()
            ))
        }
}
