/*
 * Names the two directions for stepping to the previous or next song.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

enum class SelectSongChangeDirection {
    prev,
    next
}
