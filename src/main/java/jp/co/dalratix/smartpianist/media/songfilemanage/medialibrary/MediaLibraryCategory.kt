/*
 * Lists five media library categories, and the ordinal of _count is five.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary

enum class MediaLibraryCategory {
    playlists,
    artists,
    songs,
    albums,
    genres,
    _count;

    companion object
}
