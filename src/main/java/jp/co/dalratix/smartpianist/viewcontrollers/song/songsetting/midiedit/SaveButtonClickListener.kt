package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.support.v4.media.session.MediaSessionCompat
import android.view.View

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.FileNameChecker
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * The confirm screen's save button: the edited song is saved as a user song under the name typed.
 * A refused name is told; a name a user song already has is saved only once the overwrite is
 * confirmed (SaveButtonTappedHandler).
 */
internal class SaveButtonClickListener(
    private val reference: WeakReference<MidiEditConfirmFragment>,
    private val owner: MidiEditConfirmFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val frag = reference.get() ?: return
        val activity = frag.activity as? CommonActivity ?: return
        val name = owner.binding.textSongName.text.toString()
        val nameCheck = FileNameChecker.validateFileName(name)
        if (!nameCheck.isValid()) {
            MediaSessionCompat.U4(activity, Localize.getString(nameCheck.messageResId))
            return
        }
        val saved = SaveButtonTappedHandler(reference, name)
        if (MediaFileManager.isUserSongTitleTaken(SongType2.userMIDI, name, null)) {
            val application = SmartPianistApplication.getInstance()
            MediaSessionCompat.Q4(activity, application.getLangString(R.string.confirmTitle), application.getLangString(2131821594),
                Localize.getMessage(2131821076), AskOverwritingYes(saved), AskOverwritingNo(saved))
        } else {
            saved(true)
        }
    }
}
