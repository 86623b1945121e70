/*
 * Works out the voice-set values that apply to the current keyboard voices and writes each
 * relevant parameter back into app state. updateVoiceSetParameters checks the part, then
 * getVoiceSetForPart reads the store and repositories to build a VoiceSetPair. updateAllParams
 * then keeps the ParamKind entries that isApplicable allows for the spec and part. It turns each
 * into an update Completable through updateParam and runs them in order. The store state is read
 * again in the fetch helpers, the mapping helpers and updateAllParams, so all of these depend on
 * the state at subscription and call time.
 */
package app.mixing

import app.backup.VoiceSetValueUpdate
import app.di.InjectorHolder
import app.entity2.VoiceSetValues
import app.rx.enhanceCompletable
import app.settings7.AbilitySpec
import app.settings7.PartOctaveMainSetting
import app.settings7.PartOctaveLayerSetting
import app.settings7.LayerToggle
import app.settings7.MaxCountMode
import app.settings7.MapTypeMode
import app.settings7.ReverbDepthMainSetting
import app.settings7.PartOctaveLeftSetting
import app.settings7.ReverbDepthLeftSetting
import app.settings7.PresetToggleA
import app.settings7.ReverbDepthLayerSetting
import app.settings7.ToggleSettingDC
import app.settings7.ToggleSettingF8
import app.settings7.TriStateLeftOn
import app.source.RangeRepository
import app.source.SongDataSource
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Dependencies default to the injector component, so a no-argument construction needs
 * InjectorHolder to be ready; tests can pass their own store and repositories.
 */
class VoiceSetInitializer(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val voiceSetRepo: RangeRepository = InjectorHolder.component().voiceSetRepository(),
    private val updateStateWithVoiceSetValuesSS: VoiceSetValueUpdate = InjectorHolder.component().updateStateWithVoiceSetValuesSS(),
    private val voiceRepo: SongDataSource = InjectorHolder.component().voiceRepository(),
) : VoiceSetForMultipleSS {
    /**
     * Declaration order matters: updateAllParams walks values() and concatenates the updates, so
     * ReverbType is always written first and VolumeLeft last.
     */
    enum class ParamKind {
        ReverbType,

        BrightnessMain,
        ReverbDepthMain,
        ReverbDepthLayer,
        ReverbDepthLeft,
        PartOctaveMain,
        PartOctaveLayer,
        PartOctaveLeft,

        VolumeMain,
        VolumeLayer,
        VolumeLeft,
        ;

        // Whether this parameter is set for the given part on a model with this spec
        fun isApplicable(spec: AbilitySpec, part: KeyboardPart): Boolean {
            val main = KeyboardPart.KeyboardMain
            val layer = KeyboardPart.KeyboardLayer
            val left = KeyboardPart.KeyboardLeft
            return when (this) {
                // ReverbType never applies to the left part, so a request for left never touches
                // reverb type.
                ReverbType -> (part == main || part == layer) && spec.toggleSettingF8 == ToggleSettingF8.Yes
                BrightnessMain -> part == main && spec.presetToggleA == PresetToggleA.Yes
                ReverbDepthMain -> (part == main || part == layer) && spec.reverbDepthMainSetting != ReverbDepthMainSetting.No
                ReverbDepthLayer -> (part == main || part == layer) && spec.reverbDepthLayerSetting != ReverbDepthLayerSetting.No
                // The two Left kinds apply only when part is left, while the Main and Layer depth
                // and octave kinds apply only to main or layer.
                ReverbDepthLeft -> part == left && spec.reverbDepthLeftSetting != ReverbDepthLeftSetting.No
                PartOctaveMain -> (part == main || part == layer) && spec.partOctaveMainSetting != PartOctaveMainSetting.No
                PartOctaveLayer -> (part == main || part == layer) && spec.partOctaveLayerSetting != PartOctaveLayerSetting.No
                PartOctaveLeft -> part == left && spec.partOctaveLeftSetting != PartOctaveLeftSetting.No
                // The three Volume kinds apply to all three parts, so a request for left also
                // updates main and layer volumes when the spec allows it.
                VolumeMain -> (part == main || part == layer || part == left) && spec.toggleSettingDC == ToggleSettingDC.Yes
                VolumeLayer -> (part == main || part == layer || part == left) && spec.layerToggle.let {
                    it == LayerToggle.Yes || it == LayerToggle.YesWhenLayerOn
                }
                VolumeLeft -> (part == main || part == layer || part == left) && spec.triStateLeftOn.let {
                    it == TriStateLeftOn.Yes || it == TriStateLeftOn.YesWhenLeftOn
                }
            }
        }
    }

    /**
     * mainLayer holds the combined values for the main and layer voices, and updateParam picks its
     * High or Low fields. left is null whenever the spec disables the left part.
     */
    data class VoiceSetPair(
        val mainLayer: VoiceSetValues,
        val left: VoiceSetValues? = null,
    ) {
        override fun toString(): String = "VoiceSet(mainLayer=$mainLayer, left=$left)"
    }

    // Reverb depth conversion tables for the Max40 / Max127 spec modes
    private val max40Table = listOf(0L, 1L, 2L, 3L, 4L, 5L, 7L, 9L, 11L, 13L, 15L, 17L, 19L, 21L, 23L, 25L, 28L, 31L, 34L, 37L, 40L)
    /**
     * Both tables have 21 entries, so mapMaxValue only accepts raw depths 0..20 in these modes;
     * for example, 16 maps to 28 under Max40 and to 64 under Max127.
     */
    private val max127Table = listOf(0L, 3L, 5L, 7L, 9L, 11L, 14L, 17L, 20L, 23L, 27L, 31L, 36L, 42L, 48L, 56L, 64L, 74L, 87L, 107L, 127L)
    // Reverb type conversion tables for the MapType1 / MapType2 spec modes
    private val mapType1Table = mapOf(1L to 0L, 2L to 1L, 3L to 2L, 5L to 3L)
    /**
     * mapType1Table has keys 1, 2, 3 and 5 only. mapType2Table is read by position 0..4, so 0 maps
     * to 4 and 4 maps to 3.
     */
    private val mapType2Table = listOf(4L, 2L, 0L, 1L, 3L)

    /**
     * flag is passed on as isExecutedByReloadVoiceSet to every update call, and byVoiceSetValue is
     * forwarded unchanged.
     */
    override fun updateVoiceSetParameters(part: KeyboardPart, byVoiceSetValue: Boolean, flag: Boolean): Completable {
        // A part outside keyboardParts fails straight away, before any repository access.
        if (!KeyboardPart.Parts.keyboardParts().contains(part)) return Completable.error(LogicErrors.createLogicError("main, layer, left 以外の voice set 取得は想定外です"))

        return getVoiceSetForPart(part)
            .flatMapCompletable { voiceSet ->
                updateAllParams(part, voiceSet, byVoiceSetValue, flag)
            }
            .enhanceCompletable("InitializeVoiceSetForMultipleSS.updateVoiceSetParameters part: $part, updateByVoiceSetValue: $byVoiceSetValue")
    }

    /**
     * Treats 64 as the centre: 64 gives 0, 70 gives 6, and 0 gives -64.
     */
    private fun centerOffset(value: Long): Long = value - 64L

    /**
     * The mode is read from the spec on every call. In the No mode the raw value passes through,
     * while the table modes throw for values outside 0..20.
     */
    private fun mapMaxValue(value: Long): Long {
        return when (store.state.spec.maxCountMode) {
            MaxCountMode.Max40 -> max40Table[value.toInt()]
            MaxCountMode.Max127 -> max127Table[value.toInt()]
            MaxCountMode.No -> value
        }
    }

    private fun mapIndex(value: Long): Long {
        val state = store.state
        return when (state.spec.mapTypeMode) {
            // For example, 5 maps to 3. Any key not in the map makes the !! throw.
            MapTypeMode.MapType1 -> mapType1Table[value]!!
            MapTypeMode.MapType2 -> mapType2Table[value.toInt()]
            // Shifts a one-based value down by one, so 3 becomes 2.
            MapTypeMode.OneOriginToZeroOrigin -> {
                // 0 wraps around to the last reverb type
                if (value == 0L) {
                    // With ten reverb types, a raw 0 gives 9.
                    return state.voice.reverb().types().lastIndex.toLong()
                }
                value - 1L
            }
            MapTypeMode.No -> { value }
        }
    }

    /**
     * The part argument is not used here: the main/layer set is always fetched, and the left set
     * is added only when the spec enables left.
     */
    private fun getVoiceSetForPart(part: KeyboardPart): Single<VoiceSetPair> {
        val mainAndLayerVoiceSet = getMainVoiceSet()
        val leftVoiceSet = getLeftVoiceSet()?: return mainAndLayerVoiceSet.map(WrapToPair)
        // zip waits for both sources and fails if either fails. The main/layer set must come first
        // to match ZipToPair's argument order.
        return Single.zip(mainAndLayerVoiceSet, leftVoiceSet, ZipToPair)
    }

    private fun getLayerVoiceSet(): Single<VoiceSetValues> {
        val state = store.state

        // True only when the layer is on, has a voice, and the main voice id is greater than the
        // layer id. For example, main 12 and layer 5 gives true.
        val layerAboveMain: Boolean =
            if (state.part.getOnOffOf(KeyboardPart.KeyboardLayer).isOn && state.part.getVoiceOf(KeyboardPart.KeyboardLayer) != null) {
                // Requires a main voice once the layer check passes; a null main voice throws
                // here.
                state.part.getVoiceOf(KeyboardPart.KeyboardMain)!!.id > state.part.getVoiceOf(KeyboardPart.KeyboardLayer)!!.id
            } else {
                false
            }

        // The upper voice is the one with the smaller id: layer when layerAboveMain, otherwise
        // main. With main 12 and layer 5, upper is 5 and lower is 12.
        val upperPartVoice = state.part.getVoiceOf(
            if (layerAboveMain == true) KeyboardPart.KeyboardLayer else KeyboardPart.KeyboardMain
        )!!
        // When the layer is off there is no lower voice. When the layer is on but has no voice,
        // the lower lookup may also give null.
        val lowerPartVoice = if (state.part.getOnOffOf(KeyboardPart.KeyboardLayer).isOn == false) null else {
            state.part.getVoiceOf(
                if (layerAboveMain == true) KeyboardPart.KeyboardMain else KeyboardPart.KeyboardLayer
            )
        }
        // If either voice is XG, the result of voiceRepo.loadAll is loaded first and its get().id
        // replaces the id of each XG voice. A non-XG voice keeps its own id.
        return if (upperPartVoice.isXG || lowerPartVoice?.isXG == true) {
            return voiceRepo.loadAll().flatMap {
                val toId = if (upperPartVoice.isXG) it.get().id else upperPartVoice.id
                if (lowerPartVoice != null) {
                    val fromId = if (lowerPartVoice.isXG) it.get().id else lowerPartVoice.id
                    voiceSetRepo.getRange(toId, fromId)
                } else {
                    voiceSetRepo.getRange(toId, -1L)
                }
            }
        } else {
            // -1 stands in for the lower id when there is no lower voice, the same value the XG
            // branch and getMainVoiceSet pass.
            voiceSetRepo.getRange(upperPartVoice.id, lowerPartVoice?.id ?: -1L)
        }
    }

    /**
     * Returning null rather than an error lets getVoiceSetForPart fall back to a single-source map
     * without a left set.
     */
    private fun getLeftVoiceSet(): Single<VoiceSetValues>? {
        val state = store.state
        if (!KeyboardPart.KeyboardLeft.isEnabled(state.spec)) return null

        // Once the spec enables left, a left voice must be set, or the !! throws.
        val leftVoice = state.part.getVoiceOf(KeyboardPart.KeyboardLeft)!!
        // Uses getTo with a single id, unlike the main/layer path's getRange. XG voices are
        // substituted the same way as in getLayerVoiceSet.
        return if (leftVoice.isXG) {
            voiceRepo.loadAll().flatMap { voiceSetRepo.getTo(it.get().id) }
        } else {
            voiceSetRepo.getTo(leftVoice.id)
        }
    }

    /**
     * With main disabled the Single fails, which also fails the whole update chain.
     */
    private fun getMainVoiceSet(): Single<VoiceSetValues> {
        val state = store.state
        if (!KeyboardPart.KeyboardMain.isEnabled(state.spec)) {
            return Single.error(LogicErrors.createLogicError("main が無効な時に main/layer の voice set 取得は想定外です"))
        }

        val mainVoice = state.part.getVoiceOf(KeyboardPart.KeyboardMain)!!
        // If the spec has no layer part, only the main id is used. Otherwise getLayerVoiceSet
        // decides from the layer's on/off state and voice.
        if (!KeyboardPart.KeyboardLayer.isEnabled(state.spec)) {
            return if (mainVoice.isXG) {
                voiceRepo.loadAll().flatMap { voiceSetRepo.getRange(it.get().id, -1L) }
            } else {
                voiceSetRepo.getRange(mainVoice.id, -1L)
            }
        } else {
            return getLayerVoiceSet()
        }
    }

    private fun updateAllParams(
        part: KeyboardPart,
        voiceSet: VoiceSetPair,
        updateByVoiceSetValue: Boolean,
        isExecutedByReloadVoiceSet: Boolean,
    ): Completable {
        val state = store.state
        val mainId = state.part.getVoiceOf(KeyboardPart.KeyboardMain)?.id
        val layerId = state.part.getVoiceOf(KeyboardPart.KeyboardLayer)?.id
        // Same rule as in getLayerVoiceSet, but null-safe: a missing main or layer voice gives
        // false instead of throwing.
        val layerAboveMain = mainId != null && layerId != null
                && state.part.getOnOffOf(KeyboardPart.KeyboardLayer).isOn
                && mainId > layerId

        // concat subscribes to each update only after the previous one completes and stops at the
        // first error, so a later parameter is skipped when an earlier one fails.
        val kinds: Array<ParamKind> = ParamKind.values()
        return kinds
                .filter { it.isApplicable(state.spec, part) }
                .mapNotNull { updateParam(it, voiceSet, layerAboveMain, updateByVoiceSetValue, isExecutedByReloadVoiceSet) }
                .let { Completable.concat(it) }
    }

    /**
     * Main and layer read opposite halves of mainLayer. When layerAboveMain, main takes the High
     * fields and layer the Low fields; otherwise they swap. Left uses only the Low fields of the
     * left set.
     */
    private fun updateParam(
        key: ParamKind,
        voiceSet: VoiceSetPair,
        layerAboveMain: Boolean,
        updateByVoiceSetValue: Boolean,
        isExecutedByReloadVoiceSet: Boolean
    ): Completable? {
        val mainLayer = voiceSet.mainLayer
        return when (key) {
            // The raw reverb type is converted through mapIndex according to the spec's map type
            // mode.
            ParamKind.ReverbType ->
                updateStateWithVoiceSetValuesSS.updateReverbType(mapIndex(mainLayer.reverbType), updateByVoiceSetValue, isExecutedByReloadVoiceSet)
            ParamKind.BrightnessMain -> {
                val brightness = if (layerAboveMain) mainLayer.brightnessHigh else mainLayer.brightnessLow
                // Brightness is sent relative to 64. A stored 70 reaches the update as 6.
                updateStateWithVoiceSetValuesSS.updateBrightness(centerOffset(brightness), updateByVoiceSetValue, isExecutedByReloadVoiceSet)
            }
            ParamKind.ReverbDepthMain -> {
                val depth = if (layerAboveMain) mainLayer.reverbDepthHigh else mainLayer.reverbDepthLow
                // With main id 12 and layer 5 both on, main gets reverbDepthHigh run through
                // mapMaxValue, and the layer branch below gets reverbDepthLow.
                updateStateWithVoiceSetValuesSS.updateReverbDepth(KeyboardPart.KeyboardMain, mapMaxValue(depth), updateByVoiceSetValue, isExecutedByReloadVoiceSet)
            }
            ParamKind.ReverbDepthLayer -> {
                val depth = if (layerAboveMain) mainLayer.reverbDepthLow else mainLayer.reverbDepthHigh
                updateStateWithVoiceSetValuesSS.updateReverbDepth(KeyboardPart.KeyboardLayer, mapMaxValue(depth), updateByVoiceSetValue, isExecutedByReloadVoiceSet)
            }
            ParamKind.ReverbDepthLeft -> {
                // If left applies but no left set was fetched, this error Completable fails the
                // concatenated chain at this step.
                val left = voiceSet.left ?: return Completable.error(LogicErrors.createLogicError("left パートの変更ができない機種で reverbDepthLeft を変更"))
                updateStateWithVoiceSetValuesSS.updateReverbDepth(KeyboardPart.KeyboardLeft, mapMaxValue(left.reverbDepthLow), updateByVoiceSetValue, isExecutedByReloadVoiceSet)
            }
            // Part octave values are passed raw, with no table or offset.
            ParamKind.PartOctaveMain -> {
                updateStateWithVoiceSetValuesSS.updatePartOctave(
                    KeyboardPart.KeyboardMain,
                    if (layerAboveMain) mainLayer.partOctaveHigh else mainLayer.partOctaveLow,
                    updateByVoiceSetValue,
                    isExecutedByReloadVoiceSet
                )
            }
            ParamKind.PartOctaveLayer -> {
                updateStateWithVoiceSetValuesSS.updatePartOctave(
                    KeyboardPart.KeyboardLayer,
                    if (layerAboveMain) mainLayer.partOctaveLow else mainLayer.partOctaveHigh,
                    updateByVoiceSetValue,
                    isExecutedByReloadVoiceSet
                )
            }
            ParamKind.PartOctaveLeft -> {
                val left = voiceSet.left ?: return Completable.error(LogicErrors.createLogicError("left パートの変更ができない機種で partOctaveLeft を変更"))
                // Like the other Left kinds, this needs voiceSet.left. Without it the method
                // returns an error Completable instead of an update.
                updateStateWithVoiceSetValuesSS.updatePartOctave(KeyboardPart.KeyboardLeft, left.partOctaveLow, updateByVoiceSetValue, isExecutedByReloadVoiceSet)
            }
            // Volume values are also passed raw. Only the High/Low choice depends on
            // layerAboveMain.
            ParamKind.VolumeMain -> {
                updateStateWithVoiceSetValuesSS.updateVolume(
                    KeyboardPart.KeyboardMain,
                    if (layerAboveMain) mainLayer.volumeHigh else mainLayer.volumeLow,
                    updateByVoiceSetValue,
                    isExecutedByReloadVoiceSet
                )
            }
            ParamKind.VolumeLayer -> {
                updateStateWithVoiceSetValuesSS.updateVolume(
                    KeyboardPart.KeyboardLayer,
                    if (layerAboveMain) mainLayer.volumeLow else mainLayer.volumeHigh,
                    updateByVoiceSetValue,
                    isExecutedByReloadVoiceSet
                )
            }
            ParamKind.VolumeLeft -> {
                val left = voiceSet.left ?: return Completable.error(LogicErrors.createLogicError("left パートの変更ができない機種で volumeLeft を変更"))
                updateStateWithVoiceSetValuesSS.updateVolume(KeyboardPart.KeyboardLeft, left.volumeLow, updateByVoiceSetValue, isExecutedByReloadVoiceSet)
            }
        }
    }

    /**
     * Used when there is no left set, so the pair always carries a null left.
     */
    private object WrapToPair : Function<VoiceSetValues, VoiceSetPair> {
        override fun apply(it: VoiceSetValues): VoiceSetPair = VoiceSetPair(it, null)
    }

    /**
     * The first argument becomes mainLayer and the second becomes left, matching the order given
     * to Single.zip.
     */
    private object ZipToPair: io.reactivex.functions.BiFunction<VoiceSetValues, VoiceSetValues, VoiceSetPair> {
        override fun apply(it0: VoiceSetValues, it1: VoiceSetValues): VoiceSetPair {
            return VoiceSetPair(it0, it1)
        }
    }
}
