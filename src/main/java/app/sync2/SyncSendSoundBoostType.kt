/*
 * Sends the utility sound boost type from the store to the instrument when a sync covers the Other
 * category. The build is deferred to subscription, so the state is read then, and is tagged
 * through splain.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.settings7.Type1ConversionMode
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.AudioEffectType

/** Sends the sound boost type from the state to the instrument. */
class SyncSendSoundBoostType internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : SoundBoostTypeSender {

  override fun sendSoundBoostType(categories: Set<PartKind>): Completable {
    return Completable.defer { buildSoundBoostType(categories) }
        .splain("SyncSendSoundBoostTypeSS")
  }

  private fun buildSoundBoostType(categories: Set<PartKind>): Completable {
    if (PartKind.Other !in categories) {
      return Completable.complete()
    }
    val parms: AppState = store.state()
    // Only Type1ConversionMode.No skips the write; any other mode value sends.
    return if (parms.spec.type1ConversionMode == Type1ConversionMode.No) {
      Completable.complete()
    } else {
      // The stored value is cast to AudioEffectType; a value of another type throws inside defer
      // and reaches the subscriber as an error.
      instrument.soundBoostType(
          type = parms.utility.soundBoostType.value as AudioEffectType,
          load = false,
          jump = false
      )
    }
  }
}
