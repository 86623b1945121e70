/*
 * Resets the metronome play status through a Completable that P5 builds from the store and a
 * lambda setting metronome.playStatus to false.
 */
package jp.co.dalratix.smartpianistcore.usecase.metronome

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class InitializeMetronomeStateOnModelChangeUCImpl(appStateStore: Store<AppState>) : InitializeMetronomeStateOnModelChangeUC {
    /**
     * Built once at construction, so every initialize() call returns this same instance.
     */
    private val stateCompletable = MediaSessionCompat.P5(appStateStore) { it.value.metronome.playStatus = false }
    override fun initialize(): Completable = stateCompletable
}
