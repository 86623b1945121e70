package android.support.v4.media.session

import jp.co.dalratix.smartpianist.viewcontrollers.common.infopopup.InfoPopupFragment
import jp.co.dalratix.smartpianist.model.global.ValueType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.withLatestFrom
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Date
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongFileFormat
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.global.configtables.PedalType
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.StyleDataInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterGettable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterSettable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.FactoryResetCallback
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.SyncManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.syncProgressHandler_NoText
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueGettable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.StorageWriting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.NotifyValiditySendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.PRPCWaiting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.ExcelValueToAppValue
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.VoiceSetParameter
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.VoiceSetParameterProcotol
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup.Backup
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPSongModel
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.NO_PID
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.piano.LidPositionStatus
import jp.co.dalratix.smartpianist.model.instrumentdata.contents.IconIDtoAssetName
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecParamID
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelectorInternal
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.pdf.BralaNoListImpl
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongControlSelectorInternal
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongPlayStopFactor
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongRecStopFactor
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceDisplayReversalJudgeable
import jp.co.dalratix.smartpianist.parametercontroller.voice.VoiceSetParameterInitializer
import jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific.MahaChordType
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseNameString
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseTitleString
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishJapaneseAndChineseTitleString
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedMsgProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.PageTurn
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.MutablePair
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfig
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.imagemanager.ImageManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.NumericParameterDataSource
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.RegisterForNotificationCallback
import jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect.SelectedCellCallback
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.HumbergerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.DoBackupAction
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.UtilitySystemFragment
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.KotlinException
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.protocols.data.state.piano.PianoSettingMenu
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleSection
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongPlayRecStatus
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import jp.co.dalratix.smartpianistcore.protocols.data.state.system.StringEncoding
import jp.co.dalratix.smartpianistcore.protocols.data.store.StoreType
import jp.co.dalratix.smartpianistcore.spec.BrillianceValue
import jp.co.dalratix.smartpianistcore.spec.StopFactorSongPlayValue
import jp.co.dalratix.smartpianistcore.spec.StopFactorSongRecValue
import org.json.JSONArray

/**
 * The project's merged helper class: small functions of many files (logging, fatal errors,
 * parameter lookups, part tables, view geometry, alerts, store updates) gathered under one name.
 * It is not the support library's class of the same name.
 *
 * Members that the callers reach through Kotlin's default-arguments bridge have a form that
 * takes the bridge's trailing mask and, for most, its unused marker. Bit i of the mask stands for
 * the i-th argument (the object a member works on, its first argument, not counted where the
 * member is an extension of it); a set bit means the argument takes its default, and the masked
 * arguments arrive as null, 0 or false.
 */
object MediaSessionCompat {

    private const val TAG = "MediaSessionCompat"

    private fun Int.masks(bit: Int) = this and (1 shl bit) != 0

    // ---------------------------------------------------------------------------------------------
    // Fatal errors, assertions and logging
    // ---------------------------------------------------------------------------------------------

    /** A state the code holds to be impossible: always throws. */
    fun D0(message: String = ""): Nothing = throw IllegalStateException(message.ifEmpty { "Fatal error" })

    fun D0(message: String?, file: String?, line: Int, mask: Int): Nothing =
        D0(if (mask.masks(0)) "" else message.orEmpty())

    /** An unexpected but survivable state: logged, and the caller goes on. */
    fun H(message: String = "") {
        Log.e(TAG, "Assertion failed: $message")
    }

    fun H(message: String?, file: String?, line: Int, mask: Int) = H(if (mask.masks(0)) "" else message.orEmpty())

    /** Debug print of several items, separated by spaces. */
    fun e(vararg items: Any?) {
        Log.d(TAG, items.joinToString(" "))
    }

    fun e(items: Array<out Any?>, file: String?, line: Int, mask: Int) = e(*items)

    /** Debug print of one item. */
    fun d(item: Any?) {
        Log.d(TAG, item.toString())
    }

    private val keptObjects = mutableListOf<GCAvoider>()

    /** Keeps a strong reference to a long-lived object that is otherwise reached only weakly. */
    fun I(avoider: GCAvoider) {
        synchronized(keptObjects) { keptObjects.add(avoider) }
    }

    // ---------------------------------------------------------------------------------------------
    // Errors
    // ---------------------------------------------------------------------------------------------

    /** True when a request went through: no error, or one of the *_NONE codes (multiples of 100). */
    fun H2(error: KotlinErrorType?): Boolean = error == null || error.code % 100 == 0

    /** True for an error worth reporting: neither success nor the end of an audio file. */
    fun D2(error: KotlinErrorType?): Boolean =
        !H2(error) && error != KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_FINISHED_PLAYING_AT_EOF

    fun Z2(companion: KotlinErrorType.Companion, code: Int): KotlinErrorType? = companion.fromValue(code)

    /** The error type a failed stream carries, or null for any other throwable. */
    fun E5(error: Throwable): KotlinErrorType? = (error as? KotlinException)?.errorType

    // ---------------------------------------------------------------------------------------------
    // Parameters: availability, values and requests
    // ---------------------------------------------------------------------------------------------

    private fun currentInstType(): InstrumentType = dbManagerProvider.getCurrentInstType()

    /** Whether the instrument type has the parameter. */
    fun J2(pid: Pid, instType: InstrumentType): Boolean =
        ParameterInfoCenterProvider.getParameterInfoCenter(instType).isAvailable(pid)

    fun K2(pid: Pid, instType: InstrumentType = currentInstType()): Boolean = J2(pid, instType)

    fun K2(pid: Pid, instType: InstrumentType?, mask: Int): Boolean =
        K2(pid, if (mask.masks(1)) currentInstType() else instType!!)

    /** The inverse of K2. */
    fun F2(pid: Pid, instType: InstrumentType?, mask: Int): Boolean = !K2(pid, instType, mask)

    /** The pids the instrument type has, in the given order. */
    fun E0(pids: List<Pid>, instType: InstrumentType): List<Pid> = pids.filter { J2(it, instType) }

    /** A stored value converted for the app, or null when the instrument type lacks the pid. */
    fun L5(
        storage: ParameterValueGettable,
        pid: Pid,
        converter: ModelValueConverting = ModelValueConverter(),
        instType: InstrumentType = currentInstType()
    ): Any? = storage.getConvertedValue(pid, converter, instType)

    fun L5(
        storage: ParameterValueGettable,
        pid: Pid,
        converter: ModelValueConverting?,
        instType: InstrumentType?,
        mask: Int,
        marker: Any?
    ): Any? = L5(
        storage, pid,
        if (mask.masks(1)) ModelValueConverter() else converter!!,
        if (mask.masks(2)) currentInstType() else instType!!
    )

    /** A stored value in the form the instrument takes, or null when the type lacks the pid. */
    fun s2(
        storage: ParameterValueGettable,
        pid: Pid,
        converter: ModelValueConverting?,
        instType: InstrumentType?,
        mask: Int,
        marker: Any?
    ): Any? {
        val type = if (mask.masks(2)) currentInstType() else instType!!
        if (!J2(pid, type)) return null
        return (if (mask.masks(1)) ModelValueConverter() else converter!!).toExternal(storage.getValue(pid), pid)
    }

    /** Sends a parameter change and waits for its result. */
    fun r4(sender: PCRSendable, pid: Pid, value: Any?, writeToDisk: Boolean, mask: Int, marker: Any?): PCRResult =
        sender.sendRequest(pid, value, if (mask.masks(2)) false else writeToDisk)

    /** Sends a parameter change, stores the value on success and returns the result. */
    fun p4(
        sender: PCRSendable,
        pid: Pid,
        value: Any?,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        mask: Int,
        marker: Any?
    ): PCRResult = sender.sendAndStore(
        pid, value,
        if (mask.masks(2)) DefaultStorageWriter() else writer!!,
        if (mask.masks(3)) parameterStorage else storage!!
    )

    /** As p4, with the result handed to the callback. */
    fun n4(
        sender: PCRSendable,
        pid: Pid,
        value: Any?,
        writer: StorageWriting = DefaultStorageWriter(),
        storage: ParameterValueStoreable = parameterStorage,
        callback: (PCRResult) -> Unit
    ) = sender.sendAndStoreWithCallback(pid, value, writer, storage, callback)

    fun n4(
        sender: PCRSendable,
        pid: Pid,
        value: Any?,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        callback: (PCRResult) -> Unit,
        mask: Int,
        marker: Any?
    ) = n4(
        sender, pid, value,
        if (mask.masks(2)) DefaultStorageWriter() else writer!!,
        if (mask.masks(3)) parameterStorage else storage!!,
        callback
    )

    /** As n4, with only the error handed on. */
    fun l4(
        sender: PCRSendable,
        pid: Pid,
        value: Any?,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        completion: (KotlinErrorType?) -> Unit,
        mask: Int,
        marker: Any?
    ) = sender.sendAndStoreWithError(
        pid, value,
        if (mask.masks(2)) DefaultStorageWriter() else writer!!,
        if (mask.masks(3)) parameterStorage else storage!!,
        completion
    )

    /** Sends several changes in order; the first error ends the run and is returned. */
    fun i4(
        sender: PCRSendable,
        parameters: List<Pair<Pid, Any>>,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        mask: Int,
        marker: Any?
    ): KotlinErrorType? = sender.sendMultiplePCRAndStore(
        parameters,
        if (mask.masks(1)) DefaultStorageWriter() else writer!!,
        if (mask.masks(2)) parameterStorage else storage!!
    )

    /** As i4 on a worker thread, with the error handed to the completion. */
    fun z3(
        sender: PCRSendable,
        parameters: List<Pair<Pid, Any?>>,
        writer: StorageWriting,
        storage: ParameterValueStoreable,
        completion: (KotlinErrorType?) -> Unit
    ) {
        CustomThread("sendMultiplePCRAndStore") {
            completion(sender.sendMultiplePCRAndStore(parameters.map { (pid, value) -> Pair(pid, value!!) }, writer, storage))
        }.start()
    }

    fun g4(
        sender: PCRSendable,
        parameters: List<Pair<Pid, Any?>>,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        completion: (KotlinErrorType?) -> Unit,
        mask: Int,
        marker: Any?
    ) = z3(
        sender, parameters,
        if (mask.masks(1)) DefaultStorageWriter() else writer!!,
        if (mask.masks(2)) parameterStorage else storage!!,
        completion
    )

    private const val REPLY_TIMEOUT = 2.0

    /** Requests the pids and hands on the error and the values that came back. */
    fun T3(
        waiter: PRPCWaiting,
        pids: List<Pid>,
        channels: Map<Pid, Int>? = null,
        timeout: Double = REPLY_TIMEOUT,
        callback: (KotlinErrorType?, Map<Pid, Any>) -> Unit
    ) = waiter.requestParameters(pids, channels, timeout) { error, values ->
        callback(error, values.filterValues { it != null }.mapValues { it.value!! })
    }

    fun T3(
        waiter: PRPCWaiting,
        pids: List<Pid>,
        channels: Map<Pid, Int>?,
        timeout: Double,
        callback: (KotlinErrorType?, Map<Pid, Any>) -> Unit,
        mask: Int,
        marker: Any?
    ) = T3(waiter, pids, if (mask.masks(1)) null else channels, if (mask.masks(2)) REPLY_TIMEOUT else timeout, callback)

    /** As T3, handing on success, the values in the order of the pids, and the error. */
    @JvmName("T3InOrder")
    fun T3(
        waiter: PRPCWaiting,
        pids: List<Pid>,
        channels: Map<Pid, Int>?,
        timeout: Double,
        callback: (Boolean, Any?, KotlinErrorType?) -> Unit,
        mask: Int,
        marker: Any?
    ) = T3(waiter, pids, channels, timeout, { error: KotlinErrorType?, values: Map<Pid, Any> ->
        callback(error == null, pids.map { values[it] }, error)
    }, mask, marker)

    /** Requests the pids and blocks until the replies are in: (error, values). */
    fun U3(
        waiter: PRPCWaiting,
        pids: List<Pid>,
        channels: Map<Pid, Int>?,
        timeout: Double
    ): Pair<KotlinErrorType?, Map<Pid, Any?>> {
        val lock = java.util.concurrent.Semaphore(0)
        var result: Pair<KotlinErrorType?, Map<Pid, Any?>> = Pair(null, emptyMap())
        waiter.requestParameters(pids, channels, timeout) { error, values ->
            result = Pair(error, values)
            lock.release()
        }
        lock.acquire()
        return result
    }

    fun V3(waiter: PRPCWaiting, pids: List<Pid>, channels: Map<Pid, Int>?, timeout: Double, mask: Int) =
        U3(waiter, pids, if (mask.masks(1)) null else channels, timeout)

    /** Turns the instrument's change notification for one pid on or off. */
    fun D3(sender: NotifyValiditySendable, pid: Pid, valid: Boolean) = sender.notifyValidity(pid, valid) {}

    fun j4(sender: NotifyValiditySendable, pid: Pid, valid: Boolean) = D3(sender, pid, valid)

    /** The pids of the list that the instrument type has. */
    fun q0(pids: ArrayList<Pid>, instType: InstrumentType?, mask: Int): List<Pid> =
        ArrayList(E0(pids, if (mask.masks(0)) currentInstType() else instType!!))

    /** Writes a model property by its pid: the property is the one the pid's storage key names (in any case). */
    fun F4(model: ParameterSettable, value: Any?, pid: Pid) {
        val key = pid.storageKey ?: return
        val setter = model.javaClass.methods.firstOrNull { it.name.equals("set$key", ignoreCase = true) && it.parameterCount == 1 }
            ?: return
        setter.invoke(model, value)
    }

    /** Reads a model property by its pid, or null when the model has none for it. */
    fun W5(model: ParameterGettable, pid: Pid): Any? {
        val key = pid.storageKey ?: return null
        val getter = model.javaClass.methods.firstOrNull {
            (it.name.equals("get$key", ignoreCase = true) || it.name.equals("is$key", ignoreCase = true)) && it.parameterCount == 0
        } ?: return null
        // The schema keeps the master tune (an INTEGER pid) in a double field: it is read back as the Int it was stored as.
        return getter.invoke(model).let { if (it is Double && pid.valueType == ValueType.INTEGER) it.toInt() else it }
    }

    /** The Intent extra of a parameter value, put under its own type. */
    fun E3(intent: Intent, name: String, value: Any?, dataType: Any?) {
        when (value) {
            // The instrument tells a switch as a number: a BOOL parameter's value goes as a Boolean.
            is Int -> if (dataType == ValueType.BOOL) intent.putExtra(name, value != 0) else intent.putExtra(name, value)
            is Boolean -> intent.putExtra(name, value)
            is String -> intent.putExtra(name, value)
            is Double -> intent.putExtra(name, value)
            is List<*> -> intent.putExtra(name, ArrayList(value))
            is java.io.Serializable -> intent.putExtra(name, value)
        }
    }

    /** The charset of the instrument's string encoding. */
    fun p1(encoding: StringEncoding): Charset = when (encoding) {
        StringEncoding.isoLatin1 -> Charsets.ISO_8859_1
        StringEncoding.shiftJIS -> Charset.forName("Shift_JIS")
        StringEncoding.utf8 -> Charsets.UTF_8
    }

    // ---------------------------------------------------------------------------------------------
    // Parts and their pids
    // ---------------------------------------------------------------------------------------------

    private val keyboardParts = listOf(Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft)

    /** Looks a part up in a table; a part with no entry gets NO_PID. */
    private fun Map<Part, Pid>.pidOf(part: Part): Pid = this[part] ?: NO_PID

    private val onOffPids = mapOf(
        Part.keyboardMain to Pid.PART_ON_OFF_MAIN, Part.keyboardLayer to Pid.PART_ON_OFF_LAYER,
        Part.keyboardLeft to Pid.PART_ON_OFF_LEFT, Part.mic to Pid.PART_ON_OFF_MIC,
        Part.songCh01 to Pid.PART_ON_OFF_SONG_CH1, Part.songCh02 to Pid.PART_ON_OFF_SONG_CH2,
        Part.songCh03 to Pid.PART_ON_OFF_SONG_CH3, Part.songCh04 to Pid.PART_ON_OFF_SONG_CH4,
        Part.songCh05 to Pid.PART_ON_OFF_SONG_CH5, Part.songCh06 to Pid.PART_ON_OFF_SONG_CH6,
        Part.songCh07 to Pid.PART_ON_OFF_SONG_CH7, Part.songCh08 to Pid.PART_ON_OFF_SONG_CH8,
        Part.songCh09 to Pid.PART_ON_OFF_SONG_CH9, Part.songCh10 to Pid.PART_ON_OFF_SONG_CH10,
        Part.songCh11 to Pid.PART_ON_OFF_SONG_CH11, Part.songCh12 to Pid.PART_ON_OFF_SONG_CH12,
        Part.songCh13 to Pid.PART_ON_OFF_SONG_CH13, Part.songCh14 to Pid.PART_ON_OFF_SONG_CH14,
        Part.songCh15 to Pid.PART_ON_OFF_SONG_CH15, Part.songCh16 to Pid.PART_ON_OFF_SONG_CH16,
        Part.styleRhythm1 to Pid.PART_ON_OFF_STY_RHYTHM1, Part.styleRhythm2 to Pid.PART_ON_OFF_STY_RHYTHM2,
        Part.styleBass to Pid.PART_ON_OFF_STY_BASS, Part.styleChord1 to Pid.PART_ON_OFF_STY_CHORD1,
        Part.styleChord2 to Pid.PART_ON_OFF_STY_CHORD2, Part.stylePad to Pid.PART_ON_OFF_STY_PAD,
        Part.stylePhrase1 to Pid.PART_ON_OFF_STY_PHRASE1, Part.stylePhrase2 to Pid.PART_ON_OFF_STY_PHRASE2
    )

    private val panPids = mapOf(
        Part.keyboardMain to Pid.PAN_MAIN, Part.keyboardLayer to Pid.PAN_LAYER, Part.keyboardLeft to Pid.PAN_LEFT,
        Part.mic to Pid.PAN_MIC, Part.songOverall to Pid.PAN_SONG_ALL, Part.styleOverall to Pid.PAN_STY_ALL,
        Part.songCh01 to Pid.PAN_SONG_CH1, Part.songCh02 to Pid.PAN_SONG_CH2, Part.songCh03 to Pid.PAN_SONG_CH3,
        Part.songCh04 to Pid.PAN_SONG_CH4, Part.songCh05 to Pid.PAN_SONG_CH5, Part.songCh06 to Pid.PAN_SONG_CH6,
        Part.songCh07 to Pid.PAN_SONG_CH7, Part.songCh08 to Pid.PAN_SONG_CH8, Part.songCh09 to Pid.PAN_SONG_CH9,
        Part.songCh10 to Pid.PAN_SONG_CH10, Part.songCh11 to Pid.PAN_SONG_CH11, Part.songCh12 to Pid.PAN_SONG_CH12,
        Part.songCh13 to Pid.PAN_SONG_CH13, Part.songCh14 to Pid.PAN_SONG_CH14, Part.songCh15 to Pid.PAN_SONG_CH15,
        Part.songCh16 to Pid.PAN_SONG_CH16,
        Part.styleRhythm1 to Pid.PAN_STY_RHYTHM1, Part.styleRhythm2 to Pid.PAN_STY_RHYTHM2,
        Part.styleBass to Pid.PAN_STY_BASS, Part.styleChord1 to Pid.PAN_STY_CHORD1,
        Part.styleChord2 to Pid.PAN_STY_CHORD2, Part.stylePad to Pid.PAN_STY_PAD,
        Part.stylePhrase1 to Pid.PAN_STY_PHRASE1, Part.stylePhrase2 to Pid.PAN_STY_PHRASE2
    )

    private val volumePids = mapOf(
        Part.keyboardMain to Pid.VOLUME_MAIN, Part.keyboardLayer to Pid.VOLUME_LAYER, Part.keyboardLeft to Pid.VOLUME_LEFT,
        Part.mic to Pid.VOLUME_MIC, Part.songOverall to Pid.VOLUME_SONG_ALL, Part.styleOverall to Pid.VOLUME_STY_ALL,
        Part.wirelessLanAudio to Pid.VOLUME_WIRELESS_AUDIO, Part.auxIn to Pid.VOLUME_AUX,
        Part.rhythm to Pid.METRONOME_RHYTHM_VOLUME,
        Part.songCh01 to Pid.VOLUME_SONG_CH1, Part.songCh02 to Pid.VOLUME_SONG_CH2, Part.songCh03 to Pid.VOLUME_SONG_CH3,
        Part.songCh04 to Pid.VOLUME_SONG_CH4, Part.songCh05 to Pid.VOLUME_SONG_CH5, Part.songCh06 to Pid.VOLUME_SONG_CH6,
        Part.songCh07 to Pid.VOLUME_SONG_CH7, Part.songCh08 to Pid.VOLUME_SONG_CH8, Part.songCh09 to Pid.VOLUME_SONG_CH9,
        Part.songCh10 to Pid.VOLUME_SONG_CH10, Part.songCh11 to Pid.VOLUME_SONG_CH11, Part.songCh12 to Pid.VOLUME_SONG_CH12,
        Part.songCh13 to Pid.VOLUME_SONG_CH13, Part.songCh14 to Pid.VOLUME_SONG_CH14, Part.songCh15 to Pid.VOLUME_SONG_CH15,
        Part.songCh16 to Pid.VOLUME_SONG_CH16,
        Part.styleRhythm1 to Pid.VOLUME_STY_RHYTHM1, Part.styleRhythm2 to Pid.VOLUME_STY_RHYTHM2,
        Part.styleBass to Pid.VOLUME_STY_BASS, Part.styleChord1 to Pid.VOLUME_STY_CHORD1,
        Part.styleChord2 to Pid.VOLUME_STY_CHORD2, Part.stylePad to Pid.VOLUME_STY_PAD,
        Part.stylePhrase1 to Pid.VOLUME_STY_PHRASE1, Part.stylePhrase2 to Pid.VOLUME_STY_PHRASE2
    )

    private val reverbDepthPids = mapOf(
        Part.keyboardMain to Pid.REV_DEPTH_MAIN, Part.keyboardLayer to Pid.REV_DEPTH_LAYER,
        Part.keyboardLeft to Pid.REV_DEPTH_LEFT, Part.mic to Pid.REV_DEPTH_MIC,
        Part.songOverall to Pid.REV_DEPTH_SONG_ALL, Part.styleOverall to Pid.REV_DEPTH_STY_ALL,
        Part.songCh01 to Pid.REV_DEPTH_SONG_CH1, Part.songCh02 to Pid.REV_DEPTH_SONG_CH2,
        Part.songCh03 to Pid.REV_DEPTH_SONG_CH3, Part.songCh04 to Pid.REV_DEPTH_SONG_CH4,
        Part.songCh05 to Pid.REV_DEPTH_SONG_CH5, Part.songCh06 to Pid.REV_DEPTH_SONG_CH6,
        Part.songCh07 to Pid.REV_DEPTH_SONG_CH7, Part.songCh08 to Pid.REV_DEPTH_SONG_CH8,
        Part.songCh09 to Pid.REV_DEPTH_SONG_CH9, Part.songCh10 to Pid.REV_DEPTH_SONG_CH10,
        Part.songCh11 to Pid.REV_DEPTH_SONG_CH11, Part.songCh12 to Pid.REV_DEPTH_SONG_CH12,
        Part.songCh13 to Pid.REV_DEPTH_SONG_CH13, Part.songCh14 to Pid.REV_DEPTH_SONG_CH14,
        Part.songCh15 to Pid.REV_DEPTH_SONG_CH15, Part.songCh16 to Pid.REV_DEPTH_SONG_CH16,
        Part.styleRhythm1 to Pid.REV_DEPTH_STY_RHYTHM1, Part.styleRhythm2 to Pid.REV_DEPTH_STY_RHYTHM2,
        Part.styleBass to Pid.REV_DEPTH_STY_BASS, Part.styleChord1 to Pid.REV_DEPTH_STY_CHORD1,
        Part.styleChord2 to Pid.REV_DEPTH_STY_CHORD2, Part.stylePad to Pid.REV_DEPTH_STY_PAD,
        Part.stylePhrase1 to Pid.REV_DEPTH_STY_PHRASE1, Part.stylePhrase2 to Pid.REV_DEPTH_STY_PHRASE2
    )

    private val voiceNumPids = mapOf(
        Part.keyboardMain to Pid.VOICE_NUM_MAIN, Part.keyboardLayer to Pid.VOICE_NUM_LAYER,
        Part.keyboardLeft to Pid.VOICE_NUM_LEFT,
        Part.songCh01 to Pid.VOICE_NUM_SONG_CH1, Part.songCh02 to Pid.VOICE_NUM_SONG_CH2,
        Part.songCh03 to Pid.VOICE_NUM_SONG_CH3, Part.songCh04 to Pid.VOICE_NUM_SONG_CH4,
        Part.songCh05 to Pid.VOICE_NUM_SONG_CH5, Part.songCh06 to Pid.VOICE_NUM_SONG_CH6,
        Part.songCh07 to Pid.VOICE_NUM_SONG_CH7, Part.songCh08 to Pid.VOICE_NUM_SONG_CH8,
        Part.songCh09 to Pid.VOICE_NUM_SONG_CH9, Part.songCh10 to Pid.VOICE_NUM_SONG_CH10,
        Part.songCh11 to Pid.VOICE_NUM_SONG_CH11, Part.songCh12 to Pid.VOICE_NUM_SONG_CH12,
        Part.songCh13 to Pid.VOICE_NUM_SONG_CH13, Part.songCh14 to Pid.VOICE_NUM_SONG_CH14,
        Part.songCh15 to Pid.VOICE_NUM_SONG_CH15, Part.songCh16 to Pid.VOICE_NUM_SONG_CH16,
        Part.styleRhythm1 to Pid.VOICE_NUM_STY_RHYTHM1, Part.styleRhythm2 to Pid.VOICE_NUM_STY_RHYTHM2,
        Part.styleBass to Pid.VOICE_NUM_STY_BASS, Part.styleChord1 to Pid.VOICE_NUM_STY_CHORD1,
        Part.styleChord2 to Pid.VOICE_NUM_STY_CHORD2, Part.stylePad to Pid.VOICE_NUM_STY_PAD,
        Part.stylePhrase1 to Pid.VOICE_NUM_STY_PHRASE1, Part.stylePhrase2 to Pid.VOICE_NUM_STY_PHRASE2
    )

    private val octavePids = mapOf(
        Part.keyboardMain to Pid.PART_OCTAVE_MAIN, Part.keyboardLayer to Pid.PART_OCTAVE_LAYER,
        Part.keyboardLeft to Pid.PART_OCTAVE_LEFT
    )

    /** Voice selection goes by voice number where the instrument has it, else by voice index. */
    private val voiceSelectPids = mapOf(
        Part.keyboardMain to Pair(Pid.VOICE_SELECT_MAIN, Pid.PART_VOICE_INDEX_MAIN),
        Part.keyboardLayer to Pair(Pid.VOICE_SELECT_LAYER, Pid.PART_VOICE_INDEX_LAYER),
        Part.keyboardLeft to Pair(Pid.VOICE_SELECT_LEFT, Pid.PART_VOICE_INDEX_LEFT)
    )

    /** The part's on/off pid. */
    fun K1(part: Part): Pid = onOffPids.pidOf(part)

    /** The part's pan pid. */
    fun I1(part: Part): Pid = panPids.pidOf(part)

    /** The part's volume pid. */
    fun j2(part: Part): Pid = volumePids.pidOf(part)

    /** The part's reverb depth pid. */
    fun Q1(part: Part): Pid = reverbDepthPids.pidOf(part)

    /** The pid that reports the part's voice number. */
    fun i2(part: Part): Pid = voiceNumPids.pidOf(part)

    /** The part's octave pid. */
    fun n(part: Part): Pid = octavePids.pidOf(part)

    /** The ordinal of the part's octave pid. */
    fun J1(part: Part): Int = n(part).ordinal

    /** The ordinal of the pid that selects the part's voice on this instrument type. */
    fun w3(part: Part, instType: InstrumentType): Int {
        val (byNumber, byIndex) = voiceSelectPids[part] ?: return NO_PID.ordinal
        return (if (J2(byNumber, instType) || !J2(byIndex, instType)) byNumber else byIndex).ordinal
    }

    fun x3(part: Part, instType: InstrumentType?, mask: Int): Int =
        w3(part, if (mask.masks(0)) currentInstType() else instType!!)

    /** The pid of an ordinal. */
    fun G5(ordinal: Int): Pid = Pid.values()[ordinal]

    /** The keyboard parts, in the order main, layer, left. */
    fun k(companion: Part.Companion): List<Part> = keyboardParts

    /** A keyboard part's position in lists ordered main, layer, left. */
    fun m(part: Part): Int = keyboardParts.indexOf(part).takeIf { it >= 0 } ?: D0("Not a keyboard part: $part")

    /** The index of the recording parameter that switches the part on and off. */
    fun l(part: Part): Int = when (part) {
        Part.keyboardMain -> RecParamID.partMain
        Part.keyboardLayer -> RecParamID.partLayer
        Part.keyboardLeft -> RecParamID.partLeft
        in Part.getSongChannelParts() ->
            RecParamID.values()[RecParamID.partSongCh1.index + Part.getSongChannelParts().indexOf(part)]
        in Part.getStyleTrackParts() ->
            RecParamID.values()[RecParamID.partStyleRhythm1.index + Part.getStyleTrackParts().indexOf(part)]
        else -> D0("No recording part for $part")
    }.index

    /** The parts the balance screen shows. */
    fun z2(part: Part): Boolean = part in listOf(
        Part.styleOverall, Part.rhythm, Part.keyboardLeft, Part.keyboardMain, Part.keyboardLayer,
        Part.songOverall, Part.mic, Part.auxIn
    )

    /** The colour of a part's icon and unselected text. */
    fun w5(part: Part): Int = when (part) {
        Part.keyboardMain -> AppColor.mainPartColor
        Part.keyboardLayer -> AppColor.layerPartColor
        Part.keyboardLeft -> AppColor.leftPartColor
        else -> AppColor.defaultPartColor
    }

    // ---------------------------------------------------------------------------------------------
    // Instrument types
    // ---------------------------------------------------------------------------------------------

    private val arrangerTypes = listOf(
        InstrumentType.cnp, InstrumentType.csp_p, InstrumentType.csp_295, InstrumentType.csp_275,
        InstrumentType.csp_255, InstrumentType.cvp_805, InstrumentType.cvp_809, InstrumentType.cvp_809GP,
        InstrumentType.standalone
    )

    private val cvpTypes = listOf(InstrumentType.cvp_805, InstrumentType.cvp_809, InstrumentType.cvp_809GP)

    /** The types that keep their songs on the instrument: no song transfer and no preset score. */
    fun e1(companion: InstrumentType.Companion): List<InstrumentType> = cvpTypes

    /** The same list, asked through an instrument type. */
    fun e1(type: InstrumentType): List<InstrumentType> = e1(InstrumentType.Companion)

    /** The types whose songs the app does not drive. */
    fun C1(companion: InstrumentType.Companion): List<InstrumentType> = cvpTypes + InstrumentType.standalone

    /** The types with styles and the master EQ. */
    fun X0(companion: InstrumentType.Companion): List<InstrumentType> = arrangerTypes

    /** Every instrument type. */
    fun a2(companion: InstrumentType.Companion): List<InstrumentType> = InstrumentType.values().toList()

    /** The model name the demo content service files its entries under. */
    fun a1(instType: InstrumentType): String = instType.name

    /** The preferences key of the demo file name cached for an instrument type. */
    fun Z0(instType: InstrumentType): String = "DemoJsonFileName_${instType.name}"

    /** Creates the folder and its parents when missing. */
    fun r0(path: String) {
        java.io.File(path).mkdirs()
    }

    /** The song cache folder of an instrument model. */
    fun c1(instrumentModel: Any): String = instrumentModel.toString()

    // ---------------------------------------------------------------------------------------------
    // Texts
    // ---------------------------------------------------------------------------------------------

    private fun isLanguage(code: String) = CommonUtility.locale.language == code

    /** The title in the app's language. */
    fun d2(info: EnglishJapaneseAndChineseTitleString): String = when {
        isLanguage("ja") -> info.japaneseTitle
        isLanguage("zh") -> info.chineseTitle
        else -> info.englishTitle
    }

    /** The title in the app's language, English for any but Japanese. */
    fun c2(info: EnglishAndJapaneseTitleString): String =
        if (isLanguage("ja")) info.japaneseTitle else info.englishTitle

    /** The name in the app's language, English for any but Japanese. */
    fun s1(info: EnglishAndJapaneseNameString): String =
        if (isLanguage("ja")) info.japaneseName else info.name

    /** The composer in the app's language. */
    fun V0(song: SongDataInfo): String = when {
        isLanguage("ja") -> song.composer_jp
        isLanguage("zh") -> song.composer_ch
        else -> song.composer_en
    }

    /** The item's UI text, or null when it has none. */
    fun t1(item: LocalizedUIProtocol): String? = item.uiTextId?.let { Localize.getString(it) }

    /** The item's message, or null when it has none. */
    fun q1(item: LocalizedMsgProtocol): String? = item.messageId?.let { Localize.getMessage(it) }

    /** The text of a string resource. */
    fun u1(resId: Int): String = Localize.getString(resId)

    /** The label analytics logs for a localization key. */
    fun n0(analytics: FIRAnalyticsWrapper, key: String): String = key.removePrefix("LSKey_")

    fun X1(value: BrillianceValue): String = value.name.replace(Regex("(\\d)"), " $1")

    fun y5(type: PedalType): String = type.name.replaceFirstChar { it.uppercase() }

    /** A pedal function's name; an inactive function is shown in parentheses. */
    fun x5(type: PedalFunctionType, active: Boolean): String {
        val name = type.name.replaceFirstChar { it.uppercase() }
        return if (active) name else "($name)"
    }

    fun W1(autoStart: DemoAutoStart): String = when (autoStart) {
        DemoAutoStart.off -> "Off"
        DemoAutoStart.sec30 -> "30 sec"
        DemoAutoStart.min1 -> "1 min"
        DemoAutoStart.min5 -> "5 min"
        DemoAutoStart.min10 -> "10 min"
        DemoAutoStart.min15 -> "15 min"
    }

    /** The notification names of the MIDI port scan, connection change and failed connection. */
    fun B1(names: NotificationName): String = "MidiIOManager_ScanMidiNetworkPortNotification"

    fun A1(names: NotificationName): String = "MidiIOManager_ConnectChangeNotification"

    fun z1(names: NotificationName): String = "MidiIOManager_CannotConnectPortNotification"

    fun f2(names: Any): String = "updateModelByDevice"

    fun k2(companion: SmartPianistApplication.Companion): String = "UIApplicationWillEnterForeground"

    fun b1(companion: SmartPianistApplication.Companion): String = "UIApplicationDidEnterBackground"

    // ---------------------------------------------------------------------------------------------
    // Songs, styles and menus
    // ---------------------------------------------------------------------------------------------

    /** Whether the song is an audio song, whose chords and tempo come from the audio analysis. */
    fun y2(song: SongDataInfo): Boolean = song.songType.isAudio()

    /** An audio song's length in seconds, null when its file can't be read; 0 for other songs. */
    fun g(song: SongDataInfo): Double? {
        if (!song.songType.isAudio()) return 0.0
        val retriever = android.media.MediaMetadataRetriever()
        return try {
            retriever.setDataSource(MediaFileManager.sharedInstance.resolveSongPath(song) ?: song.fileName) // a user song keeps its file name only
            retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDoubleOrNull()?.div(1000.0)
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }

    /** A recorded title is the recording's date and time, e.g. "2024-01-31 09_05_03". */
    private val recordedTitle = Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}_\\d{2}_\\d{2}")

    /** True for a song title that is not a recording's date and time, i.e. an imported song. */
    fun G2(title: String): Boolean = !recordedTitle.matches(title)

    /** Preset songs of the Asian and the European region: every region's (0) and the region's own. */
    fun s(song: CNPSongModel): Boolean = song.type == 0 || song.type == 2

    fun r(song: CNPSongModel): Boolean = song.type == 0 || song.type == 3

    /**
     * The song type of a file extension, or null for a file the app does not take: the song file
     * formats `MediaFileManager.getSongFileFormat` names, as user songs.
     */
    fun U5(companion: SongType2.Companion, extension: String): SongType2? =
        MediaFileManager.sharedInstance.getSongFileFormat(extension)?.let { V5(companion, it) }

    /** The song type of a recorded file format. */
    fun V5(companion: SongType2.Companion, format: SongFileFormat): SongType2 = when (format) {
        SongFileFormat.SongFileFormat_MIDI -> SongType2.userMIDI
        SongFileFormat.SongFileFormat_AAC -> SongType2.userAudioAAC
        SongFileFormat.SongFileFormat_WAVE -> SongType2.userAudioWave
        SongFileFormat.SongFileFormat_OtherAudio -> SongType2.userAudioOther
    }

    /** The PDF scores of the catalog as songs, with the catalog number as id. */
    fun P0(list: BralaNoListImpl): List<SongDataInfo> = list.songs.map {
        SongDataInfo(
            it.number.toString(), SongType2.pdf, it.title_jp, it.title_en, it.title_ch,
            it.composer_jp, it.composer_en, it.composer_ch, it.albumTitle_en, "", "", it.pdfFileName,
            null, null, false, true, InstrumentType.others
        )
    }

    /** The simplified chord's chord types; on-bass is passed on as a flag of its own. */
    fun w1(type: SimpleChordType): List<MahaChordType> = when (type) {
        SimpleChordType.major -> listOf(MahaChordType._Maj)
        SimpleChordType.minor -> listOf(MahaChordType._min)
        SimpleChordType.seventh -> listOf(MahaChordType._7)
        SimpleChordType.minorSeventh -> listOf(MahaChordType._min7)
        SimpleChordType.majorSeventh -> listOf(MahaChordType._Maj7)
        SimpleChordType.sus4 -> listOf(MahaChordType._sus4)
        SimpleChordType.aug -> listOf(MahaChordType._aug)
        SimpleChordType.dim -> listOf(MahaChordType._dim)
        SimpleChordType.other -> MahaChordType.values().toList() - namedChordTypes - MahaChordType._CC
        SimpleChordType.onBass -> emptyList()
    }

    private val namedChordTypes = listOf(
        MahaChordType._Maj, MahaChordType._min, MahaChordType._7, MahaChordType._min7,
        MahaChordType._Maj7, MahaChordType._sus4, MahaChordType._aug, MahaChordType._dim
    )

    /**
     * The section of the instrument's section number, as StyleController numbers them (selectSection's table: the
     * intros 0 to 3, main A to D 8 to 11, the fill-ins 16 to 19); any other number (break, endings, none) is none.
     */
    fun N0(companion: StyleSection.Companion, value: Int): StyleSection =
        StyleSection.values().getOrNull(listOf(0, 1, 2, 3, 8, 9, 10, 11, 16, 17, 18, 19).indexOf(value)) ?: StyleSection.none

    /** The page turn of a pedal function, or null for any other function. */
    fun V2(function: Any): PageTurn? = when (function) {
        PedalFunctionType.scorepageplus -> PageTurn.plus
        PedalFunctionType.scorepageminus -> PageTurn.minus
        else -> null
    }

    /** The settings that need the VRM on. */
    fun E1(menu: PianoSettingMenu): Boolean = menu in listOf(
        PianoSettingMenu.damperResonance, PianoSettingMenu.damperNoise, PianoSettingMenu.stringResonance,
        PianoSettingMenu.aliquoteResonance, PianoSettingMenu.duplexScaleResonance, PianoSettingMenu.bodyResonance
    )

    /** The main screen of a menu entry. */
    fun V1(menu: HumbergerMenu): CommonFragment = CommonUtility.createMainFragment(MainAppType.valueOf(menu.name))

    /** The number of keys in a note range. */
    fun W0(range: IntRange): Double = (range.last - range.first + 1).toDouble()

    /** The style's picture. */
    fun Y1(images: ImageManager, style: StyleDataInfo): Drawable? = images.getIconAssetDrawable(style.iconID)

    /**
     * The picture of a piano voice with its lid in the given position (the piano's three pictures of
     * IconIDtoAssetName.packIconResIds, by lid position, as the lid position screen shows them); a
     * piano whose icon the table doesn't name shows P001's, as Layer B's piano icons fall back to it.
     */
    fun L1(images: ImageManager, imageName: String, lid: LidPositionStatus?): Int? =
        (IconIDtoAssetName.packIconResIds[imageName] ?: IconIDtoAssetName.packIconResIds["P001"])?.toList()?.get(lid?.index ?: 0)

    /** The reverb type an instrument's table value stands for (a 1-based index into the reverbs). */
    fun e0(conversion: ExcelValueToAppValue, value: Int): Int =
        PresetContentManager.instance.reverbList.getOrNull(value - 1)?.id ?: 0

    /** The instrument's connection state of a connection type. */
    fun h1(type: ConnectionType): InstrumentConnectionState = when (type) {
        ConnectionType.wifi -> InstrumentConnectionState.connectedByWireless
        ConnectionType.usb -> InstrumentConnectionState.connectedByWireWithUSB
        ConnectionType.midi -> InstrumentConnectionState.connectedByWireWithMIDI
        ConnectionType.ble -> InstrumentConnectionState.connectedByBluetooth
        ConnectionType.none -> InstrumentConnectionState.notConnected
    }

    /** Whether a connection change notification reports a connection. */
    fun B2(midiIO: Any, notification: Bundle): Boolean = notification.getBoolean("connected")

    fun C2(midiIO: Any, notification: Bundle): Boolean = B2(midiIO, notification)

    /** Whether the port list is unchanged. */
    fun <T> d0(ports: List<T>, newPorts: List<T>): Boolean = ports == newPorts

    /** Seconds from the second date to the first. */
    fun v5(date: Date, since: Date): Double = (date.time - since.time) / 1000.0

    // ---------------------------------------------------------------------------------------------
    // App state
    // ---------------------------------------------------------------------------------------------

    private val appState: AppState get() = DependencySetup.shared.appStateStore.state

    /** A song is being played or recorded, so settings that stop the song are refused. */
    fun x(): Boolean = appState.song.let { it.playRecStatus != SongPlayRecStatus.stop || it.isAudioPlaying || it.isAudioRecording }

    /** The instrument is being synchronised, so the system can't be used. */
    fun t(): Boolean = appState.connectionState.isSyncing

    /** An audio song is playing. */
    fun w(): Boolean = appState.song.isAudioPlaying

    /** An audio song is being recorded. */
    fun v(): Boolean = appState.song.isAudioRecording

    /** The style or the rhythm is playing. */
    fun u(): Boolean = appState.style.isPlaying || appState.rhythm.playStatus

    /**
     * Updates the store's state; runs when the Completable is subscribed. The update edits a copy of the app state
     * and of each of its parts, so what the observers were given stays as it was and a stream of a part
     * (`map { it.styleState }.distinctUntilChanged()`) sees the change.
     */
    fun <T> P5(store: StoreType<T>, update: (InOutWrapper<T>) -> Unit): Completable =
        store.update { InOutWrapper(copied(it)).apply(update).value }

    /** The app state with its parts copied (ConnectionState's own fields with it); any other state as it is. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> copied(state: T): T = (state as? AppState)?.run {
        val connection = connectionState.copy().also {
            it.isLoading = connectionState.isLoading; it.isConnecting = connectionState.isConnecting
            it.syncNormalErrorShown = connectionState.syncNormalErrorShown
        }
        copy(connectionState = connection, style = style.copy(), song = song.copy(), systemState = systemState.copy(),
            scoreState = scoreState.copy(), demo = demo.copy(), simpleChord = simpleChord.copy(useTypes = simpleChord.useTypes.toMutableSet()),
            metronome = metronome.copy(), rhythm = rhythm.copy()) as T
    } ?: state

    /**
     * Completes once the store's state meets the condition. The store is typed Any so that a
     * lambda without declared parameter types always picks the update above.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("P5Until")
    fun <T> P5(store: Any, condition: (T) -> Any?): Completable =
        (store as StoreType<T>).observe().filter { condition(it) == true }.firstOrError().ignoreElement()

    /** P5, run now: returns once the new state is in place. */
    fun <T> Q5(store: StoreType<T>, update: (InOutWrapper<T>) -> Unit) = P5(store, update).blockingAwait()

    /** Replaces the store's state now: returns once the new state is in place. */
    fun <T> T5(store: StoreType<T>, update: (T) -> T) = store.update(update).blockingAwait()

    // ---------------------------------------------------------------------------------------------
    // Rx
    // ---------------------------------------------------------------------------------------------

    fun z0(): Completable = Completable.complete()

    /** Each item paired with the other source's latest one. */
    fun <T : Any, U : Any> b6(source: Observable<T>, other: ObservableSource<U>): Observable<Pair<T, U>> =
        source.withLatestFrom(other)

    /** One subscription shared by all observers; the last `replay` items go to each new one. */
    fun <T> I4(source: Observable<T>, replay: Int): Observable<T> =
        if (replay == 0) source.share() else source.replay(replay).refCount()

    fun B3(disposables: CompositeDisposable, disposable: Disposable) {
        disposables.add(disposable)
    }

    /** The stream as a plain Observable, its source hidden from the subscribers. */
    fun <T> n2(source: Observable<T>): Observable<T> = source.hide()

    // ---------------------------------------------------------------------------------------------
    // JSON
    // ---------------------------------------------------------------------------------------------

    fun J5(array: JSONArray): List<String> = List(array.length()) { array.getString(it) }

    fun D5(strings: List<String>): JSONArray = JSONArray(strings)

    fun F5(pair: Pair<Int, Int>): MutablePair<Int, Int> = MutablePair(pair.first, pair.second)

    // ---------------------------------------------------------------------------------------------
    // Colours
    // ---------------------------------------------------------------------------------------------

    /** The colour with the alpha replaced. */
    fun X5(color: Int, alpha: Float): Int = (Math.round(alpha * 255) shl 24) or (color and 0xFFFFFF)

    /** A colour of an RGB value and an alpha. */
    fun a6(uiColor: UIColor, rgb: Int, alpha: Float): Int = X5(rgb, alpha)

    /** The sign of a - b, as compareTo gives it. */
    fun c0(a: Float, b: Float): Int = a.compareTo(b)

    // ---------------------------------------------------------------------------------------------
    // View geometry (frames relative to the parent)
    // ---------------------------------------------------------------------------------------------

    fun f1(view: View): Rect = Rect(view.left, view.top, view.right, view.bottom)

    fun T1(rect: Rect): Size = Size(rect.width(), rect.height())

    fun G1(rect: Rect): Point = Point(rect.left, rect.top)

    fun U1(rect: RectF): SizeF = SizeF(rect.width(), rect.height())

    fun H1(rect: RectF): PointF = PointF(rect.left, rect.top)

    fun D1(rect: Rect): Int = rect.left

    fun x1(rect: Rect): Int = rect.right

    fun R0(view: View): Point = Point((view.left + view.right) / 2, (view.top + view.bottom) / 2)

    /** The view's rectangle in its window. */
    fun P1(view: View): Rect {
        val origin = IntArray(2)
        view.getLocationInWindow(origin)
        return Rect(origin[0], origin[1], origin[0] + view.width, origin[1] + view.height)
    }

    /** Places the view at the frame. */
    fun v4(view: View, frame: Rect) {
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
            width = frame.width()
            height = frame.height()
        }
        view.layout(frame.left, frame.top, frame.right, frame.bottom)
    }

    fun D4(view: View, size: Size) = v4(view, Rect(view.left, view.top, view.left + size.width, view.top + size.height))

    /** Moves the view so that its centre is at the point. */
    fun t4(view: View, center: Point) {
        val left = center.x - view.width / 2
        val top = center.y - view.height / 2
        v4(view, Rect(left, top, left + view.width, top + view.height))
    }

    fun D(parent: ViewGroup, child: View) = parent.addView(child)

    /** Adds the view at the bottom of the parent's views. */
    fun p2(parent: ViewGroup, child: View, index: Int) = parent.addView(child, index)

    /** Adds the view just below another of the parent's views. */
    fun r2(parent: ViewGroup, child: View, above: View) = parent.addView(child, parent.indexOfChild(above))

    /** Adds the view just above another of the parent's views (moved there if it has a parent). */
    fun q2(parent: ViewGroup, child: View, below: View) {
        (child.parent as? ViewGroup)?.removeView(child)
        parent.addView(child, parent.indexOfChild(below) + 1)
    }

    /** Redraws the view, from any thread. */
    fun x4(view: View) = view.postInvalidate()

    fun y4(view: View) = view.invalidate()

    fun S3(view: View) = view.requestLayout()

    /** Lays the view out now if it waits for a layout. */
    fun C2(view: View) {
        if (view.isLayoutRequested) view.layout(view.left, view.top, view.right, view.bottom)
    }

    /** Whether the view takes touches and input. */
    fun E4(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.isClickable = enabled
    }

    /** Hides the soft keyboard of the view's window. */
    fun X2(view: View) {
        val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Gives the text field the focus and the keyboard. */
    fun u4(view: View) {
        view.requestFocus()
        val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Takes the focus and the keyboard from the text field. */
    fun Z3(view: View) {
        view.clearFocus()
        X2(view)
    }

    fun w4(view: View, listener: (View) -> Unit) = view.setOnClickListener { listener(it) }

    /** Lays the table's rows out in a vertical list. */
    fun G4(activity: AppCompatActivity, tableView: UITableView<*>) {
        tableView.recyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    // Segmented controls are RadioGroups whose RadioButtons are the segments.

    private fun segments(group: RadioGroup) = (0 until group.childCount).mapNotNull { group.getChildAt(it) as? RadioButton }

    /** The index of the checked segment, or -1. */
    fun R1(group: RadioGroup): Int = segments(group).indexOfFirst { it.isChecked }

    fun B4(group: RadioGroup, index: Int) {
        segments(group).getOrNull(index)?.isChecked = true
    }

    /** Checks a segment without telling the listener, then sets the listener back. */
    fun C4(group: RadioGroup, index: Int, listener: RadioGroup.OnCheckedChangeListener?) {
        group.setOnCheckedChangeListener(null)
        B4(group, index)
        group.setOnCheckedChangeListener(listener)
    }

    // ---------------------------------------------------------------------------------------------
    // Ranges of sliders and inc/dec buttons
    // ---------------------------------------------------------------------------------------------

    /**
     * Sets the range and default, then the value. The delegate is not told: its onRangeChanged is the control's reset
     * (a double tap, the end of an inc/dec repeat), which would undo the value just shown.
     */
    fun z4(control: ParameterRangeManageable, value: Number, min: Number, max: Number, defaultValue: Number) {
        control.minimumValue = min.toDouble()
        control.maximumValue = max.toDouble()
        control.defaultValue = defaultValue.toDouble()
        control.value = value.toDouble()
    }

    /** The value kept within the control's range. */
    fun Y2(control: ParameterRangeManageable, value: Double): Double =
        maxOf(control.minimumValue, minOf(control.maximumValue, value))

    fun Y3(control: ParameterRangeManageable) {
        control.value = control.defaultValue
    }

    /** A range change needs nothing more by default. */
    fun y3(delegate: ParameterRangeManageableDelegate, control: ParameterRangeManageable) {
    }

    /** Rows are sized by the table unless a configuration gives a height. */
    fun m2(config: CellConfig): Float = -1f

    // ---------------------------------------------------------------------------------------------
    // Parameter selection lists
    // ---------------------------------------------------------------------------------------------

    /** The value stored for the list's parameter (its count is the pid's ordinal). */
    fun m0(source: NumericParameterDataSource): Int? = L5(parameterStorage, G5(source.count)) as? Int

    /** Refreshes the list's rows when its parameter changes. */
    fun Q3(source: NumericParameterDataSource) {
        NotificationCenter.shared.addObserverFor(source, RegisterForNotificationCallback(WeakReference(source)), f2(NotificationName))
    }

    /** Sends the chosen value; input waits until the result is in. */
    fun w0(source: NumericParameterDataSource, value: Int) {
        InteractionLockManager.shared.lock()
        val selection = source.values.indexOf(value).takeIf { it >= 0 }
        n4(DependencySetup.shared.highLevelPCRSender, G5(source.count), value,
            callback = SelectedCellCallback(WeakReference(source), value, source.count, source, selection))
    }

    /**
     * A pedal action on a list view: pressing the left pedal scrolls back a page, any other
     * pedal scrolls on a page.
     */
    fun z3(list: View, pedalAction: Pid, pressed: Boolean, animated: Boolean) {
        if (!pressed) return
        val page = if (pedalAction == Pid.PEDAL_ACTION_LEFT) -list.height else list.height
        if (animated && list is RecyclerView) list.smoothScrollBy(0, page) else list.scrollBy(0, page)
    }

    /** Refreshes the rows of the list after a choice. */
    fun x0(source: NumericParameterDataSource, selection: Int?) {
        if (selection == null) return
        source.values.indices.forEach { source.didSelectRow(IndexPath(it, 0)) }
    }

    // ---------------------------------------------------------------------------------------------
    // Alerts
    // ---------------------------------------------------------------------------------------------

    fun U4(activity: Activity, message: String, title: String? = null) {
        AlertWindowPresenter.showAlert(title, message)
    }

    fun U4(activity: Activity, message: String, title: String?, mask: Int) =
        U4(activity, message, if (mask.masks(1)) null else title)

    fun P4(activity: Activity, message: String, title: String?, mask: Int) = U4(activity, message, title, mask)

    /** An alert whose OK runs the handler. */
    fun T4(activity: Activity, message: String, okHandler: (() -> Unit)?) {
        AlertWindowPresenter.showAlert(null, message, okCallback = okHandler)
    }

    fun O4(activity: Activity, message: String, okHandler: (() -> Unit)?) = T4(activity, message, okHandler)

    /** A question with OK and Cancel. */
    fun R4(
        activity: Activity,
        message: String,
        title: String?,
        okText: String?,
        okHandler: (() -> Unit)?,
        cancelHandler: (() -> Unit)?,
        mask: Int
    ) {
        val shownTitle = if (mask.masks(1)) null else title
        val onCancel = if (mask.masks(4)) null else cancelHandler
        if (mask.masks(2) || okText == null) {
            AlertWindowPresenter.showAlert(shownTitle, message, true, okCallback = okHandler, cancelCallback = onCancel)
        } else {
            AlertWindowPresenter.showAlert(shownTitle, message, true, okText, okCallback = okHandler, cancelCallback = onCancel)
        }
    }

    fun Q4(
        activity: CommonActivity,
        title: String,
        message: String,
        okText: String,
        okHandler: () -> Unit,
        cancelHandler: () -> Unit
    ) {
        AlertWindowPresenter.showAlert(title, message, true, okText, okCallback = okHandler, cancelCallback = cancelHandler)
    }

    /** An alert with a picture under the message. */
    fun D3(activity: Activity, title: String?, message: String?, image: Drawable? = null) {
        val picture = image?.let { ImageView(activity).apply { setImageDrawable(it) } }
        AlertWindowPresenter.showAlert(title, message.orEmpty(), extraView = picture)
    }

    /** Opens an information popup (the icon and its colour are the bridge's defaults when masked). */
    fun D3(activity: Activity, title: String?, message: String?, image: Drawable?, iconColor: Int, mask: Int): InfoPopupFragment =
        if (mask.masks(3)) InfoPopupFragment.show(activity as AppCompatActivity, title, message, if (mask.masks(2)) null else image)
        else InfoPopupFragment.show(activity as AppCompatActivity, title, message, if (mask.masks(2)) null else image, iconColor)

    /** Asks for a file name; the handler gets whether it was given and the name with the extension. */
    fun S4(activity: CommonActivity, name: String, extension: String, hint: String, handler: (Boolean, String) -> Unit) {
        val field = android.widget.EditText(activity).apply {
            setText(name)
            this.hint = hint
        }
        AlertWindowPresenter.showAlert(
            null, hint, true,
            okCallback = { handler(true, field.text.toString() + extension) },
            cancelCallback = { handler(false, name + extension) },
            extraView = field
        )
    }

    /** Tells that the setting is not available while a song plays or records. */
    fun A(activity: Activity?) {
        activity ?: return
        U4(activity, Localize.getString(R.string.ALERT_SYSTEM_UNAVAILABLE_TEXT_ID))
    }

    // ---------------------------------------------------------------------------------------------
    // Settings actions
    // ---------------------------------------------------------------------------------------------

    /** Writes the backup on a worker thread, with input locked and the progress shown. */
    fun f(fragment: UtilitySystemFragment, backup: Backup) {
        InteractionLockManager.shared.lock()
        DemoDependencySetup.shared.changeDemoAutoStartEnabledUC.changeEnabled(false).subscribe()
        ProgressManager.show()
        CustomThread("backup") { DoBackupAction(backup, ProgressManager).invoke() }.start()
    }

    /** Resets the app and the instrument to the factory state. */
    fun C0(manager: ParameterManager, completion: (KotlinErrorType?) -> Unit) {
        DependencySetup.shared.factoryResetUC.reset().subscribe(
            {
                // The parameters go back to the model's preset, and a sync of every category sends them to the instrument.
                manager.applyPresetData()
                SyncManagerProvider.instance.create().sync(RegistCategory.values().toList(), syncProgressHandler_NoText, FactoryResetCallback(completion))
            },
            { completion(E5(it) ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR) }
        )
    }

    /** Puts the part's voice set values into the storage. */
    fun o2(
        initializer: VoiceSetParameterInitializer,
        part: Part,
        storage: ParameterValueStoreable,
        voiceSet: VoiceSetParameterProcotol?,
        instType: InstrumentType?,
        mask: Int,
        marker: Any?
    ) {
        val type = if (mask.masks(3)) currentInstType() else instType!!
        initializer.initialize(part, storage, if (mask.masks(2)) VoiceSetParameter(type) else voiceSet!!, type)
    }

    /** Whether main and layer show swapped. */
    fun U2(judge: VoiceDisplayReversalJudgeable, main: Int, layer: Int, isLayerOn: Boolean?, mask: Int, marker: Any?): Boolean =
        judge.isDisplayReversed(main, layer, if (mask.masks(2)) null else isLayerOn)

    // ---------------------------------------------------------------------------------------------
    // Song and recording control
    // ---------------------------------------------------------------------------------------------

    private fun sender(sender: PCRSendable?, mask: Int) =
        if (mask.masks(0)) DependencySetup.shared.highLevelPCRSender else sender!!

    private fun writer(writer: StorageWriting?, mask: Int) = if (mask.masks(1)) DefaultStorageWriter() else writer!!

    private fun storage(storage: ParameterValueStoreable?, mask: Int) = if (mask.masks(2)) parameterStorage else storage!!

    /** Starts the song. */
    fun c3(
        selector: MidiSongControlSelector,
        sender: PCRSendable?,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        completion: ((KotlinErrorType?) -> Unit)?,
        mask: Int,
        marker: Any?
    ) = selector.startPlayback(sender(sender, mask), writer(writer, mask), storage(storage, mask), completion)

    fun g3(
        selector: MidiSongControlSelector,
        sender: PCRSendable?,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        completion: ((KotlinErrorType?) -> Unit)?,
        mask: Int,
        marker: Any?
    ) = c3(selector, sender, writer, storage, completion, mask, marker)

    /** Stops the song (the selector's resumePlayback sends the stop). */
    fun i3(
        selector: MidiSongControlSelector,
        sender: PCRSendable?,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        completion: ((KotlinErrorType?) -> Unit)?,
        mask: Int,
        marker: Any?
    ) = selector.resumePlayback(sender(sender, mask), writer(writer, mask), storage(storage, mask), completion)

    fun e3(
        selector: MidiSongControlSelector,
        sender: PCRSendable?,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        completion: ((KotlinErrorType?) -> Unit)?,
        mask: Int,
        marker: Any?
    ) = i3(selector, sender, writer, storage, completion, mask, marker)

    /** Stops a recording (the selector's selectAudio sends the stop and waits for it). */
    fun b3(
        selector: MidiSongControlSelector,
        sender: PCRSendable?,
        writer: StorageWriting?,
        storage: ParameterValueStoreable?,
        completion: ((KotlinErrorType?) -> Unit)?,
        mask: Int,
        marker: Any?
    ) = selector.selectAudio(sender(sender, mask), writer(writer, mask), storage(storage, mask), completion)

    /** Clears the song selection on the instrument. */
    fun k3(selector: MidiSongControlSelector, sender: PCRSendable?, completion: ((KotlinErrorType?) -> Unit)?, mask: Int, marker: Any?) =
        selector.sendStop(sender(sender, mask), completion)

    /** What a song controller does for an operation it doesn't support: report success. */
    private fun unsupported(completion: ((KotlinErrorType?) -> Unit)?) {
        completion?.invoke(null)
    }

    fun h3(selector: MidiSongControlSelector, sender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?) =
        unsupported(completion)

    fun f3(selector: MidiSongControlSelector, sender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?) =
        unsupported(completion)

    fun d3(selector: MidiSongControlSelector, sender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?) =
        unsupported(completion)

    fun l3(selector: MidiSongControlSelector, sender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?) =
        unsupported(completion)

    fun a3(selector: MidiSongControlSelector, sender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, completion: ((KotlinErrorType?) -> Unit)?) =
        unsupported(completion)

    fun j3(selector: MidiSongControlSelector, song: SongDataInfo, completion: ((KotlinErrorType?) -> Unit)?) =
        unsupported(completion)

    /** Reads the song control state the storage holds (S5) and the play state (R5). */
    fun S5(selector: MidiSongControlSelector, storage: ParameterValueStoreable?, instType: InstrumentType?, mask: Int, marker: Any?) =
        selector.initialize(if (mask.masks(0)) parameterStorage else storage!!, if (mask.masks(1)) currentInstType() else instType!!)

    fun R5(selector: MidiSongControlSelector, storage: ParameterValueStoreable?, instType: InstrumentType?, mask: Int, marker: Any?) =
        selector.reset(if (mask.masks(0)) parameterStorage else storage!!, if (mask.masks(1)) currentInstType() else instType!!)

    private fun MidiSongControlSelectorInternal.forEachDelegate(action: (MidiSongControllerDelegate) -> Unit) =
        delegates.mapNotNull { it.get() }.forEach(action)

    /** Sets the play status and tells the delegates. */
    fun V(selector: MidiSongControlSelectorInternal, byInstrument: Boolean, status: SongPlayStatus) {
        selector.songPlayStatus = status
        selector.forEachDelegate { it.onPlayingStateChanged(status == SongPlayStatus.play) }
    }

    /** Sets the control status and tells the delegates. */
    fun U(selector: MidiSongControlSelectorInternal, byInstrument: Boolean, status: SongControlStatus) {
        selector.songControlStatus = status
        selector.forEachDelegate { it.onRecordingStateChanged(status == SongControlStatus.recording) }
    }

    fun C(selector: MidiSongControlSelectorInternal, delegate: MidiSongControllerDelegate) {
        selector.delegates = selector.delegates + WeakReference(delegate)
    }

    /** Tells the delegates why the song stopped. */
    fun s3(selector: MidiSongControlSelectorInternal, factor: StopFactorSongPlayValue) {
        val stopFactor = when (factor) {
            StopFactorSongPlayValue.Non -> MidiSongPlayStopFactor.none
            StopFactorSongPlayValue.SongPlayStop -> MidiSongPlayStopFactor.songPlayStop
            StopFactorSongPlayValue.SongDataEnd -> MidiSongPlayStopFactor.songDataEnd
        }
        selector.forEachDelegate { it.onPlayingStopped(stopFactor) }
    }

    fun I0(factor: StopFactorSongRecValue): MidiSongRecStopFactor = when (factor) {
        StopFactorSongRecValue.Non -> MidiSongRecStopFactor.none
        StopFactorSongRecValue.SongRecStop -> MidiSongRecStopFactor.songRecStop
        StopFactorSongRecValue.MemoryFull -> MidiSongRecStopFactor.memoryFull
        StopFactorSongRecValue.SaveError -> MidiSongRecStopFactor.saveError
        StopFactorSongRecValue.SongDelete -> MidiSongRecStopFactor.songDelete
    }

    /** Tells the delegates of the song the instrument selected. */
    fun t3(selector: MidiSongControlSelectorInternal, song: SongDataInfo?) {
        selector.forEachDelegate { it.onSongChanged2(song) }
    }

    fun t3(selector: MidiSongControlSelectorInternal, songID: String) = t3(selector, MediaFileManager.findSongDataInfo(songID))

    /** Sets the song up for the score and the chords: analyze (which queues it while a setup runs). */
    fun H4(wrapper: SongSetupWrapper, song: SongDataInfo?, force: Boolean, mask: Int, marker: Any?): Boolean =
        wrapper.analyze(song, if (mask.masks(1)) false else force)

    /** Selects the song, playing it after the load when asked. */
    fun Y4(controller: SongControlSelector, song: SongDataInfo?, playAfterLoad: Boolean, completion: (() -> Unit)?, mask: Int, marker: Any?) =
        controller.playSong(song, if (mask.masks(1)) false else playAfterLoad, completion)

    fun X4(
        controller: SongControlSelector,
        song: SongDataInfo,
        autoPlay: Boolean,
        wait: Boolean,
        completion: ((KotlinErrorType?) -> Unit)?,
        mask: Int,
        marker: Any?
    ) = controller.openSong(song, if (mask.masks(1)) false else autoPlay, wait, completion)

    /** Sets the song's play status. */
    fun W4(controller: SongControlSelector, status: SongPlayStatus, playAfterLoad: Boolean, completion: ((KotlinErrorType?) -> Unit)?, mask: Int, marker: Any?) =
        controller.setPlayStatus(status, if (mask.masks(1)) false else playAfterLoad, completion)

    fun O1(selector: RecordingControlSelectorInternal): RecordingFormat = selector.getRecordingFormat()

    fun A4(selector: RecordingControlSelectorInternal, format: RecordingFormat) = selector.setRecordingFormat(format)

    /** Whether the instrument records in the format. */
    fun M3(selector: RecordingControlSelectorInternal, format: RecordingFormat): Boolean = selector.isFormatSupported(format)

    fun N1(selector: RecordingControlSelectorInternal): SongControlStatus = selector.getSongControlStatus()

    /** A connection change needs nothing more by default (K3), nor a changed value (n3). */
    fun K3(listener: Any, state: InstrumentConnectionState) {
    }

    fun n3(listener: Any, value: Any) {
    }
}
