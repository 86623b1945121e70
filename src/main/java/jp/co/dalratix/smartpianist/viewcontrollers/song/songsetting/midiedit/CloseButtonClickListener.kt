package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.view.View

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus

/** The confirm screen's close button: the preview stops and the screen goes back to the edit. */
internal class CloseButtonClickListener(
    private val reference: WeakReference<MidiEditConfirmFragment>,
    private val owner: MidiEditConfirmFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        reference.get() ?: return
        owner.controlPreviewPlayStop(SongPlayStatus.stop) {
            reference.get()?.let { MidiEditConfirmFragment.dismissFragment(it) }
        }
    }
}
