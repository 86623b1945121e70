/*
 * Reads and writes the keyboard touch curve and fixed velocity, and tells registered handlers when
 * the device updates them. When KEYBOARD_TOUCH_CURVE_EXT is available, one parameter holds the
 * curve index, fixed included. Otherwise the curve is split into a touch-select flag and a
 * separate curve parameter. Reads come from parameterStorage, and writes go to the high-level PCR
 * sender's sendAndStoreWithError together with parameterStorage; the completion gets the error or
 * null. An observer registered in init forwards device updates to selectionHandlers or
 * fixedVelocityHandlers, and removeObserver or finalize unregisters it.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.model.global.configtables.TouchCurveType
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterBase
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class TouchCurveController {

    /**
     * Captured once at construction, whereas setTouchCurveType reads
     * DependencySetup.shared.highLevelPCRSender on every call.
     */
    private val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender

    private var parameterManager = ParameterManager.shared

    /**
     * Callbacks run when the device updates the touch curve, the main touch select or the extended
     * curve parameter.
     */
    val selectionHandlers = HandlerContainer<() -> Unit>()
    /**
     * Callbacks run when the device updates KEY_FIXED_VELOCITY.
     */
    val fixedVelocityHandlers = HandlerContainer<() -> Unit>()
    /**
     * Token returned by NotificationCenter.addObserver, assigned in init and passed back to
     * removeObserver.
     */
    private var observer: Any?

    private fun getFixedVelocityInfo(): IntegerParamInfo {
        val pid = Pid.KEY_FIXED_VELOCITY
        val info = parameterManager.getDatabaseParamValue(pid)

        // Falls back to an info whose numbers are all 0 when the database value is missing or not
        // an IntegerParamInfo, so the three velocity getters below then return 0.
        return info as? IntegerParamInfo ?: IntegerParamInfo(pid, 0, 0, 0)
    }

    /**
     * Reads the stored value rather than the database info, and gives 0 when no Int is stored.
     */
    val fixedVelocity: Int
        get() = parameterStorage[Pid.KEY_FIXED_VELOCITY] as? Int ?: 0

    val maxVelocity: Int
        get() = getFixedVelocityInfo().defaultValue

    val minVelocity: Int
        get() = getFixedVelocityInfo().max

    val defaultVelocity: Int
        get() = getFixedVelocityInfo().min

    /** Sends the fixed velocity and stores it; completion gets the error, or null. */
    fun setFixedVelocity(velocity: Int, completion: (KotlinErrorType?) -> Unit) {
        pcrSender.sendAndStoreWithError(Pid.KEY_FIXED_VELOCITY, velocity, DefaultStorageWriter(), parameterStorage, completion)
    }

    val touchCurveType: TouchCurveType
        get() {
            val pid = Pid.KEYBOARD_TOUCH_CURVE_EXT
            if (pid.isAvailable()) {
                // The casts throw if parameterStorage holds no Int under the pid being read, so
                // these parameters must already be stored.
                return TouchCurveType.fromIndex(parameterStorage[pid] as Int)
            } else {
                // Without the extended parameter, a main touch select of 1 means fixed, and the
                // curve parameter is then not read.
                val isFixed = parameterStorage[Pid.KEY_TOUCH_SELECT_MAIN] as Int == 1

                return if (isFixed) {
                    TouchCurveType.fixed
                } else {
                    TouchCurveType.fromIndex(parameterStorage[Pid.KEY_TOUCH_CURVE] as Int)
                }
            }
        }

    fun setTouchCurveType(type: TouchCurveType, completion: (KotlinErrorType?) -> Unit) {
        val pid = Pid.KEYBOARD_TOUCH_CURVE_EXT
        if (pid.isAvailable()) {
            // Index of the touch curve on the device
            val value = when (type) {
                TouchCurveType.soft2 -> 0
                TouchCurveType.soft1 -> 1
                TouchCurveType.medium -> 2
                TouchCurveType.hard1 -> 3
                TouchCurveType.hard2 -> 4
                // Fixed is index 5, so with the extended parameter a single send covers every
                // type; for example, hard1 sends 3.
                TouchCurveType.fixed -> 5
            }
            DependencySetup.shared.highLevelPCRSender.sendAndStoreWithError(pid, value, DefaultStorageWriter(), parameterStorage, completion)
            return
        }

        // For example, hard1 gives a touchSelect of 0 followed by a curve of 3, while fixed gives
        // a touchSelect of 1 and no curve send.
        val touchSelect = if (type == TouchCurveType.fixed) 1 else 0
        // After the touch select is sent, the curve itself is sent unless it is fixed
        val setTouchCurve = fun(err: KotlinErrorType?) {
            // An error from the touch-select step goes straight to completion and the curve is not
            // sent; fixed also ends here, with its error or null.
            if (err == null && type != TouchCurveType.fixed) {
                val curve = when (type) {
                    TouchCurveType.soft2 -> 0
                    TouchCurveType.soft1 -> 1
                    TouchCurveType.medium -> 2
                    TouchCurveType.hard1 -> 3
                    TouchCurveType.hard2 -> 4
                    else -> -1
                }
                DependencySetup.shared.highLevelPCRSender.sendAndStoreWithError(Pid.KEY_TOUCH_CURVE, curve, DefaultStorageWriter(), parameterStorage) { completion(it) }
            } else {
                completion(err)
            }
        }
        // The same touchSelect value is paired with the main, layer and left touch-select pids.
        val data = listOf(
            Pid.KEY_TOUCH_SELECT_MAIN,
            Pid.KEY_TOUCH_SELECT_LAYER,
            Pid.KEY_TOUCH_SELECT_LEFT
        ).map { Pair(it, touchSelect) }
        // The trailing lambda hands its error argument to setTouchCurve, which ends by calling
        // completion.
        MediaSessionCompat.z3(DependencySetup.shared.highLevelPCRSender, data, DefaultStorageWriter(), parameterStorage) { setTouchCurve(it) }
    }

    init {
        // The weak reference keeps the NotificationCenter closure from holding the controller, so
        // the controller can still be collected and finalize can run; after collection the
        // callback returns early.
        val weakSelf = WeakReference(this)
        observer = NotificationCenter.shared.addObserver(NotificationName.updateModelByDevice, Handler(Looper.getMainLooper())) { noti ->
            val self = weakSelf.get() ?: return@addObserver
            // Only notifications whose paramID is an Int are handled; the id is compared with Pid
            // ordinals, and ids other than the four checked are ignored.
            noti
                .let {
                    (it["paramID"] as? Int)
                        ?.let paramId@{ paramId ->
                            val needUpdateSelection = paramId == Pid.KEY_TOUCH_CURVE.ordinal || paramId == Pid.KEY_TOUCH_SELECT_MAIN.ordinal

                            // return@paramId stops after one handler group, so each notification
                            // runs at most one group.
                            if (needUpdateSelection) {
                                self.selectionHandlers.allHandlers().forEach { it() }
                                return@paramId
                            }

                            val needUpdateFixedVelocity = paramId == Pid.KEY_FIXED_VELOCITY.ordinal
                            if (needUpdateFixedVelocity) {
                                self.fixedVelocityHandlers.allHandlers().forEach { it() }
                                return@paramId
                            }
                            // The extended curve parameter also refreshes the selection, like the
                            // touch curve and the main touch select.
                            if (paramId == Pid.KEYBOARD_TOUCH_CURVE_EXT.ordinal) {
                                self.selectionHandlers.allHandlers().forEach { it() }
                            }
                        }
                }
        }
    }

    /**
     * Unregisters the observer when the controller is collected; observer is set in init, so the
     * !! holds here.
     */
    protected fun finalize() {
        NotificationCenter.shared.removeObserver(observer!!)
    }

    fun getAvailableTouchCurves(instType: InstrumentType = dbManagerProvider.getCurrentInstType()): List<TouchCurveType> {
        val pid = Pid.KEYBOARD_TOUCH_CURVE_EXT
        // With the extended parameter, the list comes from the parameter info's values for this
        // instrument type, mapped with fromCode; the casts throw if the info center or the default
        // value has another type.
        return if (pid.isAvailable(instType)) {
            ((ParameterInfoCenterProvider.getParameterInfoCenter(instType) as ParameterInfoCenterBase).getDefaultValue(pid) as NumericParamInfo)
                .values.map { TouchCurveType.fromCode(it.toInt()) }
        } else {
            // Otherwise all six types are offered, in the same order as the indexes used in
            // setTouchCurveType.
            listOf(
                TouchCurveType.soft2,
                TouchCurveType.soft1,
                TouchCurveType.medium,
                TouchCurveType.hard1,
                TouchCurveType.hard2,
                TouchCurveType.fixed
            )
        }
    }

    fun getTouchCurveName(type: TouchCurveType): String {
        fun getMessage(id: Int): String {
            return Localize.getMessage(id)
        }

        val instType = dbManagerProvider.getCurrentInstType()
        val availableTouchCurves = getAvailableTouchCurves(instType)
        // Looks at the current instrument's available curves; find != null here only tests
        // membership.
        val soft1Exists = availableTouchCurves.find { it == TouchCurveType.soft1 } != null
        val hard1Exists = availableTouchCurves.find { it == TouchCurveType.hard1 } != null

        // Without soft1 and hard1, soft2 and hard2 get their own labels
        return if (!soft1Exists && !hard1Exists) {
            // These two messages are looked up by the resource ids given; every other type, and
            // every type when soft1 or hard1 exists, shows its enum name.
            when (type) {
                TouchCurveType.soft2 -> {
                    getMessage(2131821873)
                }
                TouchCurveType.hard2 -> {
                    getMessage(2131821869)
                }
                else -> {
                    type.name
                }
            }
        } else {
            type.name
        }
    }

    /**
     * Lets the owner unregister before collection; finalize later calls removeObserver with the
     * same token again.
     */
    fun removeObserver() {
        NotificationCenter.shared.removeObserver(observer!!)
    }
}
