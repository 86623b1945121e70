/*
 * Tracks the instrument's split point and reports it to weakly held delegates. The split point is
 * stored under one of two pids, and every read and send first filters splitPointPids through
 * MediaSessionCompat.K2. Delegates hear of a change in three ways: from a successful
 * sendSplitPoint, from a stored-value callback that init registers for either pid, and from a
 * KEY_POSITION message. A KEY_POSITION message is sent back as the new split point only while
 * listening is true. beginSplitPointSettingByDevice and endSplitPointSettingByDevice only toggle
 * that listening flag.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage as sharedParameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SplitPointController {

    val parameterChangeReceiver = ParameterChangeReceiver()
    val parameterStorage: ParameterStorage = sharedParameterStorage
    /**
     * Delegates are held weakly, so the controller never keeps one alive. Entries whose referent
     * has been collected stay in the list and are skipped by get()?.
     */
    var delegates = mutableListOf<WeakReference<SplitPointControllerDelegate>>()
    var listening = false
    val splitPointPids = listOf(Pid.SPLITPOINT_STYLE, Pid.SPLITPOINT_LEFT)

    val splitPointValue: Int?
        get() {
            // Keeps only the pids that K2 accepts. When both pass, the first in list order
            // (SPLITPOINT_STYLE) is read. When none passes, the result is null.
            val pid = splitPointPids.filter { MediaSessionCompat.K2(it, null, 2) }
            return if (pid.count() > 0) {
                // The safe cast makes a stored value that is not an Int also come back as null.
                MediaSessionCompat.L5(sharedParameterStorage, pid.first(), null, null, 6, null) as? Int
            } else {
                null
            }
        }

    val splitPointInfo: NumericParamInfo?
        get() {
            val pid = splitPointPids.filter { MediaSessionCompat.K2(it, null, 2) }
            return if (pid.count() > 0) {
                // Uses the same pid choice as splitPointValue; refreshSplitPoint sends this info's
                // maxValue.
                ParameterManager.shared.getDatabaseParamValue(pid.first()) as? NumericParamInfo
            } else {
                null
            }
        }


    init {
        // Each handler captures weak references, so registering does not keep the controller
        // alive.
        val weakObj = WeakReference(this)
        parameterChangeReceiver.registerHandler(Pid.KEY_POSITION) { pidId: Pid, pidValue: Any? ->
            weakObj.get()?.let { obj ->
                val keyPosition = pidValue as Int
                // A key press becomes the split point only between beginSplitPointSettingByDevice
                // and endSplitPointSettingByDevice. The send result goes to each delegate's
                // onKeyPositionResult, which by default does nothing.
                if (obj.listening) {
                    val wkObj = WeakReference(obj)
                    obj.sendSplitPoint(keyPosition) { errorType ->
                        wkObj.get()?.let {
                            it.delegates.forEach { it.get()?.onKeyPositionResult(errorType) }
                        }
                    }
                }
            }
        }

        val wkObj = WeakReference(this)
        val observePids = listOf(Pid.SPLITPOINT_LEFT, Pid.SPLITPOINT_STYLE)
        observePids.forEach { pid ->
            parameterStorage.storeValueThen(this, pid) {
                wkObj.get()?.let { obj ->
                    val splitPoint = obj.parameterStorage.getValue(pid) as Int
                    obj.delegates.forEach { it.get()?.onSplitPointChanged(splitPoint) }
                }
            }
        }

    }

    fun removeDelegate(delegate: SplitPointControllerDelegate) {
        // Keeps every entry whose referent is not this delegate, so references that were already
        // cleared remain in the list.
        delegates = delegates.filter { it.get() != delegate }.toMutableList()
    }

    fun refreshSplitPoint(completion: (KotlinErrorType?) -> Unit) {
        // With no parameter info it completes with ERROR_TYPE_UNKNOWN_ERROR and sends nothing.
        // Otherwise it sends maxValue; for example, a maxValue of 127 sends 127 to every pid that
        // passes K2.
        this.splitPointInfo?.let {
            this.sendSplitPoint(it.maxValue, completion)
            return
        }

        completion(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
    }

    fun sendSplitPoint(splitPointValue: Int, completion: (KotlinErrorType?) -> Unit) {
        val pid = splitPointPids.filter { MediaSessionCompat.K2(it, null, 2) }
        // Sends the same value to every pid that passes K2. If none passes, the empty list is
        // still handed to g4.
        val pidValues = pid.map { Pair(it, splitPointValue) }
        val weakObj = WeakReference(this)
        // On success, delegates hear of the sent value before completion runs. If the controller
        // has been collected by the time the reply arrives, completion is not called.
        MediaSessionCompat.g4(DependencySetup.shared.highLevelPCRSender, pidValues, null, null, { errorType: KotlinErrorType? ->
            weakObj.get()?.let { obj ->
                if (errorType == null) {
                    obj.delegates.forEach { it.get()?.onSplitPointChanged(splitPointValue) }
                }
                completion(errorType)
            }
            Unit
        }, 6, null)

    }

    /** Sets the split point to the key. */
    fun setSplitPoint(keyPosition: Int, completion: (KotlinErrorType?) -> Unit) = sendSplitPoint(keyPosition, completion)

    /** Puts the split point back (see refreshSplitPoint). */
    fun resetSplitPoint(completion: (KotlinErrorType?) -> Unit) = refreshSplitPoint(completion)

    /** From now on a key pressed on the instrument sets the split point (see init). */
    fun beginSplitPointSettingByDevice() {
        listening = true
    }

    fun endSplitPointSettingByDevice() {
        listening = false
    }
}
