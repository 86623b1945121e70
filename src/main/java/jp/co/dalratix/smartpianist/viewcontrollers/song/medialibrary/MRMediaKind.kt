/*
 * The browsing levels of the media library. baseKind maps each level to the root of its hierarchy;
 * for example, song_in_album_of_artist maps to artist and song_in_album maps to album. There are
 * five roots: playlist, artist, song, album and genre. The `when` covers all eleven entries, so
 * baseKind is never null even though its type is nullable.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

enum class MRMediaKind {
    playlist,
    song_of_playlist,
    artist,
    album_of_artist,
    song_in_album_of_artist,
    song,
    album,
    song_in_album,
    genre,
    album_of_genre,
    song_in_album_of_genre;

    /**
     * 階層の起点となる種別
     */
    val baseKind: MRMediaKind?
        get() = when (this) {
            playlist -> playlist
            song_of_playlist -> playlist
            artist -> artist
            album_of_artist -> artist
            song_in_album_of_artist -> artist
            song -> song
            album -> album
            song_in_album -> album

            genre -> genre
            album_of_genre -> genre
            song_in_album_of_genre -> genre
        }
}
