/*
 * Reacts to the result of a user MIDI song selection by choosing one of several completion paths.
 * A selection error, or a song file that MediaFileManager reports as unavailable, goes through
 * handleSongError and then the callback. When the file is available, the path depends on the
 * instrument connection, autoPlay, a file-transfer preparation step and the current instrument
 * type. Each successful path ends in MediaSessionCompat.Y4 with a completion that calls the
 * callback with null. The controller is read from a weak reference on each call.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import app.common.util.view.ViewUtils
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * ユーザーMIDIソング選択完了のコールバッククラス
 */
class UserMidiSongSelectCallback(private val controllerRef: WeakReference<out SongControlSelectorInternal>,
                                 private val songInfo: SongDataInfo,
                                 private val autoPlay: Boolean,
                                 private val callback: ((KotlinErrorType?) -> Unit)?,
                                 controller: SongControlSelectorInternal) : (KotlinErrorType?) -> Unit {

    override fun invoke(songSelectError: KotlinErrorType?) {
        val controller = controllerRef.get()
        // If the controller has been released, nothing runs and the callback is never called.
        controller ?: return

        if (songSelectError == null) {
            val mediaFileManager = MediaFileManager.sharedInstance

            if (mediaFileManager.isSongFileAvailable(songInfo)) {
                // Without an instrument connection, the song goes to Y4 directly and
                // updateSongFileState is not called.
                if (ViewUtils.isConnectedToInstrument(null, 1)) {
                    if (!autoPlay) {
                        // ファイル転送の準備
                        SongUtility.prepareForFileTransfer { errorType ->
                            if (errorType == null) {
                                // The user song is exported only when the current instrument type
                                // is not in the collection returned by e1. For a type in that
                                // collection, Y4 runs with no export and no file-state update.
                                if (MediaSessionCompat.e1(InstrumentType.Companion).contains(dbManagerProvider.getCurrentInstType()).not()) {
                                    mediaFileManager.exportUserSong(songInfo) { result, resultType ->
                                        CommonUtility.runOnUiThread {
                                            if (result) {
                                                MediaSessionCompat.Y4(controller, songInfo, false, {
                                                    callback?.invoke(null)
                                                    controller.updateSongFileState(true)
                                                }, 2, null)
                                            } else {
                                                // The raw result code from the export is mapped to a
                                                // KotlinErrorType before it is handled and
                                                // forwarded.
                                                val type = KotlinErrorType.fromValue(resultType)
                                                controller.handleSongError(type) {
                                                    callback?.invoke(type)
                                                    controller.updateSongFileState(false)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    MediaSessionCompat.Y4(controller, songInfo, false, {
                                        callback?.invoke(null)
                                    }, 2, null)
                                }
                            } else {
                                // アラートを表示させる。
                                ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
                                // After the alert, the callback receives the preparation error;
                                // this path calls neither handleSongError nor updateSongFileState.
                                callback?.invoke(errorType)
                            }
                        }
                    } else {
                        // With autoPlay set, transfer preparation is skipped, and the file state
                        // is marked true once Y4 completes.
                        MediaSessionCompat.Y4(controller, songInfo, false, {
                            callback?.invoke(null)
                            controller.updateSongFileState(true)
                        }, 2, null)
                    }
                } else {
                    MediaSessionCompat.Y4(controller, songInfo, false, {
                        callback?.invoke(null)
                    }, 2, null)
                }
            } else {
                // An unavailable file is reported as FILE_NOT_FOUND, whatever the connection state
                // or the autoPlay flag.
                val type = KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_FILE_NOT_FOUND_ERROR
                controller.handleSongError(type) {
                    callback?.invoke(type)
                }
            }
        } else {
            controller.handleSongError(songSelectError) {
                callback?.invoke(songSelectError)
            }
        }
    }
}
