/*
 * Holds everything a song rename needs at the moment the dialog is confirmed, and forwards it to
 * the fragment's renameSong when invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextField
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectTableViewCell

data class RenameSongTitleConfirm(
    val cell: SelectTableViewCell,
    val info: SongDataInfo,
    val path: IndexPath,
    val title: String,
    val field: UITextField,
    val fragment: SongSelectDetailFragment) : () -> Unit {
    override fun invoke() {

        // Only the row of the index path is passed, and its section is dropped, so the rename
        // relies on the row index alone.
        fragment.renameSong(cell, info, path.row, title, field)
    }
}
