/*
 * Sends the pitch bend up/down pedal assignment for each TextAlignment to the instrument when a
 * sync covers the Other category and the spec's syncFlag is Yes. The build runs at subscription
 * through Completable.defer and is tagged through splain.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.model2.EnumValue
import app.settings7.Direction2
import app.settings7.SyncFlag
import app.state.AppState
import app.state.PartKind
import app.state.TextAlignment
import app.store.AppStore
import io.reactivex.Completable

/** for each enumerator, sends its pedal assignment if one is set */
class SyncSendPedalUpDownPitch internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : PedalUpDownPitchSender {

  override fun sendPedalUpDownPitch(categories: Set<PartKind>): Completable {
    return Completable.defer { buildPedalUpDownPitch(categories) }
        .splain("SyncSendPedalUpDownPitchSS")
  }

  private fun buildPedalUpDownPitch(categories: Set<PartKind>): Completable {
    if (PartKind.Other !in categories) {
      return Completable.complete()
    }
    val parms: AppState = store.state()
    return if (parms.spec.syncFlag != SyncFlag.Yes) {
      Completable.complete()
    } else {
      // Every TextAlignment value is looked up in the up/down map; an alignment with no entry, or
      // whose entry holds a null value, yields null and is dropped by filterNotNull, so if only
      // two alignments are set only two writes are made.
      val buildWrites = TextAlignment.values()
          .map { alignment: TextAlignment ->
            val mistake: EnumValue? =
                parms.utility.pedalState.getPitchBendSetting().getUpDown()[alignment]
            val spot = mistake?.value
                ?.let {
                  // The stored value is cast to Direction2; a value of another type throws inside
                  // defer and reaches the subscriber as an error.
                  instrument.pedalUpDownPitch(
                      up = it as Direction2, part = alignment, soft = false,
                      duo = false
                  )
                }
            spot
          }
          .filterNotNull()
      // With no assignments the list is empty and concat completes at once.
      Completable.concat(buildWrites)
    }
  }
}
