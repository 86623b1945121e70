package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.splain
import app.settings7.MonoFlag
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import ze.b_2

/** Sends the rhythm sync start switch from the state to the instrument. */
class SyncSendRhythmSyncStartSwitch internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : RhythmSyncStartSender {

  override fun sendRhythmSyncStart(categories: Set<PartKind>): b_2 {
    return b_2.m { buildRhythmSyncStart(categories) }
        .splain(tag = "SyncSendRhythmSyncStartSwitchSS")
  }

  private fun buildRhythmSyncStart(categories: Set<PartKind>): b_2 {
    // Rhythm sync start belongs to the Other category, not Style.
    if (PartKind.Other !in categories) {
      return b_2.j()
    }
    val parms: AppState = store.state()
    // Only MonoFlag.Yes sends; the switch value comes from rhythm.settings() and soft is always
    // false.
    return if (parms.spec.monoFlag == MonoFlag.Yes) {
      instrument.rhythmSyncStart(
          on = parms.rhythm.settings().value(),
          soft = false
      )
    } else {
      b_2.j()
    }
  }
}
