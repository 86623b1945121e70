package com.dalratix.kotlinmusiclibrarylib

import android.net.Uri

/**
 * Sealed, so the `when` blocks in MusicLibrary are exhaustive without an else branch. Adding a
 * subtype makes getIDs and getArtworks fail to compile until they handle it.
 */
sealed class MusicItem {
    /**
     * 一首歌曲所包含的数据
     *
     * @property id 媒体内容Uri路径末尾的id值，通过 [android.content.ContentUris.withAppendedId] 获得
     * @property title 歌曲名
     * @property lyrics 歌词，例如LRC文件内容
     * @property artistName 歌手
     * @property albumTitle 所属专辑
     * @property albumID 所属专辑的id
     * @property assetURL 本地文件媒体内容Uri路径，通过 [android.content.ContentUris.withAppendedId] 获得
     * @property pcmDataObtainable pcm数据是否可得
     */
    data class SongItem(
        var id: Long = 0,
        var title: String = "",
        var artistName: String = "",
        var albumTitle: String = "",
        var albumID: Long = 0,
        var lyrics: String? = null,
        var assetURL: Uri? = null,
        var pcmDataObtainable: Boolean = false,
    ) : MusicItem()

    /**
     * @property id [MediaStore.Audio.Artists._ID]
     * @property name [MediaStore.Audio.ArtistColumns.ARTIST]
     */
    data class ArtistItem(
        var id: Long = 0,
        var name: String = "",
    ) : MusicItem()

    /**
     * getArtworks uses this id directly as the album-art id.
     */
    data class AlbumItem(
        var id: Long = 0,
        var title: String = "",
        var artistName: String = "",
    ) : MusicItem()

    /**
     * @property id [MediaStore.Audio.Genres._ID]
     * @property name [MediaStore.Audio.GenresColumns.NAME]
     */
    data class GenreItem(
        var id: Long = 0,
        var name: String = "",
    ) : MusicItem()

    /**
     * @property id [MediaStore.Audio.Playlists._ID]
     * @property name [MediaStore.MediaColumns.TITLE]
     */
    data class PlaylistItem(
        var id: Long = 0,
        var name: String = "",
    ) : MusicItem()
}
