/*
 * Ends name entry on the keyboard's done action: the field loses focus and the soft keyboard is
 * hidden.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import java.lang.ref.WeakReference

/** The song name field of the confirm screen: the keyboard's done ends the typing. */
internal class SongNameEditorActionListener(
    private val reference: WeakReference<MidiEditConfirmFragment>
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val frag = reference.get() ?: return false
        // Returning false, for any other action or once the screen is gone, leaves the key to the
        // field's default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        view.clearFocus()
        frag.inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        return true
    }
}
