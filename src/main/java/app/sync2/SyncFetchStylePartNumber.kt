package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.settings7.StylePartNumberSupport
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/** Fetches the style part number of every keyboard part from the instrument. */
class SyncFetchStylePartNumber internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : ChangeLyricLanguageUc {

  override fun fetchPartNumbers(): Completable {
    return Completable.defer { buildPartNumbers() }
        .splain("SyncFetchStylePartNumberSS")
  }

  /**
   * Takes no categories, so it runs whenever the spec supports part numbers.
   */
  private fun buildPartNumbers(): Completable {
    val parms: AppState = store.state()
    return if (parms.spec.partNumber != StylePartNumberSupport.Yes) {
      Completable.complete()
    } else {
      // reset the part in the state first, then ask the instrument for it
      val buildWrites = KeyboardPart.styleParts().map { part2 ->
        store.dispatchUpdate { it.part.putVoiceIcon(part2, null) }
            .andThen(instrument.micTypeOf(part2))
      }
      // One chained entry per part in KeyboardPart.all(), each clearing the voice icon before
      // micTypeOf; an empty part list gives an empty list.
      Completable.concat(buildWrites)
    }
  }
}
