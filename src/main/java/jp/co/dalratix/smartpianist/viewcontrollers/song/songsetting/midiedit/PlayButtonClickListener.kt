package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.song.MidiEditController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

/**
 * The confirm screen's play button. The first tap writes the edited song to the temporary file,
 * stops the song and sends the file to the instrument (PlayOrTransferToInstHandler), which then
 * starts the preview; later taps stop or start the preview.
 */
internal class PlayButtonClickListener(
    private val reference: WeakReference<MidiEditConfirmFragment>,
    private val owner: MidiEditConfirmFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val frag = reference.get() ?: return
        val selector = SongRecController.instance.songControlSelector ?: return
        if (frag.isPlaying) {
            val next = if (selector.currentPlayStatus == SongPlayStatus.play) SongPlayStatus.stop else SongPlayStatus.play
            owner.controlPreviewPlayStop(next, null)
            return
        }
        MidiEditController.exportSmfToTempFile(frag.activity as? AppCompatActivity)
        InteractionLockManager.shared.lock()
        selector.setPaused(true)
        owner.controlPreviewPlayStop(SongPlayStatus.stop, PlayOrTransferToInstHandler(reference, selector, owner))
    }
}
