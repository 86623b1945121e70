/*
 * Fronts the instrument's master tune, scale tune type and scale tune base note through one shared
 * instance. Getters read the current converted values from parameterStorage and the allowed ranges
 * from ParameterManager's database info. Setters convert a UI value with ModelValueConverter and
 * send it through pcrSender, which also stores it. After a successful send, or when the device
 * reports a change through NotificationCenter, the matching HandlerContainer is run so listeners
 * can refresh. Master tune is sent synchronously, while the two scale tune settings finish later
 * through their result handlers.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.MAX_VALUE as maxValue
import jp.co.dalratix.smartpianist.model.instrumentdata.TUNING_FREQ_MAP as tuningFrequencyMap
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.HighLevelPCRSender
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.registerGCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MasterTuneController : GCAvoider {
    /**
     * Building instance here runs the init block below, so the storage hook and the notification
     * observer belong to this one shared object.
     */
    companion object {
        // region instance, init
        val instance: MasterTuneController = MasterTuneController()
        // endregion instance, init

        fun notifyScaleTuneTypeChanged(instance: MasterTuneController) {
            // Takes the controller as a parameter so both the result handlers and the notification
            // observer can fire a given controller's scale tune type listeners; handlers run in
            // the order allHandlers returns them.
            instance.scaleTuneTypeHandlers.allHandlers().forEach { function ->
                function()
            }
        }

        fun notifyScaleTuneBaseChanged(instance: MasterTuneController) {
            instance.scaleTuneBaseHandlers.allHandlers().forEach { function ->
                function()
            }
        }
    }

    private val parameterManager: ParameterManager = ParameterManager.shared
    private val presetContentManager = PresetContentManager.instance
    /**
     * Internal; SetMasterTuneAction sends master tune through this same sender.
     */
    internal val pcrSender: HighLevelPCRSender = DependencySetup.shared.highLevelPCRSender
    private val storage : ParameterStorage = parameterStorage

    /**
     * Key passed with MASTER_TUNE to storage.storeValueThen in init.
     */
    private val lock : Any = Any()

    /**
     * Run by notifyMasterTuneChanged, both after a successful master tune send and from the block
     * handed to storage in init.
     */
    private val masterTuneHandlers: HandlerContainer<() -> Unit> = HandlerContainer()
    private val scaleTuneTypeHandlers: HandlerContainer<() -> Unit> = HandlerContainer()
    private val scaleTuneBaseHandlers: HandlerContainer<() -> Unit> = HandlerContainer()

    /**
     * Token returned by NotificationCenter.addObserver in init and handed back in finalize to
     * remove the observer.
     */
    private var notificationObserver: Any

    // region getter

    fun getMasterTuneMax(): Int {
        return getMasterTuneInfo().defaultValue
    }

    fun getMasterTuneDefault(): Int {
        return getMasterTuneInfo().max
    }

    fun getMasterTuneMin(): Int {
        return getMasterTuneInfo().min
    }

    fun getMasterTune() : Int {
        // The unchecked cast throws if the stored converted value is absent or not an Int.
        return parameterStorage.getConvertedValue(Pid.MASTER_TUNE) as Int
    }

    /**
     * Entries are taken in the map's iteration order, so a master tune of -maxValue reads the
     * first entry's value and 0 reads the entry at position maxValue; a value whose shifted index
     * falls outside the list throws IndexOutOfBoundsException.
     */
    fun getMasterTuneName() : String {
        // The tuning table is indexed by the master tune value shifted by maxValue
        return tuningFrequencyMap.toList()[getMasterTune() + maxValue].second
    }

    fun getScaleTuneType() : ScaleTuneType {
        return ScaleTuneType.fromIndex(parameterStorage.getConvertedValue(Pid.SCALE_TUNE_TYPE) as Int)
    }

    fun getScaleTuneTypes() : List<ScaleTuneType> {
        // Both bounds come from the database info and the range is inclusive, so for example min 0
        // and max 2 give three types, while min above max gives an empty list.
        val min: Int = (parameterManager.getDatabaseParamValue(Pid.SCALE_TUNE_TYPE) as NumericParamInfo).minValue
        val max: Int = (parameterManager.getDatabaseParamValue(Pid.SCALE_TUNE_TYPE) as NumericParamInfo).maxValue
        return IntRange(min, max).map { ScaleTuneType.fromIndex(it) }
    }

    fun getScaleTuneBase() : ScaleTuneBaseNote {
        return ScaleTuneBaseNote.fromValue(parameterStorage.getConvertedValue(Pid.SCALE_TUNE_BASS) as Int)
    }

    fun getScaleTuneBaseNotes() : List<ScaleTuneBaseNote> {
        // Same inclusive min..max mapping as getScaleTuneTypes, reading the database info only
        // once.
        val info = parameterManager.getDatabaseParamValue(Pid.SCALE_TUNE_BASS) as NumericParamInfo
        val min: Int = info.minValue
        val max: Int = info.maxValue
        return IntRange(min, max).map { ScaleTuneBaseNote.fromValue(it) }
    }

    // region Private methods.

    private fun getMasterTuneInfo(): IntegerParamInfo {
        val pid = Pid.MASTER_TUNE
        // The cast throws if MASTER_TUNE's database entry is not an IntegerParamInfo, and the
        // three range getters above depend on it.
        return parameterManager.getDatabaseParamValue(pid) as IntegerParamInfo
    }

    // endregion Private methods.

    // endregion getter

    fun notifyMasterTuneChanged() {
        // Public so SetMasterTuneAction and the storage block in init can fan out to
        // masterTuneHandlers.
        masterTuneHandlers.allHandlers().forEach { function ->
            function()
        }
    }

    // region execution

    fun setMasterTune(value: Int, callback: (KotlinErrorType?) -> Unit) {
        // Runs synchronously: it returns only after sendAndStore has produced its result and
        // callback has been called.
        SetMasterTuneAction(this, value, callback)()
    }

    /** Sends the scale tune type; its handlers run once the instrument has taken it. */
    fun setScaleTuneType(type: ScaleTuneType, callback: (KotlinErrorType?) -> Unit) {
        // type.index is the UI-side value; the converter maps it to the value sent for
        // SCALE_TUNE_TYPE.
        val convertedVal = ModelValueConverter().convertValue(type.index, Pid.SCALE_TUNE_TYPE)
        val handler = SetScaleTuneTypeResultHandler(callback, this)
        // The result handler calls callback first and notifies scale tune type listeners only on
        // success; this lambda just forwards the PCRResult.
        pcrSender.sendAndStoreWithCallback(Pid.SCALE_TUNE_TYPE, convertedVal, DefaultStorageWriter(), storage) { handler(it) }
    }

    /** Sends the scale tune base note; its handlers run once the instrument has taken it. */
    fun setScaleTuneBaseNote(note: ScaleTuneBaseNote, callback: (KotlinErrorType?) -> Unit) {
        val convertedVal = ModelValueConverter().convertValue(note.value, Pid.SCALE_TUNE_BASS)
        val handler = SetScaleTuneBaseNoteResultHandler(callback, this)
        pcrSender.sendAndStoreWithCallback(Pid.SCALE_TUNE_BASS, convertedVal, DefaultStorageWriter(), storage) { handler(it) }
    }

    // endregion execution

    // region initializer

    init {
        registerGCAvoider(this)

        Pid.MASTER_TUNE.let {
            // Hands storage a block, keyed by lock and MASTER_TUNE, that notifies master tune
            // listeners, so they can be reached through storage as well as through
            // SetMasterTuneAction.
            storage.storeValueThen(lock, it) {
                // MasterTuneの処理
                notifyMasterTuneChanged()
            }
        }

        // notificationObserver
        WeakReference(this).let { weakSelf ->
            NotificationName.updateModelByDevice.let { name ->
                notificationObserver = NotificationCenter.shared.addObserver(name, Handler(Looper.getMainLooper())) { notification ->
                    weakSelf.get()?.also { controller ->
                        (notification["paramID"] as? Int)?.let {
                            // The observer holds the controller only weakly and does nothing once
                            // it is collected; a notification without an Int paramID, or with any
                            // other ID, is ignored.
                            when {
                                it == 382 -> notifyScaleTuneTypeChanged(controller) // Pid.SCALE_TUNE_TYPE
                                it == 381 -> notifyScaleTuneBaseChanged(controller) // Pid.SCALE_TUNE_BASS
                            }
                        }
                    }
                }
            }
        }
    }

    // endregion initializer

    // region Destructor

    protected fun finalize() {
        // Removes the observer registered in init, using the saved token.
        NotificationCenter.shared.removeObserver(notificationObserver)
    }

    // endregion Destructor

}
