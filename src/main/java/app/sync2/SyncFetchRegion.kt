/*
 * Keeps the app's recorded instrument region in step with the region the instrument reports. When
 * subscribed, syncRegion checks the overseas mode in the companion helper. If region tracking
 * applies, it listens to the instrument's region changes. For each reported region, RegionFetcher
 * updates the app store first and then the local backup settings.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.JapanOverseasMode
import app.settings7.Region
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SyncFetchRegion(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater(),
) {

    /**
     * Deferring means the overseas mode is read at each subscription, not when syncRegion is
     * called.
     */
    fun syncRegion(): Completable = Completable.defer { fetchRegions(this) }.enhanceCompletable("SyncFetchRegionSS")

    inner class RegionFetcher : Function<Region, CompletableSource> {
        override fun apply(t: Region): CompletableSource {
            // The comparison must run before the assignment below; if swapped, the regions would
            // always match and the song would never be cleared. Example: stored region A with
            // reported B clears the song, while reported A keeps it.
            return store.dispatchUpdate { state ->
                if (state.connection.instrumentRegion != t) {
                    state.song.song = null
                }
                state.connection.instrumentRegion = t
            }.andThen(
                localBackupStore.update { backup ->
                    backup.instrumentRegion = t
                }
            )
        }
    }

    companion object {
        private fun fetchRegions(owner: SyncFetchRegion): Completable {
            val japanOverseasMode = owner.store.state.spec.japanOverseasMode
            if (japanOverseasMode == JapanOverseasMode.No) {
                return Completable.complete()
            }

            // Completables for all reported regions are merged; an error from any of them ends the
            // whole sync.
            return owner.instrument.regionChanges().flatMapCompletable(owner.RegionFetcher())
        }
    }
}
