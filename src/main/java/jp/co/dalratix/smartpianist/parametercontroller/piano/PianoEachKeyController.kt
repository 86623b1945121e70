/*
 * Keeps per-key tune and volume maps for the keyboard main part's instrument in step between
 * parameter storage and the instrument. Edits and compare-mode switches read the current map from
 * storage, send a changed map through EachKeySender to the instrument whose ID storage holds, and
 * write the map back to storage only on success. afterChangeHandlers then run whether or not the
 * send failed. Key position notifications arrive from the shared notification controller, are
 * shifted by the total transpose and passed to valueChangeHandlers. compareMap and compareEnabled
 * are state that the reset and set-value callbacks also change.
 */
package jp.co.dalratix.smartpianist.parametercontroller.piano

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.instrumentdata.RATIO as ratio
import jp.co.dalratix.smartpianist.model.instrumentdata.STEP_RATIO as stepRatio
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.EachKeySendable
import jp.co.dalratix.smartpianist.parametercontroller.EachKeySender
import jp.co.dalratix.smartpianist.parametercontroller.EachKeyTarget
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.KeyPositionNotificationController
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class PianoEachKeyController : GCAvoider {
    /**
     * Snapshot of the target's map, taken when compare mode is switched on; it is what gets sent
     * back on switch-off, and is null when compare mode is off.
     */
    var compareMap: Map<Int, Int>? = null
    /**
     * Set before the send in setCompareMode, so it keeps the new state even if the send reports an
     * error.
     */
    var compareEnabled: Boolean = false
    val parameterManager: ParameterManager =
        ParameterManager.shared
    private val storage: ParameterValueStoreable = parameterStorage
    private val eachKeySender: EachKeySendable = EachKeySender()
    /**
     * Both ranges are fixed here rather than read from parameterManager; getParamInfo picks
     * between them.
     */
    val tuneParamInfo: IntegerParamInfo = IntegerParamInfo(Pid.KEY_TUNE, -683, 683, 0)
    val volumeParamInfo: IntegerParamInfo = IntegerParamInfo(Pid.KEY_VOLUME, -32, 32, 0)

    /**
     * Owner token under which init registers the key-position handler.
     */
    var handlerOwner: Any
    val valueChangeHandlers: HandlerContainer<(Int) -> Unit> = HandlerContainer()
    val afterChangeHandlers: HandlerContainer<() -> Unit> = HandlerContainer()
    init {
        this.handlerOwner = Any()
        MediaSessionCompat.I(this)
        // The handler holds the controller only weakly, so the notification controller's handler
        // list does not keep it alive; once it is collected, notifications are dropped.
        val weakSelf = WeakReference(this)
        KeyPositionNotificationController.shared
            .handlerContainer.addHandler(
                handlerOwner) { value: Int ->
                val self: PianoEachKeyController? = weakSelf.get()
                if (self != null) {
                    val key = value
                    self.getNoteRangeInfo()
                    // Example: key 60 with keyboard transpose 2 and keyboard octave 1 gives 60 + 2
                    // + 12 = 74.
                    val transposedKey = key + self.getTotalTranspose()
                    for (handler in self.valueChangeHandlers.allHandlers()) {
                        handler(transposedKey)
                    }
                }
            }
    }
    fun setCompareMode(
        target: EachKeyTarget,
        enable: Boolean,
        completion: (KotlinErrorType?) -> Unit
    ) {
        // Asking for the state already held sends nothing and completes with no error.
        if (compareEnabled != enable) {
            // Switching on sends an empty map, so the instrument plays with no per-key settings;
            // switching off sends the saved snapshot back.
            val map: Map<Int, Int> = if (enable) mapOf() else compareMap!!
            if (enable) {
                // The snapshot is taken before the send, so the user's edits are kept in
                // compareMap while the instrument gets the empty map.
                compareMap = getParamMap(target).toMap()
            }
            compareEnabled = enable
            sendEachKey(target, map) { error: KotlinErrorType? ->
                if (error == null) {
                    val compareMap: Map<Int, Int>? = this.compareMap
                    // After a successful switch-on, storage holds the snapshot rather than the
                    // empty map that was sent, and the voice params are reapplied.
                    if (enable && compareMap != null) {
                        val mvc = ModelValueConverter()
                        val newValue = mvc.formatValue(compareMap, target.pid)
                        parameterStorage.updateValue(target.pid, newValue)
                        this.parameterManager.applyPianoVoiceParams()
                    }
                    // After a successful switch-off the snapshot is dropped; on error it is kept.
                    if (!enable) {
                        this.compareMap = null
                    }
                }
                // Completion and the after-change handlers run on failure too.
                completion(error)
                for (handler in this.afterChangeHandlers.allHandlers()) {
                    handler()
                }
            }
        } else {
            completion(null)
        }
    }

    /**
     * Reads the target's stored map; the cast checks only that the value is a Map, not its key and
     * value types.
     */
    fun getParamMap(target: EachKeyTarget): Map<Int, Int> {
        val pid: Pid = target.pid
        return MediaSessionCompat.L5(parameterStorage, pid, null, null, 6, null) as Map<Int, Int>
    }

    /**
     * Shifts the note range's min, max and default by the total transpose; a range of 21 to 108
     * with a shift of 12 gives 33 to 120.
     */
    fun getNoteRangeInfo(): IntegerParamInfo {
        val info = parameterManager.getParamInfo(Pid.NOTE_RANGE) as IntegerParamInfo
        val shift = getTotalTranspose()
        return IntegerParamInfo(
            info.pid,
            info.min + shift,
            info.max + shift,
            info.defaultValue + shift
        )
    }

    /**
     * Adds the keyboard transpose to 12 semitones per keyboard octave and 12 per main-part octave;
     * a missing transpose or a non-Int octave counts as 0. Example: transpose -3, keyboard octave
     * 1, part octave -1 gives -3 + 12 - 12 = -3.
     */
    fun getTotalTranspose(): Int {
        val keyTranspose = TransposeController.instance
            .getTransposeValue(TransposeType.keyboard) ?: 0
        val partOctave = MediaSessionCompat.L5(parameterStorage, Pid.PART_OCTAVE_MAIN, null, null, 6, null)
        val partOctaveValue = if (partOctave is Int) partOctave else 0

        val keyboardOctave = MediaSessionCompat.L5(parameterStorage, Pid.KEYBOARD_OCTAVE, null, null, 6, null)
        val keyboardOctaveValue = if (keyboardOctave is Int) keyboardOctave else 0

        val x = keyboardOctaveValue * 12
        val y = partOctaveValue * 12
        return keyTranspose + x + y
    }

    /**
     * Scales a raw per-key value by the ratio for the target's pid, then rounds to 2 decimals for
     * tune and 3 otherwise; a product of 1.23456 gives 1.23 for tune and 1.235 for volume. A pid
     * other than KEY_TUNE or KEY_VOLUME gives ratio 0, so the result is 0.
     */
    fun roundEachKeyValue(target: EachKeyTarget, value: Int): Float {
        val digit =
            if ((target == EachKeyTarget.tune)) 100f else 1000f
        val ratio = when (target.pid) {
            Pid.KEY_TUNE -> stepRatio
            Pid.KEY_VOLUME -> ratio
            else -> 0f
        }
        return Math.round(value.toFloat() * ratio * digit) / digit
    }

    /**
     * Any target other than tune gets the volume range.
     */
    fun getParamInfo(target: EachKeyTarget): IntegerParamInfo {
        return if ((target == EachKeyTarget.tune)) tuneParamInfo else volumeParamInfo
    }

    private fun sendEachKey(
        target: EachKeyTarget,
        map: Map<Int, Int>,
        completion: (KotlinErrorType?) -> Unit
    ) {
        // The instrument ID is read for the keyboard main part on each send; the cast fails if
        // storage holds a non-Int there.
        val part = Part.keyboardMain
        val keyboardPart = MediaSessionCompat.x3(part, null, 1)
        val instrumentID = this.storage.getValue(MediaSessionCompat.G5(keyboardPart)) as Int
        this.eachKeySender.sendEachKeyMap(target, instrumentID,
            map, true, completion)
    }

    /** Sets one key's value: the target's map with that key changed goes to the instrument. */
    fun setEachKeyValue(target: EachKeyTarget, key: Int, value: Int, completion: (KotlinErrorType?) -> Unit) {
        // put replaces the key's value, or adds the key if the map lacked it.
        val map = getParamMap(target).toMutableMap().apply { put(key, value) }
        sendEachKey(target, map) { error: KotlinErrorType? ->
            if (error == null) {
                // Storage is updated only after the instrument accepts the map; unlike
                // setCompareMode, voice params are not reapplied here.
                parameterStorage.updateValue(target.pid, ModelValueConverter().formatValue(map, target.pid))
            }
            // Completion and the after-change handlers run even when the send failed.
            completion(error)
            for (handler in this.afterChangeHandlers.allHandlers()) {
                handler()
            }
        }
    }

    fun setKeyPositionNotify(
        enable: Boolean,
        completion: ((error: KotlinErrorType?) -> Unit)?
    ) {
        // Only forwards to the shared notification controller; completion may be null.
        KeyPositionNotificationController.shared.setNotifyMode(enable, completion)
    }

    @Throws(Throwable::class)
    protected fun finalize() {
    }

    companion object {
        /**
         * Created once when the companion object initialises, which is when init registers the
         * key-position handler.
         */
        val shared: PianoEachKeyController = PianoEachKeyController()
    }
}
