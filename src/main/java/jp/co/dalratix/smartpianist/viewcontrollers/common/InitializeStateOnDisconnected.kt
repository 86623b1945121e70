/*
 * Stops song playback state when the instrument connection is lost. At construction it registers a
 * handler on its InstrumentConnection, which runs on each change of connection type. The handler
 * checks the current state, not the value passed in. Only when the result is notConnected and K2
 * is true for either song-control Pid does it set playRecStatus to stop and clear the song control
 * selection.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongPlayRecStatus
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

// 楽器との接続が切れた時にソングの再生状態を初期化する
class InitializeStateOnDisconnected(
    val store: Store<AppState>,
    instConnection: InstrumentConnection = InstrumentConnection()
) {
    private var connection = instConnection

    init {
        // The handler holds only a weak reference, so once this object is collected the handler
        // does nothing.
        val unsafeSelf = WeakReference<InitializeStateOnDisconnected>(this)
        connection.onStateChanged = { state ->
            val aSelf: InitializeStateOnDisconnected? = unsafeSelf.get()
            if (aSelf != null) {
                if (InstrumentConnectionState.notConnected == aSelf.connection.getConnectionState()) {
                    // Both Pids are checked, so either one being true is enough to reset.
                    if (MediaSessionCompat.K2(Pid.SONG_CONTROL, null, 2) || MediaSessionCompat.K2(Pid.SONG_CONTROL_EX, null, 2)) {
                        MediaSessionCompat.Q5(aSelf.store) { wrapper ->
                            wrapper.value.song.playRecStatus = SongPlayRecStatus.stop
                        }

                        // Throws if no song control selector has been set.
                        val selector = SongRecController.instance.songControlSelector!!
                        selector.clearSelection()
                    }
                }
            }
        }
    }
}
