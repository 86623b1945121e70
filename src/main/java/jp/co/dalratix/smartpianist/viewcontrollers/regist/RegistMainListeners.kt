package jp.co.dalratix.smartpianist.viewcontrollers.regist

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

/** The registration list's header and row buttons. Each holds the screen weakly. */

/** Back: closes the registration screen. */
class BackClickListener(fragment: RegistMainFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        fragmentRef.get()?.dismissFragment(true)
    }
}

/** Edit: the rows can be renamed and selected for deletion; the header offers cancel and delete. */
class EditClickListener(fragment: RegistMainFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        val fragment = fragmentRef.get() ?: return
        val header = fragment.binding.headerBar
        header.findViewById<TextView?>(R.id.edit_btn)?.visibility = View.GONE
        header.findViewById<TextView?>(R.id.cancel_btn)?.visibility = View.VISIBLE
        header.findViewById<TextView?>(R.id.sort_btn)?.visibility = View.GONE
        header.findViewById<ImageView?>(R.id.song_setup_btn)?.visibility = View.VISIBLE
        header.findViewById<ImageView?>(R.id.help_back_btn)?.visibility = View.GONE
        // cellForRowAt reads isEditing to show the text field instead of the label.
        fragment.isEditing = true
        fragment.tableView.isEditing = true
        fragment.tableView.reloadData()
        fragment.binding.saveButton.visibility = View.GONE
    }
}

/** Cancel: leaves edit mode without deleting. */
class CancelClickListener(fragment: RegistMainFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        fragmentRef.get()?.restoreDefaultButtons()
    }
}

/** Sort: lists the registrations by name. */
class SortClickListener(fragment: RegistMainFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        val fragment = fragmentRef.get() ?: return
        fragment.registList = fragment.registList.sortedBy { it.name }
        fragment.tableView.updateItems(ArrayList(fragment.registList))
    }
}

/** Delete: deletes the selected registrations and leaves edit mode. */
class DeleteClickListener(fragment: RegistMainFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        val fragment = fragmentRef.get() ?: return
        val paths = fragment.tableView.indexPathsForSelectedRows() ?: emptyList()
        DeleteRegistAction(fragmentRef, paths).invoke()
    }
}

/** A touch beside the list ends the renaming: the text field gives up its focus. */
class RegistTouchListener(fragment: RegistMainFragment) : View.OnTouchListener {
    private val fragmentRef = WeakReference(fragment)
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragmentRef.get()?.activeTextField?.resignFirstResponder()
        return false
    }
}

/** The text field's clear button empties the name being edited. */
class ClearClickListener(fragment: RegistMainFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        fragmentRef.get()?.activeTextField?.setText("")
    }
}

/**
 * Asks for the name to save under, with the default name filled in; the result gives whether the
 * dialog was cancelled and the name entered.
 */
fun AppCompatActivity.showDecisionSaveDialog(
    title: String,
    defaultName: String,
    message: String,
    result: (isCanceled: Boolean, value: String?) -> Unit
) {
    val input = EditText(this).apply { setText(defaultName) }
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setView(input)
        .setPositiveButton(Localize.getString(R.string.definition_ok)) { _, _ -> result(false, input.text.toString()) }
        .setNegativeButton(Localize.getString(R.string.menu_common_cancel)) { _, _ -> result(true, null) }
        .setOnCancelListener { result(true, null) }
        .show()
}
