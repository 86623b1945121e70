/*
 * Handles the export action on the song-select detail screen. When the result is true and the
 * fragment's availability check passes, it collects the selected table rows as SongDataInfo
 * entries. If none of them is protected, it stops recording and then schedules
 * CallDropBoxPopupViewCallback in songExport mode on the UI thread. An empty selection, a
 * protected song or a false result instead pass a localized string to MediaSessionCompat.U4, and a
 * failed availability check calls showNotAvailableAlert.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat

import androidx.appcompat.app.AppCompatActivity

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport.UserSongDropBoxMode
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ActionButtonTapHandler(private val fragment: SongSelectDetailFragment) : (Boolean) -> Unit {

    public override fun invoke(result: Boolean) {
        if (result) {
            if (fragment.availabilityChecker.isAvailable()) {
                ProgressManager.show()

                // This throws if the fragment has no table view yet, so the handler must only run
                // once the list is set up.
                val tableView: UITableView<SongDataInfo> = fragment.tableView!!
                val files = fragment.songs
                var selectedFiles: MutableList<SongDataInfo> = ArrayList()

                val selectedPaths = tableView.indexPathsForSelectedRows()
                if (selectedPaths != null) {
                    for (path in selectedPaths) {
                        // path.row indexes fragment.songs directly, so the table rows and the
                        // songs list must match in order and size.
                        val file: SongDataInfo = files[path.row]

                        // One protected song cancels the whole export. For rows 0 and 2 with row 2
                        // protected, row 0 is dropped as well and the loop stops, which leaves the
                        // list empty.
                        if (file.isProtect) {
                            // Selected one of files includes protected song..!!
                            selectedFiles = mutableListOf()

                            break
                        }

                        selectedFiles.add(file)
                    }
                }

                ProgressManager.dismissDelayed(0.5)

                if (!selectedFiles.isEmpty()) {
                    // The popup is scheduled once stopRecording calls back, whatever error value
                    // it passes.
                    SongRecController.instance.songControlSelector!!.stopRecording(object : (KotlinErrorType?) -> Unit {
                        public override fun invoke(error: KotlinErrorType?) {
                            CommonUtility.runOnUiThread(CallDropBoxPopupViewCallback(
                                    WeakReference(fragment), UserSongDropBoxMode.songExport, selectedFiles))
                        }
                    })
                } else {
                    val activity = fragment.activity as? AppCompatActivity
                    if (activity != null) {
                        MediaSessionCompat.U4(activity, Localize.getString(R.string.IDS_Invalid_Multi_Delete), null, 2)
                    }
                }
            } else {
                fragment.showNotAvailableAlert()
            }
        } else {
            val activity = fragment.activity as? AppCompatActivity
            if (activity != null) {
                MediaSessionCompat.U4(activity, Localize.getString(R.string.IDS_Db6), null, 2)
            }
        }
    }
}
