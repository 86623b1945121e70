package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.view.View

import java.lang.ref.WeakReference

/** The song name field of the confirm screen: the keyboard goes away when the field loses focus. */
internal class SongNameFocusChangeListener(
    private val reference: WeakReference<MidiEditConfirmFragment>,
    private val owner: MidiEditConfirmFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        reference.get() ?: return
        if (!hasFocus) {
            owner.inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
