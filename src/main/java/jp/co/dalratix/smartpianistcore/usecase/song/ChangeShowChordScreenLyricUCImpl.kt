/*
 * Passes appStateStore and a lambda that writes the Boolean into song.showChordScreenLyric to
 * MediaSessionCompat.P5.
 */
package jp.co.dalratix.smartpianistcore.usecase.song

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class ChangeShowChordScreenLyricUCImpl(
    appStateStore: Store<AppState>
) : ChangeShowChordScreenLyricUC {

    /**
     * Each call runs updater with the given flag.
     */
    override fun changeShowChordScreenLyric(playing: Boolean) = updater(playing)

    /**
     * Unlike the audio playing and recording cases, no autoStartTriggerUC step is chained here.
     */
    val updater: (Boolean) -> Completable = {
        MediaSessionCompat.P5(appStateStore) { wrapper: InOutWrapper<AppState> ->
            wrapper.value.song.showChordScreenLyric = it
        }
    }
}
