/*
 * Counts incoming timing clock pulses in one process-wide object and forwards the song position to
 * delegates while a song plays or records. A status listener starts observing the timing clock
 * notification on play or recording and stops on any other status. Each notification ends in tick
 * with the count plus one. tick stores the count, throttles by time, and posts delegate updates to
 * the UI thread only while running.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import java.util.Date
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

object TimingClockController : GCAvoider {
    init {
        MediaSessionCompat.I(this)
    }

    val self = this
    private val statusProvider = SongControlStatusProvider()
    /**
     * Stops the observer being added or removed twice, and gates delegate updates in tick.
     */
    private var isRunning = false
    /**
     * The delegates are held weakly, so collected ones drop out without a call to removeDelegate.
     */
    private var delegates = mutableListOf<WeakReference<TimingClockControllerDelegate>>()

    /**
     * Holds the time of the last update that passed the throttle. It is first set at the end of
     * init.
     */
    private var lastClockTime: Date
    var clockCount = 0

    init {
        val controller = WeakReference(self)
        statusProvider.statusListener = { status: SongControlStatus ->
            val controller = controller.get()
            if (controller != null) {
                when (status) {
                    SongControlStatus.play,
                    SongControlStatus.recording -> {
                        if (!isRunning) {
                            isRunning = true
                            NotificationCenter.shared.addObserverFor(controller,
                                    ::UpdateTimingClockNotificationListener,
                                    "MidiIOManager_TimingClockNotification")
                        }
                    }
                    else -> {
                        if (isRunning) {
                            isRunning = false
                            NotificationCenter.shared.removeNamedObserver(controller,
                                    "MidiIOManager_TimingClockNotification")
                        }
                    }
                }
            }
        }
        lastClockTime = Date()
    }

    fun tick(controller: TimingClockController, clockCount: Int) {
        // The count is stored even when the throttle drops the update, for example for a pulse 5
        // ms after the last one that passed.
        this.clockCount = clockCount
        val now = Date()
        // Throttles delegate updates to more than 10 ms apart; a reset to zero always passes.
        if (clockCount == 0 || now.time - lastClockTime.time > 10) {
            lastClockTime = now
            if (isRunning) {
                val weakController = WeakReference(controller)
                CommonUtility.runOnUiThread {
                    // The UI-thread work stops if the controller reference was cleared before it
                    // ran.
                    weakController.get() ?: return@runOnUiThread
                    val tick = clockCount
                    (MediaSessionCompat.L5(parameterStorage, Pid.SONG_POSITION, null, null, 6, null) as? List<Number>)?.let {
                        delegates.forEach { weakDelegate ->
                            weakDelegate.get()?.onTimingClock(it[0].toInt(),
                                    it[1].toInt(),
                                    tick)
                        }
                    }
                }
            }
        }
    }

    fun addDelegate(delegate: TimingClockControllerDelegate) {
        delegates.add(WeakReference(delegate))
        // Each add also prunes entries whose delegate has been collected.
        delegates = delegates.filter { it.get() != null }.toMutableList()
    }

    fun removeDelegate(delegate: TimingClockControllerDelegate) {
        // Removes every entry equal to the delegate, so a delegate added twice goes away in one
        // call.
        delegates = delegates.filter { it.get() != delegate }.toMutableList()
    }

    fun clearClockCount() {
        CommonUtility.runOnUiThread {
            tick(self, 0)
            // When stopped, tick posted nothing, so delegates get the position with count 0 here
            // directly.
            if (!isRunning) {
                (MediaSessionCompat.L5(parameterStorage, Pid.SONG_POSITION, null, null, 6, null) as? List<Number>)?.let {
                    delegates.forEach { weakDelegate ->
                        weakDelegate.get()?.onTimingClock(it[0].toInt(),
                            it[1].toInt(),
                            0)
                    }
                }
            }
        }
    }
}
