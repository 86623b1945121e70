/*
 * Applies one saved system-group registration record to the app store by turning each of its
 * settings into a Completable and running those steps strictly one after another. receiveUnit
 * builds the whole list of steps from the helpers below, hands the master EQ step to the injected
 * UnitHandler, and concatenates them. Most helpers first check a capability in store.state.spec or
 * store.state.settings. When the feature is off, or its probe throws, they return an
 * already-completed Completable; otherwise they return the Completable from store.dispatchUpdate
 * for a matching update object. A helper whose required entry is missing from the record returns
 * an error instead, which stops every later step.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.PBPart
import app.model3.PedalPart
import app.model3.RegistSystemGroup
import app.rx.enhanceCompletable
import app.settings7.AlbumTitleToggleSetting
import app.settings7.ArabicShapingMode
import app.settings7.ArtistNameToggleSetting
import app.settings7.AttackToggle
import app.settings7.BendRangeMode
import app.settings7.ClockRange
import app.settings7.ColumnFlag
import app.settings7.ControlChange2
import app.settings7.DampToggle
import app.settings7.EnabledFlag
import app.settings7.GateToggle
import app.settings7.GenreNameToggleSetting
import app.settings7.IconFlag
import app.settings7.MinMaxSixOrOff
import app.settings7.MonoFlag
import app.settings7.OutlineFlag
import app.settings7.OverlayFlag
import app.settings7.PressureToggle
import app.settings7.PrimaryItemToggleSetting
import app.settings7.RepeatToggle
import app.settings7.ReverbFlag
import app.settings7.ShowToggle
import app.settings7.SpacingFlag
import app.settings7.StereoFlag
import app.settings7.StickerFlag
import app.settings7.SymbolFlag
import app.settings7.SyncFlag
import app.settings7.SystemToggleSetting
import app.settings7.TimestampFlag
import app.settings7.Type1ConversionMode
import app.settings7.VisibleFlag
import app.state.KeyboardPart
import app.state.TextAlignment
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

/**
 * システムグループ(SS)設定をロードするクラス
 */
class SystemGroupLoader(
    val store: AppStore = InjectorHolder.injector.store(),
    val registrationLoadMasterEQSS: UnitHandler = InjectorHolder.injector.registrationLoadMasterEQSS()
) : UnitReceiver {

    /**
     * Pedal parts that the four per-part pedal loaders (assigns, up/down, dual up/down, on/off
     * speed) iterate over. The list order is the order their sub-steps run, so RightPart's step
     * completes before CenterPart's step is subscribed.
     */
    val partTypes: List<PedalPart> = listOf(
        PedalPart.RightPart,
        PedalPart.CenterPart,
        PedalPart.LeftPart,
        PedalPart.AuxPart
    )

    /**
     * Parts that loadAllVolumeParts handles, MIC first, then AUX_IN. Each is converted with
     * KeyboardPart.fromPartType before its support probe.
     */
    val volumeTypes: List<PBPart> = listOf(
        PBPart.MIC,
        PBPart.AUX_IN
    )

    /**
     * Completable.defer rebuilds the list on every subscription, so each gate and each find below
     * reads store.state as it is when the returned Completable is subscribed, not when receiveUnit
     * is called. If building the list throws, for example from one of the !! reads of glideSetting
     * or pitchBendSetting, defer delivers that exception as this Completable's error and does not
     * throw to the caller.
     */
    override fun receiveUnit(systemData: RegistSystemGroup): Completable = Completable.defer {
        // Every helper, and the injected handler's handleUnit, is called here while the list is
        // built. Their branch decisions (spec flags, settings probes, find lookups) are therefore
        // made before concat subscribes to the first element. The position in this list is also
        // the execution order.
        val loadTasks: List<Completable> = listOf(
            loadTimedSetting(systemData),
            loadAllPedalAssigns(systemData),
            loadKeyboardMainArticulation1(systemData),
            loadKeyboardLayerArticulation1(systemData),
            loadKeyboardLeftArticulation1(systemData),
            loadKeyboardMainArticulation2(systemData),
            loadKeyboardLayerArticulation2(systemData),
            loadKeyboardLeftArticulation2(systemData),
            loadKeyboardMainVolume(systemData),
            loadKeyboardLayerVolume(systemData),
            loadKeyboardLeftVolume(systemData),
            loadSongOverallVolume(systemData),
            loadStyleOverallVolume(systemData),
            loadMicVolume(systemData),
            loadKeyboardMainSustain(systemData),
            loadKeyboardLayerSustain(systemData),
            loadKeyboardLeftSustain(systemData),
            loadKeyboardMainSostenuto(systemData),
            loadKeyboardLayerSostenuto(systemData),
            loadKeyboardLeftSostenuto(systemData),
            loadKeyboardMainSoft(systemData),
            loadKeyboardLayerSoft(systemData),
            loadKeyboardLeftSoft(systemData),
            loadKeyboardMainGlide(systemData),
            loadKeyboardLayerGlide(systemData),
            loadKeyboardLeftGlide(systemData),
            loadKeyboardMainPortamento(systemData),
            loadKeyboardLayerPortamento(systemData),
            loadKeyboardLeftPortamento(systemData),
            loadKeyboardMainPitchBend(systemData),
            loadKeyboardLayerPitchBend(systemData),
            loadKeyboardLeftPitchBend(systemData),
            loadKeyboardMainModulation(systemData),
            loadKeyboardLayerModulation(systemData),
            loadKeyboardLeftModulation(systemData),
            loadKeyboardMainModulationAlt(systemData),
            loadKeyboardLayerModulationAlt(systemData),
            loadKeyboardLeftModulationAlt(systemData),
            loadKeyboardMainModulationMinus(systemData),
            loadKeyboardLayerModulationMinus(systemData),
            loadKeyboardLeftModulationMinus(systemData),
            loadKeyboardMainModulationMinusAlt(systemData),
            loadKeyboardLayerModulationMinusAlt(systemData),
            loadKeyboardLeftModulationMinusAlt(systemData),
            loadKeyboardMainOrganRotary(systemData),
            loadKeyboardLayerOrganRotary(systemData),
            loadKeyboardLeftOrganRotary(systemData),
            loadKeyboardMainEffectVariation(systemData),
            loadKeyboardLayerEffectVariation(systemData),
            loadKeyboardLeftEffectVariation(systemData),
            loadKeyboardMainVibeRotor(systemData),
            loadKeyboardLayerVibeRotor(systemData),
            loadKeyboardLeftVibeRotor(systemData),
            loadReverbFlag(systemData),
            loadColumnFlag(systemData),
            loadAllDualUpDownPedals(systemData),
            loadAllUpDownPedals(systemData),
            loadSystemToggleSetting(systemData),
            loadEnabledFlag(systemData),
            loadAllOnSpeedPedals(systemData),
            loadAllOffSpeedPedals(systemData),
            loadArabicShapingMode(systemData),
            loadOutlineFlag(systemData),
            loadMonoFlag(systemData),
            loadClockRange(systemData),
            loadBendRangeMode(systemData),
            loadMinMaxSixOrOff(systemData),
            loadAllVolumeParts(systemData),
            loadMicOn(systemData),
            loadMicOff(systemData),
            loadGateToggle(systemData),
            loadVocalHarmony(systemData),
            loadSpacingFlag(systemData),
            loadSymbolFlag(systemData),
            loadShowToggle(systemData),
            loadStickerFlag(systemData),
            loadVisibleFlag(systemData),
            loadGenreNameToggleSetting(systemData),
            loadArtistNameToggleSetting(systemData),
            loadAlbumTitleToggleSetting(systemData),
            loadPrimaryItemToggleSetting(systemData),
            loadType1ConversionMode(systemData),
            registrationLoadMasterEQSS.handleUnit(systemData),
            loadAttackToggle(systemData),
            loadDampToggle(systemData),
            loadMicSource(systemData)
        )

        // concat subscribes to each step only after the previous one completes. The first error
        // ends the chain, and the remaining steps are never subscribed; the error can be a missing
        // Mic, VocalHarmony or per-part entry, or one from a dispatched update. Example: if the
        // pedal-assign step fails, the timed-setting step has already completed, but none of the
        // articulation, volume or later steps run.
        Completable.concat(loadTasks)
    }.enhanceCompletable("LoadSystemGroupSS.load")

    /**
     * Gated on spec.attackToggle. In receiveUnit's order this runs right after the injected master
     * EQ handler's step and before loadDampToggle.
     */
    fun loadAttackToggle(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.attackToggle === AttackToggle.No) {
            // A completed Completable lets concat move straight on to the next step without
            // touching the store.
            Completable.complete()
        } else {
            store.dispatchUpdate(SetFilterFromMasterEqType(systemData))
        }

    /**
     * The per-keyboard-part loaders follow this pattern: KeyboardPart.isPedalAvailable is asked
     * about one ControlChange2 kind against store.state.spec. False skips the step, and true
     * dispatches an update that receives the whole record, not a single extracted value.
     */
    fun loadKeyboardLeftSustain(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.Sustain)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignAltSecondary(systemData))
        }

    /**
     * Second-to-last step in receiveUnit's order, between loadAttackToggle and loadMicSource.
     */
    fun loadDampToggle(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.dampToggle === DampToggle.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetThreeCounters(systemData))
        }

    /**
     * Same gate as the Layer and Left sustain loaders, but each of the three dispatches its own
     * update type.
     */
    fun loadKeyboardMainSustain(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.Sustain)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignAltTertiary(systemData))
        }

    /**
     * Only the value MinMaxSixOrOff.No skips this step; any other spec value dispatches with the
     * full record.
     */
    fun loadMinMaxSixOrOff(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.minMaxSixOrOff === MinMaxSixOrOff.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetCounterFromMasterTranspose(systemData))
        }

    /**
     * Skipped only when spec.clockRange is ClockRange.No.
     */
    fun loadClockRange(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.clockRange === ClockRange.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetSinkFromSystemTempo(systemData))
        }

    /**
     * Gated on spec.pressureToggle. When that is not No, the record's micId must match the id of
     * an entry in store.state.utility.mics.
     */
    fun loadMicSource(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.pressureToggle === PressureToggle.No) {
            Completable.complete()
        } else {
            // find takes the first mic whose id equals micId, so later entries with the same id
            // are ignored. With no match, the function returns a logic error. Because this is the
            // last step in receiveUnit, that error fails the overall Completable only after every
            // other step has completed.
            val mic = store.state.utility.mics.find { it.id == systemData.micId }
                ?: return Completable.error(logic("該当の Mic がありません"))

            // The matched mic object from utility state is dispatched here, not systemData.
            store.dispatchUpdate(ApplyHolderToState(mic))
        }

    /**
     * Skipped only when spec.monoFlag is MonoFlag.No.
     */
    fun loadMonoFlag(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.monoFlag === MonoFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetMarkerFromSynchroStart(systemData))
        }

    /**
     * Skipped only when spec.gateToggle is GateToggle.No.
     */
    fun loadGateToggle(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.gateToggle === GateToggle.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetHandleFromMicNoiseGate(systemData))
        }

    /**
     * Vibe-rotor loaders check ControlChange2.VibeRotorOnOff per keyboard part. Main, Layer and
     * Left each map to a different update type.
     */
    fun loadKeyboardLayerVibeRotor(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.VibeRotorOnOff)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignUnitEntry(systemData))
        }

    /**
     * checkOn serves only as a probe: its return value is discarded. Any Throwable it throws,
     * including JVM Errors, is treated as "not applicable", so the step is skipped instead of
     * failing the load.
     */
    fun loadMicOn(systemData: RegistSystemGroup): Completable {
        val part = KeyboardPart.Mic
        try {
            part.checkOn(store.state.settings)
        } catch (_: Throwable) {
            return Completable.complete()
        }
        // The KeyboardPart itself is passed alongside the record, unlike the keyboard-part pedal
        // loaders, which pass only the record.
        return store.dispatchUpdate(SetMediaDuration(part, systemData))
    }

    fun loadKeyboardLeftVibeRotor(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.VibeRotorOnOff)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignUnitSecondary(systemData))
        }

    /**
     * Runs immediately after loadMicOn and mirrors it, using checkOff and SetMediaPosition. The
     * two probes are independent, so either step, both or neither may dispatch.
     */
    fun loadMicOff(systemData: RegistSystemGroup): Completable {
        val part = KeyboardPart.Mic
        try {
            part.checkOff(store.state.settings)
        } catch (_: Throwable) {
            return Completable.complete()
        }
        return store.dispatchUpdate(SetMediaPosition(part, systemData))
    }

    fun loadKeyboardMainVibeRotor(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.VibeRotorOnOff)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignUnitTertiary(systemData))
        }

    /**
     * Skipped only when spec.symbolFlag is SymbolFlag.No.
     */
    fun loadSymbolFlag(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.symbolFlag === SymbolFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetTrackTitle(systemData))
        }

    /**
     * Gated on spec.repeatToggle. The record's vocalHarmonyId must then match an entry in
     * store.state.utility.selectableVocalHarmonys.
     */
    fun loadVocalHarmony(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.repeatToggle === RepeatToggle.No) {
            Completable.complete()
        } else {
            // The first entry with a matching id wins. With no match, an error is returned.
            // Because this step sits mid-list, that error stops the chain, and the steps from
            // loadSpacingFlag through loadMicSource never run.
            val vocalHarmony = store.state.utility.selectableVocalHarmonys.find {
                it.id == systemData.vocalHarmonyId
            } ?: return Completable.error(logic("該当の VocalHarmony がありません"))

            // The dispatched object is the matched harmony from utility state, not the record.
            store.dispatchUpdate(ClearCurrentItem(vocalHarmony))
        }

    /**
     * Skipped only when spec.spacingFlag is SpacingFlag.No.
     */
    fun loadSpacingFlag(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.spacingFlag === SpacingFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetVolume(systemData))
        }

    /**
     * applyTo against store.state.settings acts only as a support probe, and its result is
     * discarded. The lookup below runs only if the probe does not throw.
     */
    fun loadVolumePart(systemData: RegistSystemGroup, partType: PBPart): Completable {
        val part = KeyboardPart.fromPartType(partType)
        try {
            part.applyTo(store.state.settings)
        } catch (_: Throwable) {
            // 非対応時はスキップ
            return Completable.complete()
        }

        // The lookup is keyed by the original PBPart, not the converted KeyboardPart. Example:
        // volumes holds only a MIC entry and both probes pass. The MIC step dispatches, then the
        // AUX_IN step errors, ending the whole load.
        val volume = systemData.volumes.find { it.key == partType }
            ?: return Completable.error(logic("指定されたパートの volume 情報がありません"))

        // The converted part and the matched volume entry are dispatched together.
        return store.dispatchUpdate(SetDeviceRecord(part, volume))
    }

    /**
     * Modulation loaders come in four ControlChange2 kinds (Modulation, ModulationAlt,
     * ModulationMinus, ModulationMinusAlt). Each kind has separate Main, Layer and Left loaders
     * and update types, all gated by isPedalAvailable on spec.
     */
    fun loadKeyboardLayerModulationAlt(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.ModulationAlt)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetHeaderArtA(systemData))
        }

    /**
     * Per-part volume gated by pedal availability on spec. This is distinct from the PBPart-based
     * volumes applied later by loadAllVolumeParts.
     */
    fun loadKeyboardLayerVolume(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.Volume)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetSecondaryArtA(systemData))
        }

    fun loadKeyboardLeftModulationAlt(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.ModulationAlt)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetHeaderArtB(systemData))
        }

    fun loadKeyboardLeftVolume(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.Volume)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetSecondaryArtB(systemData))
        }

    fun loadKeyboardMainModulationAlt(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.ModulationAlt)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetHeaderArtC(systemData))
        }

    fun loadKeyboardMainVolume(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.Volume)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetSecondaryArtC(systemData))
        }

    fun loadKeyboardLayerModulation(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.Modulation)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetFooterArt(systemData))
        }

    /**
     * Unlike the keyboard-part loaders, the mic, song and style volume loaders ask isEnabledFor
     * against store.state.settings rather than isPedalAvailable against spec.
     */
    fun loadMicVolume(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.Mic.isEnabledFor(store.state.settings, ControlChange2.Volume)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetSecondaryArtD(systemData))
        }

    fun loadKeyboardLeftModulation(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.Modulation)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLeftModulation(systemData))
        }

    /**
     * Settings-based gate, the same as loadMicVolume, applied to KeyboardPart.SongOverall.
     */
    fun loadSongOverallVolume(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.SongOverall.isEnabledFor(store.state.settings, ControlChange2.Volume)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetSecondaryArtE(systemData))
        }

    fun loadKeyboardMainModulation(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.Modulation)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardMainModulation(systemData))
        }

    /**
     * Settings-based gate applied to KeyboardPart.StyleOverall. This runs directly before
     * loadMicVolume in receiveUnit's order.
     */
    fun loadStyleOverallVolume(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.StyleOverall.isEnabledFor(store.state.settings, ControlChange2.Volume)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyStyleOverallVolume(systemData))
        }

    fun loadKeyboardLayerModulationMinusAlt(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.ModulationMinusAlt)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLayerModulationMinusAlt(systemData))
        }

    /**
     * Both sub-steps are built eagerly by map, so both probes and both volume lookups are decided
     * before either runs. concat then runs MIC before AUX_IN.
     */
    fun loadAllVolumeParts(systemData: RegistSystemGroup): Completable =
        Completable.concat(volumeTypes.map { loadVolumePart(systemData, it) })

    fun loadKeyboardLeftModulationMinusAlt(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.ModulationMinusAlt)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLeftModulationMinusAlt(systemData))
        }

    fun loadKeyboardMainModulationMinusAlt(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.ModulationMinusAlt)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardMainModulationMinusAlt(systemData))
        }

    fun loadKeyboardLayerModulationMinus(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.ModulationMinus)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLayerModulationMinus(systemData))
        }

    fun loadKeyboardLeftModulationMinus(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.ModulationMinus)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLeftModulationMinus(systemData))
        }

    fun loadKeyboardMainModulationMinus(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.ModulationMinus)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardMainModulationMinus(systemData))
        }

    /**
     * Organ-rotary loaders check ControlChange2.OrganRotarySlowFast per keyboard part.
     */
    fun loadKeyboardLayerOrganRotary(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.OrganRotarySlowFast)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignPrimaryEntry(systemData))
        }

    fun loadKeyboardLeftOrganRotary(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.OrganRotarySlowFast)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignSecondaryEntry(systemData))
        }

    fun loadKeyboardMainOrganRotary(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.OrganRotarySlowFast)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignTertiaryEntry(systemData))
        }

    /**
     * The pedal part is converted through TextAlignment's companion toAlignment, and checkSpec on
     * that value serves as a probe against settings. A throw skips the part. A non-throwing probe
     * requires a pedalAssigns entry keyed by the PedalPart.
     */
    fun loadPedalAssign(systemData: RegistSystemGroup, pedalPart: PedalPart): Completable {
        val alignId = TextAlignment.Companion.toAlignment(pedalPart)
        try {
            alignId.checkSpec(store.state.settings)
        } catch (_: Throwable) {
            return Completable.complete()
        }

        // Example: CenterPart is absent from pedalAssigns, and every probe passes. RightPart's
        // update runs, then this step errors, so LeftPart and AuxPart are never applied and the
        // outer load stops.
        val pedalAssign = systemData.pedalAssigns.find { it.key == pedalPart }
            ?: return Completable.error(logic("指定されたパートの PedalAssign 情報がありません"))

        // The converted alignment, not the PedalPart, is dispatched with the matched entry.
        return store.dispatchUpdate(StoreValueByKey(alignId, pedalAssign))
    }

    /**
     * Yields one sub-step per entry of partTypes, in that order. A part whose probe throws
     * contributes an already-completed sub-step.
     */
    fun loadAllPedalAssigns(systemData: RegistSystemGroup): Completable =
        Completable.concat(partTypes.map { loadPedalAssign(systemData, it) })

    /**
     * Skipped only when spec.reverbFlag is ReverbFlag.No.
     */
    fun loadReverbFlag(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.reverbFlag === ReverbFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetFlagFromPedalTurnScore(systemData))
        }

    /**
     * Pitch-bend loaders check ControlChange2.PitchBend per keyboard part.
     */
    fun loadKeyboardLayerPitchBend(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.PitchBend)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignNestedEntryLayer(systemData))
        }

    fun loadKeyboardLeftPitchBend(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.PitchBend)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignNestedEntryLeft(systemData))
        }

    /**
     * Articulation loaders check Articulation1 or Articulation2 per keyboard part. All six run at
     * the start of receiveUnit, right after the pedal assigns.
     */
    fun loadKeyboardLayerArticulation1(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.Articulation1)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetCoverSlot(systemData))
        }

    fun loadKeyboardMainPitchBend(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.PitchBend)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignNestedEntryMain(systemData))
        }

    fun loadKeyboardLeftArticulation1(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.Articulation1)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetAlbumArtA(systemData))
        }

    /**
     * Skipped only when spec.enabledFlag is EnabledFlag.No.
     */
    fun loadEnabledFlag(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.enabledFlag === EnabledFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetNestedValueRange(systemData))
        }

    fun loadKeyboardMainArticulation1(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.Articulation1)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetAlbumArtB(systemData))
        }

    /**
     * toAlignment runs even when the step is skipped. The gate is the single spec.syncFlag, not a
     * per-part probe, so loadAllUpDownPedals either skips all four parts or looks up each one.
     */
    fun loadUpDownPedal(systemData: RegistSystemGroup, pedalPart: PedalPart): Completable {
        val alignId = TextAlignment.Companion.toAlignment(pedalPart)
        if (store.state.spec.syncFlag === SyncFlag.No) {
            return Completable.complete()
        }

        // pitchBendSetting must be non-null whenever syncFlag is not No. A null value throws
        // NullPointerException while receiveUnit builds its list, so the deferred Completable
        // errors before any step runs.
        val upDown = systemData.pitchBendSetting!!.upDowns.find { it.key == pedalPart }
            ?: return Completable.error(logic("指定されたパートの UpDown 情報がありません"))

        return store.dispatchUpdate(StoreNestedByKey(alignId, upDown))
    }

    fun loadKeyboardLayerArticulation2(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.Articulation2)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetAlbumArtC(systemData))
        }

    /**
     * Runs right after loadAllDualUpDownPedals. That loader reads glideSetting.upDowns, while this
     * one reads pitchBendSetting.upDowns.
     */
    fun loadAllUpDownPedals(systemData: RegistSystemGroup): Completable =
        Completable.concat(partTypes.map { loadUpDownPedal(systemData, it) })

    fun loadKeyboardLeftArticulation2(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.Articulation2)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetAlbumArtD(systemData))
        }

    /**
     * Gated on spec.bassPlayAbility; the value BassPlayAbility.No is the only one that skips the
     * step.
     */
    fun loadAlbumTitleToggleSetting(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.bassPlayAbility === app.settings7.BassPlayAbility.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetAlbumTitle(systemData))
        }

    fun loadKeyboardMainArticulation2(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.Articulation2)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetAlbumArtE(systemData))
        }

    /**
     * Gated on spec.endingPlayAbility.
     */
    fun loadArtistNameToggleSetting(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.endingPlayAbility === app.settings7.EndingPlayAbility.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetArtistName(systemData))
        }

    /**
     * First step of receiveUnit. It is skipped entirely when spec.timestampFlag is
     * TimestampFlag.No.
     */
    fun loadTimedSetting(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.timestampFlag === TimestampFlag.No) {
            Completable.complete()
        } else {
            val beatRhythmIndex = systemData.beatRhythmIndex
            // isBeatRhythmIndexOutOfRange chooses between two updates. An in-range index goes to
            // SetTrackDuration along with the record. An out-of-range index dispatches
            // ResetPosition with the record only, so the index is not passed separately. Neither
            // branch errors here.
            if (!store.state.metronome.isBeatRhythmIndexOutOfRange(beatRhythmIndex)) {
                store.dispatchUpdate(SetTrackDuration(systemData, beatRhythmIndex))
            } else {
                store.dispatchUpdate(ResetPosition(systemData))
            }
        }

    /**
     * Gated on spec.introPlayAbility.
     */
    fun loadGenreNameToggleSetting(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.introPlayAbility === app.settings7.IntroPlayAbility.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetGenreName(systemData))
        }

    /**
     * Effect-variation loaders check ControlChange2.EffectVariationOnOff per keyboard part.
     */
    fun loadKeyboardLayerEffectVariation(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.EffectVariationOnOff)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLayerEffectVariation(systemData))
        }

    /**
     * Portamento loaders check ControlChange2.Portamento per keyboard part.
     */
    fun loadKeyboardLayerPortamento(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.Portamento)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetSourceA(systemData))
        }

    fun loadKeyboardLeftEffectVariation(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.EffectVariationOnOff)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLeftEffectVariation(systemData))
        }

    fun loadKeyboardLeftPortamento(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.Portamento)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetSourceB(systemData))
        }

    fun loadKeyboardMainEffectVariation(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.EffectVariationOnOff)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardMainEffectVariation(systemData))
        }

    fun loadKeyboardMainPortamento(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.Portamento)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetSourceC(systemData))
        }

    /**
     * Glide loaders check ControlChange2.Glide per keyboard part. These are separate from the
     * glideSetting-based speed and up/down loaders, which use spec flags.
     */
    fun loadKeyboardLayerGlide(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.Glide)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLayerGlide(systemData))
        }

    /**
     * Skipped only when spec.visibleFlag is VisibleFlag.No.
     */
    fun loadVisibleFlag(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.visibleFlag === VisibleFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetAlbumId(systemData))
        }

    fun loadKeyboardLeftGlide(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.Glide)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLeftGlide(systemData))
        }

    /**
     * Skipped only when spec.outlineFlag is OutlineFlag.No.
     */
    fun loadOutlineFlag(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.outlineFlag === OutlineFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyOutlineFlag(systemData))
        }

    fun loadKeyboardMainGlide(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.Glide)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardMainGlide(systemData))
        }

    /**
     * Skipped only when spec.arabicShapingMode is ArabicShapingMode.No.
     */
    fun loadArabicShapingMode(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.arabicShapingMode === ArabicShapingMode.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyArabicShapingMode(systemData))
        }

    /**
     * Gated on spec.overlayFlag and reads glideSetting.offSpeeds. The on-speed and dual up/down
     * loaders also dereference glideSetting with !!, each after its own flag check. A null
     * glideSetting is therefore tolerated only when overlayFlag, iconFlag and stereoFlag are all
     * No.
     */
    fun loadOffSpeedPedal(systemData: RegistSystemGroup, pedalPart: PedalPart): Completable {
        val alignId = TextAlignment.Companion.toAlignment(pedalPart)
        if (store.state.spec.overlayFlag === OverlayFlag.No) {
            return Completable.complete()
        }

        // The entry must be keyed by the same PedalPart; a missing one errors and halts the chain
        // after the earlier parts' steps.
        val offSpeed = systemData.glideSetting!!.offSpeeds.find { it.key == pedalPart }
            ?: return Completable.error(logic("指定されたパートの OffSpeed 情報がありません"))

        return store.dispatchUpdate(ApplyOffSpeed(alignId, offSpeed))
    }

    /**
     * Skipped only when spec.columnFlag is ColumnFlag.No.
     */
    fun loadColumnFlag(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.columnFlag === ColumnFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyColumnFlag(systemData))
        }

    /**
     * Runs directly after loadAllOnSpeedPedals in receiveUnit. Each fans out over the four
     * partTypes.
     */
    fun loadAllOffSpeedPedals(systemData: RegistSystemGroup): Completable =
        Completable.concat(partTypes.map { loadOffSpeedPedal(systemData, it) })

    /**
     * Soft-pedal loaders check ControlChange2.Soft per keyboard part.
     */
    fun loadKeyboardLayerSoft(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.Soft)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLayerSoft(systemData))
        }

    /**
     * Gated on spec.iconFlag and reads glideSetting.onSpeeds. A missing entry for a part returns
     * an error that stops the remaining parts and steps.
     */
    fun loadOnSpeedPedal(systemData: RegistSystemGroup, pedalPart: PedalPart): Completable {
        val alignId = TextAlignment.Companion.toAlignment(pedalPart)
        if (store.state.spec.iconFlag === IconFlag.No) {
            return Completable.complete()
        }

        val onSpeed = systemData.glideSetting!!.onSpeeds.find { it.key == pedalPart }
            ?: return Completable.error(logic("指定されたパートの OnSpeed 情報がありません"))

        return store.dispatchUpdate(ApplyOnSpeed(alignId, onSpeed))
    }

    fun loadKeyboardLeftSoft(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.Soft)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLeftSoft(systemData))
        }

    fun loadAllOnSpeedPedals(systemData: RegistSystemGroup): Completable =
        Completable.concat(partTypes.map { loadOnSpeedPedal(systemData, it) })

    fun loadKeyboardMainSoft(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.Soft)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardMainSoft(systemData))
        }

    /**
     * Gated on spec.glideAbility; only GlideSetting.No skips the step.
     */
    fun loadSystemToggleSetting(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.glideAbility === app.settings7.GlideSetting.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplySystemToggle(systemData))
        }

    /**
     * Sostenuto loaders check ControlChange2.Sostenuto per keyboard part.
     */
    fun loadKeyboardLayerSostenuto(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.Sostenuto)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLayerSostenuto(systemData))
        }

    /**
     * Gated on spec.stereoFlag. It reads glideSetting.upDowns and dispatches BindValueToKey.
     * loadUpDownPedal instead reads pitchBendSetting.upDowns and dispatches StoreNestedByKey.
     */
    fun loadDualUpDownPedal(systemData: RegistSystemGroup, pedalPart: PedalPart): Completable {
        val alignId = TextAlignment.Companion.toAlignment(pedalPart)
        if (store.state.spec.stereoFlag === StereoFlag.No) {
            return Completable.complete()
        }

        val upDown = systemData.glideSetting!!.upDowns.find { it.key == pedalPart }
            ?: return Completable.error(logic("指定されたパートの UpDown 情報がありません"))

        return store.dispatchUpdate(BindValueToKey(alignId, upDown))
    }

    fun loadKeyboardLeftSostenuto(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLeft.isPedalAvailable(store.state.spec, ControlChange2.Sostenuto)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardLeftSostenuto(systemData))
        }

    /**
     * Runs before loadAllUpDownPedals in receiveUnit's order. Both fan out over partTypes.
     */
    fun loadAllDualUpDownPedals(systemData: RegistSystemGroup): Completable =
        Completable.concat(partTypes.map { loadDualUpDownPedal(systemData, it) })

    fun loadKeyboardMainSostenuto(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardMain.isPedalAvailable(store.state.spec, ControlChange2.Sostenuto)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ApplyKeyboardMainSostenuto(systemData))
        }

    /**
     * Skipped only when spec.stickerFlag is StickerFlag.No.
     */
    fun loadStickerFlag(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.stickerFlag === StickerFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetCounterFromHarmonyVolume(systemData))
        }

    /**
     * Gated on spec.soundBoostOnOff.
     */
    fun loadPrimaryItemToggleSetting(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.soundBoostOnOff === app.settings7.ToggleSettingSoundBoost.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(ForwardPrimaryItem(systemData))
        }

    /**
     * Skipped only when spec.bendRangeMode is BendRangeMode.No.
     */
    fun loadBendRangeMode(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.bendRangeMode === BendRangeMode.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetCounterFromKeyboardTranspose(systemData))
        }

    /**
     * Runs directly before the injected master EQ handler's step in receiveUnit's order.
     */
    fun loadType1ConversionMode(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.type1ConversionMode === Type1ConversionMode.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetRecordKind(systemData))
        }

    /**
     * Skipped only when spec.showToggle is ShowToggle.No.
     */
    fun loadShowToggle(systemData: RegistSystemGroup): Completable =
        if (store.state.spec.showToggle === ShowToggle.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate(SetCounterFromLeadVocalVolume(systemData))
        }

    /**
     * Same sustain gate as the Main and Left loaders, with its own update type.
     */
    fun loadKeyboardLayerSustain(systemData: RegistSystemGroup): Completable =
        if (!KeyboardPart.KeyboardLayer.isPedalAvailable(store.state.spec, ControlChange2.Sustain)) {
            Completable.complete()
        } else {
            store.dispatchUpdate(AssignAlternateEntry(systemData))
        }
}
