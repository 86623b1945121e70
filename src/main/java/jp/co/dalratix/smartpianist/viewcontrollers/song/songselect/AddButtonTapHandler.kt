/*
 * Handles the import action on the song-select detail screen. When the result is true and the
 * availability check passes, it stops recording and, from that callback, runs
 * CallDropBoxPopupViewCallback on the UI thread in songImport mode with no file list. A failed
 * check calls showNotAvailableAlert, and a false result passes the localized IDS_Db6 string to
 * MediaSessionCompat.U4 if the fragment is attached to an AppCompatActivity.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat

import androidx.appcompat.app.AppCompatActivity

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport.UserSongDropBoxMode
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class AddButtonTapHandler(private val fragment: SongSelectDetailFragment) : (Boolean) -> Unit {

    public override fun invoke(result: Boolean) {
        if (result) {
            if (fragment.availabilityChecker.isAvailable()) {
                SongRecController.instance.songControlSelector!!.stopRecording(object : (KotlinErrorType?) -> Unit {
                    public override fun invoke(error: KotlinErrorType?) {
                        // The callback holds the fragment only weakly, and it does not consult the
                        // error argument.
                        CommonUtility.runOnUiThread(CallDropBoxPopupViewCallback(WeakReference(fragment), UserSongDropBoxMode.songImport, null))
                    }
                })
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
