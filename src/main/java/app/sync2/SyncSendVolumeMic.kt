/*
 * Sends the mic part's on/off value from the store to the instrument when a sync covers the Other
 * category and the spec's overdriveToggle is Yes. apply takes a set of any type and narrows it to
 * PartKind before calling sendVolumeMic. That method defers the build to subscription time and
 * tags it through splain.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.settings7.OverdriveToggle
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** Sends the mic part's on/off value from the state to the instrument. */
class SyncSendVolumeMic internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : VolumeMicSender {

  /**
   * Elements that are not PartKind are dropped, so a set holding only other types gives an empty
   * set and no write.
   */
  override fun apply(syncs: Set<*>): Completable = sendVolumeMic(syncs.filterIsInstance<PartKind>().toSet())

  fun sendVolumeMic(categories: Set<PartKind>): Completable {
    return Completable.defer { buildVolumeMic(categories) }
        .splain("SyncSendVolumeMicSS")
  }

  private fun buildVolumeMic(categories: Set<PartKind>): Completable {
    // Without PartKind.Other nothing is read or sent.
    if (PartKind.Other !in categories) {
      return Completable.complete()
    }
    val parms: AppState = store.state()
    // Only OverdriveToggle.Yes sends; any other value gives Completable.complete().
    return if (parms.spec.overdriveToggle != OverdriveToggle.Yes) {
      Completable.complete()
    } else {
      instrument.volumeMic(
          on = parms.part.getOnOffOf(KeyboardPart.Mic).value,
          part = KeyboardPart.Mic,
          soft = false,
          duo = false
      )
    }
  }
}
