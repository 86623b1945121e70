/*
 * Contract for selecting a song by id, passing a KotlinErrorType or null to completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface SongSelecting {
    fun selectSong(id: String, autoPlay: Boolean, completion: (KotlinErrorType?) -> Unit)
}
