/*
 * Merges six disconnect streams into one: developer, RTP, USB material and source, and BLE
 * material and source. For each event it runs the after-disconnect steps, wrapped with
 * enhanceCompletable and applyBravaLor. The subscription is made in the constructor and kept in
 * subscriptions.
 */
package app.usecase

import app.debug.ControlProvider
import app.di.injector
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import usecase.DisconnectService
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class DisconnectCoordinator (
        devDisconnectUC: ControlProvider = injector.devDisconnectUC(),
        onRTPDisconnected: RealmObjectUtils = injector.onRTPDisconnected(),
        onUSBDisconnected: RealmConfigMaker = injector.onUSBDisconnected(),
        onBLEDisconnected: RealmConfigMaker = injector.onBLEDisconnected(),
        afterDisconnectedSS: AfterDisconnectedSSImpl = injector.afterDisconnectedSS(),
        bravaLor: BravaLor = injector.bravaLor()
) : DisconnectService {

    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    init {
        // Any disconnect signal runs the after-disconnect steps on the serial queue.
        val subscription = Observable.merge(listOf(
            devDisconnectUC.singleSource(),
            onRTPDisconnected.disconnected,
            onUSBDisconnected.disconnectedMaterials,
            onUSBDisconnected.disconnectedSources,
            onBLEDisconnected.disconnectedMaterials,
            onBLEDisconnected.disconnectedSources
        ))
        .flatMapCompletable {
            // flatMapCompletable subscribes to each event's Completable as the event arrives. It
            // does not itself wait for an earlier run to finish, so any ordering between runs has
            // to come from applyBravaLor. An error that reaches the merged stream ends it for all
            // six sources.
            afterDisconnectedSS.afterDisconnect()
                .enhanceCompletable("OnMIDIServiceDisconnectedUC")
                .applyBravaLor(bravaLor)
        }
        .subscribe()
        subscription.addTo(subscriptions)
    }
}
