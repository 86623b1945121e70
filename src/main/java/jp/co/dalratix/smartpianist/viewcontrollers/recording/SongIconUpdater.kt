/*
 * Chooses the image for the recording screen's song icon. With song recording available, it shows
 * the current song icon and fits PDF songs to center. Otherwise, a new recording shows a fixed
 * drawable. An existing song shows its own icon, which is swapped for a voice image on a set
 * background color when the song's icon ID matches one given value. The method returns early when
 * the fragment is gone or has no context.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.widget.ImageView
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.VoiceImageSize
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

class SongIconUpdater(
    private val fragmentRef: WeakReference<RecordingMainFragment?>,
    private val fragment: RecordingMainFragment

) : () -> Unit {

    override fun invoke() {
        val self: RecordingMainFragment = fragmentRef.get() ?: return
        // Checked before context is force-unwrapped below, since a detached fragment has no
        // context.
        if (fragment.context == null) {
            return
        }
        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        // The fixed drawable is looked up before the branch but used only when z is true.
        val contextCompat = ContextCompat.getDrawable(fragment.context!!, 2131165561)!!

        if (RecordingPartUtility.isSongRecordingAvailable()) {
            self.binding.iconImage.setImageDrawable(SongUtility.getCurrentSongIcon())
            // Non-PDF songs keep whatever scale type the image view already has.
            if (songRecController.songControlSelector!!.currentSong?.songType == SongType2.pdf) {
                self.binding.iconImage.setScaleType(ImageView.ScaleType.FIT_CENTER)
            }
        } else {
            val imageManager = ImageManager
            val currentSongIcon = SongUtility.getCurrentSongIcon()
            val z = recordingControlSelector.recordingMode == RecordingMode.newRec
            if (z) {
                self.binding.iconImage.setImageDrawable(contextCompat)
            } else {
                self.binding.iconImage.setImageDrawable(currentSongIcon)
                val song = songRecController.songControlSelector!!.currentSong
                // If the voice image lookup returns null, the song icon set above stays and the
                // background color is left unchanged.
                if (song != null && song.iconID == "S015") {
                    val voiceImage = imageManager.getVoiceImage(VoiceImageSize.small, "T542")
                    if (voiceImage != null) {
                        self.binding.iconImage.setImageDrawable(voiceImage)
                        self.binding.iconImage.setBackgroundColor(AppColor.songIconBackgroundColor)
                    }
                }
            }
        }
    }
}
