/*
 * Sends the style's chord detection area on/off value to the instrument for syncs that include the
 * Style category, gated on the spec's versioned toggle mode. State is read when the deferred
 * Completable is subscribed, so each subscription uses the store snapshot of that moment.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.VersionedToggleMode
import app.state.PartKind
import app.state.SPCModeVersion as SpcModeVersion
import app.store.AppStore
import io.reactivex.Completable

class ChordDetectionAreaSync2(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : SyncChordDetectionArea {
    override fun syncForCategories(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (!categories.contains(PartKind.Style)) {
                return@defer Completable.complete()
            }

            val state = store.state()
            val spec = state.spec

            // No skips the send. The version-gated mode sends only for a known SPC version of at
            // least 1.07. Every other mode sends without a version check.
            when (spec.versionedToggleMode) {
                VersionedToggleMode.No -> return@defer Completable.complete()
                VersionedToggleMode.YesFromSPCVersion1_0_7 -> {
                    // Supported only when the connected SPC version is known and at least 1.07
                    val spcModeVersion = state.connection.spcModeVersion
                        ?: return@defer Completable.complete()
                    // A negative compareWith result marks the connected version as older than
                    // 1.07, and that case completes without sending.
                    if (spcModeVersion.compareWith(SpcModeVersion.parse("1.07")) < 0) {
                        return@defer Completable.complete()
                    }
                }
                else -> {}
            }

            instrument.sendChordDetectionArea(state.style.chordDetectionAreaOnOff.value, false, false)
        }.enhanceCompletable("SyncSendChordDetectionAreaSoundSS")
    }
}
