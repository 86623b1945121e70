/*
 * Success step after the export path. It reports null to callback first, then posts
 * MidiSongDataWithImportExportResult1 to the UI thread with the controller and true.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidiKeepPlaying(val callback: ((KotlinErrorType?) -> Unit)?, val controller:
SongControllerEx) : () -> Unit {
    override fun invoke() {
        this@SongSelectUserMidiKeepPlaying.callback?.invoke(null)
        // The posted task holds only a weak reference, so it does not keep the controller alive.
        val controllerWeakRef = WeakReference(this@SongSelectUserMidiKeepPlaying.controller)
        CommonUtility.runOnUiThread(MidiSongDataWithImportExportResult1(controllerWeakRef, true))
    }
}
