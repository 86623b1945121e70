package app.registration

import app.di.InjectorHolder
import app.model3.PBPart
import app.model3.RegistVoiceCategory as VoiceCategory
import app.rx.enhanceCompletable
import app.settings7.MinMaxThreeMode
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

/**
 * Each constructor parameter defaults to an injector lookup or a new instance, so callers or tests
 * can pass replacements. applyFlag is the only public entry point, and it passes voiceData, and
 * usually flag, to each of them.
 */
class LoadVoiceCategory(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val registrationLoadVoiceIDSS: PairHandler = InjectorHolder.injector.pairHandler(),
    private val registrationLoadLidPositionSS: FlagNotifier = LidPositionLoader(),
    private val registrationLoadBrightnessSS: FlagReader = RegistrationBrightnessLoader(),
    private val registrationLoadVRMReverbDepthSS: FlagObserver = LoadLegacyVoiceBackupSSImpl(),
    private val registrationLoadReverbDepthSS: OptionHandler = PartReverbSync(),
    private val registrationLoadVRMSS: FlagWriter = VoiceSyncUseCase(),
    private val registrationLoadDamperResonanceSS: FlagApplier = VoiceBackupSync(),
    private val registrationLoadDamperResonanceOnOffSS: FlagDispatcher = VoiceBackupSource(),
    private val registrationLoadDamperNoiseSS: FlagSubscriber = RegistrationLoadKeyEffectSSImpl(),
    private val registrationLoadStringResonanceSS: FlagToggler = VoiceCleanup(),
    private val registrationLoadAliquotResonanceSS: FlagChanger = VoiceBackupUCImpl(),
    private val registrationLoadBodyResonanceSS: FlagPublisher = LoadVoiceBackupSSImpl(),
    private val registrationLoadAPVSS: FlagHandler = VoiceDataChangeImpl(),
    private val registrationLoadKeyOffSamplingSS: FlagUpdater = VoiceBackupLoader(),
    private val registrationLoadSplitpointSS: ValueRequester = SplitpointChangeImpl()
) : FlagSetter {

    /**
     * This order sets the order of per-part steps for voice ID, octave, pan, volume and the option
     * handler: KeyboardMain first, then KeyboardLayer, then KeyboardLeft.
     */
    private val mainParts: List<PBPart> = listOf(PBPart.KeyboardMain, PBPart.KeyboardLayer, PBPart.KeyboardLeft)
    /**
     * Part on/off is loaded only for these two parts, so KeyboardMain never gets an on/off step.
     */
    private val subParts: List<PBPart> = listOf(PBPart.KeyboardLayer, PBPart.KeyboardLeft)

    /**
     * Runs every loader one after another and completes once all have completed. The first failing
     * step ends the chain with its error, and the steps after it are never subscribed.
     */
    override fun applyFlag(voiceData: VoiceCategory, flag: Boolean): Completable =
        Completable.defer {
            // The order matters here: resetVoice writes the voice-level keyboardOctave, and only
            // then does loadOctaves, last in the list, set each part's octave level.
            Completable.concat(
                listOf(
                    loadVoiceIds(voiceData),
                    loadPartOnOffs(voiceData),
                    registrationLoadVRMSS.writeFlag(voiceData, flag),
                    registrationLoadDamperResonanceOnOffSS.dispatchFlag(voiceData, flag),
                    registrationLoadDamperNoiseSS.onFlag(voiceData, flag),
                    registrationLoadAPVSS.handleFlag(voiceData, flag),
                    registrationLoadDamperResonanceSS.applyFlag(voiceData, flag),
                    registrationLoadStringResonanceSS.toggleFlag(voiceData, flag),
                    registrationLoadAliquotResonanceSS.changeFlag(voiceData, flag),
                    registrationLoadBodyResonanceSS.publishFlag(voiceData, flag),
                    registrationLoadVRMReverbDepthSS.observeFlag(voiceData, flag),
                    registrationLoadKeyOffSamplingSS.updateFlag(voiceData, flag),
                    registrationLoadLidPositionSS.notifyFlag(voiceData, flag),
                    registrationLoadSplitpointSS.requestByKey(voiceData),
                    loadVolumes(voiceData),
                    loadPans(voiceData),
                    loadFlagged(voiceData, flag),
                    registrationLoadBrightnessSS.readFlag(voiceData, flag),
                    resetVoice(voiceData),
                    loadOctaves(voiceData)
                )
            )
        }.enhanceCompletable("LoadVoiceCategorySS.load")

    private fun resetVoice(voice: VoiceCategory): Completable {
        // With mode No the step completes at once. Any other mode copies the category's
        // keyboardOctave into state.
        if (store.state.spec.minMaxThreeMode == MinMaxThreeMode.No) {
            return Completable.complete()
        }
        return store.dispatchUpdate {
            it.voice.keyboardOctave.value = voice.keyboardOctave
        }
    }

    private fun loadOctave(voice: VoiceCategory, part: PBPart): Completable {
        val octave: KeyboardPart = KeyboardPart.from(part)
        // Unsupported parts complete without any change. Example: if only KeyboardLeft is
        // unsupported, the octaves for Main and Layer are set and Left is skipped.
        if (!octave.isSupported(store.state.spec)) {
            // octave 非対応の場合は何もしない
            return Completable.complete()
        }
        // With duplicate entries for a part, find takes the first one. A supported part with no
        // entry yields Completable.v with a logic error instead of Completable.j.
        val octaveValue4 = voice.octaves.find { it.key == part }
            ?: return Completable.error(logic("指定されたパートの Octave 情報がありません"))

        return store.dispatchUpdate {
            it.part.setOctaveLevel(octave, octaveValue4.value)
        }
    }

    private fun loadOctaves(voice: VoiceCategory): Completable =
        Completable.concat(
            mainParts.map({ mainPart -> loadOctave(voice, mainPart) })
        )

    private fun loadPan(voice: VoiceCategory, part: PBPart): Completable {
        val pan = KeyboardPart.from(part)
        // Unlike loadOctave, support is tested by whether validatePan throws. Any Throwable,
        // whatever its cause, is treated as unsupported, and the part is skipped without an error.
        try {
            pan.validatePan(store.state.spec)
        } catch (e: Throwable) {
            // Pan 非対応の場合は何もしない
            return Completable.complete()
        }
        // Uses the same lookup rule as octaves: the first entry with a matching key wins, and a
        // supported part with no entry fails with a logic error.
        val panValue4 = voice.pans.find { it.key == part }
            ?: return Completable.error(logic("指定されたパートの Pan 情報がありません"))

        return store.dispatchUpdate {
            it.part.setPan(pan, panValue4.value)
        }
    }

    private fun loadPans(voice: VoiceCategory): Completable =
        Completable.concat(
            mainParts.map({ mainPart -> loadPan(voice, mainPart) })
        )


    /**
     * Follows the same skip-or-fail pattern, checked with validatePartOnOff against partOnOffs. It
     * runs second in applyFlag, so a missing entry here stops every later step, including volumes,
     * pans and octaves.
     */
    private fun loadPartOnOff(voice: VoiceCategory, part: PBPart): Completable {
        val partOnOff: KeyboardPart = KeyboardPart.from(part)
        try {
            partOnOff.validatePartOnOff(store.state.spec)
        } catch (e: Throwable) {
            // PartOnOff 非対応の場合は何もしない
            return Completable.complete()
        }
        val partOnOffValue3 = voice.partOnOffs.find { it.key == part }
            ?: return Completable.error(logic("指定されたパートの PartOnOff 情報がありません"))

        return store.dispatchUpdate {
            it.part.setPartOnOff(partOnOff, partOnOffValue3.value)
        }
    }

    private fun loadPartOnOffs(voice: VoiceCategory): Completable =
        Completable.concat(
            subParts.map({ subPart -> loadPartOnOff(voice, subPart) })
        )

    /**
     * Calls the option handler once per main part, in mainParts order, and passes the flag on
     * unchanged.
     */
    private fun loadFlagged(voice: VoiceCategory, flag: Boolean): Completable =
        Completable.concat(
            mainParts.map({ part -> registrationLoadReverbDepthSS.handleOption(voice, part, flag) })
        )


    /**
     * This is the first step of applyFlag, so each main part's voice ID is handled before any
     * other setting.
     */
    private fun loadVoiceIds(voice: VoiceCategory): Completable =
        Completable.concat(
            mainParts.map({ part -> registrationLoadVoiceIDSS.handlePair(voice, part) })
        )

    /**
     * Follows the same skip-or-fail pattern through validateVolume. Example: volumes holds only
     * KeyboardMain and KeyboardLayer, and KeyboardLeft passes validation. The first two updates
     * run and the third step fails, so loadPans and every step after it never run.
     */
    private fun loadVolume(voice: VoiceCategory, part: PBPart): Completable {
        val volume = KeyboardPart.from(part)
        try {
            volume.validateVolume(store.state.spec)
        } catch (e: Throwable) {
            // Volume 非対応の場合は何もしない
            return Completable.complete()
        }
        val volumeValue4 = voice.volumes.find { it.key == part }
            ?: return Completable.error(logic("指定されたパートの Volume 情報がありません"))

        return store.dispatchUpdate {
            it.part.setVolume(volume, volumeValue4.value)
        }
    }

    private fun loadVolumes(voice: VoiceCategory): Completable =
        Completable.concat(
            mainParts.map({ part -> loadVolume(voice, part) })
        )
}
