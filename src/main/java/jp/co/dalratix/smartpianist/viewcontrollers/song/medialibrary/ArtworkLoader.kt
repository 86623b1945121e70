/*
 * Reads a song's album art on a worker thread, then passes the result, possibly null, to
 * ArtworkApplier on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary.MediaLibraryReader
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ArtworkLoader(private val info: MusicInfo?, private val cell: MRAudioListCell) :
    Function0<Unit> {

    override fun invoke() {
        // A null info skips the read, so the cell gets the placeholder.
        val dw = info?.let {
            MediaLibraryReader.getAlbumArt(
                SmartPianistApplication.getInstance().applicationContext,
                it.albumID
            )
        }

        // The view is touched only on the UI thread, as Android requires.
        CommonUtility.runOnUiThread(ArtworkApplier(cell, dw)::invoke)
    }
}
