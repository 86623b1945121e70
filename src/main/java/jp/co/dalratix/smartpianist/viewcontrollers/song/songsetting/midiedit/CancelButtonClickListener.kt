package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.view.View

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus

/**
 * The confirm screen's button that keeps the edit without saving it as a song: the preview stops,
 * then CancelButtonTappedHandler exports the edited data and goes back to the song.
 */
internal class CancelButtonClickListener(
    private val reference: WeakReference<MidiEditConfirmFragment>,
    private val owner: MidiEditConfirmFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        reference.get() ?: return
        owner.controlPreviewPlayStop(SongPlayStatus.stop, CancelButtonTappedHandler(reference, owner))
    }
}
