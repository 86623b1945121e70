/*
 * Continues saving a recording once an earlier step reports its error status. The fragment is held
 * weakly, and nothing happens if it is gone. When H2 gives false for the status, the error is
 * shown, the screen is re-enabled and onComplete ends the flow. Otherwise the selector is marked
 * as saving and the work branches on recordingFormat. Audio runs AddUserSongWithAudioFormat on a
 * new thread. MIDI either calls the retry callback directly or starts songImportFileJNI into the
 * app cache after pushing a completion onto MediaFileManager.completionStack.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.fileinterface.androidspecific.FileIOManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.global.debugmodule.DebugModule
import jp.co.dalratix.smartpianist.model.global.extensions.joinPaths
import jp.co.dalratix.smartpianist.model.global.extensions.withExtension
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ExecuteAddUserSongCallback(
    private val fragmentReference: WeakReference<RecordingConfirmMainFragment>,
    private val onComplete: (() -> Unit)?,
    private val recordingFormat: RecordingFormat
): (KotlinErrorType?) -> Unit {
    override fun invoke(errorStatus: KotlinErrorType?) {
        val fragment = fragmentReference.get() ?: return // Early return if fragment is null
        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector
        val onCompleteLocal = onComplete

        // errorStatus is force-unwrapped for the alert, so it must be non-null whenever H2 returns
        // false for it.
        if (MediaSessionCompat.H2(errorStatus).not()) {
            ErrorAlertManager.sharedInstance.showErrorAlert(errorStatus!!)
            // The screen is enabled again and the interaction lock released before onComplete,
            // even though nothing was saved.
            fragment.setEnableAllObjects(true)
            InteractionLockManager.shared.unlock()
            onCompleteLocal?.invoke()
            return

        }
        // recordingControlSelector must be non-null here or this throws; saving is flagged before
        // either branch starts.
        recordingControlSelector!!.setSaving(true)
        when (this.recordingFormat) {
            RecordingFormat.audio -> {
                // The file work for audio runs on a CustomThread named exeAddUSAudio, and
                // AddUserSongCallback is passed in as its callback.
                val recSaveStep4 = AddUserSongCallback(fragment, recordingControlSelector, onCompleteLocal)
                CustomThread("exeAddUSAudio", AddUserSongWithAudioFormat(fragment, recSaveStep4)).start()
            }
            RecordingFormat.midi -> {
                // AddUserSongRetryCallback is the final MIDI step, reached either directly or
                // through the import completion.
                val recSaveStep4 = AddUserSongRetryCallback(fragment, recordingControlSelector, onCompleteLocal)
                val mediaFileManagerSingleton = MediaFileManager.sharedInstance
                val midiControlSelector = songRecController.recordingControlSelector!!

                // For instruments in this set the recorded MIDI file is not imported from the instrument
                if(MediaSessionCompat.e1(InstrumentType.others).contains(dbManagerProvider.getCurrentInstType())){
                    // For these instruments the retry callback runs at once, with no import and
                    // nothing pushed on the completion stack.
                    recSaveStep4.invoke()
                }else{
                    val songName: String = midiControlSelector.songName!!
                    val recordedDate = midiControlSelector.recordingDate
                    val execution = AddUserSongWithMidiFormatCompletion(recSaveStep4, mediaFileManagerSingleton, fragment)
                    // Another file transfer is still running
                    if (MediaFileManager.transferring) {
                        // The completion is invoked at once with success false, so
                        // AddUserSongWithMidiFormatAction shows the save-error alert when allowed
                        // and calls the retry callback; the error type in the songPath slot is not
                        // read on failure.
                        execution.invoke(false, KotlinErrorType.FILE_TRANSFER_TO_APP_ERROR_TYPE_ALREADY_TRANSFERRING)
                    }else{
                        // Shared MediaFileManager state is set before the transfer starts: the
                        // completion is pushed, and the song type and lastModifiedDate are
                        // recorded.
                        MediaFileManager.completionStack.push(execution)
                        MediaFileManager.currentSongType = SongType.SongType_UserSong
                        MediaFileManager.lastModifiedDate = recordedDate
                        // The cache target is the song name with a mid extension, joined onto the
                        // application's cache directory; the withExtension result is
                        // force-unwrapped.
                        val fileName = songName.withExtension(extension = "mid")!!
                        val cacheDirPath = SmartPianistApplication.getInstance().applicationContext.cacheDir.absolutePath
                        // File Transfer
                        val path = cacheDirPath.joinPaths(fileName)
                        mediaFileManagerSingleton.setTransferring(true)
                        DebugModule.logParameter("\u2b50\ufe0fFILE-TA\u2b50\ufe0f", Pid.FILE_TRANSFER, path)
                        // The import source is fixed, so each MIDI import reads the same EXTERNAL
                        // entry whatever the song name; only the local target path differs.
                        val importPath = "EXTERNAL:/" + "InstrumentSong.mid"
                        FileIOManagerWrapper.shared.songImportFileJNI(path, importPath)
                    }
                }
            }
        }
    }


}
