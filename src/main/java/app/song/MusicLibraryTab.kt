package app.song

/** The tabs of the device's music library screen, in the order they are shown. */
enum class MusicLibraryTab {
    Playlists, Artists, Songs, Albums, Genres;

    companion object {
        /** The tab at this zero-based position; outside 0..4 throws IndexOutOfBoundsException. */
        fun categoryAt(index: Int): MusicLibraryTab = values()[index]
    }
}
