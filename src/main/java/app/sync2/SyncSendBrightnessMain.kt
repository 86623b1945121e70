/*
 * Sends the main brightness level held in the store to the instrument when a sync covers voice
 * parts. The build step is wrapped in Completable.defer, so the store is read and the instrument
 * call made only when the result is subscribed. Each new subscription reads the state afresh, and
 * the deferred Completable is tagged through splain.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.settings7.BrightnessSupport
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** Sends the main brightness from the state to the instrument. */
class SyncSendBrightnessMain internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : BrightnessMainSender {

  override fun sendBrightnessMain(categories: Set<PartKind>): Completable {
    return Completable.defer { buildBrightnessMain(categories) }
        .splain("SyncSendBrightnessMainSS")
  }

  private fun buildBrightnessMain(categories: Set<PartKind>): Completable {
    // A category set without PartKind.Voice, including an empty set, completes at once without
    // reading the store.
    if (PartKind.Voice !in categories) {
      return Completable.complete()
    }
    val parms: AppState = store.state()
    // Only BrightnessSupport.Yes sends; any other support value gives Completable.complete().
    return if (parms.spec.brightnessSupport != BrightnessSupport.Yes) {
      Completable.complete()
    } else {
      instrument.brightnessMain(
          level = parms.piano.brightness.value,
          load = false,
          jump = false
      )
    }
  }
}
