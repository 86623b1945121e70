package app.song

/**
 * 楽曲のプレイリスト
 */
data class SongPlaylist (
    private var _songList: List<SongItem>?,
    private var _shuffleList: List<SongItem>?,
    var repeatMode: RepeatMode,
) {
    /**
     * Setters store a mutable copy, so later edits to the assigned list don't show up here.
     */
    var songList: List<SongItem>?
        get() = this._songList
        set(songList) { this._songList = songList?.toMutableList() }
    var shuffleList: List<SongItem>?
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
    class Cursor(private val playlist: SongPlaylist, private val current: SongItem?) {
        fun next(): SongItem? {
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
        fun create(songList: List<SongItem>? = null, shuffleList: List<SongItem>? = null, repeatMode: RepeatMode = RepeatMode.All): SongPlaylist {
            return SongPlaylist(songList, shuffleList, repeatMode)
        }
    }

}
