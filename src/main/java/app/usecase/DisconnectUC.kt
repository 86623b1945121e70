/*
 * Disconnects a connection material in three ordered steps: it clears the current MIDI in/out in
 * the store, runs the transport-specific disconnect chosen by material type, then runs the
 * after-disconnect process. disconnect() applies these steps to a given material.
 * disconnectCurrent() looks up the current material at subscription and does nothing when there is
 * none.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import app.connection3.Transport
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase.RtpMaterialConnect as RtpDisconnectUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * afterDisconnectedSS is a lambda, so InjectorHolder is asked for the AfterDisconnectedSS on each
 * after-disconnect step, not at construction.
 */
class DisconnectUC constructor(private val store: AppStore = InjectorHolder.get().appStore(),
                               private val yamahaRTPDisconnect: RtpDisconnectUseCase = InjectorHolder.get().rtpDisconnectUseCase(),
                               private val usbDisconnect: UsbDisconnectUseCase = InjectorHolder.get().usbDisconnectUseCase(),
                               private val bleDisconnect: PedalOnSpeedHelper = InjectorHolder.get().pedalOnSpeedHelper(),
                               private val afterDisconnectedSS: () -> AfterDisconnectedSS = {InjectorHolder.get().afterDisconnectedSS()}
) : DisconnectUseCase {

    // Completable.concat runs the steps one after another, so a failing transport disconnect stops
    // the chain and the after-disconnect process is skipped.
    override fun disconnect(material: ConnectionMaterial): Completable {
        return material
            .disconnectSteps()
            .enhanceCompletable("DisconnectUC disconnect " + "${material}")
    }

    // Deferral makes the current material be looked up when subscribed, not when the method is
    // called; with none set, the result simply completes.
    override fun disconnectCurrent(): Completable {
        return Completable.defer { disconnectCurrentMaterial() }
            .enhanceCompletable("DisconnectUC disconnectCurrent")
    }

    // ==================== プライベートメソッド ====================

    private fun ConnectionMaterial.disconnectSteps() =
        Completable.concat(listOf(
            clearCurrentMaterial(),
            Completable.defer { disconnectMaterial(this) },
            afterDisconnect()
        ))

    /**
     * インスツルメントを切断
     */
    private fun disconnectMaterial( material: ConnectionMaterial): CompletableSource = when (material.type) {
        // This when has no else branch, so any new Transport value needs its own disconnect case
        // here.
        Transport.YamahaRTP -> yamahaRTPDisconnect.disconnect(material)
        Transport.Usb -> usbDisconnect.disconnect(material)
        Transport.Ble -> bleDisconnect.disconnect(material)
    }

    /**
     * 現在の接続を切る
     */
    private fun clearCurrentMaterial() =
        store.dispatchUpdate { it.connection.currentMIDIInOut = null }

    /**
     * 切断後の処理を実行
     */
    private fun afterDisconnect() = Completable.defer { afterDisconnectedSS().doProcess() }

    /**
     * 現在の値を切る
     */
    private fun disconnectCurrentMaterial(): CompletableSource =
       store.currentState()
        .connection.currentMaterial()
        ?.disconnectSteps()
        ?: Completable.complete()
}
