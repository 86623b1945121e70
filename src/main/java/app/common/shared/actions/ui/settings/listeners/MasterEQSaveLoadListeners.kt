package app.common.shared.actions.ui.settings.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEQSaveLoadFragment

/**
 * The master EQ list's title buttons and the clear button of its name field. Each holds the
 * screen weakly. The title view holds the left button (close), the right button (leave edit
 * mode), the second right button (edit) and the right icon (delete).
 */

/** Left button: closes the list. */
class LeftButtonClickListener(fragment: MasterEQSaveLoadFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        fragmentRef.get()?.dismissFragment(true)
    }
}

/** Right button: leaves edit mode without deleting. */
class RightButtonClickListener(fragment: MasterEQSaveLoadFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        fragmentRef.get()?.endEditMode()
    }
}

/**
 * Second right button: edit mode, in which the user entries can be renamed and selected for
 * deletion; the title view offers the right button and the delete icon, enabled once a row is
 * selected.
 */
class RightButton2ClickListener(fragment: MasterEQSaveLoadFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        val fragment = fragmentRef.get() ?: return
        val divider = fragment.binding.divider
        divider.findViewById<TextView?>(2131296599)?.visibility = View.GONE
        divider.findViewById<TextView?>(2131296706)?.visibility = View.VISIBLE
        divider.findViewById<TextView?>(2131296728)?.visibility = View.GONE
        divider.findViewById<ImageView?>(2131297702)?.apply {
            visibility = View.VISIBLE
            isEnabled = false
        }
        // updateCell reads isEditing to show the name field instead of the label.
        fragment.isEditing = true
        fragment.tableView.isEditing = true
        fragment.tableView.reloadData()
        fragment.binding.saveButton.visibility = View.GONE
    }
}

/** Right icon: deletes the selected entries and leaves edit mode. */
class RightIconClickListener(fragment: MasterEQSaveLoadFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        val fragment = fragmentRef.get() ?: return
        fragment.deleteMeqData(fragment.tableView.indexPathsForSelectedRows() ?: emptyList())
    }
}

/** The name field's clear button empties the name being edited. */
class ClearButtonClickListener(fragment: MasterEQSaveLoadFragment) : View.OnClickListener {
    private val fragmentRef = WeakReference(fragment)
    override fun onClick(v: View?) {
        fragmentRef.get()?.editingField?.setText("")
    }
}
