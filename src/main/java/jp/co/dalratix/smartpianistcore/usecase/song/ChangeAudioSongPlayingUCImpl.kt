/*
 * Builds a Completable that sets song.isAudioPlaying, then chains autoStartTriggerUC.update()
 * after it. It does this by handing appStateStore and a setter lambda to MediaSessionCompat.P5.
 */
package jp.co.dalratix.smartpianistcore.usecase.song

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoAutoStartTriggerUC

class ChangeAudioSongPlayingUCImpl(
    appStateStore: Store<AppState>,
    autoStartTriggerUC: DemoAutoStartTriggerUC
) : ChangeAudioSongPlayingUC {

    /**
     * Each call runs updater, which builds a new chain for that Boolean.
     */
    override fun changeAudioSongPlaying(playing: Boolean) = updater(playing)

    /**
     * andThen subscribes the trigger's Completable only after this step completes, and skips it on
     * error. update() is called while the chain is being built.
     */
    val updater: (Boolean) -> Completable = { value ->
        MediaSessionCompat.P5(appStateStore) { wrapper: InOutWrapper<AppState> ->
            wrapper.value.song.isAudioPlaying = value
        }.andThen(autoStartTriggerUC.update())
    }
}
