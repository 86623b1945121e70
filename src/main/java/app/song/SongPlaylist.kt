package app.song

import app.audio.SongRef

/**
 * 楽曲のプレイリスト
 */
data class SongPlaylist (
    private var _songList: List<SongRef>?,
    private var _shuffleList: List<SongRef>?,
    var repeatMode: RepeatMode,
) {
    /**
     * Setters store a mutable copy, so later edits to the assigned list don't show up here.
     */
    var songList: List<SongRef>?
        get() = this._songList
        set(songList) { this._songList = songList?.toMutableList() }
    var shuffleList: List<SongRef>?
        get() = this._shuffleList
        set(shuffleList) { this._shuffleList = shuffleList?.toMutableList() }

    /**
     * False both when songList is null and when it is empty.
     */
    // The repeat mode under the name the player bar reads it by
    val playMode: RepeatMode get() = repeatMode

    fun hasSongs(): Boolean {
        return this.songList?.isNotEmpty() ?: false
    }

    /**
     * Runs the setters so the constructor's lists are replaced by copies too.
     */
    init {
        this.songList = songList?.toMutableList()
        this.shuffleList = shuffleList?.toMutableList()
    }

    /**
     * The playlist seen from its current song: the song that plays after it. One repeats the
     * song, All and Shuffle go on in their list and start again after its last song.
     */
    class Cursor(private val playlist: SongPlaylist, private val current: SongRef?) {
        fun current(): SongRef? = current

        fun next(): SongRef? {
            if (playlist.repeatMode == RepeatMode.One) return current
            val list = (if (playlist.repeatMode == RepeatMode.Shuffle) playlist.shuffleList else playlist.songList)
                ?.takeIf { it.isNotEmpty() } ?: return null
            return list[(list.indexOf(current) + 1) % list.size]
        }
    }

    companion object {
        /**
         * Both lists default to null and repeatMode to All.
         */
        fun create(songList: List<SongRef>? = null, shuffleList: List<SongRef>? = null, repeatMode: RepeatMode = RepeatMode.All): SongPlaylist {
            return SongPlaylist(songList, shuffleList, repeatMode)
        }
    }

    // The lists under the names the playlist use case sets them by
    var songs: MutableList<SongRef>?
        get() = songList?.toMutableList()
        set(value) { songList = value }
    var shuffledSongs: MutableList<SongRef>?
        get() = shuffleList?.toMutableList()
        set(value) { shuffleList = value }
}
