/*
 * Keeps the system utility table's visible cell in step with changes made elsewhere. Construction
 * hooks the dropbox controller's user-name and logout callbacks, the language, audio recording
 * format, auto power off and firmware update handler lists, the song recording delegate list and
 * the instrument connection state. Every hook only asks the currently held cell to update its
 * visibility. The table hands that cell in through refreshCells, and close must be called to undo
 * each registration made in init.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.io.Closeable
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.utility.AppLanguageController
import jp.co.dalratix.smartpianist.parametercontroller.utility.AudioRecFormatController
import jp.co.dalratix.smartpianist.parametercontroller.utility.AutoPowerOffController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.TableUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateConnectionProtocol

class UtilitySystemTrigger(
    pm: ParameterManager = ParameterManager.shared,
    val dropboxController : UtilitySystemDropboxController,
    val firmUpdateConnection: FirmUpdateConnectionProtocol
) : TableUpdateTrigger, RecordingControllerDelegate, Closeable {

    val lifeDetector = LifeDetector("UtilitySystemTrigger")
    /**
     * Registration key for the four handler lists; close removes entries by this same object, so
     * it must stay the instance passed to addHandler.
     */
    val lock = Object()

    /**
     * Null until refreshCells runs, so any event that arrives earlier, or after the cell is
     * collected, does nothing.
     */
    var visibleCell : WeakReference<VisibleCellUpdatable>? = null

    val instrumentConnection = InstrumentConnection()

    init {
        // Listeners hold only a weak reference so they don't keep this trigger alive.
        val newSelf = WeakReference(this)

        dropboxController.userNameListener = {
            newSelf.get()?.visibleCell?.get()?.updateVisibility(true)
        }
        dropboxController.onLogoutDone = {
            newSelf.get()?.visibleCell?.get()?.updateVisibility(true)
        }
        AppLanguageController.handlers.addHandler(arrayOf<Void?>(), lock) {
            newSelf.get()?.visibleCell?.get()?.updateVisibility(true)
        }
        AudioRecFormatController.handlers.addHandler(arrayOf<Void?>(), lock) {
            newSelf.get()?.visibleCell?.get()?.updateVisibility(true)
        }
        AutoPowerOffController.instance.handlers.addHandler(arrayOf<Void?>(), lock) {
            newSelf.get()?.visibleCell?.get()?.updateVisibility(true)
        }
        firmUpdateConnection.handlers.addHandler(arrayOf<Void?>(), lock) {
            newSelf.get()?.visibleCell?.get()?.updateVisibility(true)
        }

        // Unlike the other hooks, this registers the trigger itself rather than a weak wrapper, so
        // the delegate list keeps it reachable until close. It also requires
        // recordingControlSelector to be non-null, or construction throws.
        SongRecController.instance.recordingControlSelector!!.addDelegate(this)

        // This is the only hook that passes false; all the others, and onErrorCleared, pass true.
        instrumentConnection.onStateChanged = { state ->
            newSelf.get()?.visibleCell?.get()?.updateVisibility(false)
        }
    }

    /**
     * Reached through the delegate registration made in init.
     */
    override fun onErrorCleared() {
        visibleCell?.get()?.updateVisibility(true)
    }

    override fun refreshCells(visibleCell: WeakReference<VisibleCellUpdatable>?) {
        this.visibleCell = visibleCell
    }

    /**
     * Mirrors init one-for-one. visibleCell is left as it is, but nothing calls into it once these
     * hooks are gone.
     */
    override fun close() {
        dropboxController.userNameListener = null
        dropboxController.onLogoutDone = null

        AppLanguageController.handlers.removeHandler(lock)
        AudioRecFormatController.handlers.removeHandler(lock)
        AutoPowerOffController.instance.handlers.removeHandler(lock)

        firmUpdateConnection.handlers.removeHandler(lock)

        SongRecController.instance.recordingControlSelector!!.removeDelegate(this)

        instrumentConnection.onStateChanged = null
    }
}
