/*
 * Pairs a music item with the date it was fetched and an index.
 */
package app.song

import com.dalratix.kotlinmusiclibrarylib.MusicItem
import java.util.Date

data class ItemWithDate private constructor(private var _item: MusicItem, val fetchDate: Date, val index: Long) {

    companion object Factory {
        fun create(item: MusicItem, fetchDate: Date, index: Long): ItemWithDate {
            return ItemWithDate(item, fetchDate, index)
        }
    }

    var item: MusicItem
        get() = _item
        set(value) {
            // 渡された項目の複製を保持する。
            _item = when (value) {
                is MusicItem.AlbumItem -> value.copy()
                is MusicItem.ArtistItem -> value.copy()
                is MusicItem.GenreItem -> value.copy()
                is MusicItem.PlaylistItem -> value.copy()
                is MusicItem.SongItem -> value.copy()
                else -> value
            }
        }

    /**
     * The setter stores a copy for the five listed MusicItem subtypes and keeps any other value as
     * is. Passing the constructor value through it means the stored item is a copy from the start.
     */
    init {
        item = _item
    }
}
