/*
 * Sets or clears the trim range in both the app store and the audio player. The store is updated
 * first, inside a single deferred Completable.
 */
package app.audio3

import android.util.Range
import app.di.injector
import app.rx.enhanceCompletable
import app.store.AppStore
import app.wifi.AudioPlayer
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

class ChangeTrimmingRangeUC(
        private val store: AppStore = injector.appStore(),
        private val player: AudioPlayer = injector.audioPlayer()
): RatioRange {

    /**
     * start and end are fractions of the song's length. The store gets a closed range and the
     * player gets an android Range, which requires that end is not below start.
     */
    override fun setRange(start: Ratio, end: Ratio): Completable {
        return Completable.defer {
            store.update {
                it.song.updateTrimRange(start..end)
            }
            player.setPlayableRange(Range(start, end))
        }.enhanceCompletable("ChangeTrimmingRangeUCImpl.changeRange $start...$end")
    }

    /**
     * Reset stores the full 0..1 range but passes null to the player instead of a range.
     */
    override fun reset(): Completable {
        return Completable.defer {
            store.update {
                it.song.updateTrimRange(Ratio(0.0)..Ratio(1.0))
            }
            player.setPlayableRange(null)
        }.enhanceCompletable("ChangeTrimmingRangeUCImpl.reset")
    }
}
