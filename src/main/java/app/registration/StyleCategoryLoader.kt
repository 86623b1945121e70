/*
 * Applies the Style category of a registration record to the app store as one sequential
 * Completable. handleTarget builds the full list of steps when it is subscribed. Each step first
 * checks one flag in store.state.spec and completes at once when that flag is No. Otherwise it
 * dispatches a store update. The per-part steps walk fixed part lists, silently skip parts the
 * spec rejects, and fail when the record has no entry for a supported part. Because the steps are
 * concatenated, the first failure stops every later step.
 */
package app.registration

import app.di.injector
import app.model3.PBPart
import app.model3.RegistStyleCategory
import app.rx.enhanceCompletable
import app.settings7.BarCount
import app.settings7.ChipFlag
import app.settings7.ChordAreaToggle
import app.settings7.ConnectionMasterMode
import app.settings7.ConnectionPolicyAlt
import app.settings7.JustifyFlag
import app.settings7.PaddingFlag
import app.settings7.SaturationFlag
import app.settings7.Sensitivity
import app.settings7.SnapToggle
import app.settings7.SongSection
import app.settings7.VersionedToggleMode
import app.settings7.WidthMode
import app.source.SongRepository
import app.state.KeyboardPart
import app.state.NameLength
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

/**
 * レジストデータのうち、`Style` カテゴリに属するデータからコントロール状態へ適用を行う。
 */
class StyleCategoryLoader(
    private val store: AppStore = injector().appStore(),
    private val styleRepo: SongRepository = injector().songRepository(),
    /** 分割点の読み込み処理を行う */
    private val registrationLoadSplitpointSS: ValueRequester = SplitpointChangeImpl()
) : TargetHandler {
    /**
     * The load methods run while this list is built, so their spec-flag checks read the store
     * once, at subscription time, not just before each step executes.
     */
    override fun handleTarget(styleData: RegistStyleCategory) =
        Completable.defer {
            // concat subscribes each step only after the previous one completes. For example, if a
            // supported part's Volume entry is missing, the volume updates already dispatched for
            // earlier parts are not rolled back here. The on/off, pan, reverb-depth and
            // synchro-start steps never run.
            Completable.concat(
                listOf(
                    loadStyleId(styleData),
                    loadPartDepthFlag(styleData),
                    loadCommonSetting(styleData),
                    loadPanFlag(styleData),
                    loadVolumeFlag(styleData),
                    loadReverbFlag(styleData),
                    loadPartFlag(styleData),
                    loadPartStateFlag(styleData),
                    registrationLoadSplitpointSS.requestValue(styleData),
                    loadAllVolumeParts(styleData),
                    loadAllPartOnOffParts(styleData),
                    loadAllPanParts(styleData),
                    loadAllReverbDepthParts(styleData),
                    loadPlayFlag(styleData)
                )
            )
        }.enhanceCompletable("LoadStyleCategorySS.load")

    /**
     * Despite its name, this step writes the auto section change on/off value from the record,
     * gated by chipFlag.
     */
    fun loadPanFlag(styleData: RegistStyleCategory): Completable {
        return if (store.state.spec.chipFlag == ChipFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate {
                it.style.autoSectionChangeOnOff.value = styleData.autoSectionChangeOnOff
            }
        }
    }

    /**
     * Writes the auto section change sensitivity, converted through Sensitivity.toLevel, gated by
     * saturationFlag.
     */
    fun loadReverbFlag(styleData: RegistStyleCategory): Completable {
        return if (store.state.spec.saturationFlag == SaturationFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate {
                it.style.autoSectionChangeSensitivity.value =
                    Sensitivity.toLevel(styleData.autoSectionChangeSensitivity)
            }
        }
    }

    /**
     * Writes the auto section change timing, converted through BarCount.toBarsValue, gated by
     * snapToggle.
     */
    fun loadVolumeFlag(styleData: RegistStyleCategory): Completable {
        return if (store.state.spec.snapToggle == SnapToggle.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate {
                it.style.autoSectionChangeTiming.value =
                    BarCount.toBarsValue(styleData.autoSectionChangeTiming)
            }
        }
    }

    /**
     * Writes the chord detection area, converted through NameLength.toNameLength, gated by
     * chordAreaToggle.
     */
    fun loadPartFlag(styleData: RegistStyleCategory): Completable {
        return if (store.state.spec.chordAreaToggle == ChordAreaToggle.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate {
                it.style.chordDetectionArea.value =
                    NameLength.toNameLength(styleData.chordDetectionArea)
            }
        }
    }

    /**
     * Writes the chord detection area on/off value, gated by versionedToggleMode.
     */
    fun loadPartDepthFlag(styleData: RegistStyleCategory): Completable {
        return if (store.state.spec.versionedToggleMode == VersionedToggleMode.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate {
                it.style.chordDetectionAreaOnOff.value = styleData.chordDetectionAreaOnOff
            }
        }

    }

    /**
     * Writes dynamics control via setValue after WidthMode.toWidthEnum conversion, gated by
     * justifyFlag.
     */
    fun loadPartStateFlag(styleData: RegistStyleCategory): Completable {
        return if (store.state.spec.justifyFlag == JustifyFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate {
                it.style.dynamicsControl.setValue(WidthMode.toWidthEnum(styleData.dynamicsControl))
            }
        }
    }

    /**
     * Applies one part's pan, and is called for every entry of levelParts, including StyleOverall.
     */
    private fun loadPanPart(styleData: RegistStyleCategory, partType: PBPart): Completable {
        val part = KeyboardPart.fromPartType(partType)
        // 対象外のパートは何もせず完了とする
        try {
            // Any exception from validatePan means the spec does not support pan for this part, so
            // the part is skipped rather than failing the chain.
            part.validatePan(store.state.spec)
        } catch (ex: Throwable) {
            return Completable.complete()
        }
        // Only the first entry with a matching key is used, so later duplicates are ignored. A
        // missing entry for a supported part becomes an error that aborts the remaining
        // concatenated steps.
        return styleData.pans.firstOrNull { it.key == partType }.let { panType ->
            if (panType === null) {
                Completable.error(logic("指定されたパートの Pan 情報がありません"))
            } else {
                store.dispatchUpdate {
                    it.part.setPan(part, panType.value)
                }
            }
        }
    }

    /**
     * Pan 情報の適用を行う。
     */
    private fun loadAllPanParts(styleData: RegistStyleCategory) =
        Completable.concat(
            levelParts.map { loadPanPart(styleData, it) }
        )

    /**
     * Same skip-or-apply pattern as pan, but it runs over onOffParts, which has no StyleOverall
     * entry. So eight parts are considered here instead of the nine used for volume, pan and
     * reverb depth.
     */
    private fun loadPartOnOffPart(styleData: RegistStyleCategory, partType: PBPart): Completable {
        val part = KeyboardPart.fromPartType(partType)
        try {
            // A throw from validatePartOnOff marks the part as unsupported for on/off and skips
            // it.
            part.validatePartOnOff(store.state.spec)
        } catch (ex: Throwable) {
            return Completable.complete()
        }
        return styleData.partOnOffs.firstOrNull { it.key == partType }.let { partOnOff ->
            if (partOnOff === null) {
                Completable.error(logic("指定されたパートの PartOnOff 情報がありません"))
            } else {
                store.dispatchUpdate {
                    it.part.setPartOnOff(part, partOnOff.value)
                }
            }
        }
    }

    /**
     * 各パートの ON/OFF 情報を適用する。
     */
    private fun loadAllPartOnOffParts(styleData: RegistStyleCategory) =
        Completable.concat(
            onOffParts.map { loadPartOnOffPart(styleData, it) }
        )

    /**
     * Same skip-or-apply pattern as pan, applied to reverb depth over levelParts.
     */
    private fun loadReverbDepthPart(styleData: RegistStyleCategory, partType: PBPart): Completable {
        val part = KeyboardPart.fromPartType(partType)
        try {
            // The support check here is the general checkPartAbility rather than a reverb-specific
            // validator.
            part.checkPartAbility(store.state.spec)
        } catch (ex: Throwable) {
            return Completable.complete()
        }

        return styleData.reverbDepths.firstOrNull { it.key == partType }.let { reverbDepth ->
            if (reverbDepth === null) {
                Completable.error(logic("指定されたパートの ReverbDepth 情報がありません"))
            } else {
                store.dispatchUpdate {
                    it.part.setReverbDepth(part, reverbDepth.value)
                }
            }
        }
    }

    /**
     * 各パートの ReverbDepth 情報を適用する。
     */
    private fun loadAllReverbDepthParts(styleData: RegistStyleCategory) =
        Completable.concat(
            levelParts.map { loadReverbDepthPart(styleData, it) }
        )

    /**
     * Section 情報を適用する。
     */
    private fun loadCommonSetting(styleData: RegistStyleCategory): Completable {
        // Gated by connectionMasterMode. When enabled, the record's section drives three store
        // fields at once.
        return if (store.state.spec.connectionMasterMode == ConnectionMasterMode.No) {
            Completable.complete()
        } else {
            // Mapped once so that the main section and the next-section status receive the same
            // value.
            val section = SectionMapper.toSection(styleData.section)
            store.dispatchUpdate {
                it.style.mainSection.value = section
                it.style.sectionStatusNext.value = section
                // The current section status is reset to None, leaving only the next section set
                // from the record.
                it.style.sectionStatusCurrent.value = SongSection.None
            }
        }
    }

    /**
     * Style を適用する。
     */
    private fun loadStyleId(styleData: RegistStyleCategory): Completable {
        // There are two ways to skip: the spec disables this step, or the record flags its style
        // id as invalid. Both complete without a repository lookup.
        return if (store.state.spec.connectionPolicyAlt == ConnectionPolicyAlt.No) {
            Completable.complete()
        } else if (!styleData.styleIdIsValid) {
            Completable.complete()
        } else {
            (styleRepo.getSongById(styleData.styleId) as io.reactivex.Single<java.util.Optional<app.style.Style>>)
                .flatMapCompletable { styleOrNil ->
                    if (styleOrNil.isPresent) {
                        // The style is applied only after the lookup emits, so the store never
                        // sees a partial or absent style.
                        val style = styleOrNil.get()
                        store.dispatchUpdate { it.style.setCurrentStyle(style) }
                    } else {
                        // An empty Optional fails this step, and through concat every later step
                        // is skipped too.
                        Completable.error(logic("該当する Style がありません"))
                    }
                }
        }
    }

    /**
     * Gated by paddingFlag. This is the last step in the chain, so it runs only if every earlier
     * step completed.
     */
    private fun loadPlayFlag(styleData: RegistStyleCategory) : Completable {
        return if (store.state.spec.paddingFlag == PaddingFlag.No) {
            Completable.complete()
        } else {
            store.dispatchUpdate { it.style.synchroStartWaiting.value = styleData.synchroStartWaiting }
        }
    }

    /**
     * Applies one part's volume with the same rules as pan: parts rejected by validateVolume are
     * skipped, and a missing entry for a supported part errors.
     */
    private fun loadVolumePart(styleData: RegistStyleCategory, partType: PBPart): Completable {
        val part = KeyboardPart.fromPartType(partType)
        try {
            part.validateVolume(store.state.spec)
        } catch (ex: Throwable) {
            return Completable.complete()
        }
        // For example, if levelParts has nine parts and the spec rejects two of them, only the
        // other seven need Volume entries in the record.
        return styleData.volumes.firstOrNull { it.key == partType }.let { volume ->
            if (volume === null) {
                Completable.error(logic("指定されたパートの Volume 情報がありません"))
            } else {
                store.dispatchUpdate {
                    it.part.setVolume(part, volume.value)
                }
            }
        }
    }

    /**
     * パートの Volume 情報を適用する。
     */
    private fun loadAllVolumeParts(styleData: RegistStyleCategory) =
        Completable.concat(
            levelParts.map { loadVolumePart(styleData, it) }
        )

    /** PartOnOff の対象パート */
    private val onOffParts = listOf(
        PBPart.StyleRhythm1,
        PBPart.StyleRhythm2,
        PBPart.StyleBass,
        PBPart.StyleChord1,
        PBPart.StyleChord2,
        PBPart.StylePad,
        PBPart.StylePhrase1,
        PBPart.StylePhrase2
    )

    /** Volume/Pan/ReverbDepthの対象パート */
    private val levelParts = listOf(
        PBPart.StyleOverall,
        PBPart.StyleRhythm1,
        PBPart.StyleRhythm2,
        PBPart.StyleBass,
        PBPart.StyleChord1,
        PBPart.StyleChord2,
        PBPart.StylePad,
        PBPart.StylePhrase1,
        PBPart.StylePhrase2
    )
}
