/*
 * Sends the stored auto power off time to the instrument. The send is deferred to subscription and
 * happens only when the categories include PartKind.Other and the spec's fullOrLimitedScan is
 * anything but No.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.FullOrLimitedScan
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.settings7.AutoOffTime

class SendAutoPowerOffSync(
    val store: AppStore = InjectorHolder.injector.getAppStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.getMidiControlSurface(),
) : SendAutoPowerOffSyncTask {

    override fun createSyncTask(categories: Set<PartKind>): Completable {
        return Completable.defer { buildAutoPowerOff(categories, this) }
            .enhanceCompletable("SyncSendAutoPowerOffSS")
    }

    companion object {
        private fun buildAutoPowerOff(set: Set<PartKind>, sync: SendAutoPowerOffSync): CompletableSource {
            if (!set.contains(PartKind.Other)) {
                return Completable.complete()
            }
            val appState = sync.store.state
            if (appState.spec.fullOrLimitedScan == FullOrLimitedScan.No) {
                return Completable.complete()
            }
            // The stored value is cast to AutoOffTime. A failed cast throws inside the deferred
            // supplier, so it arrives as the task's error rather than escaping createSyncTask.
            return sync.instrument.setAutoPowerOff(appState.utility.autoPowerOff.value as AutoOffTime, false, false)
        }
    }
}
