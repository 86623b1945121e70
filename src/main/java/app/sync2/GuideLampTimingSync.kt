/*
 * Sends the song's guide lamp timing to the instrument when a sync includes the Song category and
 * the spec's spark flag is Yes, and otherwise completes without sending. Store state is read at
 * subscription time through Completable.defer.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.SparkFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.ralrerix.LampTiming

class GuideLampTimingSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : ChangeSongModeForEditPreviewSS {
    override fun syncForCategories(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (!categories.contains(PartKind.Song)) {
                return@defer Completable.complete()
            }

            val state = store.state()
            val spec = state.spec

            if (spec.sparkFlag != SparkFlag.Yes) {
                return@defer Completable.complete()
            }

            // The stored value is cast to LampTiming. A value of another type throws
            // ClassCastException inside defer, so the returned Completable errors.
            instrument.setMIDISongGuideLampTiming(state.song.guideLampTiming.value as LampTiming, false, false)
        }.enhanceCompletable("SyncSendGuideLampTimingSS")
    }
}
