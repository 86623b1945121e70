/*
 * Sends the voice VRM reverb depth from the store to the instrument when a sync covers voice
 * parts. The build is deferred to subscription, so the state is read then, and is tagged through
 * splain.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable as splain
import app.settings7.DefaultIndentPreset
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** Sends the VRM reverb depth from the state to the instrument. */
class SyncSendVrmReverbDepth internal constructor(
    private val store: AppStore = injector.store(),
    private val instrument: MidiControlSurface = injector.instrument(),
) : VrmReverbDepthSender {

  override fun sendVrmReverbDepth(categories: Set<PartKind>): Completable {
    return Completable.defer { buildVrmReverbDepth(categories) }
        .splain("SyncSendVRMReverbDepthSS")
  }

  private fun buildVrmReverbDepth(categories: Set<PartKind>): Completable {
    if (PartKind.Voice !in categories) {
      return Completable.complete()
    }
    val parms: AppState = store.state()
    // Only DefaultIndentPreset.No skips the write; any other preset value sends the current depth
    // with load and jump both false.
    return if (parms.spec.defaultIndentPreset == DefaultIndentPreset.No) {
      Completable.complete()
    } else {
      instrument.vrmReverbDepth(
          level = parms.voice.vrmReverbDepth.value,
          load = false,
          jump = false
      )
    }
  }
}
