/*
 * Resets the metronome tempo while a song is selected, choosing the tempo source by connection
 * state and by song kind. When connected, a stopped song with a playing style only gets a system
 * tempo reset. For MIDI or audio songs, the system tempo is reset first. If that song is stopped
 * and SONG_TEMPO exists, its tempo is then requested from the instrument and written back as the
 * system tempo. When disconnected, the locally stored SONG_TEMPO or the metronome's default tempo
 * is applied, and the result reaches the caller through the completion callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isPidAvailable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MetronomeSongResetAction : MetronomeResetAction {
    val metronome = MetronomeController.instance
    val styleController = defaultController
    val deviceConnection = InstrumentConnection()

    override fun reset(completion: (KotlinErrorType?) -> Unit) {
        // コネクション
        if (this.deviceConnection.getConnectionState().isConnected()) {

            //  楽器接続時
            val songControl = SongRecController.instance.songControlSelector!!
            val songKind = songControl.songKind
            val songIsPlaying = songControl.isPlaying
            val styleIsPlaying = this.styleController.isPlaying

            //  ミュージックタイムゾーンだがソングは再生していない場合の処理
            if (!songIsPlaying && styleIsPlaying) {
                this.metronome.resetSystemTempo(completion)
                return
            }

            when (songKind) {
                // ユーザーソングとSMFの場合
                SelectSongKind.userMIDI, SelectSongKind.presetMIDI, SelectSongKind.audio -> {
                    // The weak reference lets this action be collected while the async callbacks
                    // are pending; if it has been collected, the callback body does nothing.
                    val weakThis = WeakReference(this)
                    this.metronome.resetSystemTempo { error ->
                        weakThis.get()?.let {
                            if (error == null) {
                                // ノーエラーの場合
                                if (!songIsPlaying) {
                                    // ソングを再生していない場合
                                    val pid = Pid.SONG_TEMPO
                                    if (isPidAvailable(pid)) {
                                        // PIDがあれば更新
                                        val completion2: (KotlinErrorType?) -> Unit = { error ->
                                            weakThis.get()?.let {
                                                // On success, the value for SONG_TEMPO is read from
                                                // the metronome's parameterStorage and cast to Int;
                                                // a non-Int value would throw.
                                                if (error == null) {
                                                    // テンポを再取得成功.
                                                    val deviceVolume: Int = it.metronome.parameterStorage.getValue(pid) as Int
                                                    // 楽器に設定
                                                    it.metronome.setSystemTempo(deviceVolume, completion)
                                                } else {
                                                    completion(error)
                                                }
                                            }
                                        }
                                        // The order is system reset, then song tempo request, then
                                        // setSystemTempo, each step starting only after the
                                        // previous one succeeds.
                                        it.metronome.getSongTempoViaParameterRequest(defaultWaiter, completion2)
                                    } else {
                                        // No song tempo on this model; the system reset is enough.
                                        completion(null)
                                    }
                                } else {
                                    completion(null)
                                }
                            } else {
                                completion(error)
                            }
                        }
                    }
                }
                else -> {
                    // Other song kinds skip the reset and apply defaultTempo directly.
                    this.metronome.setSystemTempo(this.metronome.defaultTempo, completion)
                }
            }
        } else {
            // Offline path: no instrument requests are made, so the tempo comes from locally held
            // values.
            val songControl = SongRecController.instance.songControlSelector!!
            val songKind = songControl.songKind
            val paramManager = ParameterManager

            when (songKind) {
                // ユーザーソングとSMFの場合
                SelectSongKind.userMIDI, SelectSongKind.presetMIDI, SelectSongKind.audio -> {
                    // ローカルストレージから最新の値を取得
                    val pid = Pid.SONG_TEMPO
                    if (isPidAvailable(pid)) {
                        // The cast requires ParameterManager to hold an Int for this pid; any
                        // other type throws.
                        val deviceVolume = paramManager.getParamValue(pid) as Int
                        this.metronome.setSystemTempo(deviceVolume, completion)
                    } else {
                        // Models without SONG_TEMPO fall back to the metronome default, as
                        // non-song kinds do.
                        this.metronome.setSystemTempo(this.metronome.defaultTempo, completion)
                    }
                }
                else -> {
                    this.metronome.setSystemTempo(this.metronome.defaultTempo, completion)
                }
            }
        }
    }
}
