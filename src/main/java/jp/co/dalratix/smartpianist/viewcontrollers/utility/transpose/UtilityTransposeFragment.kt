/*
 * Shows transpose settings as one table section of up to three adjustable cells (keyboard, song,
 * master), each followed by an explanatory message cell, and rebuilds that section whenever the
 * current song changes. populateViews fills the table, registers an update trigger and adds the
 * fragment as a song-controller delegate, and clearUpdateTriggers removes that delegate again.
 * Editing or resetting a cell writes the value through TransposeController, then logs an analytics
 * event. A 600-second timer stops the same event from being logged again too soon. Any pending
 * timers are cancelled in onDestroyView.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.transpose

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.Timer
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.databinding.FragmentUtilityTransposeBinding
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.DefaultSectionConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.MessageCellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenu
import kotlin.concurrent.timerTask

/**
 * Of the song-delegate callbacks, only currentSongChanged does any work; the others are empty
 * bodies.
 */
class UtilityTransposeFragment : CellConfigTableFragment(),
    SongControllerDelegate {

    /**
     * Set in onCreateView and read in populateViews, so populateViews must not run before
     * onCreateView.
     */
    private lateinit var bindingTranspose: FragmentUtilityTransposeBinding
    /**
     * Timer tasks and UI-thread posts reach the fragment through this reference, so a pending task
     * does not keep the fragment strongly reachable.
     */
    private val fragmentRef = WeakReference(this)
    private val lifeDetector = LifeDetector("UtilityTransposeViewController")
    /**
     * Used as the text of the song message cell.
     */
    private val titleResId = R.string.MBX_POPUP_TRANSPOSE_CURRENT_SONG

    /**
     * Non-null means a logging window is open: master and keyboard changes both check this field
     * and skip their event while it is set.
     */
    private var keyboardTimer: Timer? = null
    /**
     * Same role as keyboardTimer, but only song changes check it.
     */
    private var songTimer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_utility_transpose, container, false)
        // A clickable root consumes touches, so taps on empty areas are not passed to views
        // underneath.
        rootView.isClickable = true
        bindingTranspose = FragmentUtilityTransposeBinding.bind(rootView)

        // The `!!` throws if the header layout has no doneButton; populateViews later hides this
        // button.
        val doneButton = bindingTranspose.headerView.findViewById<TextView>(R.id.doneButton)!!
        this.doneButton = doneButton

        // Stored in the base class field that makeTransposeCell later hands to each cell as
        // loosingFocusViewGroup.
        recyclerView = bindingTranspose.recyclerView

        return rootView
    }

    //------------------------------------------------------------------------------
    override fun onDestroyView() {
        // Pending timers are cancelled so their threads end, then the fields are cleared.
        keyboardTimer?.cancel()
        songTimer?.cancel()
        keyboardTimer = null
        songTimer = null

        // Timers are cleared before the base teardown, so no task is left pending past this point.
        super.onDestroyView()
    }

    //------------------------------------------------------------------------------
    override fun populateViews() {
        super.populateViews()
        // Uses the same message id as the master cell title in makeTransposeCell.
        setTitle(Localize.getMessage(2131821876))
        // The cells are built before the update trigger and delegate are registered.
        reloadCells()
        addUpdateTrigger(UtilityTransposeUpdateTrigger(WeakReference(this)))
        // The `!!` throws if the selector is null; clearUpdateTriggers undoes this registration.
        SongRecController.instance.songControlSelector!!.addDelegate(this)
        bindingTranspose.headerView.findViewById<TextView>(R.id.title).text = titleText
        doneButton.visibility = View.GONE
        // The back button is wired to popSelf only in the background case; otherwise it is hidden
        // and does nothing.
        if (CommonUtility.isAppInBackground) {
            bindingTranspose.headerView.findViewById<ImageView>(R.id.back_button).setOnClickListener{
                popSelf()
            }
        } else {
            bindingTranspose.headerView.findViewById<ImageView>(R.id.back_button).visibility = View.GONE
        }
    }

    //------------------------------------------------------------------------------
    override fun clearUpdateTriggers() {
        // The delegate is removed before the base clears its own triggers, mirroring the order in
        // populateViews.
        SongRecController.instance.songControlSelector!!.removeDelegate(this)
        super.clearUpdateTriggers()
    }

    //------------------------------------------------------------------------------
    override fun viewDidAppear(animated: Boolean) {
        super.viewDidAppear(animated)
        FIRAnalyticsWrapper.shared.logScreen("Utility - Transpose")
        // With startTimer false, no timer is created or cleared; the call only posts a UI-thread
        // task.
        setPatternSelectTimerForGoogleAnalytics(TransposeType.keyboard, false)
        setPatternSelectTimerForGoogleAnalytics(TransposeType.song,     false)
    }

    //------------------------------------------------------------------------------
    override fun viewDidDisappear(animated: Boolean) {
        // As in viewDidAppear, passing false leaves both timer fields untouched.
        setPatternSelectTimerForGoogleAnalytics(TransposeType.keyboard, false)
        setPatternSelectTimerForGoogleAnalytics(TransposeType.song,     false)
    }

    //------------------------------------------------------------------------------
    override fun onSongIndexChanged(newIndex: Int) {}

    //------------------------------------------------------------------------------
    fun currentSongChanged() {
        // When getContext() is null, no reload happens.
        if (getContext() != null) {
            // reloadCells always runs on the UI thread, whatever thread calls this method.
            CommonUtility.runOnUiThread {
                reloadCells()
            }
        }
    }

    //------------------------------------------------------------------------------
    override fun onSongSelected() {}

    //------------------------------------------------------------------------------
    override fun onSongStarted() {}

    //------------------------------------------------------------------------------
    override fun onSongEnded() {}

    //------------------------------------------------------------------------------
    override fun onSongCancelled() {}

    //------------------------------------------------------------------------------
    fun onVisibilityChanged(newVisibility: Int, oldVisibility: Int) {}

    //------------------------------------------------------------------------------
    override fun setPlaybackEnabled(enabled: Boolean) {}

    //------------------------------------------------------------------------------
    // MARK: Private
    //------------------------------------------------------------------------------
    private val keyboardCellProvider: () -> CellConfig? = {
        val type = TransposeType.keyboard
        if (MediaSessionCompat.K2(type.getPid(), null, 2)) {
            // Kept only when K2 returns true for the keyboard pid, null and 2; otherwise the null
            // is dropped by mapNotNull in reloadCells.
            makeTransposeCell(type)
        } else {
            null
        }
    }

    //------------------------------------------------------------------------------
    private val keyboardMessageCellProvider: () -> CellConfig? = {
        val type = TransposeType.keyboard
        if (MediaSessionCompat.K2(type.getPid(), null, 2)) {
            MessageCellConfig {
                // The string is chosen each time the message lambda runs, so a change in
                // hasStyleMenu shows up on the next bind.
                val resId = if (HumbergerMenu.hasStyleMenu()) {
                    R.string.MBX_DEFAULT_KEY_SHIFT_AMOUNT_SETTING2
                } else {
                    R.string.MBX_DEFAULT_KEY_SHIFT_AMOUNT_SETTING
                }
                Localize.getString(resId)
            }
        } else {
            null
        }
    }

    //------------------------------------------------------------------------------
    private val songCellProvider: () -> CellConfig? = {
        val type = TransposeType.song
        if (MediaSessionCompat.K2(type.getPid(), null, 2) &&
            !MediaSessionCompat.K2(TransposeType.master.getPid(), null, 2)) {
            // Requires K2 true for the song pid and false for the master pid. For example, if both
            // are true, the song cell and its message are left out while the master cell still
            // appears.
            makeTransposeCell(type)
        } else {
            null
        }
    }

    //------------------------------------------------------------------------------
    private val songMessageCellProvider: () -> CellConfig? = {
        val type = TransposeType.song
        if (MediaSessionCompat.K2(type.getPid(), null, 2) &&
            !MediaSessionCompat.K2(TransposeType.master.getPid(), null, 2)) {
            // Uses the same condition as songCellProvider, so the message appears exactly when the
            // song cell does.
            MessageCellConfig { Localize.getString(titleResId) }
        } else {
            null
        }
    }

    //------------------------------------------------------------------------------
    private val masterCellProvider: () -> CellConfig? = {
        val type = TransposeType.master
        if (MediaSessionCompat.K2(type.getPid(), null, 2)) {
            // Shown whenever K2 is true for the master pid; this does not depend on the keyboard
            // or song checks.
            makeTransposeCell(type)
        } else {
            null
        }
    }

    //------------------------------------------------------------------------------
    private val masterMessageCellProvider: () -> CellConfig? = {
        val type = TransposeType.master
        if (MediaSessionCompat.K2(type.getPid(), null, 2)) {
            // This is the same string the keyboard message uses when there is no style menu.
            val resId = R.string.MBX_DEFAULT_KEY_SHIFT_AMOUNT_SETTING
            MessageCellConfig { Localize.getString(resId) }
        } else {
            null
        }
    }

    //------------------------------------------------------------------------------
    private fun makeTransposeCell(type: TransposeType) =
        TransposeCellConfig(
            titleProvider = {
                when (type) {
                    // Titles are computed each time the provider is invoked. The when covers all
                    // three TransposeType values used here.
                    TransposeType.master   -> Localize.getMessage(2131821876)
                    TransposeType.keyboard -> if (HumbergerMenu.hasStyleMenu()) {
                        Localize.getMessage(2131821877)
                    } else {
                        Localize.getMessage(2131821878)
                    }
                    TransposeType.song     -> Localize.getMessage(2131821879)
                }
            },
            valueProvider = {
                TransposeController.instance.getTransposeValue(type)!!
            },
            minimumValueProvider = {
                TransposeController.instance.getParamInfo(type)!!.min
            },
            maximumValueProvider = {
                TransposeController.instance.getParamInfo(type)!!.max
            },
            defaultValueProvider = {
                TransposeController.instance.getParamInfo(type)!!.defaultValue
            },
            onValueChanged = {
                TransposeController.instance.setTransposeValue(it, type) { error ->
                    if (error != null) {
                        // onTransposeChanged runs right after setTransposeValue is called, without
                        // waiting for this callback, so the change is logged even if an error
                        // arrives later.
                        ErrorAlertManager.sharedInstance.showErrorAlert(error)
                    }
                }
                onTransposeChanged(type)
            },
            onReset = {
                TransposeController.instance.setTransposeFromInfo(type) { error ->
                    if (error != null) {
                        // Reset goes through setTransposeFromInfo rather than setting
                        // defaultValueProvider's value directly; errors are shown in the same way
                        // as for edits.
                        ErrorAlertManager.sharedInstance.showErrorAlert(error)
                    }
                }
                onTransposeChanged(type)
            }
        ).also {
        // The RecyclerView assigned in onCreateView is attached to each cell built here.
        it.loosingFocusViewGroup = recyclerView
    }

    //------------------------------------------------------------------------------
    private fun onTransposeChanged(type: TransposeType) {
        // Example: the first keyboard change logs the event and opens a 600 s window. A second
        // change inside that window returns here without logging. After the timer task clears
        // keyboardTimer, the next change logs again.
        when (type) {
            TransposeType.master   -> if(keyboardTimer != null){return} else {FIRAnalyticsWrapper.shared.logEvent("MasterTransposeChanged")}
            TransposeType.keyboard -> if(keyboardTimer != null){return} else {FIRAnalyticsWrapper.shared.logEvent("KeyboardTransposeChanged")}
            TransposeType.song     -> {
                if(songTimer != null){
                    return
                } else {
                    // The song event name depends on whether the song type's pid equals
                    // Pid.AUDIO_TRANSPOSE.
                    FIRAnalyticsWrapper.shared.logEvent(if (type.getPid() == Pid.AUDIO_TRANSPOSE) "AudioTransposeChanged" else "SongTransposeChanged" )
                }
            }
        }

        // Reached only after an event was logged, so the window opens only on a logged change.
        setPatternSelectTimerForGoogleAnalytics(type, true)
    }

    //------------------------------------------------------------------------------
    private fun setPatternSelectTimerForGoogleAnalytics(type: TransposeType, startTimer: Boolean) {
        // The whole body runs on the UI thread and does nothing if the weak reference has been
        // cleared.
        CommonUtility.runOnUiThread {
            fragmentRef.get()?.let { fragment ->
                when (type) {
                    TransposeType.master -> {
                        CommonUtility.runOnUiThread {
                            fragmentRef.get()
                        }
                        if (startTimer) {
                            // 600_000L ms is 600 s, or 10 minutes. The field is cleared when the
                            // task runs.
                            fragment.keyboardTimer = Timer(false)
                            fragment.keyboardTimer!!.schedule(
                                timerTask {
                                    // The task runs on the Timer's own thread, so it posts the
                                    // cancel-and-clear back to the UI thread, where the fields are
                                    // read.
                                    fragmentRef.get()?.let {
                                        CommonUtility.runOnUiThread {
                                            it.keyboardTimer?.cancel()
                                            it.keyboardTimer = null
                                        }
                                    }
                                }, 600_000L)
                        }
                    }
                    TransposeType.keyboard -> {
                        CommonUtility.runOnUiThread {
                            fragmentRef.get()
                        }
                        if (startTimer) {
                            // Timer(false) starts a non-daemon thread. The thread lives until the
                            // task's cancel or onDestroyView ends it.
                            fragment.keyboardTimer = Timer(false)
                            fragment.keyboardTimer!!.schedule(
                                timerTask {
                                    fragmentRef.get()?.let {
                                        CommonUtility.runOnUiThread {
                                            it.keyboardTimer?.cancel()
                                            it.keyboardTimer = null
                                        }
                                    }
                                }, 600_000L)
                        }
                    }
                    TransposeType.song -> {
                        CommonUtility.runOnUiThread {
                            fragmentRef.get()
                        }
                        if (startTimer) {
                            // The song window uses its own field, so a song change does not block
                            // keyboard or master logging.
                            fragment.songTimer = Timer(false)
                            fragment.songTimer!!.schedule(
                                timerTask {
                                    fragmentRef.get()?.let {
                                        CommonUtility.runOnUiThread {
                                            it.songTimer?.cancel()
                                            it.songTimer = null
                                        }
                                    }
                                }, 600_000L)
                        }
                    }
                }
            }
        }
    }

    //------------------------------------------------------------------------------
    private fun reloadCells() {
        // Providers are invoked in this fixed order and null results are dropped. For example, if
        // only the keyboard check passes, the single untitled section holds just the keyboard cell
        // and its message.
        setSectionConfigs(listOf(DefaultSectionConfig(
            null,
            listOf(keyboardCellProvider,
                keyboardMessageCellProvider,
                songCellProvider,
                songMessageCellProvider,
                masterCellProvider,
                masterMessageCellProvider)
                .mapNotNull { it.invoke() }
        )))
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
