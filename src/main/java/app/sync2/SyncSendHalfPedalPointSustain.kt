/*
 * Sends the sustain half pedal point from the store's utility pedal state to the instrument when a
 * sync covers the Other category. The public method defers the build until subscription, so the
 * state is read at that moment, and tags the result through splain.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.settings7.MaxTwoFourMode
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** Sends the sustain half pedal point from the state to the instrument. */
class SyncSendHalfPedalPointSustain internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : HalfPedalPointSustainSender {

  override fun sendHalfPedalPointSustain(categories: Set<PartKind>): Completable {
    return Completable.defer { buildHalfPedalPointSustain(categories) }
        .splain("SyncSendHalfPedalPointSustainSS")
  }

  private fun buildHalfPedalPointSustain(categories: Set<PartKind>): Completable {
    // Without PartKind.Other in the set, nothing is read or sent.
    if (PartKind.Other !in categories) {
      return Completable.complete()
    }
    val parms: AppState = store.state()
    // Here only MaxTwoFourMode.No skips the write; every other mode value sends, unlike the
    // senders that need a Yes.
    return if (parms.spec.maxTwoFourMode == MaxTwoFourMode.No) {
      Completable.complete()
    } else {
      instrument.halfPedalPointSustain(
          sustain = parms.utility.pedalState.getHalfPedalPointSustain().value,
          load = false,
          jump = false
      )
    }
  }
}
