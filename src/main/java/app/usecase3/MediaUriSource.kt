package app.usecase3

import android.net.Uri
import io.reactivex.Completable

/**
 * Only clearUri returns Completable; the other members are plain synchronous getters.
 */
interface MediaUriSource {
    val hasArtwork: Boolean
    val thumbnailUri: Uri
    val audioUri: Uri
    val configUri: Uri
    val fileUri: Uri
    fun clearUri(): Completable
    val streamUri: Uri
    val title: String
    val playlistUri: Uri

    // The config file under the name the analyses read it by
    val artworkUri: Uri get() = configUri
}
