/*
 * Reads and writes the master EQ's per-band frequency, gain and Q values through the shared
 * parameterStorage and the PCR sender, and republishes every accepted or reported change on Rx
 * subjects. Each setter first runs applyMeqType, which forces the EQ type to the custom constant.
 * It then sends and stores the value, and on success calls the caller's completion before emitting
 * on freqSubject, gainSubject or qSubject. Device-side changes arrive through NotificationCenter
 * and the result receiver's error callbacks, are filtered by getObservedPids, and are routed
 * through onParameterChanged. loadEQSetting restores a stored setting from Realm, sends all band
 * values together, and emits updateSubject when that succeeds.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.assertionFailure
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.fatalError
import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.subjects.PublishSubject
import io.realm.Realm

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.MEQParamsCallback
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterCommandResultReceiverImpl
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.setWithDefaultType
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.EqFreqEnum
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqBand
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqFreqBand1
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqFreqBand234
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqFreqBand5
import jp.co.dalratix.smartpianistcore.KotlinErrorType

import kotlin.io.use

class MasterEQController : GCAvoider {
    companion object {
        /**
         * Single shared controller, created the first time the companion object is touched; each
         * instance registers its own notification observer in init.
         */
        val instance = MasterEQController()

        /**
         * The numbers returned here, and by the gain and Q lookups, are turned into Pid values
         * with Pid.fromId by the instance methods, so they must stay in step with
         * getBandFromParamId.
         */
        fun getFreqParamId(band: MasterEqBand): Int {
            return when (band) {
                MasterEqBand.band1 -> 115 // MEQ1 FREQ ... Master Equalizer 1 Frequency
                MasterEqBand.band2 -> 116 // MEQ2 FREQ ... Master Equalizer 2 Frequency
                MasterEqBand.band3 -> 117 // MEQ3 FREQ ... Master Equalizer 3 Frequency
                MasterEqBand.band4 -> 118 // MEQ4 FREQ ... Master Equalizer 4 Frequency
                MasterEqBand.band5 -> 119 // MEQ5 FREQ ... Master Equalizer 5 Frequency
            }
        }

        fun getGainParamId(band: MasterEqBand): Int {
            return when (band) {
                MasterEqBand.band1 -> 120 // MEQ1  GAIN ... Master Equalizer 1
                MasterEqBand.band2 -> 121 // MEQ2  GAIN ... Master Equalizer 2
                MasterEqBand.band3 -> 122 // MEQ3  GAIN ... Master Equalizer 3
                MasterEqBand.band4 -> 123 // MEQ4  GAIN ... Master Equalizer 4
                MasterEqBand.band5 -> 124 // MEQ5  GAIN ... Master Equalizer 5
            }
        }

        /**
         * Only the middle bands have a Q parameter; band1 and band5 fall into the else branch,
         * which calls assertionFailure and still yields 125.
         */
        fun getQParamId(band: MasterEqBand): Int {
            return when (band) {
                MasterEqBand.band2 -> 125 // MEQ2 Q  ... Master Equalizer 2 Q Factor
                MasterEqBand.band3 -> 126 // MEQ3 Q  ... Master Equalizer 3 Q Factor
                MasterEqBand.band4 -> 127 // MEQ4 Q  ... Master Equalizer 4 Q Factor
                else -> 125.also { assertionFailure("Reaching here is unexpected.") }
            }
        }

        /**
         * Inverse of the three lookups above: a frequency, gain or Q id gives back its band, for
         * example 126 gives band3. Any other number yields band1 without an error.
         */
        fun getBandFromParamId(paramId: Int): MasterEqBand {
            return when (paramId) {
                115, 120 -> MasterEqBand.band1
                116, 121, 125 -> MasterEqBand.band2
                117, 122, 126 -> MasterEqBand.band3
                118, 123, 127 -> MasterEqBand.band4
                119, 124 -> MasterEqBand.band5
                else -> MasterEqBand.band1
            }
        }
    }

    public val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender
    public var parameterManager: ParameterManager = ParameterManager.shared
    public var presetManager = PresetContentManager.instance
    /**
     * The handler container is declared here but not used by any method in this class.
     */
    public val handlers: HandlerContainer<() -> Unit> = HandlerContainer()
    /**
     * Emits once after loadEQSetting has sent a whole stored setting successfully, so listeners
     * can re-read every band at once.
     */
    public var updateSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Per-band change streams, fed both by the setters after a successful send and by
     * onParameterChanged for values reported from outside.
     */
    public var freqSubject: PublishSubject<Pair<MasterEqBand, EqFreqEnum>> = PublishSubject.create()
    public var gainSubject: PublishSubject<Pair<MasterEqBand, Int>> = PublishSubject.create()
    public var qSubject: PublishSubject<Pair<MasterEqBand, Int>> = PublishSubject.create()

    /**
     * Its change and reset error callbacks are set in init to re-publish the stored value of any
     * observed pid.
     */
    public val resultReceiver = ParameterCommandResultReceiverImpl()

    // MEQ type that was in use before the type was switched by applyMeqType()
    public var savedMeqType: String?

    init {
        avoidGC()
        // The notification payload must carry "paramID" and "data" as Int, since the unchecked
        // casts throw otherwise; only ids in getObservedPids are forwarded.
        NotificationCenter.shared.addObserverFor(this, {
            val paramId = it.get("paramID") as Int
            val pids = getObservedPids()
            if (pids.contains(Pid.fromId(paramId))) {
                val value = it.get("data") as Int
                onParameterChanged(Pid.fromId(paramId), value)
            }
        }, NotificationName.updateModelByDevice)
        // The receiver callbacks hold the controller weakly, so once it has been collected they do
        // nothing.
        val selfWeakRef = WeakReference<MasterEQController>(this)
        resultReceiver.changeErrorCallback = { pid, _ ->
            val self: MasterEQController? = selfWeakRef.get()
            if (self != null) {
                val pids = self.getObservedPids()
                if (pids.contains(pid)) {
                    // On a failed change or reset, the value now held in parameterStorage is read
                    // back and pushed through the same path as a device update.
                    val value = parameterStorage.getConvertedValue(pid) as Int
                    self.onParameterChanged(pid, value)
                }
            }
        }
        resultReceiver.resetErrorCallback = { pid, _ ->
            val self: MasterEQController? = selfWeakRef.get()
            if (self != null) {
                val pids = self.getObservedPids()
                if (pids.contains(pid)) {
                    val value = parameterStorage.getConvertedValue(pid) as Int
                    self.onParameterChanged(pid, value)
                }
            }
        }
        resultReceiver.reset()

        // Records the EQ type current at construction, so savedMeqType has a value even if
        // applyMeqType never finds a non-custom type.
        savedMeqType = meqType
    }

    /**
     * Read fresh from parameterStorage on every access; the cast throws if the stored value is not
     * a String.
     */
    public val meqType: String
        get() {
            val value = parameterStorage.getConvertedValue(Pid.MASTEREQ_TYPE)
            return value as String
        }

    /**
     * Lists the frequency, Q and gain pids; any notification or receiver callback for a pid
     * outside it is ignored.
     */
    public fun getObservedPids(): List<Pid> {
        return listOf(
            Pid.MASTEREQ_FREQ_BAND1,
            Pid.MASTEREQ_FREQ_BAND2,
            Pid.MASTEREQ_FREQ_BAND3,
            Pid.MASTEREQ_FREQ_BAND4,
            Pid.MASTEREQ_FREQ_BAND5,
            Pid.MASTEREQ_QBAND2,
            Pid.MASTEREQ_QBAND3,
            Pid.MASTEREQ_QBAND4,
            Pid.MASTEREQ_GAIN_BAND1,
            Pid.MASTEREQ_GAIN_BAND2,
            Pid.MASTEREQ_GAIN_BAND3,
            Pid.MASTEREQ_GAIN_BAND4,
            Pid.MASTEREQ_GAIN_BAND5,
        )
    }

    /**
     * Band1 and band5 store a code and are decoded with fromCode, while bands 2 to 4 store an
     * index decoded with fromIndex; notifyFreq uses the same split.
     */
    public fun getFreqEnum(band: MasterEqBand): EqFreqEnum {
        val pid = Pid.fromId(getFreqParamId(band))
        val value = parameterStorage.getConvertedValue(pid) as Int

        return when (band) {
            MasterEqBand.band1 -> MasterEqFreqBand1.fromCode(value)
            MasterEqBand.band2,
            MasterEqBand.band3,
            MasterEqBand.band4 -> MasterEqFreqBand234.fromIndex(value)
            MasterEqBand.band5 -> MasterEqFreqBand5.fromCode(value)
        }
    }

    public fun getGain(band: MasterEqBand): Int {
        val pid = Pid.fromId(getGainParamId(band))
        return parameterStorage.getConvertedValue(pid) as Int
    }

    /**
     * Read from the parameter manager's database info, not from parameterStorage, and cast to
     * IntegerParamInfo.
     */
    public fun getGainBand1Info(): IntegerParamInfo {
        return parameterManager.getDatabaseParamValue(Pid.MASTEREQ_GAIN_BAND1) as IntegerParamInfo
    }

    public fun getQ(band: MasterEqBand): Int {
        val pid = Pid.fromId(getQParamId(band))
        return parameterStorage.getConvertedValue(pid) as Int
    }

    public fun getQBand2Info(): IntegerParamInfo {
        return parameterManager.getDatabaseParamValue(Pid.MASTEREQ_QBAND2) as IntegerParamInfo
    }

    /**
     * True only when the stored type equals AppConstants.meqTypeCustom; applyMeqType relies on
     * this to decide whether to remember the current type.
     */
    public fun isMeqTypeDefault(): Boolean = (meqType == AppConstants.meqTypeCustom)

    /**
     * Copies a stored setting with the given id into the working parameters and sends every band's
     * values. The completion runs with null on success, or with an error.
     */
    public fun loadEQSetting(eqId: String, completion: (KotlinErrorType?) -> Unit) {
        val selfWeakRef = WeakReference<MasterEQController>(this)
        // Wraps the caller's completion: on success updateSubject fires before the completion
        // runs, and nothing runs if the controller has been collected.
        val completedCompletion: (KotlinErrorType?) -> Unit = { it: KotlinErrorType? ->
            val self: MasterEQController? = selfWeakRef.get()
            if (self != null) {
                if (it == null) {
                    self.updateSubject.onNext(Unit)
                }
                completion(it)
            }
        }

        val settingDataManager = SettingDataManager()
        val realm = Realm.getDefaultInstance()
        // use closes the Realm when the block ends; a missing model makes the block return false
        // instead of throwing.
        val isSuccess = realm.use<Realm, Boolean> {
            val model = realm.where(CNPMEQModel::class.java)
                .equalTo("id", eqId)
                .findFirst() ?: return@use false

            val manager = settingDataManager.getNewDatabaseManager()
            val meqParam = manager.paramModel!!.meqParam
            // Restores the model's EQ values into meqParam of a new database manager; only after
            // this does the code below read the values to send.
            settingDataManager.getParameterCopyable().restoreEqParams(model, meqParam)
            return@use true
        }
        if (isSuccess) {
            // Builds the pid list band by band: frequency and gain for each band, plus the
            // matching Q pid for bands that report isMiddleBand.
            val list = MasterEqBand.values().flatMap {
                val freqId = when (it) {
                    MasterEqBand.band1 -> Pid.MASTEREQ_FREQ_BAND1
                    MasterEqBand.band2 -> Pid.MASTEREQ_FREQ_BAND2
                    MasterEqBand.band3 -> Pid.MASTEREQ_FREQ_BAND3
                    MasterEqBand.band4 -> Pid.MASTEREQ_FREQ_BAND4
                    MasterEqBand.band5 -> Pid.MASTEREQ_FREQ_BAND5
                }
                val gainId = when (it) {
                    MasterEqBand.band1 -> Pid.MASTEREQ_GAIN_BAND1
                    MasterEqBand.band2 -> Pid.MASTEREQ_GAIN_BAND2
                    MasterEqBand.band3 -> Pid.MASTEREQ_GAIN_BAND3
                    MasterEqBand.band4 -> Pid.MASTEREQ_GAIN_BAND4
                    MasterEqBand.band5 -> Pid.MASTEREQ_GAIN_BAND5
                }
                val list = mutableListOf(freqId, gainId)
                if (it.isMiddleBand) {
                    val qId = when (it) {
                        MasterEqBand.band2 -> Pid.MASTEREQ_QBAND2
                        MasterEqBand.band3 -> Pid.MASTEREQ_QBAND3
                        MasterEqBand.band4 -> Pid.MASTEREQ_QBAND4
                        else -> error("no Q parameter for this band")
                    }
                    list.add(qId)
                }
                return@flatMap list
            }.map { Pair(it, parameterStorage.getValueForSend(it)!!) }

            // The pid and value pairs go out together with the high-level sender, a
            // DefaultStorageWriter, parameterStorage and a MEQParamsCallback that carries eqId and
            // completedCompletion.
            MediaSessionCompat.z3(DependencySetup.shared.highLevelPCRSender, list, DefaultStorageWriter(), parameterStorage, MEQParamsCallback(eqId, completedCompletion))
        } else {
            // A missing model is reported as ERROR_TYPE_INVALID_VALUE_ERROR, and updateSubject is
            // not emitted.
            completedCompletion(KotlinErrorType.ERROR_TYPE_INVALID_VALUE_ERROR)
        }
    }

    /**
     * Decodes a raw frequency value into the band's enum and emits it; for example band2 with
     * value 3 goes through MasterEqFreqBand234.fromIndex(3).
     */
    public fun notifyFreq(band: MasterEqBand, value: Int) {
        val desc = when (band) {
            MasterEqBand.band1 -> MasterEqFreqBand1.fromCode(value)
            MasterEqBand.band2,
            MasterEqBand.band3,
            MasterEqBand.band4 -> MasterEqFreqBand234.fromIndex(value)
            MasterEqBand.band5 -> MasterEqFreqBand5.fromCode(value)
        }
        freqSubject.onNext(Pair(band, desc))
    }

    /**
     * Routes an observed pid to the matching subject by its kind (frequency, gain or Q); any other
     * pid is ignored.
     */
    public fun onParameterChanged(pid: Pid, value: Int) {
        when (pid) {
            Pid.MASTEREQ_FREQ_BAND1,
            Pid.MASTEREQ_FREQ_BAND2,
            Pid.MASTEREQ_FREQ_BAND3,
            Pid.MASTEREQ_FREQ_BAND4,
            Pid.MASTEREQ_FREQ_BAND5 -> notifyFreq(getBandFromParamId(pid.ordinal), value)
            Pid.MASTEREQ_GAIN_BAND1,
            Pid.MASTEREQ_GAIN_BAND2,
            Pid.MASTEREQ_GAIN_BAND3,
            Pid.MASTEREQ_GAIN_BAND4,
            Pid.MASTEREQ_GAIN_BAND5 -> {
                val band = getBandFromParamId(pid.ordinal)
                gainSubject.onNext(Pair(band, value))
            }
            Pid.MASTEREQ_QBAND2,
            Pid.MASTEREQ_QBAND3,
            Pid.MASTEREQ_QBAND4 -> {
                val band = getBandFromParamId(pid.ordinal)
                qSubject.onNext(Pair(band, value))
            }
            else -> Unit
        }
    }

    /**
     * Switches the EQ type to the custom constant before any single-band edit. The previous type
     * is saved only when it was not already custom, so repeated edits keep the first saved type.
     */
    public fun applyMeqType() {
        if (!isMeqTypeDefault()) {
            savedMeqType = meqType
        }
        // This writes the type locally through setWithDefaultType and does not wait for it; the
        // band value is sent right after.
        setWithDefaultType(parameterStorage, Pid.MASTEREQ_TYPE, AppConstants.meqTypeCustom)
    }

    /**
     * Sends the band1 frequency by its code. On success the completion runs first and then
     * freqSubject receives the same code, decoded again through notifyFreq.
     */
    public fun setFreqBand1(freq: MasterEqFreqBand1, completion: (KotlinErrorType?) -> Unit) {
        applyMeqType()
        //send and store
        val paramId = getFreqParamId(MasterEqBand.band1)
        val selfWeakRef = WeakReference<MasterEQController>(this)
        val callback: (PCRResult) -> Unit = { responseCode: PCRResult ->
            val self: MasterEQController? = selfWeakRef.get()
            if (self != null) {
                // On a failed result the completion runs only when the result carries an error
                // object; no subject is emitted.
                if (!responseCode.success) {
                    val error = responseCode.error
                    if (error != null) {
                        completion(error)
                    }
                } else {
                    completion(null)
                    self.notifyFreq(MasterEqBand.band1, freq.code)
                }
            }
        }
        pcrSender.sendAndStoreWithCallback(
            Pid.fromId(paramId),
            freq.code,
            DefaultStorageWriter(),
            parameterStorage,
            callback
        )
    }

    /**
     * Bands 2 to 4 share one setter because their frequencies use the same index enum; the value
     * sent is freq.index, not a code.
     */
    public fun setFreqBand234(
        band: MasterEqBand,
        freq: MasterEqFreqBand234,
        completion: (KotlinErrorType?) -> Unit
    ) {
        applyMeqType()
        val paramId = getFreqParamId(band)
        val selfWeakRef = WeakReference<MasterEQController>(this)
        val callback: (PCRResult) -> Unit = { responseCode: PCRResult ->
            val self: MasterEQController? = selfWeakRef.get()
            if (self != null) {
                if (!responseCode.success) {
                    val error = responseCode.error
                    if (error != null) {
                        completion(error)
                    }
                } else {
                    completion(null)
                    // Emits the index that was sent, so listeners get the same enum value as a
                    // device update for this band.
                    self.notifyFreq(band, freq.index)
                }
            }
        }
        pcrSender.sendAndStoreWithCallback(
            Pid.fromId(paramId),
            freq.index,
            DefaultStorageWriter(),
            parameterStorage,
            callback
        )
    }

    /**
     * Band5 sends the value from freq.getCode(), decoded on the way out by
     * MasterEqFreqBand5.fromCode in notifyFreq.
     */
    public fun setFreqBand5(freq: MasterEqFreqBand5, completion: (KotlinErrorType?) -> Unit) {
        applyMeqType()
        val paramId = getFreqParamId(MasterEqBand.band5)
        val selfWeakRef = WeakReference<MasterEQController>(this)
        val callback: (PCRResult) -> Unit = { responseCode: PCRResult ->
            val self: MasterEQController? = selfWeakRef.get()
            if (self != null) {
                if (!responseCode.success) {
                    val error = responseCode.error
                    if (error != null) {
                        completion(error)
                    }
                } else {
                    completion(null)
                    self.notifyFreq(MasterEqBand.band5, freq.getCode())
                }
            }
        }
        pcrSender.sendAndStoreWithCallback(
            Pid.fromId(paramId),
            freq.getCode(),
            DefaultStorageWriter(),
            parameterStorage,
            callback
        )
    }

    /**
     * The gain is sent as given, with no range check here; the same number is emitted on
     * gainSubject after success.
     */
    public fun setGain(band: MasterEqBand, value: Int, completion: (KotlinErrorType?) -> Unit) {
        applyMeqType()
        val paramId = getGainParamId(band)
        val selfWeakRef = WeakReference<MasterEQController>(this)
        val callback: (PCRResult) -> Unit = { responseCode: PCRResult ->
            val self: MasterEQController? = selfWeakRef.get()
            if (self != null) {
                if (!responseCode.success) {
                    val error = responseCode.error
                    if (error != null) {
                        completion(error)
                    }
                } else {
                    // The completion runs before the subject emits, so a completion that reads the
                    // subject's listeners sees the old value.
                    completion(null)
                    self.gainSubject.onNext(Pair(band, value))
                }
            }
        }
        pcrSender.sendAndStoreWithCallback(
            Pid.fromId(paramId),
            value,
            DefaultStorageWriter(),
            parameterStorage,
            callback
        )
    }

    /**
     * The band must be 2, 3 or 4. Any other band reaches the assertionFailure in getQParamId, and
     * if execution goes on, the value is sent to the band2 Q id (125).
     */
    public fun setQ(band: MasterEqBand, value: Int, completion: (KotlinErrorType?) -> Unit) {
        applyMeqType()
        val paramId = getQParamId(band)
        val selfWeakRef = WeakReference<MasterEQController>(this)
        val callback: (PCRResult) -> Unit = { responseCode: PCRResult ->
            val self: MasterEQController? = selfWeakRef.get()
            if (self != null) {
                if (!responseCode.success) {
                    val error = responseCode.error
                    if (error != null) {
                        completion(error)
                    }
                } else {
                    completion(null)
                    // Emits the requested value rather than re-reading storage; this matches what
                    // was stored when the send succeeded.
                    self.qSubject.onNext(Pair(band, value))
                }
            }
        }
        pcrSender.sendAndStoreWithCallback(
            Pid.fromId(paramId),
            value,
            DefaultStorageWriter(),
            parameterStorage,
            callback
        )
    }
}
