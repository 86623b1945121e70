/*
 * Returns a new Completable on each call, built by P5 from the store and a lambda that sets
 * rhythm.viewModeIsRhythm to the given value.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class ChangeRhythmViewModeUCImpl(appStateStore: Store<AppState>) : ChangeRhythmViewModeUC {
    /**
     * Each call creates its own Completable, so every result carries the value it was made with.
     */
    private val viewModeAction: (Boolean) -> Completable = { value ->
        MediaSessionCompat.P5(appStateStore) { it.value.rhythm.viewModeIsRhythm = value }
    }

    override fun changeViewMode(newValue: Boolean): Completable = viewModeAction(newValue)
}
