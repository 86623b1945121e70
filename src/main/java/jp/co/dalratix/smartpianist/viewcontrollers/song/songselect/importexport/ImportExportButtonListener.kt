package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import android.view.View

/**
 * The import/export button: imports the files checked, or exports the songs handed in.
 */
class ImportExportButtonListener(private val fragment: UserSongDropBoxTableFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ImportExportAction(fragment)()
    }
}
