/*
 * Tracks the device's pedal setup and reports changes to a delegate. On construction it registers
 * a handler that stores and applies the depends-on-main flag, and it observes
 * "updateModelByDevice" notifications, routing each changed parameter id to the delegate's
 * released, level or function callback. The query methods read a pedal's function from the preset
 * content manager or from parameter storage. setPedalFunction first writes the auto flag and sends
 * the depends-on-main state, and sends the new function value only if that step reports no error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.global.configtables.PedalType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setWithDefaultType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceivable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiverProvider
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.AfterDependsOnMainProcess
import jp.co.dalratix.smartpianist.parametercontroller.AfterDependsOnMainProcessProtocol
import jp.co.dalratix.smartpianist.parametercontroller.DependsOnSender
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * The three constructor parameters have shared defaults and can be replaced by passing other
 * instances; pcrSender and presetContentManager are not parameters and always come from the shared
 * setup.
 */
class PedalController(
    val afterDependsOnMainProcess: AfterDependsOnMainProcessProtocol = AfterDependsOnMainProcess(),
    val pcReceiver: ParameterChangeReceivable = ParameterChangeReceiverProvider.instance.receiver,
    val storage: ParameterValueStoreable = parameterStorage,
) {
    val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender
    val presetContentManager = PresetContentManager.instance
    /**
     * Every notification goes through a safe call on this field, so nothing is reported while it
     * is null.
     */
    var delegate: PedalControllerDelegate? = null

    init {
        // ペダル・依存設定のハンドラー登録
        pcReceiver.registerHandler(
            Pid.DEPENDS_ON_MAIN,
            callback = lambda@{ _, value ->
                val dependsOnMain =
                    when (value) {
                        is Boolean -> value
                        is Int -> value != 0
                        else -> {
                            MediaSessionCompat.D0(null, null, 0, 7)
                            // A value that is neither Boolean nor Int ends the handler by
                            // throwing, so storage and applyDependsOnMain are not reached for it.
                            throw NullPointerException()
                        }
                    }
                // The normalized flag is stored first and then applied; for example an Int 0
                // becomes false and an Int 2 becomes true.
                storage.updateValue(
                    Pid.DEPENDS_ON_MAIN,
                    dependsOnMain,
                )
                afterDependsOnMainProcess.applyDependsOnMain(dependsOnMain)
            },
        )

        // モデル更新ハンドラー登録
        val weakSelf = WeakReference<PedalController>(this)
        // The block captures only a WeakReference, so it holds no strong reference to the
        // controller; once the controller is collected, get() returns null and the notification is
        // ignored.
        NotificationCenter.shared.addObserverFor(
            this,
            {
                // The payload must be a Bundle, or this cast throws.
                val userInfo = it as Bundle
                val self = weakSelf.get()
                if (self != null) {
                    // "paramID" must hold a Pid ordinal as an Int, because every branch below
                    // compares against ordinals; a missing key fails the cast.
                    val pid = userInfo["paramID"] as Int
                    // A change of the main voice selection is reported as a pedal release, not as
                    // a level or function change.
                    if (pid == Pid.VOICE_SELECT_MAIN.ordinal) {
                        self.delegate?.onPedalReleased()
                    } else if (
                        // Level
                        pid == Pid.PART_FILTER_ART1MAIN.ordinal ||
                        pid == Pid.PART_FILTER_ART1LAYER.ordinal ||
                        pid == Pid.PART_FILTER_ART1LEFT.ordinal ||
                        pid == Pid.PART_FILTER_ART2MAIN.ordinal ||
                        pid == Pid.PART_FILTER_ART2LAYER.ordinal ||
                        pid == Pid.PART_FILTER_ART2LEFT.ordinal ||
                        pid == Pid.PART_FILTER_VOL_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_VOL_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_VOL_LEFT.ordinal ||
                        pid == Pid.PART_FILTER_VOL_SONG.ordinal ||
                        pid == Pid.PART_FILTER_VOL_STYLE.ordinal ||
                        pid == Pid.PART_FILTER_VOL_MIC.ordinal ||
                        pid == Pid.PART_FILTER_SUS_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_SUS_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_SUS_LEFT.ordinal ||
                        pid == Pid.HALF_PEDAL_SUSTAIN.ordinal ||
                        pid == Pid.PART_FILTER_SOSTE_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_SOSTE_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_SOSTE_LEFT.ordinal ||
                        pid == Pid.PART_FILTER_SOFT_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_SOFT_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_SOFT_LEFT.ordinal ||
                        pid == Pid.HALF_PEDAL_SOFT.ordinal ||
                        pid == Pid.PEDAL_DEPTH_SOFT.ordinal ||
                        pid == Pid.PART_FILTER_GLIDE_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_GLIDE_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_GLIDE_LEFT.ordinal ||
                        pid == Pid.UP_DOWN_GLIDE_RIGHT.ordinal ||
                        pid == Pid.PEDAL_RANGE_GLIDE.ordinal ||
                        pid == Pid.ON_SPEED_GLIDE_RIGHT.ordinal ||
                        pid == Pid.OFF_SPEED_GLIDE_RIGHT.ordinal ||
                        pid == Pid.UP_DOWN_GLIDE_CENTER.ordinal ||
                        pid == Pid.PEDAL_RANGE_GLIDE.ordinal ||
                        pid == Pid.ON_SPEED_GLIDE_CENTER.ordinal ||
                        pid == Pid.OFF_SPEED_GLIDE_CENTER.ordinal ||
                        pid == Pid.UP_DOWN_GLIDE_LEFT.ordinal ||
                        pid == Pid.PEDAL_RANGE_GLIDE.ordinal ||
                        pid == Pid.ON_SPEED_GLIDE_LEFT.ordinal ||
                        pid == Pid.OFF_SPEED_GLIDE_LEFT.ordinal ||
                        pid == Pid.UP_DOWN_GLIDE_AUX.ordinal ||
                        pid == Pid.PEDAL_RANGE_GLIDE.ordinal ||
                        pid == Pid.ON_SPEED_GLIDE_AUX.ordinal ||
                        pid == Pid.OFF_SPEED_GLIDE_AUX.ordinal ||
                        pid == Pid.PART_FILTER_PORTA_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_PORTA_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_PORTA_LEFT.ordinal ||
                        pid == Pid.PART_FILTER_PITCH_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_PITCH_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_PITCH_LEFT.ordinal ||
                        pid == Pid.UP_DOWN_PITCH_RIGHT.ordinal ||
                        pid == Pid.PEDAL_RANGE_PITCH.ordinal ||
                        pid == Pid.UP_DOWN_PITCH_AUX.ordinal ||
                        pid == Pid.PEDAL_RANGE_PITCH.ordinal ||
                        pid == Pid.PART_FILTER_MOD_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_MOD_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_MOD_LEFT.ordinal ||
                        pid == Pid.PART_FILTER_MOD_ALT_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_MOD_ALT_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_MOD_ALT_LEFT.ordinal ||
                        pid == Pid.PART_FILTER_EFFECT_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_EFFECT_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_EFFECT_LEFT.ordinal ||
                        pid == Pid.PART_FILTER_VIBE_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_VIBE_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_VIBE_LEFT.ordinal ||
                        pid == Pid.PART_FILTER_MOD_MINUS_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_MOD_MINUS_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_MOD_MINUS_LEFT.ordinal ||
                        pid == Pid.PART_FILTER_MOD_MINUS_ALT_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_MOD_MINUS_ALT_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_MOD_MINUS_ALT_LEFT.ordinal ||
                        pid == Pid.PART_FILTER_ROTARY_MAIN.ordinal ||
                        pid == Pid.PART_FILTER_ROTARY_LAYER.ordinal ||
                        pid == Pid.PART_FILTER_ROTARY_LEFT.ordinal
                    ) {
                        // Every listed filter, depth, range, speed and up/down parameter is
                        // forwarded with its raw ordinal, leaving the delegate to tell them apart.
                        self.delegate?.onPedalLevelChanged(pid)
                    } else if (pid == PedalType.right.functionPid().ordinal) {
                        // Function
                        // Piano RightPedal Map Change
                        val function = userInfo["data"] as Int
                        // The four function pids are checked in the order right, center, left,
                        // aux, and the first match wins; "data" carries the new function's command
                        // value, which fromValue turns back into a PedalFunctionType.
                        self.delegate?.onPedalFunctionChanged(PedalType.right, PedalFunctionType.fromValue(function))
                    } else if (pid == PedalType.center.functionPid().ordinal) {
                        // Piano CenterPedal Map Change
                        val function = userInfo["data"] as Int
                        self.delegate?.onPedalFunctionChanged(PedalType.center, PedalFunctionType.fromValue(function))
                    } else if (pid == PedalType.left.functionPid().ordinal) {
                        // Piano LeftPedal Map Change
                        val function = userInfo["data"] as Int
                        self.delegate?.onPedalFunctionChanged(PedalType.left, PedalFunctionType.fromValue(function))
                    } else if (pid == PedalType.aux.functionPid().ordinal) {
                        // Piano AUXPedal Map Change
                        val function = userInfo["data"] as Int
                        self.delegate?.onPedalFunctionChanged(PedalType.aux, PedalFunctionType.fromValue(function))
                    }
                }
            },
            "updateModelByDevice",
        )
    }

    /**
     * Reads the function from the preset content manager and falls back to unknown when it has
     * none. The asserts accept only center and left, and Kotlin checks them only when JVM
     * assertions are enabled. setPedalFunction calls this to resolve auto.
     */
    fun getPedalFunction(pedalType: PedalType): PedalFunctionType {
        assert(pedalType != PedalType.right)
        assert(pedalType != PedalType.aux)

        var function = presetContentManager.getPedalFunctionFor(pedalType)
        if (function == null) {
            function = PedalFunctionType.unknown
        }
        return function
    }

    /**
     * Unlike getPedalFunction, this does not consult the preset content manager; the looked-up
     * value is cast to Int, which fails for any other type, and converted with fromValue.
     */
    fun loadPedalFunction(pedalType: PedalType): PedalFunctionType {
        val value = MediaSessionCompat.L5(parameterStorage, pedalType.functionPid(), null, null, 6, null) as Int
        return PedalFunctionType.fromValue(value)
    }

    /**
     * Returns the first up/down glide or pitch pid among the type's pids, paired with the up/down
     * how-to string resource; for example a list of some other pid followed by UP_DOWN_PITCH_RIGHT
     * gives (UP_DOWN_PITCH_RIGHT.ordinal, System_PedalUPDOWNHowto). Returns null when no such pid
     * is present.
     */
    fun findPedalFunctionResource(pedalType: PedalType, pedalFunctionType: PedalFunctionType): Pair<Int, Int>? {
        for (pid in pedalFunctionType.getPidsForType(pedalType)) {
            when (pid) {
                Pid.UP_DOWN_GLIDE_RIGHT, Pid.UP_DOWN_GLIDE_CENTER, Pid.UP_DOWN_GLIDE_LEFT, Pid.UP_DOWN_GLIDE_AUX,
                Pid.UP_DOWN_PITCH_RIGHT, Pid.UP_DOWN_PITCH_AUX,
                -> {
                    return Pair(pid.ordinal, R.string.System_PedalUPDOWNHowto)
                }

                else -> {
                    // nop
                }
            }
        }
        return null
    }

    /**
     * Right and aux always give false. For center and left the result is true only when the
     * pedal's auto flag is true and the preset function equals the function held in storage.
     */
    fun isPedalFunctionActive(pedalType: PedalType): Boolean {
        var active = false
        if (pedalType != PedalType.right && pedalType != PedalType.aux) {
            val function = presetContentManager.getPedalFunctionFor(pedalType)
            val storage = parameterStorage
            val enable = MediaSessionCompat.L5(
                storage,
                MediaSessionCompat.G5(pedalType.autoPidIndex()!!),
                null,
                null,
                6,
                null,
            ) as Boolean
            if (enable) {
                val value = MediaSessionCompat.L5(storage, pedalType.functionPid(), null, null, 6, null) as Int
                val parameter = PedalFunctionType.fromValue(value)
                // A null preset function never equals the non-null parameter, so it counts as
                // inactive.
                if (function == parameter) {
                    active = true
                }
            }
        }
        return active
    }

    fun setPedalFunction(
        pedalType: PedalType,
        pedalFunction: PedalFunctionType,
        completion: (KotlinErrorType?) -> Unit,
    ) {
        // Auto is allowed only for center and left; for right or aux the call returns at once and
        // completion is not invoked.
        if (pedalFunction == PedalFunctionType.auto && (pedalType == PedalType.right || pedalType == PedalType.aux)) {
            return
        }

        // The enable flag and depends-on-main state are sent first, and the function value is sent
        // only when that step reports a null error.
        setEnableAndGetError(pedalType, pedalFunction) {
            if (it == null) {
                // Reports the send result to the caller's completion.
                val onAssignFinished = { error: KotlinErrorType? ->
                    var resultString = "succeeded."
                    if (error != null) {
                        resultString = "failed."
                    }
                    val message = "$pedalType assign $pedalFunction $resultString"
                    completion(error)
                }

                // Auto is resolved to the preset's function for this pedal. Only center and left
                // get here with auto, so the asserts in getPedalFunction hold.
                val function =
                    if (pedalFunction == PedalFunctionType.auto) {
                        getPedalFunction(pedalType)
                    } else {
                        pedalFunction
                    }
                // The device receives the function's command value, not the enum itself.
                val parameter = function.commandValue
                MediaSessionCompat.n4(
                    pcrSender,
                    pedalType.functionPid(),
                    parameter,
                    null,
                    null,
                    { result: PCRResult ->
                        if (result.success) {
                            // On success completion runs first, then the delegate gets the
                            // function rebuilt from the sent command value.
                            onAssignFinished(null)
                            delegate?.onPedalFunctionChanged(pedalType, PedalFunctionType.fromValue(parameter))
                        } else {
                            // When success is false and error is null, the callback returns early,
                            // so neither completion nor the delegate is called.
                            val error = result.error ?: return@n4
                            onAssignFinished(error)
                        }
                    },
                    12,
                    null,
                )
            } else {
                // An error from the enable step is passed on, and no function value is sent.
                completion(it)
            }
        }
    }

    /**
     * Right and aux have no auto flag or depends-on state, so they report no error right away and
     * synchronously.
     */
    private fun setEnableAndGetError(type: PedalType, function: PedalFunctionType, callback: (KotlinErrorType?) -> Unit) {
        when (type) {
            PedalType.right, PedalType.aux -> callback(null)

            PedalType.center, PedalType.left -> {
                // The auto flag is true only for auto; for example assigning sustain to the left
                // pedal stores false.
                val enable = function == PedalFunctionType.auto
                val pid = MediaSessionCompat.G5(type.autoPidIndex()!!)
                setWithDefaultType(parameterStorage, value = enable, pid = pid)

                // Pedal Depends On Main
                val dependsOnLeft =
                    MediaSessionCompat.L5(parameterStorage, Pid.PEDAL_DEPENDS_LEFT, null, null, 6, null) as Boolean
                // Depends-on-main is sent as true only when both the left and center flags are
                // true; left true with center false sends false.
                val dependsOnCenter =
                    MediaSessionCompat.L5(parameterStorage, Pid.PEDAL_DEPENDS_CENTER, null, null, 6, null) as Boolean
                val dependsOn = DependsOnSender()
                // The sender's error, or null, reaches the caller unchanged.
                dependsOn.sendDependsOnMain(dependsOnLeft && dependsOnCenter) {
                    callback(it)
                }
            }
        }
    }
}
