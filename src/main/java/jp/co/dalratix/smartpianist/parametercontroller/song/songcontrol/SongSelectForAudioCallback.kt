/*
 * Continues an audio song selection after a prior step. On success it asks the controller's audio
 * song controller to select the song and reports the song through audioSongSelectFinished. Any
 * failure, whether from the prior step or from the audio selection, first clears the current
 * selection and then reports that error through ClearSongCallback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectForAudioCallback(
    private val controllerRef: WeakReference<SongController>,
    private val songInfo: SongDataInfo
) : (KotlinErrorType?) -> Unit {

    override fun invoke(error: KotlinErrorType?) {
        val controller = controllerRef.get()
            ?: return

        if (error == null) {

            val audioSongController = controller.audioControllerRef.get()!!

            audioSongController.selectSong(
                songInfo
            ) { nestedError ->
                val nestedController = controllerRef.get()
                    ?: return@selectSong

                if (nestedError == null) {
                    nestedController.audioSongSelectFinished(
                        songInfo,
                        null
                    )
                } else {
                    SongUtility.clearCurrentSelectSong(
                        ClearSongCallback(
                            controllerRef,
                            nestedError
                        )
                    )
                }
            }
        } else {
            SongUtility.clearCurrentSelectSong(
                ClearSongCallback(
                    controllerRef,
                    error
                )
            )
        }
    }
}
