/*
 * Reduces the instrument's song control values to a two-state play/stop status and picks the
 * transport button icon for it. Both mappers start from stop, so any value other than Play reads
 * as stopped. When stopped, the play icon is shown. When playing, audio songs and devices that
 * support song control get a stop icon, and other songs get a pause icon.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianistcore.spec.SongControlExValue
import jp.co.dalratix.smartpianistcore.spec.SongControlValue

enum class SongPlayStatus {
    stop,
    play;

    companion object {
        fun fromExValue(status: SongControlExValue): SongPlayStatus{
            var ret = stop
            when (status) {
                SongControlExValue.Stop -> ret = stop
                SongControlExValue.Play -> ret = play
                else -> {}
            }
            return ret
        }

        /** The same mappings under the names the MIDI song controllers use. */
        fun from(status: SongControlValue): SongPlayStatus = fromValue(status)

        /**
         * Forwards to fromExValue; the overload is chosen by the argument's type.
         */
        fun fromValue(status: SongControlExValue): SongPlayStatus = fromExValue(status)

        fun fromValue(status: SongControlValue): SongPlayStatus{
            var ret = stop
            when (status) {
                SongControlValue.Stop -> ret = stop
                SongControlValue.Play -> ret = play
                else -> {}
            }
            return ret
        }

        fun iconResId(status: SongPlayStatus, songKind: SelectSongKind): Int =
            when (status) {
                play -> when (songKind) {
                    SelectSongKind.audio -> R.drawable.buttonicon_l_stop_black
                    else -> if (SongUtility.supportsSongControl())
                                R.drawable.buttonicon_l_stop_black
                            else R.drawable.buttonicon_l_pause_black
                }
                stop -> R.drawable.buttonicon_l_play_black
            }
    }
}
