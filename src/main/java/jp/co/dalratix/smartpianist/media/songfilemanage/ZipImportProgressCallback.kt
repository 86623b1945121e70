/*
 * Turns a progress value of any Number type into a Double and passes it on.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.support.v4.media.session.MediaSessionCompat

internal object ZipImportProgressCallback : (Number) -> Unit {
    override fun invoke(progress: Number) {
        MediaSessionCompat.d(progress.toDouble())
    }
}
