/*
 * Resets the song play/record state. It hands P5 a lambda that sets playRecStatus to stop and
 * clears both audio flags.
 */
package jp.co.dalratix.smartpianistcore.usecase.song

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongPlayRecStatus
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class InitializeSongStateOnModelChangeUCImpl(
    appStateStore: Store<AppState>
) : InitializeSongStateOnModelChangeUC {

    /**
     * Returns the stored initialization property, so every call gets the same Completable object.
     */
    override fun initializeSongStateOnModelChange() =
        initialization

    /**
     * Built once, while the object is constructed, from the store given to the constructor.
     */
    val initialization: Completable =
        MediaSessionCompat.P5(appStateStore) { wrapper: InOutWrapper<AppState> ->
            wrapper.value.song.playRecStatus = SongPlayRecStatus.stop
            // Reads song once so the two flag writes below go to the same object.
            val song = wrapper.value.song
            song.isAudioPlaying = false
            song.isAudioRecording = false
        }
}
