/*
 * Sends the rhythm's synchro start switch from the store to the instrument when a sync covers the
 * Other category and the spec's monoFlag is Yes; otherwise the returned Completable completes with
 * no write. Building is deferred to subscription time and tagged through splain.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.settings7.MonoFlag
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** Sends the rhythm sync start switch from the state to the instrument. */
class SyncSendRhythmSyncStartSwitch internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : RhythmSyncStartSender {

  override fun sendRhythmSyncStart(categories: Set<PartKind>): Completable {
    return Completable.defer { buildRhythmSyncStart(categories) }
        .splain("SyncSendRhythmSyncStartSwitchSS")
  }

  private fun buildRhythmSyncStart(categories: Set<PartKind>): Completable {
    if (PartKind.Other !in categories) {
      return Completable.complete()
    }
    val parms: AppState = store.state()
    // Only MonoFlag.Yes sends; any other flag value completes without a write.
    return if (parms.spec.monoFlag == MonoFlag.Yes) {
      instrument.rhythmSyncStart(
          on = parms.rhythm.useSynchroStart.value,
          soft = false
      )
    } else {
      Completable.complete()
    }
  }
}
