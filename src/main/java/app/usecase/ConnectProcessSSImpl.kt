/*
 * Runs the setup sequence for connecting to an instrument described by a ConnectionMaterial.
 * connect defers connectProcess, which concatenates ten steps: pause demo playback, two
 * disconnects, connect, scan, store the instrument type and the per-transport value in
 * globalBackupStore, reset the BLE file-transfer error count, set up audio, then change state for
 * the instrument type. Steps run one after another, and an error stops the rest.
 */
package app.usecase

import app.audio3.AudioInOutSetup
import app.connection3.ConnectionMaterial
import app.connection3.Transport
import app.demo2.ChangeDemoPlayStopUC
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * 接続時や接続直後の準備処理を行う
 */
class ConnectProcessSSImpl(
    private val store: AppStore = InjectorHolder.injector.store,
    private val connectUC: KeyOffSamplingUseCaseContract = InjectorHolder.injector.connectUC,
    private val scanUC: ScanUseCase = InjectorHolder.injector.scanUC,
    private val disconnectUC: DisconnectUseCase = InjectorHolder.injector.disconnectUC,
    private val disconnectSSForFetchingAP: DisconnectSSForFetchingAPUC = InjectorHolder.injector.disconnectSSForFetchingAP,
    private val globalBackupStore: SettingsWriter = InjectorHolder.injector.globalBackupStore,
    private val changeDBAndInitializeStateSS: CableStateFactory = InjectorHolder.injector.changeDBAndInitializeStateSS,
    private val changeDemoPlayStopUC: ChangeDemoPlayStopUC = InjectorHolder.injector.changeDemoPlayStopUC,
    private val setupAudioInOutSS : AudioInOutSetup = InjectorHolder.injector.setupAudioInOutSS
) : ConnectProcessSS {

    /**
     * @param material 接続に必要そうな情報カラ ConnectionMaterial
     */
    private fun connectProcess(material: ConnectionMaterial): Completable {
        // 既に同じ接続情報で接続済みなら何もしない
        if (store.state.connection.currentMaterial() == material) return Completable.complete()
        // Read when changeState runs, so it gets the type the store holds after connection,
        // not the value stored before it.
        val instrumentType = { store.state.connection.instrumentType() }
        // The step Completables are built here but subscribed in list order. instrumentTypeProcess
        // and the final changeState are deferred so they read the store as left by connect and
        // scan.
        return Completable.concat(listOf(
                changeDemoPlayStopUC.pause(isUpdateState = true, stopImmediately = false),
                disconnectSSForFetchingAP.disconnect(),
                disconnectUC.disconnect(),
                connectUC.connect(material),
                scanUC.scan(),
                instrumentTypeProcess(),
                materialProcess(material),
                disconnectBackupIfNeeded(),
                setupAudioInOutSS.setup(),
                Completable.defer { changeDBAndInitializeStateSS.changeState(instrumentType()) }
        ))
    }

    private fun setInstrumentType(): Completable = globalBackupStore.setPreset(store.state.connection.instrumentType())

    /**
     * Deferred so setPreset gets the instrument type held after the earlier steps, not the one
     * held when connectProcess built the list.
     */
    private fun instrumentTypeProcess(): Completable = Completable.defer { setInstrumentType() }

    private fun disconnectBackupIfNeeded(): Completable = store.dispatchUpdate { it.connection.numberOfBLEFileTransferError = 0 }

    private fun materialStep(material: ConnectionMaterial): Completable {
        // This when is an expression over Transport with no else branch, so each value needs its
        // own case. The USB case stores nothing.
        return when (material.type) {

            // BLE経由
            Transport.Ble -> globalBackupStore.setPassword(material.device.deviceID)

            Transport.YamahaRTP -> globalBackupStore.setName(material.name)
            // USB接続
            Transport.Usb -> Completable.complete()
        }
    }

    private fun materialProcess(material: ConnectionMaterial): Completable =
        Completable.defer { materialStep(material) }

    /**
     * Connectを実行
     *
     */
    override fun connect(material: ConnectionMaterial): Completable {
        // defer repeats the equality check and rebuilds the step list on each subscription.
        return Completable.defer { connectProcess(material) }
            .enhanceCompletable("ConnectProcessSS")
    }

}
