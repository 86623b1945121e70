/*
 * Shows a modal alert with a title, a message, an optional custom view, extra action buttons and
 * Cancel/OK buttons. The Builder collects the settings. Its resume() puts the texts into the
 * fragment's arguments, hands the view and callbacks over as fields, shows the fragment on the
 * current activity and begins a forced interaction unlock. createDialog() reads those arguments
 * back to fill the layout, and each button dismisses the dialog before running its Callback method
 * and its own handler on the UI thread. onDestroyView() ends the forced unlock and drops the view
 * and callback references.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonDialog
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.app.SafetyDialogFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearableEditText
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DialogFragmentSuspensionProcessor

class AlertPresenterDialogFragment : SafetyDialogFragment() {

    /**
     * Holds the layout frame that the custom view is added to; it is set in createDialog and
     * cleared in onDestroyView.
     */
    var contentFrame: FrameLayout? = null
    /**
     * This is set by the Builder before show. createDialog places it in contentFrame, and
     * onViewCreated uses its type to decide whether the window may take focus.
     */
    var customView: View? = null
    var onShowListener: DialogInterface.OnShowListener? = null
    var cancelCallback: CancelCallback? = null
    var okCallback: OkCallback? = null
    var callback: Callback? = null
    var cancelText = SmartPianistApplication.getInstance().getLangString(R.string.GLOB_btn_Cancel)
    var okText = SmartPianistApplication.getInstance().getLangString(R.string.GLOB_btn_OK)
    /**
     * Maps an action button's title to its handler. Lookup is by the tapped title, so a title with
     * no entry runs nothing and duplicate titles share one handler.
     */
    var actions: Map<String, () -> Unit> = LinkedHashMap()
    /**
     * Stays -1 until createDialog reads "request_code". The Builder always stores -1 there.
     */
    var requestCode: Int = -1

    /**
     * This is a no-op by default, so callers subclass it and override run().
     */
    open class CancelCallback : Runnable {
        override fun run() {}
    }

    open class OkCallback : Runnable {
        override fun run() {}
    }

    override fun createDialog(savedInstanceState: Bundle?): CommonDialog {
        val context = activity!!
        val dialog = CommonDialog(context, R.style.CommonAlertWindowTheme)
        dialog.setContentView(R.layout.dialog_window_base)
        // The arguments must be set before the dialog is created; every read below force-unwraps
        // them.
        requestCode = arguments!!.getInt("request_code")
        var title = arguments!!.getString("title") ?: ""
        var message = arguments!!.getString("message") ?: ""
        // With only a message, the message is promoted to the title. For example, title "" and
        // message "Saved" give the title "Saved" and an empty message.
        if (title.isEmpty() && message.isNotEmpty()) {
            title = message
            message = ""
        }
        (dialog.findViewById<View>(R.id.title) as TextView).text = title
        val messageTextView = dialog.findViewById<View>(R.id.message) as TextView
        if (message.isEmpty()) {
            messageTextView.visibility = View.GONE
        } else {
            messageTextView.visibility = View.VISIBLE
            messageTextView.text = message
        }
        contentFrame = dialog.findViewById<View>(R.id.contentViewFrame) as FrameLayout
        if (customView != null) {
            contentFrame!!.visibility = View.VISIBLE
            contentFrame!!.addView(customView)
        } else {
            contentFrame!!.visibility = View.GONE
        }
        // This pass sets the final message visibility. The row is hidden only when a custom view
        // exists and the message is empty, so with no custom view it is shown even when empty.
        if (customView != null && message.isEmpty()) {
            messageTextView.visibility = View.GONE
        } else {
            messageTextView.visibility = View.VISIBLE
        }
        dialog.setOnShowListener(onShowListener)
        val innerButtonContainer = dialog.findViewById<View>(R.id.innerButtonContainer) as LinearLayout
        // The list must be present; the Builder always stores one, possibly empty.
        val actionTitles = arguments!!.getStringArrayList("actionTitles")!!
        if (actionTitles.size > 0) {
            // Action buttons are inserted from child index 2 upward, so they keep list order. The
            // container must already hold at least two children, or addView throws.
            var n = 2
            for (oneActionTitle in actionTitles) {
                val actionTextView = Button(this.context)
                val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT
                )
                actionTextView.background = null
                actionTextView.isAllCaps = false
                // The first matching state set wins: disabled shows dark gray, enabled and not
                // pressed shows blue, and pressed shows black.
                val various =
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
                    )
                val colors = intArrayOf(
                    ContextCompat.getColor(SmartPianistApplication.getInstance(), android.R.color.darker_gray),
                    ContextCompat.getColor(SmartPianistApplication.getInstance(), android.R.color.holo_blue_dark),
                    ContextCompat.getColor(SmartPianistApplication.getInstance(), android.R.color.black)
                )
                actionTextView.setTextColor(ColorStateList(various, colors))
                actionTextView.text = oneActionTitle
                // The dialog is dismissed first, and the handlers are queued on the UI thread
                // afterward. onAction receives the fragment's targetRequestCode rather than the
                // requestCode field.
                actionTextView.setOnClickListener {
                    dismissWithCallback()
                    CommonUtility.runOnUiThread {
                        callback?.onAction(targetRequestCode, oneActionTitle)
                        actions[oneActionTitle]?.invoke()
                    }
                }
                innerButtonContainer.addView(actionTextView, n++, lp)
            }
        }
        val cancelButton = dialog.findViewById<View>(R.id.cancelButton) as Button
        cancelButton.isAllCaps = false
        val various =
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
            )
        val colors = intArrayOf(
            ContextCompat.getColor(SmartPianistApplication.getInstance(), android.R.color.darker_gray),
            ContextCompat.getColor(SmartPianistApplication.getInstance(), android.R.color.holo_blue_dark),
            ContextCompat.getColor(SmartPianistApplication.getInstance(), android.R.color.black)
        )
        cancelButton.setTextColor(ColorStateList(various, colors))
        cancelButton.text = cancelText
        // Cancel calls onCancel with the requestCode read from the arguments, then runs
        // cancelCallback.
        cancelButton.setOnClickListener {
            dismissWithCallback()
            CommonUtility.runOnUiThread {
                callback?.onCancel(requestCode)
                cancelCallback?.run()
            }
        }
        if (arguments != null) {
            // A missing key reads as false, so Cancel is shown only when useCancel was stored as
            // true; the Builder defaults it to true.
            if (!arguments!!.getBoolean("useCancel")) {
                cancelButton.visibility = View.GONE
            }
        }
        val okButton = dialog.findViewById<View>(R.id.okButton) as Button
        okButton.isAllCaps = false
        val various2 =
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
            )
        val colors2 = intArrayOf(
            ContextCompat.getColor(SmartPianistApplication.getInstance(), android.R.color.darker_gray),
            ContextCompat.getColor(SmartPianistApplication.getInstance(), android.R.color.holo_blue_dark),
            ContextCompat.getColor(SmartPianistApplication.getInstance(), android.R.color.black)
        )
        okButton.setTextColor(ColorStateList(various2, colors2))
        okButton.text = okText
        // OK follows the same order as the other buttons: dismiss first, then onOk and okCallback
        // on the UI thread.
        okButton.setOnClickListener {
            dismissWithCallback()
            CommonUtility.runOnUiThread {
                callback?.onOk(requestCode)
                okCallback?.run()
            }
        }
        return dialog
    }

    /**
     * This ends the forced unlock begun in Builder.resume, but only if it is still active. The
     * fields are then nulled so the view and listeners are not held after the view is gone.
     */
    override fun onDestroyView() {
        InteractionLockManager.shared.let {
            if (it.forceUnlocked) {
                it.endForceUnlockForAlert()
            }
        }
        contentFrame = null
        customView = null
        onShowListener = null
        cancelCallback = null
        okCallback = null
        callback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window only takes focus when the custom view accepts text input
        val contentView = customView
        if (contentView == null || contentView !is EditText && contentView !is AllClearableEditText) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        // The window is stretched to the full screen with no dimming. The modified attributes are
        // assigned back to the window so the changes take effect.
        dialog?.window?.attributes?.let { attributes ->
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.dimAmount = 0.0f
            dialog!!.window!!.attributes = attributes
        }
    }

    /**
     * This implements the suspend/resume contract of DialogFragmentSuspensionProcessor. Each
     * resume builds a new fragment from the stored settings, so a suspend followed by a resume
     * shows the same alert again.
     */
    class Builder : DialogFragmentSuspensionProcessor.AbstractBuilder() {

        var activity: AppCompatActivity? = null
        var fragment: AlertPresenterDialogFragment? = null

        var title = ""
        var message = ""
        var customView: View? = null
        var useCancel = true
        var actionTitles = ArrayList<String>()
        var onShowListener: DialogInterface.OnShowListener? = null
        var cancelText = SmartPianistApplication.getInstance().getLangString(R.string.GLOB_btn_Cancel)
        var cancelCallback: CancelCallback? = null
        var okText = SmartPianistApplication.getInstance().getLangString(R.string.GLOB_btn_OK)
        var okCallback: OkCallback? = null
        var actions = mutableMapOf<String, () -> Unit>()

        /**
         * This dismisses the current fragment if there is one and keeps the reference; resume
         * later replaces it.
         */
        override fun suspend() {
            fragment?.let { fragment -> fragment.dismissWithCallback() }
        }

        /**
         * The view, texts and callbacks are set as fields before show() because createDialog reads
         * them only when the dialog is built. Titles and the message go through the arguments
         * Bundle.
         */
        override fun resume() {
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putBoolean("useCancel", useCancel)
            args.putStringArrayList("actionTitles", actionTitles)
            args.putString("cancelButtonString", cancelText)
            args.putInt("request_code", -1)
            fragment = AlertPresenterDialogFragment()
            fragment!!.customView = customView
            fragment!!.onShowListener = onShowListener
            fragment!!.cancelText = cancelText
            fragment!!.okText = okText
            fragment!!.cancelCallback = cancelCallback
            fragment!!.okCallback = okCallback
            fragment!!.actions = actions
            fragment!!.arguments = args
            // Back presses and outside taps cannot close the alert, so only its buttons dismiss
            // it.
            fragment!!.isCancelable = false
            activity = ActivityStore.currentActivity
            val manager = activity?.supportFragmentManager
            // The fragment is shown only when ActivityStore has a current activity with a fragment
            // manager.
            manager?.let { fragment!!.show(it, "tag") }
            InteractionLockManager.shared.beginForceUnlockForAlert()
        }
    }

    /** CommonDialog Callback  */
    interface Callback {
        /**
         * onCancel and onOk receive the requestCode from the arguments, while onAction receives
         * the fragment's targetRequestCode.
         */
        fun onCancel(requestCode: Int)
        fun onOk(requestCode: Int)
        fun onAction(requestCode: Int, action: String)
    }

    companion object {

        @JvmField
        val DEFAULT_REQUEST_CODE = 0
    }
}
