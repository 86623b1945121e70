/*
 * After serial verification succeeds, builds a ShowPopupAndPdfDownloadAction for the same fragment
 * and song and runs it at once.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

internal class SerialCheckerSuccessAction(
    private val fragment: SongSelectDetailFragment,
    val info: SongDataInfo
) : () -> Unit {
    override fun invoke() {
        ShowPopupAndPdfDownloadAction(fragment, info)()
    }
}
