/*
 * Three repeat modes; the empty companion object allows companion extensions.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

enum class SongRepeatMode {
	   allRepeat,
       shuffle,
    oneRepeat;

    companion object
}
