/*
 * Shows modal alerts on the UI thread and tracks which ones are still open. Each request builds an
 * AlertPresenterDialogFragment.Builder and records it in the superclass's builders and in
 * alertBuilders under a new UUID. The builder is shown with resume(), and every button removes it
 * from both collections before running the caller's callback. While no activity is active, both
 * showing and closing are queued on processes to run later. closeAllAlertWindow suspends every
 * tracked builder, empties both collections and then runs the handlers in callbacks, which other
 * objects use to drop their own state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter

import android.content.DialogInterface
import android.support.v4.media.session.MediaSessionCompat
import android.util.ArrayMap
import android.view.View
import java.util.UUID
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DialogFragmentSuspensionProcessor
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SuspensionProcessor

object AlertWindowPresenter : DialogFragmentSuspensionProcessor(), GCAvoider {
    init {
        MediaSessionCompat.I(this)
        registerReceiver()
    }

    /**
     * Handlers run after closeAllAlertWindow has emptied the collections; ErrorAlertManager
     * registers one here.
     */
    val callbacks = HandlerContainer<() -> Unit>()
    /**
     * Holds one entry per alert that is shown and not yet closed, keyed by the UUID made for that
     * showAlert call; hasNoDialogs reads it.
     */
    private val alertBuilders = ArrayMap<UUID, AlertPresenterDialogFragment.Builder>()

    override fun clearState() {
        super.clearState()
        alertBuilders.clear()
    }

    /**
     * Called from every button callback; a key that is already gone, for example after
     * closeAllAlertWindow, is ignored.
     */
    private fun removeAlertBuilder(uuid: UUID) {
        if (alertBuilders[uuid] != null) {
            alertBuilders.remove(uuid)
        }
    }

    /**
     * An alert with a one-line text field that holds text: OK hands over (false, the text typed),
     * Cancel (true, null). Shown over the current activity; without one nothing is shown.
     */
    fun showTextFieldAlert(title: String?, text: String?, okButtonString: String?,
                           completion: (cancelled: Boolean, text: String?) -> Unit) {
        CommonUtility.runOnUiThread {
            val activity = ActivityStore.currentActivity ?: return@runOnUiThread
            // The OK lambda reads the field when OK is pressed, so the completion gets what the
            // user typed rather than the initial text.
            val field = android.widget.EditText(activity)
            field.setSingleLine()
            field.setText(text)
            showAlert(title, null, true, okButtonString,
                okCallback = { completion(false, field.text.toString()) },
                cancelCallback = { completion(true, null) },
                extraView = field)
        }
    }

    /**
     * A null button label falls back to the same localized default as leaving it out. Each button
     * callback first unregisters this alert and then runs the caller's lambda.
     */
    fun showAlert(title: String?,
                  msg: String?,
                  cancelable: Boolean = false,
                  okButtonString: String? = Localize.getString(R.string.definition_ok),
                  cancelButtonString: String? = Localize.getString(R.string.menu_common_cancel),
                  okCallback: (() -> Unit)? = null,
                  cancelCallback: (() -> Unit)? = null,
                  actions: Map<String, () -> Unit>? = null,
                  extraView: View? = null,
                  onShow: ((DialogInterface) -> Unit)? = null) {
        CommonUtility.runOnUiThread {
            // While no activity can show the dialog, retry later with the same arguments
            if (!ActivityStore.isActive) {
                processes.offer(object : SuspensionProcessor.SuspensionProcess() {
                    override fun run() {
                        showAlert(title, msg, cancelable, okButtonString, cancelButtonString, okCallback, cancelCallback,
                            actions, extraView, onShow)
                    }
                })
                return@runOnUiThread
            }

            // The button callbacks below capture this UUID, so each one removes only this alert's
            // entry.
            val uuid = UUID.randomUUID()
            val builder = AlertPresenterDialogFragment.Builder()
            builders.add(builder)
            builder.message = msg.orEmpty()

            title?.let {
                builder.title = it
            }

            // When cancelable is false, no Cancel button is configured and cancelCallback is never
            // used.
            if (cancelable) {
                builder.useCancel = true
                builder.cancelText = cancelButtonString ?: Localize.getString(R.string.menu_common_cancel)
                builder.cancelCallback = object : AlertPresenterDialogFragment.CancelCallback(){
                    override fun run(){
                        removeAlertBuilder(uuid)
                        builders.remove(builder)
                        cancelCallback?.invoke()
                    }
                }
            } else{
                builder.useCancel = false
            }

            builder.okText = okButtonString ?: Localize.getString(R.string.definition_ok)
            builder.okCallback = object : AlertPresenterDialogFragment.OkCallback() {
                override fun run() {
                    removeAlertBuilder(uuid)
                    builders.remove(builder)
                    okCallback?.invoke()
                }
            }

            // Each key becomes a button title and is added to actionTitles only once. When
            // pressed, its action unregisters the alert and then looks up the caller's lambda by
            // title.
            actions?.keys?.forEach { actionTitle ->
                val action: () -> Unit = { removeAlertBuilder(uuid)
                    builders.remove(builder)
                    actions[actionTitle]?.invoke() }
                if (!builder.actionTitles.contains(actionTitle)) {
                    builder.actionTitles.add(actionTitle)
                }
                builder.actions[actionTitle] = action
            }

            extraView?.let {
                builder.customView = it
            }

            // This is always set; when onShow is null the listener does nothing.
            builder.onShowListener = DialogInterface.OnShowListener { onShow?.invoke(it) }

            builder.resume()
            // The alert is recorded only after resume(), so hasNoDialogs stays false from here
            // until a button or closeAllAlertWindow removes the entry.
            alertBuilders[uuid] = builder
        }
    }

    /** True while no alert waits for the user to close it. */
    fun hasNoDialogs(): Boolean = alertBuilders.isEmpty()
    // The names callers close the alerts under.
    fun dismiss() = closeAllAlertWindow()
    fun dismissAll() = closeAllAlertWindow()

    /**
     * Each builder is suspended now if an activity is active, and otherwise by a queued process.
     * Both collections are cleared at once, so hasNoDialogs becomes true immediately, and no
     * per-alert ok, cancel or action callback runs.
     */
    fun closeAllAlertWindow() {
        CommonUtility.runOnUiThread {
            alertBuilders.forEach {
                if (!ActivityStore.isActive) {
                    val builder = it.value // read now: the map's entry is gone once it is cleared below
                    processes.offer(object : SuspensionProcessor.SuspensionProcess() {
                        override fun run() {
                            builder.suspend()
                        }
                    })
                } else {
                    it.value.suspend()
                }
            }
            alertBuilders.clear()
            builders.clear()
            callbacks.allHandlers().forEach { it() }
        }
    }

}
