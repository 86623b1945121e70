/*
 * Sends the stored scale tune type to the instrument as a Temperament. The send is deferred until
 * subscription and happens only when the categories include PartKind.Other.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ArabicShapingMode
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.settings7.Temperament

class ScaleTuneTypeSync(
    val store: AppStore = InjectorHolder.injector.getAppStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.getMidiControlSurface(),
) : ScaleTuneTypeSyncTask {

    override fun createSyncTask(categories: Set<PartKind>): Completable {
        return Completable.defer { buildScaleTuneType(categories, this) }
            .enhanceCompletable("SyncSendScaleTuneTypeSS")
    }

    private companion object {
        private fun buildScaleTuneType(set: Set<PartKind>, sync: ScaleTuneTypeSync): CompletableSource {
            if (!set.contains(PartKind.Other)) {
                return Completable.complete()
            }
            val appState = sync.store.state
            // Only the No value skips the send; every other value of arabicShapingMode lets it
            // through.
            if (appState.spec.arabicShapingMode == ArabicShapingMode.No) {
                return Completable.complete()
            }
            // The stored value is cast to Temperament. A value of another type throws inside the
            // deferred supplier, so the failure reaches subscribers as the task's error.
            return sync.instrument.sendTemperament(
                appState.utility.scaleTuneType.value as Temperament, false, false
            )
        }
    }

}
