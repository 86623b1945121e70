/*
 * Keeps the style's main section in step between the app and the instrument when a sync covers the
 * Style category. At subscription time the spec's connectionMasterMode picks the direction: no
 * sync, the app's section written to the instrument, or the instrument's play status read back
 * into the state. Building is deferred and tagged through splain.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.settings7.ConnectionMasterMode
import app.settings7.SongSection
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * Sends the current style section to the instrument, or takes the section over from the
 * instrument when the instrument is the master.
 */
class SyncSendStyleSectionSelect internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : LampGroup {

  override fun sendStyleSectionSelect(categories: Set<PartKind>): Completable {
    return Completable.defer { buildStyleSectionSelect(categories) }
        .splain("SyncSendStyleSectionSelectSS")
  }

  private fun buildStyleSectionSelect(categories: Set<PartKind>): Completable {
    if (PartKind.Style !in categories) {
      return Completable.complete()
    }
    val parms: AppState = store.state()
    // As a when expression it must cover every ConnectionMasterMode value, so a new mode will not
    // compile until it gets a branch here.
    return when (parms.spec.connectionMasterMode) {
      ConnectionMasterMode.No -> Completable.complete()
      ConnectionMasterMode.ConnectionRequiredAppIsMaster -> {
        // A mainSection value that is not a SongSection throws on this cast and reaches the
        // subscriber as an error.
        val section = parms.style.mainSection.value as SongSection
        // the current section is sent four times: on, off, on, off
        val buildWrites = listOf(true, false, true, false).map { on ->
          instrument.styleSectionSelect(
              on = on,
              section = section,
              soft = false
          )
        }
        // The four writes run in list order, each subscribed after the one before completes.
        Completable.concat(buildWrites)
      }

      // The section reported by the instrument replaces mainSection through a store update, so
      // data flows from instrument to app here.
      ConnectionMasterMode.ConnectionRequiredInstrumentIsMaster ->
        instrument
            .getStyleSectionPlayStatus()
            .flatMapCompletable { value: SongSection ->
              store.dispatchUpdate { it.style.mainSection.setValue(value) }
            }
    }
  }
}
