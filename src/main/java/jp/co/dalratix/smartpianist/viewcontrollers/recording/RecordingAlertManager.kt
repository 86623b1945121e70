/*
 * Shows at most one alert per RecAlertID at a time and records the shown IDs in a list in the
 * companion object, so every manager object shares it. showRecAlert moves to the UI thread first.
 * If no activity is current, it queues a retry on the singleton's processes. Otherwise it adds the
 * ID, picks the localized message for that ID and passes the title and message to
 * AlertWindowPresenter. Pressing OK removes that ID and reports true to the caller's function,
 * while a repeated request for an ID already shown reports false. A presenter callback registered
 * when the companion initializes clears the whole list.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SuspensionProcessor
import java.lang.ref.WeakReference

class RecordingAlertManager : SuspensionProcessor(), GCAvoider {

    companion object {
        /**
         * instance and sharedInstance are the same object, and queued retries from showRecAlert go
         * through instance rather than through the receiver.
         */
        val instance = RecordingAlertManager()
        val sharedInstance = instance
        /**
         * OK handlers swap in a new list instead of editing this one, so callers should read it
         * again rather than keep a reference to it.
         */
        var activeAlerts = mutableListOf<RecAlertID>()

        /** The shown alerts under the name some callers clear them. */
        val pendingAlerts: MutableList<RecAlertID> get() = activeAlerts

        init {
            MediaSessionCompat.I(sharedInstance)
            sharedInstance.registerReceiver()

            // The handler holds only a weak reference to the manager and clears the list only
            // while that reference still resolves.
            val selfRef = WeakReference(sharedInstance)
            // Forget the tracked alert IDs when the presenter notifies this manager
            AlertWindowPresenter.callbacks.addHandler(arrayOf(), sharedInstance, {
                if (selfRef.get() != null) {
                    activeAlerts.clear()
                }
            })
        }
    }

    fun showRecAlert(alertID: RecAlertID, function: ((Boolean) -> Unit)? = null) {
        val reference = WeakReference(this)
        CommonUtility.runOnUiThread {

            // Not ready to show alerts yet: queue the request and retry later
            if (ActivityStore.currentActivity == null) {
                instance.processes.offer(object : SuspensionProcessor.SuspensionProcess() {
                    override fun run() {
                        instance.showRecAlert(alertID, function)
                    }
                })
                return@runOnUiThread
            }

            // This is the duplicate guard: if saveError is already listed, a second saveError
            // request shows nothing and calls function with false.
            if(!activeAlerts.contains(alertID)) {
                activeAlerts.add(alertID)
                val locale = Localize
                val title = locale.getMessage(2131821909)
                // Some IDs join two strings; for example, recordingEndFromInstOperation uses the
                // same text as recordingStopFromInstOperation plus a suffix string that is also
                // shared by other IDs.
                val msg: String? = when (alertID) {
                    RecAlertID.connectRequest -> locale.getString(2131820762)
                    RecAlertID.invalidConnected -> locale.getString(2131820815)
                    RecAlertID.recordingStopFromDisconnected -> locale.getString(2131820819)
                    RecAlertID.recordingEndFromDisconnected -> locale.getString(2131820812)
                    RecAlertID.recordingStopFromInstOperation -> locale.getString(2131820813)
                    RecAlertID.recordingEndFromInstOperation -> locale.getString(2131820813) + locale.getString(2131820808)
                    RecAlertID.recordingEndFromUnexpectedOperation -> locale.getString(2131820814) + locale.getString(2131820808)
                    RecAlertID.saveError -> locale.getString(2131820811)
                    RecAlertID.saveErrorAndRetryRequest -> locale.getString(2131820861)
                    RecAlertID.memoryFull -> locale.getString(2131820816)
                    RecAlertID.songDelete -> locale.getString(2131820810)
                    RecAlertID.notExistData -> locale.getString(2131820662)
                    RecAlertID.recordingStopFactorTimeout -> locale.getString(2131820947) + locale.getString(2131820808)
                    RecAlertID.failedToSaveFile -> locale.getString(2131820663)
                    RecAlertID.failedToReceive -> locale.getString(2131820633) + locale.getString(2131820621)
                    RecAlertID.undefined -> locale.getString(2131820649)
                    RecAlertID.disconnected -> locale.getString(2131820633)
                }
                AlertWindowPresenter.showAlert(title, msg!!, false, okCallback = {
                    if (reference.get() != null) {
                        // This rebuilds the list without this ID: with [saveError, memoryFull],
                        // pressing OK on saveError leaves [memoryFull], and pendingAlerts follows
                        // because its getter reads the current list.
                        val alerts = mutableListOf<RecAlertID>()
                        activeAlerts.map{
                            if(it != alertID) {
                                alerts.add(it)
                            }
                        }
                        activeAlerts = alerts.toMutableList()
                        function?.invoke(true)
                    }
                })
            } else {
                function?.invoke(false)
            }
        }
    }
}
