/*
 * Runs a fixed, ordered series of instrument synchronization steps as one Rx stream and reports
 * progress as it goes. The constructor gathers the step objects, each with a default instance,
 * plus the store taken from the injector, so a caller can swap any of them. sync asks every step
 * for a Completable, most of them given the requested categories. buildSyncChain runs lazily on
 * subscription and concatenates the steps so each starts only after the previous one completes,
 * emitting a Ratio after each. When the whole chain completes, or fails with
 * CoreError.InstrumentContentsIsBroken, the store's connection.isSynced flag is set to true.
 */
package app.sync2

import app.di.InjectorHolder
import app.rx.enhanceObservable
import io.reactivex.functions.Consumer
import app.state.PartKind as Category
import app.store.AppStore
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * A service class that constructs a sequence of synchronization-related commands
 * that can be executed as a composed Rx stream.
 */
class SyncCoordinator(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val syncFetchInstrumentVersionSS: SyncFetchInstrumentVersion = SyncFetchInstrumentVersion(),
    val syncFetchLanguageSS: LanguageFetchSync = LanguageFetchSync(),
    val syncFetchOrSendPanStyleOverallSS: SyncFetchOrSendPanStyleOverall = SyncFetchOrSendPanStyleOverall(),
    val syncFetchOrSendPanStylePartSS: PanStylePartSync = PanStylePartSync(),
    val syncFetchOrSendPartOnOffStylePartSS: SyncFetchOrSendPartOnOffStylePart =
        SyncFetchOrSendPartOnOffStylePart(),
    val syncFetchOrSendReverbDepthStyleOverallSS: SyncFetchOrSendReverbDepthStyleOverall =
        SyncFetchOrSendReverbDepthStyleOverall(),
    val syncFetchOrSendReverbDepthStylePartSS: ReverbDepthStyleSyncAction = ReverbDepthStyleSyncAction(),
    val syncFetchOrSendStyleSelectSS: StyleSelectSync = StyleSelectSync(),
    val syncFetchOrSendVoicePartOnOffSS: SyncFetchOrSendVoice = SyncFetchOrSendVoice(),
    val syncFetchOrSendVolumeStyleOverallSS: VolumeStyleOverallSync = VolumeStyleOverallSync(),
    val syncFetchOrSendVolumeStylePartSS: VolumeStylePartSync = VolumeStylePartSync(),
    val syncFetchRegionSS: SyncFetchRegion = SyncFetchRegion(),
    val syncFetchSongPartNumberSS: SongPartNumberSyncAction = SongPartNumberSyncAction(),
    val syncFetchSPCModeVersionSS: SyncFetchSpcModeVersion = SyncFetchSpcModeVersion(),
    val syncFetchStylePartNumberSS: SyncFetchStylePartNumber = SyncFetchStylePartNumber(),
    val syncFetchVoicePartNumberSS: VoicePartOnOffSync = VoicePartOnOffSync(),
    val syncNotifyValiditySenderSS: ValiditySenderNotifier = ValiditySenderNotifier(),
    val syncSendABRepeatSetupSS: ABRepeatSetupSync = ABRepeatSetupSync(),
    val syncSendActiveSensTransmitSS: SyncSendActiveSensTransmitSS = SyncSendActiveSensTransmitSS(),
    val syncSendAliquotResonanceSS: AliquotResonanceSync = AliquotResonanceSync(),
    val syncSendAPVOnOffSS: SyncSendApvOnOff = SyncSendApvOnOff(),
    val syncSendAudioEQOnOffSS: SongEqSync = SongEqSync(),
    val syncSendAutoChannelSetSS: SyncSendAutoChannelSet = SyncSendAutoChannelSet(),
    val syncSendAutoPowerOffSS: SendAutoPowerOffSync = SendAutoPowerOffSync(),
    val syncSendAutoSectionChangeSS: AutoSectionChangeSync = AutoSectionChangeSync(),
    val syncSendAuxNoiseGateOnOffSS: AuxNoiseGateSync = AuxNoiseGateSync(),
    val syncSendAUXOutVolumeFixSS: SyncSendAuxOutVolumeFix = SyncSendAuxOutVolumeFix(),
    val syncSendMasterEQTypeSS: MasterEqTypeSync = MasterEqTypeSync(),
    val syncSendMasterEQTypeUserSS: SyncSendMasterEQTypeUser = SyncSendMasterEQTypeUser(),
    val syncSendAuxPedalPolaritySS: SyncSendAuxPedalPolarity = SyncSendAuxPedalPolarity(),
    val syncSendBinauralOnOffSS: SyncSendBinauralOnOff = SyncSendBinauralOnOff(),
    val syncSendBodyResonanceSS: BodyResonanceSyncAction = BodyResonanceSyncAction(),
    val syncSendBrightnessMainSS: SyncSendBrightnessMain = SyncSendBrightnessMain(),
    val syncSendBrillianceSS: BrillianceSync = BrillianceSync(),
    val syncSendBrillianceUserSS: SyncSendBrillianceUser = SyncSendBrillianceUserImpl(),
    val syncSendChannelSetSS: SyncSendChannelSet = SyncSendChannelSet(),
    val syncSendChordDetectionAreaSoundSS: ChordDetectionAreaSync2 = ChordDetectionAreaSync2(),
    val syncSendChordDetectionAreaSS: ChordDetectionAreaSync = ChordDetectionAreaSync(),
    val syncSendDamperNoiseOnOffSS: DamperNoiseSender = DamperNoiseSender(),
    val syncSendDamperResonanceOnOffSS: SyncSendDamperResonanceOnOffSS = SyncSendDamperResonanceOnOffSS(),
    val syncSendDamperResonanceSS: DamperResonanceSync = DamperResonanceSync(),
    val syncSendDependsOnMainSS: DependsOnMainSync = DependsOnMainSync(),
    val syncSendDynamicsControlSS: SyncSendDynamicsControl = SyncSendDynamicsControl(),
    val syncSendEachKeySS: KeyVoiceSync = KeyVoiceSync(),
    val syncSendGuideLampOnOffSS: GuideLampOnOffSync = GuideLampOnOffSync(),
    val syncSendGuideLampTimingSS: GuideLampTimingSync = GuideLampTimingSync(),
    val syncSendGuideOnOffSS: SyncSendGuideOnOff = SyncSendGuideOnOff(),
    val syncSendGuideTypeSS: SyncSendGuideTypeSS = SyncSendGuideTypeSS(),
    val syncSendHalfPedalPointSoftSS: HalfPedalPointSoftSyncAction = HalfPedalPointSoftSyncAction(),
    val syncSendHalfPedalPointSustainSS: SyncSendHalfPedalPointSustain = SyncSendHalfPedalPointSustain(),
    val syncSendIACDepthSS: IacDepthSync = IacDepthSync(),
    val syncSendIACOnOffSS: SyncSendIacOnOff = SyncSendIacOnOffImpl(),
    val syncSendKeyboardFixedVelocitySS: KeyboardFixedVelocitySync = KeyboardFixedVelocitySync(),
    val syncSendKeyboardOctaveSS: KeyboardOctaveSync = KeyboardOctaveSync(),
    val syncSendKeyboardTransposeSS: KeyboardTransposeSender = KeyboardTransposeSender(),
    val syncSendKeyOffSamplingSS: SyncSendKeyOffSampling = SyncSendKeyOffSampling(),
    val syncSendLampControlByMIDINoteMessageSS: SyncSendLampControlByMIDINoteMessageSS =
        SyncSendLampControlByMIDINoteMessageSS(),
    val syncSendLayerAndLeftPartOffSS: LayerAndLeftPartOffSync = LayerAndLeftPartOffSync(),
    val syncSendLidPositionSS: SyncLidPosition = SyncLidPosition(),
    val syncSendMasterEQSS: MasterEqSyncSender = MasterEqSyncSender(),
    val syncSendMasterTuneSS: SyncSendMasterTune = SyncSendMasterTune(),
    val syncSendMasterTransposeSS: MasterTransposeSync = MasterTransposeSync(),
    val syncSendMetronomeRhythmVolumeSS: SyncSendMetronomeRhythmVolume = SyncSendMetronomeRhythmVolume(),
    val syncSendMetronomeSoundSS: MetronomeSoundSyncAction = MetronomeSoundSyncAction(),
    val syncSendMetronomeTimeSignitureSS: MetronomeTimeSignatureSync = MetronomeTimeSignatureSync(),
    val syncSendMetronomeVolumeSS: MetronomeVolumeSync = MetronomeVolumeSync(),
    val syncSendMicCompressorSS: SyncSendMicCompressor = SyncSendMicCompressorImpl(),
    val syncSendMicEQSS: MicEqSync = MicEqSync(),
    val syncSendMicInputLevelNVIfNeededSS: MicInputLevelNVSync = MicInputLevelNVSync(),
    val syncSendMicNoiseGateSS: MicNoiseGateSync = MicNoiseGateSync(),
    val syncSendPanSongOverallSS: SyncSendPanSongOverall = SyncSendPanSongOverall(),
    val syncSendPanSongPartSS: SyncSendPanSongPartSS = SyncSendPanSongPartSS(),
    val syncSendPanVoicePartSS: PanVoicePartSyncAction = PanVoicePartSyncAction(),
    val syncSendPartOnOffMicSS: SyncSendVolumeMic = SyncSendVolumeMic(),
    val syncSendPartOnOffSongPartSS: PartOnOffSongPartSync = PartOnOffSongPartSync(),
    val syncSendPedalAssignSS: SyncSendPedalAssign = SyncSendPedalAssignImpl(),
    val syncSendVoiceSS: VoiceSync = VoiceSync(),
    val syncSendPedalDepthSoftSS: SyncSendPedalDepthSoft = SyncSendPedalDepthSoft(),
    val syncSendPedalOffSpeedGlideSS: PedalOffSpeedGlideSync = PedalOffSpeedGlideSync(),
    val syncSendPedalOnSpeedGlideSS: SyncSendPedalOnSpeedGlide = SyncSendPedalOnSpeedGlide(),
    val syncSendPedalPartOnOffArticulation1SS: PedalArticulationSender = PedalArticulationSender(),
    val syncSendPedalPartOnOffArticulation2SS: SyncSendPedalPartOnOffArticulation2SS =
        SyncSendPedalPartOnOffArticulation2SS(),
    val syncSendPedalPartOnOffEffectVariationSS: PedalPartOnOffEffectVariationSync =
        PedalPartOnOffEffectVariationSync(),
    val syncSendPedalPartOnOffGlideSS: SyncPedalPartOnOffGlide = SyncPedalPartOnOffGlide(),
    val syncSendPedalPartOnOffModulationAltSS: PedalPartOnOffSyncSender = PedalPartOnOffSyncSender(),
    val syncSendPedalPartOnOffModulationMinusAltSS: PedalModulationSync = PedalModulationSync(),
    val syncSendPedalPartOnOffModulationMinusSS: SyncSendPedalPartOnOffModulationMinus =
        SyncSendPedalPartOnOffModulationMinus(),
    val syncSendPedalPartOnOffModulationSS: PedalPartOnOffModulationSync = PedalPartOnOffModulationSync(),
    val syncSendPedalPartOnOffPitchBendSS: SyncSendPedalPartOnOffPitchBend = SyncSendPedalPartOnOffPitchBend(),
    val syncSendPedalPartOnOffPortamentoSS: SyncSendPedalPartOnOffPortamento =
        SyncSendPedalPartOnOffPortamento(),
    val syncSendPedalPartOnOffRotarySS: PedalPartOnOffRotarySyncAction = PedalPartOnOffRotarySyncAction(),
    val syncSendPedalPartOnOffSoftSS: SyncSendPedalPartOnOffSoft = SyncSendPedalPartOnOffSoft(),
    val syncSendPedalPartOnOffSostenutoSS: PedalSostenutoSync = PedalSostenutoSync(),
    val syncSendPedalPartOnOffSustainSS: SyncSendPedalSustain = SyncSendPedalSustainImpl(),
    val syncSendPedalPartOnOffVibeRotorSS: PedalVibeRotorSync = PedalVibeRotorSync(),
    val syncSendPedalPartOnOffVolumeSS: PedalPartOnOffVolumeSync = PedalPartOnOffVolumeSync(),
    val syncSendPedalRangeGlideSS: PedalRangeGlideSync = PedalRangeGlideSync(),
    val syncSendPedalRangePitchSS: SyncSendPedalRangePitch = SyncSendPedalRangePitch(),
    val syncSendPedalTurnScoreSS: SyncSendPedalTurnScoreSS = SyncSendPedalTurnScoreSS(),
    val syncSendPedalUpDownGlideSS: PedalUpDownGlideSync = PedalUpDownGlideSync(),
    val syncSendPedalUpDownPitchSS: SyncSendPedalUpDownPitch = SyncSendPedalUpDownPitch(),
    val syncSendQuickStartSS: SendQuickStartToIdleModeUc = SendQuickStartToIdleModeUc(),
    val syncSendRealTimeMessageTransmitSS: SyncSendRealTimeMessage = SyncSendRealTimeMessageImpl(),
    val syncSendRecPartChannelSS: SyncSendRecPartChannel = SyncSendRecPartChannel(),
    val syncSendRecPedalControlSS: RecPedalControlSync = RecPedalControlSync(),
    val syncSendRecStartTypeSS: VideoPlayerPlayDecoding = VideoPlayerPlayDecoding(),
    val syncSendRelativeSongTempoSS: RelativeTempoSender = RelativeTempoSender(),
    val syncSendRepeatModeSS: SyncSendRepeatModeSS = SyncSendRepeatModeSS(),
    val syncSendReverbDepthMicSS: ReverbDepthMicSync = ReverbDepthMicSync(),
    val syncSendReverbDepthSongOverallSS: SyncReverbDepthSongOverall = SyncReverbDepthSongOverall(),
    val syncSendReverbDepthSongPartSS: SyncSendReverbDepth = SyncSendReverbDepth(),
    val syncSendReverbDepthVoicePartSS: ReverbDepthVoicePartSync = ReverbDepthVoicePartSync(),
    val syncSendReverbTypeSS: SyncSendReverbType = SyncSendReverbType(),
    val syncSendRhythmBassOnOffSS: RhythmBassOnOffSync = RhythmBassOnOffSync(),
    val syncSendRhythmEndingOnOffSS: SyncSendRhythmEndingOnOff = SyncSendRhythmEndingOnOff(),
    val syncSendRhythmIntroOnOffSS: SyncSendRhythmIntroOnOff = SyncSendRhythmIntroOnOff(),
    val syncSendRhythmRecOnOffSS: RhythmRecOnOffSyncAction = RhythmRecOnOffSyncAction(),
    val syncSendRhythmSyncStartSwitchSS: SyncSendRhythmSyncStartSwitch = SyncSendRhythmSyncStartSwitch(),
    val syncSendRhythmTypeSS: RhythmTypeSync = RhythmTypeSync(),
    val syncSendScaleTuneBassSS: SyncSendScaleTuneBass = SyncSendScaleTuneBassImpl(),
    val syncSendScaleTuneTypeSS: ScaleTuneTypeSync = ScaleTuneTypeSync(),
    val syncSendSectionChangeSensitivitySS: SectionChangeSensitivitySync = SectionChangeSensitivitySync(),
    val syncSendSectionChangeTimingSS: SectionChangeTimingSync = SectionChangeTimingSync(),
    val syncSendSongSS: SyncSendSong = SyncSendSong(),
    val syncSendSongTransposeSS: SyncSendSongTransposeSS = SyncSendSongTransposeSS(),
    val syncSendSoundBoostOnOffSS: SoundBoostOnOffSync = SoundBoostOnOffSync(),
    val syncSendSoundBoostTypeSS: SyncSendSoundBoostType = SyncSendSoundBoostType(),
    val syncSendSoundCollectionEQSS: SoundCollectionSyncSender = SoundCollectionSyncSender(),
    val syncSendSpeakerEQGainSS: SyncSendSpeakerEqGain = SyncSendSpeakerEqGainImpl(),
    val syncSendSpeakerModeSS: SyncSendSpeakerMode = SyncSendSpeakerMode(),
    val syncSendSplitPointLeftSS: SplitPointLeftSync = SplitPointLeftSync(),
    val syncSendSplitPointStyleSS: SyncSendSplitPointStyle = SyncSendSplitPointStyle(),
    val syncSendStereophonicOptimizerOnOffSS: SyncSendStereophonicOptimizerOnOff =
        SyncSendStereophonicOptimizerOnOff(),
    val syncSendStreamLightsSpeedSS: StreamLightsSpeedSync = StreamLightsSpeedSync(),
    val syncSendStreamLightsSS: SyncSendStreamLightsSS = SyncSendStreamLightsSS(),
    val syncSendStringResonanceSS: SyncStringResonance = SyncStringResonance(),
    val syncSendStyleSectionSelectSS: SyncSendStyleSectionSelect = SyncSendStyleSectionSelect(),
    val syncSendStyleSyncStartOnOffSS: SyncSendStyleSyncStartOnOff = SyncSendStyleSyncStartOnOff(),
    val syncSendStyleTempoResetSS: StyleTempoResetSync = StyleTempoResetSync(),
    val syncSendSystemTempoSS: SystemTempoSync = SystemTempoSync(),
    val syncSendTouchCurveSS: SyncSendTouchCurve = SyncSendTouchCurve(),
    val syncSendTrackOnOffSS: SyncSendTrackOnOff = SyncSendTrackOnOff(),
    val syncSendTransmitMIDIClockSS: TransmitMidiClockSyncAction = TransmitMidiClockSyncAction(),
    val syncSendTRSVolumeSS: SendTrsVolumeSync = SendTrsVolumeSync(),
    val syncSendVocalHarmonySS: SyncSendVocalHarmony = SyncSendVocalHarmonyImpl(),
    val syncSendVoicePartOctaveSS: VoicePartOctaveSync = VoicePartOctaveSync(),
    val syncSendVolumeAuxInSS: AuxInVolumeSync = AuxInVolumeSync(),
    val syncSendVolumeLimiterOnOffSS: SyncSendVolumeLimiterOnOffSS = SyncSendVolumeLimiterOnOffSS(),
    val syncSendVolumeLimitPointSS: SyncSendVolumeLimitPoint = SyncSendVolumeLimitPoint(),
    val syncSendVolumeMicSS: VolumeMicSync = VolumeMicSync(),
    val syncSendVolumeSongOverallSS: SyncVolumeSongOverall = SyncVolumeSongOverall(),
    val syncSendVolumeSongPartSS: VolumeSongPartSyncSender = VolumeSongPartSyncSender(),
    val syncSendVolumeVoicePartSS: VolumeVoicePartSync = VolumeVoicePartSync(),
    val syncSendVolumeWirelessLanAudioSS: SyncSendVolumeWirelessLanAudio = SyncSendVolumeWirelessLanAudio(),
    val syncSendVRMReverbDepthSS: SyncSendVrmReverbDepth = SyncSendVrmReverbDepth(),
    val syncSendVRMSS: VrmSync = VrmSync(),
    val syncSendWallEQOnOffSS: WallEQOnOffSync = WallEQOnOffSync(),
    val syncSetStringEncodingToInstrumentSS: StringEncodingSync = StringEncodingSync(),
    val syncSPCModeONSS: SpcModeOnSync = SpcModeOnSync(),
    val syncStopControlableParametersSS: PlaybackStopper = PlaybackStopper(),
) : SetQuery {
    // Returns an Observable of progress ratios for the given category set, one value per step. The
    // step methods are called right here, when sync is called, but the concatenated chain is only
    // assembled on subscription. Calling sync again calls every step method again and builds a new
    // list. The stream ends with an error if any step fails, and completes only after the last
    // step completes. The set is handed unchanged to each category-taking step, including when it
    // is empty. The steps that take no arguments are in the list on every call, whatever the set
    // contains.
    override fun sync(categories: Set<Category>): Observable<Ratio> {
        // List order is execution order, because buildSyncChain concatenates the list as it
        // stands. The list keeps several orderings. The allOn step comes right after the SPC mode
        // and before any fetch, and allOff comes after the last per-category step, so nearly every
        // send and fetch runs between the pair. syncSendDependsOnMainSS appears twice: fetch
        // before the voice step and fetchOnIfNeeded right after it. The part-number fetches and
        // the last two argument-less steps run after allOff. Adding, removing or moving an entry
        // changes the message order and also the progress denominator in buildSyncChain.
        val sequence =
            listOf(
                syncSPCModeONSS.createSpcModeOn(),
                syncNotifyValiditySenderSS.allOn(),
                syncStopControlableParametersSS.stop(),
                syncFetchLanguageSS.createEffect(),
                syncSetStringEncodingToInstrumentSS.sync(),
                syncFetchSPCModeVersionSS.sync(),
                syncSendActiveSensTransmitSS.sync(),
                syncFetchRegionSS.syncRegion(),
                syncFetchInstrumentVersionSS.syncInstrumentVersion(),
                syncSendTransmitMIDIClockSS.createAction(),
                syncSendRecStartTypeSS.createAction(),
                syncSendRecPedalControlSS.createActions(),
                syncSendRepeatModeSS.sync(),
                syncSendSongSS.syncSong(categories),
                syncFetchOrSendStyleSelectSS.fetch(categories),
                syncSendLayerAndLeftPartOffSS.syncMessages(categories),
                syncSendPedalAssignSS.sync(categories),
                syncSendDependsOnMainSS.fetch(categories),
                syncSendVoiceSS.buildAction(categories),
                syncSendDependsOnMainSS.fetchOnIfNeeded(categories),
                syncSendRhythmTypeSS.fetch(categories),
                syncSendGuideLampTimingSS.syncForCategories(categories),
                syncSendTouchCurveSS.createAction(categories),
                syncSendTRSVolumeSS.syncForCategories(categories),
                syncSendKeyboardFixedVelocitySS.createActions(categories),
                syncSendAuxPedalPolaritySS.syncAuxPedalPolarity(categories),
                syncSendPedalPartOnOffRotarySS.createAction(categories),
                syncSendPedalPartOnOffGlideSS.syncStream(categories),
                syncSendPedalPartOnOffModulationSS.createActions(categories),
                syncSendPedalPartOnOffModulationAltSS.send(categories),
                syncSendPedalPartOnOffModulationMinusSS.sync(categories),
                syncSendPedalPartOnOffModulationMinusAltSS.createEffect(categories),
                syncSendPedalPartOnOffArticulation1SS.send(categories),
                syncSendPedalPartOnOffArticulation2SS.sync(categories),
                syncSendPedalPartOnOffVibeRotorSS.createSyncTask(categories),
                syncSendPedalPartOnOffPitchBendSS.createAction(categories),
                syncSendPedalPartOnOffEffectVariationSS.syncMessages(categories),
                syncSendPedalPartOnOffPortamentoSS.sync(categories),
                syncSendPedalPartOnOffSustainSS.sync(categories),
                syncSendPedalPartOnOffSoftSS.sendPedalPartOnOffSoft(categories),
                syncSendPedalPartOnOffSostenutoSS.fetch(categories),
                syncSendPedalPartOnOffVolumeSS.buildAction(categories),
                syncSendPedalTurnScoreSS.sync(categories),
                syncSendHalfPedalPointSoftSS.createAction(categories),
                syncSendHalfPedalPointSustainSS.sendHalfPedalPointSustain(categories),
                syncSendPedalDepthSoftSS.sync(categories),
                syncSendPedalUpDownGlideSS.syncMessages(categories),
                syncSendPedalUpDownPitchSS.sendPedalUpDownPitch(categories),
                syncSendPedalRangeGlideSS.syncForCategories(categories),
                syncSendPedalRangePitchSS.syncPedalRangePitch(categories),
                syncSendPedalOnSpeedGlideSS.createAction(categories),
                syncSendPedalOffSpeedGlideSS.createActions(categories),
                syncFetchOrSendVoicePartOnOffSS.fetchOrSendVoice(categories),
                syncSendDamperNoiseOnOffSS.send(categories),
                syncSendVRMSS.fetch(categories),
                syncSendAPVOnOffSS.createAction(categories),
                syncSendDamperResonanceOnOffSS.sync(categories),
                syncSendDamperResonanceSS.syncMessages(categories),
                syncSendStringResonanceSS.syncStream(categories),
                syncSendAliquotResonanceSS.syncMessages(categories),
                syncSendBodyResonanceSS.createAction(categories),
                syncSendVRMReverbDepthSS.sendVrmReverbDepth(categories),
                syncSendKeyOffSamplingSS.sync(categories),
                syncSendLidPositionSS.syncStream(categories),
                syncSendMasterTuneSS.createAction(categories),
                syncSendScaleTuneTypeSS.createSyncTask(categories),
                syncSendScaleTuneBassSS.sync(categories),
                syncSendABRepeatSetupSS.createActions(categories),
                syncSendQuickStartSS.send(categories),
                syncSendRecPartChannelSS.sync(categories),
                syncSendStreamLightsSS.sync(categories),
                syncSendGuideLampOnOffSS.buildAction(categories),
                syncSendStreamLightsSpeedSS.syncMessages(categories),
                syncSendGuideOnOffSS.syncGuideOnOff(categories),
                syncSendGuideTypeSS.sync(categories),
                syncSendRhythmSyncStartSwitchSS.sendRhythmSyncStart(categories),
                syncSendChordDetectionAreaSoundSS.syncForCategories(categories),
                syncSendStyleSectionSelectSS.sendStyleSectionSelect(categories),
                syncSendAutoSectionChangeSS.buildAction(categories),
                syncSendSectionChangeTimingSS.syncForCategories(categories),
                syncSendSectionChangeSensitivitySS.buildAction(categories),
                syncSendStyleTempoResetSS.createEffect(categories),
                syncSendChordDetectionAreaSS.buildAction(categories),
                syncSendDynamicsControlSS.sendDynamicsControl(categories),
                syncSendMetronomeRhythmVolumeSS.sync(categories),
                syncSendMetronomeVolumeSS.fetch(categories),
                syncSendMetronomeSoundSS.createAction(categories),
                syncSendMetronomeTimeSignitureSS.syncMessages(categories),
                syncSendSystemTempoSS.buildAction(categories),
                syncSendRelativeSongTempoSS.send(categories),
                syncSendSplitPointStyleSS.createAction(categories),
                syncSendSplitPointLeftSS.createActions(categories),
                syncSendSongTransposeSS.sync(categories),
                syncSendKeyboardTransposeSS.send(categories),
                syncSendMasterTransposeSS.createActions(categories),
                syncSendVolumeVoicePartSS.createEffect(categories),
                syncFetchOrSendVolumeStylePartSS.buildAction(categories),
                syncFetchOrSendVolumeStyleOverallSS.createSyncTask(categories),
                syncSendVolumeSongPartSS.send(categories),
                syncSendVolumeSongOverallSS.syncStream(categories),
                syncSendVolumeMicSS.syncMessages(categories),
                syncSendVolumeAuxInSS.syncForCategories(categories),
                syncSendVolumeWirelessLanAudioSS.sync(categories),
                syncFetchOrSendPartOnOffStylePartSS.createAction(categories),
                syncSendPartOnOffSongPartSS.fetch(categories),
                syncSendPartOnOffMicSS.sendVolumeMic(categories),
                syncSendPanVoicePartSS.createAction(categories),
                syncFetchOrSendPanStylePartSS.createActions(categories),
                syncFetchOrSendPanStyleOverallSS.sync(categories),
                syncSendPanSongPartSS.sync(categories),
                syncSendPanSongOverallSS.syncPanSongOverall(categories),
                syncSendReverbDepthVoicePartSS.createEffect(categories),
                syncFetchOrSendReverbDepthStylePartSS.createAction(categories),
                syncFetchOrSendReverbDepthStyleOverallSS.sync(categories),
                syncSendReverbDepthSongPartSS.sendReverbDepths(categories),
                syncSendReverbDepthSongOverallSS.syncStream(categories),
                syncSendBrightnessMainSS.sendBrightnessMain(categories),
                syncSendKeyboardOctaveSS.syncForCategories(categories),
                syncSendVoicePartOctaveSS.createSyncTask(categories),
                syncSendMasterEQSS.send(categories),
                syncSendBrillianceUserSS.sync(categories),
                syncSendMicEQSS.createSyncTask(categories),
                syncSendMicNoiseGateSS.syncForCategories(categories),
                syncSendMicCompressorSS.sync(categories),
                syncSendVocalHarmonySS.sync(categories),
                syncSendRealTimeMessageTransmitSS.sync(),
                syncSendSpeakerModeSS.sync(categories),
                syncSendIACOnOffSS.sync(categories),
                syncSendIACDepthSS.fetch(categories),
                syncSendAuxNoiseGateOnOffSS.syncForCategories(categories),
                syncSendAudioEQOnOffSS.fetch(categories),
                syncSendBinauralOnOffSS.sync(categories),
                syncSendStereophonicOptimizerOnOffSS.sync(categories),
                syncSendRhythmRecOnOffSS.createAction(categories),
                syncSendRhythmBassOnOffSS.createActions(categories),
                syncSendRhythmIntroOnOffSS.sync(categories),
                syncSendRhythmEndingOnOffSS.createAction(categories),
                syncSendAutoPowerOffSS.createSyncTask(categories),
                syncSendStyleSyncStartOnOffSS.sendStyleSyncStart(categories),
                syncSendSpeakerEQGainSS.sync(categories),
                syncSendBrillianceSS.fetch(categories),
                syncSendSoundBoostOnOffSS.syncMessages(categories),
                syncSendSoundBoostTypeSS.sendSoundBoostType(categories),
                syncSendAUXOutVolumeFixSS.sync(categories),
                syncSendMasterEQTypeSS.createEffect(categories),
                syncSendMasterEQTypeUserSS.sync(categories),
                syncSendWallEQOnOffSS.createActions(categories),
                syncSendSoundCollectionEQSS.send(categories),
                syncSendVolumeLimiterOnOffSS.sync(categories),
                syncSendVolumeLimitPointSS.syncVolumeLimitPoint(categories),
                syncSendAutoChannelSetSS.sendAutoChannelSet(categories),
                syncSendChannelSetSS.sync(categories),
                syncSendTrackOnOffSS.sync(categories),
                syncSendReverbDepthMicSS.syncMessages(categories),
                syncSendReverbTypeSS.sync(categories),
                syncSendEachKeySS.createSyncTask(),
                syncNotifyValiditySenderSS.allOff(),
                syncFetchVoicePartNumberSS.sync(),
                syncFetchStylePartNumberSS.fetchPartNumbers(),
                syncFetchSongPartNumberSS.createAction(),
                syncSendMicInputLevelNVIfNeededSS.buildAction(),
                syncSendLampControlByMIDINoteMessageSS.sync(),
            )

        // Observable.defer postpones building the concatenated chain until something subscribes,
        // and builds it again for each subscriber from the same list. Every new subscription
        // therefore resubscribes to the same Completable objects, in the same order, starting
        // again from the first step and emitting progress from the first index. Passing this lets
        // the chain reach the coordinator's store for both the completion update and the error
        // update.
        return Observable.defer { buildSyncChain(sequence, this) }
    }

    // Turns the ordered Completables into one Observable of progress values. Each step is followed
    // by exactly one Ratio, the steps run strictly one after another through concat, and the
    // stream's terminal events update the store. The coordinator parameter is used only to reach
    // its store, directly in the completion hook and through SyncErrorHandler in the error hook.
    // The number of progress values a subscriber can receive equals the size of the list, and it
    // is lower when a step fails partway.
    private fun buildSyncChain(sequence: List<Completable>, coordinator: SyncCoordinator): ObservableSource<Ratio> {
        // The progress denominator is one less than the step count, so the first step reports
        // index 0 and the last reports its own index over itself. For example, with 4 steps the
        // values emitted in order are Ratio.from(0, 3), Ratio.from(1, 3), Ratio.from(2, 3) and
        // Ratio.from(3, 3). A ratio appears only after its Completable completes, because andThen
        // subscribes to the following Observable only on completion. A step that errors therefore
        // emits no ratio of its own.
        val sizeOfSequence = sequence.size
        // Each step emits its position in the sequence as a progress ratio once it completes.
        val chain = sequence.mapIndexed { i, completable ->
            completable.andThen(
                Observable.just(Ratio.from(i, sizeOfSequence - 1))
            )
        }
        // concat subscribes to the next step only after the previous step's Observable has
        // completed, so no two steps overlap. After an error, the remaining steps are never
        // subscribed. doOnError only observes the failure: the error still reaches the subscriber
        // after SyncErrorHandler has run. doOnComplete likewise runs its action and then passes
        // the completion on. enhanceObservable is applied with the label "Syncer sync" to the
        // stream that already carries both hooks.
        return Observable.concat(chain)
            .doOnError(SyncErrorHandler(coordinator))
            .doOnComplete {
                // Reached only when every step has completed without error, after the final ratio
                // has been emitted. The store update is started before the completion signal is
                // forwarded downstream. The change goes through the store's update block instead
                // of assigning the state directly.
                coordinator.store.update {
                    // Only this flag is changed. Nothing in this class ever sets it to false, so a
                    // run that fails with any error other than InstrumentContentsIsBroken leaves
                    // isSynced with whatever value it held before the run started.
                    it.connection.isSynced = true
                }
            }
            .enhanceObservable("Syncer sync")
    }

    // Side-effect handler given to doOnError. It keeps a reference to the coordinator only to
    // reach its store. It neither swallows nor replaces the error, so the failure still ends the
    // stream for the subscriber with the same throwable. Because the class is private, this
    // handler is built only inside buildSyncChain.
    private class SyncErrorHandler(private val coordinator: SyncCoordinator) : Consumer<Throwable> {
        /**
         * Called by Rx when the chain signals onError. It forwards straight to handleError, so
         * calling handleError directly with the same throwable has the same effect.
         */
        override fun accept(t: Throwable) {
            handleError(t)
        }

        /**
         * Decides from the error's type whether the run still counts as synchronized. Only one
         * CoreError value changes state. Every other throwable, whether or not it is a CoreError,
         * leaves the store untouched and only travels on to the subscriber.
         */
        fun handleError(error: Throwable) {
            // The as? cast yields null for any throwable that is not a CoreError. Null can match
            // only the else branch, so other exceptions fall through without effect. A CoreError
            // is compared against the branch value with equals, so only that exact value takes the
            // first branch.
            when (error as? CoreError) {
                // For InstrumentContentsIsBroken the flag is set to true in the same way as on
                // normal completion. This happens even though the steps after the failing one
                // never ran. The stream still ends with this error for the subscriber, so a
                // subscriber sees an error while the store reports the connection as synced.
                CoreError.InstrumentContentsIsBroken -> coordinator.store.update { it.connection.isSynced = true }
                else -> {}
            }
        }
    }
}
