/*
 * Error handler that ignores the error value and posts ShowPdfClose to the UI thread, so the
 * fragment dismissal happens there whichever thread reports the error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class ShowPdfError(val fragment: SongSelectDetailFragment) : (KotlinErrorType?) -> Unit {
    override fun invoke(p1: KotlinErrorType?) {
        CommonUtility.runOnUiThread(ShowPdfClose(fragment))
    }
}
