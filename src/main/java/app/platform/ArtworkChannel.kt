package app.platform

import android.content.Context
import app.action2.GetArtwork
import com.dalratix.kotlinmusiclibrarylib.MusicLibrary
import com.dalratix.kotlinmusiclibrarylib.MusicLibraryProtocol
import com.dalratix.kotlinmusiclibrarylib.Query
import com.dalratix.kotlinmusiclibrarylib.QueryFilter
import com.dalratix.kotlinmusiclibrarylib.QueryTarget
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import pbandk.decodeFromByteArray
import ui.musiclibrary.ScreenMapper

/**
 * The method channel "Artwork": the front end shows the artwork of a music-library tile by sending
 * the tile's GetArtwork (the query target and the item's id) as "getArtwork"; the answer is the
 * image's bytes, or null when the item has none.
 */
class ArtworkChannel(binaryMessenger: BinaryMessenger, context: Context) {
    private val library: MusicLibraryProtocol = MusicLibrary(context)

    init {
        MethodChannel(binaryMessenger, "Artwork").setMethodCallHandler { call, result ->
            when (call.method) {
                "getArtwork" -> {
                    val request = GetArtwork.decodeFromByteArray(call.arguments as ByteArray)
                    val target = ScreenMapper.targetFromId(request.type)
                    result.success(library.getFirstArtwork(Query(target, listOf(listOf(filterOf(target, request.id))))))
                }

                else -> result.notImplemented()
            }
        }
    }

    private fun filterOf(target: QueryTarget, id: Long): QueryFilter = when (target) {
        QueryTarget.Songs -> QueryFilter.SongID(id)
        QueryTarget.Albums -> QueryFilter.AlbumID(id)
        QueryTarget.Artists -> QueryFilter.ArtistID(id)
        QueryTarget.Genres -> QueryFilter.GenreID(id)
        QueryTarget.Playlists -> QueryFilter.PlaylistID(id)
    }
}
