package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.splain
import app.settings7.BrightnessSupport
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import ze.b_2

/** Sends the main brightness from the state to the instrument. */
class SyncSendBrightnessMain internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : BrightnessMainSender {

  override fun sendBrightnessMain(categories: Set<PartKind>): b_2 {
    return b_2.m { buildBrightnessMain(categories) }
        .splain(tag = "SyncSendBrightnessMainSS")
  }

  private fun buildBrightnessMain(categories: Set<PartKind>): b_2 {
    if (PartKind.Voice !in categories) {
      return b_2.j()
    }
    val parms: AppState = store.state()
    // Only BrightnessSupport.Yes sends; any other support value gives b_2.j().
    return if (parms.spec.brightnessSupport != BrightnessSupport.Yes) {
      b_2.j()
    } else {
      // The level is taken from piano.brightness(), though the gate is the Voice category.
      instrument.brightnessMain(
          level = parms.piano.brightness().value(),
          load = false,
          jump = false
      )
    }
  }
}
