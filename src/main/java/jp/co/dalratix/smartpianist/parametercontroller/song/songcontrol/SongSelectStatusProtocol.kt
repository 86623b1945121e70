/*
 * Contract for mapping a song id to its SongKind; SongSelectStatus implements it.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

interface SongSelectStatusProtocol {
    fun getSongKind(id: String): SongKind
}
