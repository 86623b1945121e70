/*
 * Gives the mic screen its data and change notifications for the mic and vocal harmony settings.
 * Preset and harmony lists, and the current entries, are read from the Realm database only for
 * certain instrument types. The parameter receiver stores the mic input level when that parameter
 * arrives. The "updateModelByDevice" observer maps other parameter IDs to their handler container,
 * and the two volume setters send a value and notify their container on success. Listeners
 * subscribe through the eight HandlerContainer fields, which are also reachable under alias names,
 * and the shared instance is the one built in the companion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import io.realm.Realm
import io.realm.Sort
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.MicPresetDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.VHarmDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVHarmonyModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MicController : GCAvoider {


    /**
     * Returns an empty list for any other instrument type. Each preset is converted while the
     * Realm is still open, because managed objects can't be read after use closes it; rows come
     * back ordered by id ascending.
     */
    fun getMicPresetList(): List<MicPresetDataInfo> {
        val result = mutableListOf<MicPresetDataInfo>()
        val manager = SettingDataManager()
        when (dbManagerProvider.getCurrentInstType().ordinal) {
            // Read from the database only for these instrument model ordinals
            1, 46, 47, 48, 49 -> {
                Realm.getDefaultInstance().use { realm ->
                    val presets = realm.where(CNPMicPresetModel::class.java).findAll().sort("id", Sort.ASCENDING)
                    presets.forEach { preset ->
                        result.add(manager.toMicPresetDataInfo(preset))
                    }
                }
            }
            else -> {
            }
        }
        return result
    }

    /**
     * Returns an empty list for any other instrument type; conversion happens inside use, so no
     * Realm-managed object is read after the instance closes.
     */
    fun getVocalHarmonyList(): List<VHarmDataInfo> {
        val result = mutableListOf<VHarmDataInfo>()
        val manager = SettingDataManager()
        when (dbManagerProvider.getCurrentInstType().ordinal) {
            // Read from the database only for these instrument model ordinals
            1, 46, 47, 48, 49 -> {
                Realm.getDefaultInstance().use { realm ->
                    val models = realm.where(CNPVHarmonyModel::class.java).findAll()
                    // Sorting happens in memory by id rather than in the query, so ids 3, 1, 2
                    // come back as 1, 2, 3, the same order getMicPresetList gets from Realm.
                    val sorted = models.map { it as CNPVHarmonyModel }.sortedBy { it.id }
                    sorted.forEach { model ->
                        result.add(manager.toVHarmDataInfo(model))
                    }
                }
            }
            else -> {
            }
        }
        return result
    }

    /**
     * Looks up the preset whose id equals the stored parameter value, which must be an Int or the
     * cast throws. info is a var because it is assigned inside the use lambda.
     */
    fun getCurrentMicPreset(): MicPresetDataInfo {
        // Stored value of the parameter; 6 is the default-argument mask
        val currentID = MediaSessionCompat.L5(parameterStorage, Pid.MIC_PRESET_TYPE, null, null, 6, null) as Int
        val manager = SettingDataManager()
        var info: MicPresetDataInfo? = null
        when (dbManagerProvider.getCurrentInstType().ordinal) {
            // Read from the database only for these instrument model ordinals
            1, 46, 47, 48, 49 -> {
                Realm.getDefaultInstance().use { realm ->
                    info = realm.where(CNPMicPresetModel::class.java).equalTo("id", currentID).findFirst()
                        ?.let {
                            manager.toMicPresetDataInfo(it)
                        }
                }
            }
            else -> {
            }
        }
        // The assertion throws NullPointerException when no row has the stored id or the
        // instrument type is not one of the listed ordinals, so callers need a supported
        // instrument and a stored id present in the table.
        return info!!
    }

    /**
     * Same lookup as getCurrentMicPreset, against the vocal harmony table and the
     * VOCAL_HARMONY_TYPE value.
     */
    fun getCurrentVocalHarmony(): VHarmDataInfo {
        // Stored value of the parameter; 6 is the default-argument mask
        val currentID = MediaSessionCompat.L5(parameterStorage, Pid.VOCAL_HARMONY_TYPE, null, null, 6, null) as Int
        val manager = SettingDataManager()
        var info: VHarmDataInfo? = null
        when (dbManagerProvider.getCurrentInstType().ordinal) {
            // Read from the database only for these instrument model ordinals
            1, 46, 47, 48, 49 -> {
                Realm.getDefaultInstance().use { realm ->
                    info = realm.where(CNPVHarmonyModel::class.java).equalTo("id", currentID).findFirst()
                        ?.let {
                            manager.toVHarmDataInfo(it)
                        }
                }
            }
            else -> {
            }
        }
        // Throws NullPointerException under the same conditions as getCurrentMicPreset.
        return info!!
    }

    /**
     * Runs before the properties declared below are initialized, since init blocks and property
     * initializers run in source order.
     */
    init {
        MediaSessionCompat.I(this)
    }

    /**
     * Each container collects no-argument callbacks; the setters, the result handlers and the
     * observers in the second init call allHandlers on it to notify the listeners of one
     * parameter.
     */
    val micInputLevelHandlers = HandlerContainer<() -> Unit>()
    val micPresetTypeHandlers = HandlerContainer<() -> Unit>()
    val micNoiseGateHandlers = HandlerContainer<() -> Unit>()
    val vocalHarmonyHandlers = HandlerContainer<() -> Unit>()
    val vocalHarmonyOnOffHandlers = HandlerContainer<() -> Unit>()
    val vocalEffectOnOffHandlers = HandlerContainer<() -> Unit>()
    val leadVocalVolumeHandlers = HandlerContainer<() -> Unit>()
    val harmonyVolumeHandlers = HandlerContainer<() -> Unit>()

    /**
     * Used by setHarmonyVolume and setLeadVocalVolume to send values.
     */
    val sender: PCRSendable = DependencySetup.shared.highLevelPCRSender
    val parameterChangeReceiver = ParameterChangeReceiver()

    val parameterManager: ParameterManager = ParameterManager.shared

    /**
     * Holds 0 until the receiver callback in init first delivers MIC_INPUT_LEVEL.
     */
    var micInputLevel: Int = 0

    /** The mic's handlers under the names the mic screen's trigger registers with. */
    val inputLevelHandlers get() = micInputLevelHandlers
    /**
     * Each alias returns the same container object as its field, so a handler added under either
     * name is run by the same notifications.
     */
    val settingChangeHandlers get() = micPresetTypeHandlers
    val stateChangeHandlers get() = micNoiseGateHandlers
    val modeChangeHandlers get() = vocalHarmonyHandlers
    val availabilityChangeHandlers get() = vocalHarmonyOnOffHandlers
    val typeChangeHandlers get() = vocalEffectOnOffHandlers
    val valueChangeHandlers get() = leadVocalVolumeHandlers
    val parameterChangeHandlers get() = harmonyVolumeHandlers

    /** The mic input level the instrument reported last. */
    val inputLevel: Int
        get() = micInputLevel

    val presetContentManager: PresetContentManager = PresetContentManager.instance

    /**
     * Must stay below the parameterChangeReceiver and container initializers. It uses them at
     * construction time, and init blocks run in declaration order, so moving it earlier would find
     * them still null.
     */
    init {
        val weakSelf = WeakReference(this)
        parameterChangeReceiver.registerHandler(Pid.MIC_INPUT_LEVEL) { _, value ->
            val controller: MicController? = weakSelf.get()
            controller?.also {
                // The value must be an Int or the cast throws. It is stored before the handlers
                // run, so they read the new level through inputLevel.
                val result = value as Int
                it.micInputLevel = result
                it.micInputLevelHandlers.allHandlers().forEach { it() }
            }
        }
        run {
            val weakController = WeakReference(this)
            // Observes "updateModelByDevice" notifications. The bundle must carry an Int under
            // "paramID", and IDs not listed below are ignored.
            NotificationCenter.shared.addObserverFor(this,
                { notification: Bundle ->
                    val controller = weakController.get()
                    if (controller != null) {
                        val paramID = notification["paramID"] as Int
                        val value = notification["data"]
                        when (paramID) {
                            // Pid.MIC_PRESET_TYPE
                            494 -> controller.micPresetTypeHandlers.allHandlers().forEach { it() }
                            // Pid.MIC_NOISE_GATE_VOCAL
                            146 -> controller.micNoiseGateHandlers.allHandlers().forEach { it() }
                            // Pid.VOCAL_HARMONY_ON_OFF
                            416 -> {
                                controller.vocalHarmonyOnOffHandlers.allHandlers().forEach { it() }
                                // Handlers run for both on and off. Analytics is logged only when
                                // data is the Boolean true, so false or a non-Boolean payload logs
                                // nothing.
                                if (value is Boolean && value) {
                                    FIRAnalyticsWrapper.shared.logEvent("VocalHarmonyOn")
                                }
                            }
                            // Pid.VOCAL_EFFECT_ON_OFF
                            415 -> controller.vocalEffectOnOffHandlers.allHandlers().forEach { it() }
                            // Pid.VOCAL_HARMONY_LEAD_LEVEL
                            418 -> controller.leadVocalVolumeHandlers.allHandlers().forEach { it() }
                            // Pid.VOCAL_HARMONY_HARM_LEVEL
                            417 -> controller.harmonyVolumeHandlers.allHandlers().forEach { it() }
                        }
                    }
                },
                "updateModelByDevice"
            )
        }
    }

    companion object {
        /**
         * Built once when the companion initializes. Each further construction would run both init
         * blocks again and add another receiver handler and observer.
         */
        val instance: MicController = MicController()
    }

    /**
     * Read from storage on each access rather than cached; the stored value must be a Boolean or
     * the cast throws.
     */
    val isVocalHarmonyBalanceEnabled: Boolean
        get() = MediaSessionCompat.L5(parameterStorage, Pid.VHBALANCE_ENABLE, null, null, 6, null) as Boolean

    /**
     * On failure, the completion gets the result's error or ERROR_TYPE_UNKNOWN_ERROR and no
     * handlers run. On success, completion(null) runs first and then every harmonyVolumeHandlers
     * callback.
     */
    fun setHarmonyVolume(value: Int, completion: (KotlinErrorType?) -> Unit) {
        // Send and store the value; 12 is the default-argument mask
        MediaSessionCompat.n4(sender, Pid.VOCAL_HARMONY_HARM_LEVEL, value, null, null, { result: PCRResult ->
            if (!result.success) {
                completion(result.error ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
            } else {
                completion(null)
                harmonyVolumeHandlers.allHandlers().forEach { handler -> handler() }
            }
        }, 12, null)
    }

    /**
     * Same flow as setHarmonyVolume for the lead vocal level, notifying leadVocalVolumeHandlers
     * after completion(null).
     */
    fun setLeadVocalVolume(value: Int, completion: (KotlinErrorType?) -> Unit) {
        // Send and store the value; 12 is the default-argument mask
        MediaSessionCompat.n4(sender, Pid.VOCAL_HARMONY_LEAD_LEVEL, value, null, null, { result: PCRResult ->
            if (!result.success) {
                completion(result.error ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
            } else {
                completion(null)
                leadVocalVolumeHandlers.allHandlers().forEach { handler -> handler() }
            }

        }, 12, null)
    }



}
