/*
 * Maps each transpose kind to the parameter ID it reads and writes.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

enum class TransposeType {
    master, keyboard, song;

    fun getPid(): Pid {
        return when (this) {
            master -> Pid.MASTER_TRANSPOSE
            keyboard -> Pid.KEYBOARD_TRANSPOSE
            // Requires songControlSelector to be set, and the result changes whenever the selected
            // song kind switches to or from audio.
            song -> if (SongRecController.instance.songControlSelector!!.songKind == SelectSongKind.audio) Pid.AUDIO_TRANSPOSE else Pid.SONG_TRANSPOSE
        }
    }
}
