package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import android.view.View

/**
 * The close button: closes the import/export popup, from whichever folder is shown.
 */
class ActionButtonListener(private val fragment: UserSongDropBoxTableFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        generateSequence(fragment.parentFragment) { it.parentFragment }
            .filterIsInstance<UserSongImportExportPopupFragment>().firstOrNull()?.dismissFragment(true)
    }
}
