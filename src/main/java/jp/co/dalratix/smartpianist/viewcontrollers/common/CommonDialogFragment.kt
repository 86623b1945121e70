/*
 * DialogFragment base: subclasses build the CommonDialog in createDialog, dismissWithCallback
 * closes it and then runs dismissCallback, and onDestroyView empties the view cache. Created again
 * from saved state, the fragment removes itself instead of showing a restored dialog.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class CommonDialogFragment : DialogFragment() {
    var dismissCallback: (() -> Unit)? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Creates the dialog shown by this fragment.
    abstract fun createDialog(savedInstanceState: Bundle?): CommonDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(savedInstanceState)

    /**
     * Plain dismiss() never runs dismissCallback; only this method does, after dismissing.
     */
    open fun dismissWithCallback() {
        dismiss()

        dismissCallback?.let { callback ->
            callback()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 状態復元時は自身を取り除く
        savedInstanceState?.let { state: Bundle ->
            parentFragmentManager.apply {
                // commit() schedules the removal, so it takes effect after this creation pass.
                beginTransaction().remove(this@CommonDialogFragment).commit()
            }
        }

        return null
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }
}
