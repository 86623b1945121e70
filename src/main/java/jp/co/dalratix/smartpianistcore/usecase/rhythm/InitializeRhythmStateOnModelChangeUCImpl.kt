/*
 * Resets rhythm.playStatus through a Completable that P5 builds from the store and a lambda
 * setting it to false.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class InitializeRhythmStateOnModelChangeUCImpl(appStateStore: Store<AppState>) : InitializeRhythmStateOnModelChangeUC {
    /**
     * Created once in the constructor, and initialize() hands out this same instance each time.
     */
    private val stateCompletable = MediaSessionCompat.P5(appStateStore) { it.value.rhythm.playStatus = false }

    override fun initialize(): Completable = stateCompletable
}
