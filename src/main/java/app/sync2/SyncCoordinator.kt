package app.sync2

import app.di.InjectorHolder
import app.rx.enhanceObservable
import app.rx.function.ThrowingConsumer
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
    val syncFetchInstrumentVersionSS: SyncFetchInstrumentVersion = SyncFetchInstrumentVersionImpl(),
    val syncFetchLanguageSS: LanguageFetchSync = LanguageFetchSyncImpl(),
    val syncFetchOrSendPanStyleOverallSS: SyncFetchOrSendPanStyleOverall = SyncFetchOrSendPanStyleOverallImpl(),
    val syncFetchOrSendPanStylePartSS: PanStylePartSync = PanStylePartSyncImpl(),
    val syncFetchOrSendPartOnOffStylePartSS: SyncFetchOrSendPartOnOffStylePart =
        SyncFetchOrSendPartOnOffStylePartImpl(),
    val syncFetchOrSendReverbDepthStyleOverallSS: SyncFetchOrSendReverbDepthStyleOverall =
        SyncFetchOrSendReverbDepthStyleOverallImpl(),
    val syncFetchOrSendReverbDepthStylePartSS: ReverbDepthStyleSyncAction = ReverbDepthStyleSyncActionImpl(),
    val syncFetchOrSendStyleSelectSS: StyleOverallSync = StyleOverallSyncImpl(),
    val syncFetchOrSendVoicePartOnOffSS: SyncFetchOrSendVoice = SyncFetchOrSendVoiceImpl(),
    val syncFetchOrSendVolumeStyleOverallSS: StyleOverallSync2 = StyleOverallSync2Impl(),
    val syncFetchOrSendVolumeStylePartSS: VolumeStylePartSync = VolumeStylePartSyncImpl(),
    val syncFetchRegionSS: SyncFetchRegion = SyncFetchRegionImpl(),
    val syncFetchSongPartNumberSS: SongPartNumberSyncAction = SongPartNumberSyncActionImpl(),
    val syncFetchSPCModeVersionSS: SyncFetchSpcModeVersion = SyncFetchSpcModeVersionImpl(),
    val syncFetchStylePartNumberSS: SyncFetchStylePartNumber = SyncFetchStylePartNumberImpl(),
    val syncFetchVoicePartNumberSS: VoicePartOnOffSync = VoicePartOnOffSyncImpl(),
    val syncNotifyValiditySenderSS: ValiditySenderNotifier = ValiditySenderNotifierImpl(),
    val syncSendABRepeatSetupSS: ABRepeatSetupSync = ABRepeatSetupSyncImpl(),
    val syncSendActiveSensTransmitSS: SyncSendActiveSensTransmitSS = SyncSendActiveSensTransmitSSImpl(),
    val syncSendAliquotResonanceSS: AliquotResonanceSync = AliquotResonanceSyncImpl(),
    val syncSendAPVOnOffSS: SyncSendApvOnOff = SyncSendApvOnOffImpl(),
    val syncSendAudioEQOnOffSS: SongEqSync = SongEqSyncImpl(),
    val syncSendAutoChannelSetSS: SyncSendAutoChannelSet = SyncSendAutoChannelSetImpl(),
    val syncSendAutoPowerOffSS: SendAutoPowerOffSync = SendAutoPowerOffSyncImpl(),
    val syncSendAutoSectionChangeSS: AutoSectionChangeSync = AutoSectionChangeSyncImpl(),
    val syncSendAuxNoiseGateOnOffSS: AuxNoiseGateSync = AuxNoiseGateSyncImpl(),
    val syncSendAUXOutVolumeFixSS: SyncSendAuxOutVolumeFix = SyncSendAuxOutVolumeFixImpl(),
    val syncSendMasterEQTypeSS: MasterEqTypeSync = MasterEqTypeSyncImpl(),
    val syncSendMasterEQTypeUserSS: SyncSendMasterEQTypeUser = SyncSendMasterEQTypeUserImpl(),
    val syncSendAuxPedalPolaritySS: SyncSendAuxPedalPolarity = SyncSendAuxPedalPolarityImpl(),
    val syncSendBinauralOnOffSS: SyncSendBinauralOnOff = SyncSendBinauralOnOffImpl(),
    val syncSendBodyResonanceSS: BodyResonanceSyncAction = BodyResonanceSyncActionImpl(),
    val syncSendBrightnessMainSS: SyncSendBrightnessMain = SyncSendBrightnessMainImpl(),
    val syncSendBrillianceSS: BrillianceSync = BrillianceSyncImpl(),
    val syncSendBrillianceUserSS: SyncSendBrillianceUser = SyncSendBrillianceUserImpl(),
    val syncSendChannelSetSS: SyncSendChannelSet = SyncSendChannelSetImpl(),
    val syncSendChordDetectionAreaSoundSS: ChordDetectionAreaSync2 = ChordDetectionAreaSync2Impl(),
    val syncSendChordDetectionAreaSS: ChordDetectionAreaSync = ChordDetectionAreaSyncImpl(),
    val syncSendDamperNoiseOnOffSS: DamperNoiseSender = DamperNoiseSenderImpl(),
    val syncSendDamperResonanceOnOffSS: SyncSendDamperResonanceOnOff = SyncSendDamperResonanceOnOffImpl(),
    val syncSendDamperResonanceSS: DamperResonanceSync = DamperResonanceSyncImpl(),
    val syncSendDependsOnMainSS: DependsOnMainSync = DependsOnMainSyncImpl(),
    val syncSendDynamicsControlSS: SyncSendDynamicsControl = SyncSendDynamicsControlImpl(),
    val syncSendEachKeySS: KeyVoiceSync = KeyVoiceSyncImpl(),
    val syncSendGuideLampOnOffSS: GuideLampOnOffSync = GuideLampOnOffSyncImpl(),
    val syncSendGuideLampTimingSS: GuideLampTimingSync = GuideLampTimingSyncImpl(),
    val syncSendGuideOnOffSS: SyncSendGuideOnOff = SyncSendGuideOnOffImpl(),
    val syncSendGuideTypeSS: SyncSendGuideTypeSS = SyncSendGuideTypeSSImpl(),
    val syncSendHalfPedalPointSoftSS: HalfPedalPointSoftSyncAction = HalfPedalPointSoftSyncActionImpl(),
    val syncSendHalfPedalPointSustainSS: SyncSendHalfPedalPointSustain = SyncSendHalfPedalPointSustainImpl(),
    val syncSendIACDepthSS: IacDepthSync = IacDepthSyncImpl(),
    val syncSendIACOnOffSS: SyncSendIacOnOff = SyncSendIacOnOffImpl(),
    val syncSendKeyboardFixedVelocitySS: KeyboardFixedVelocitySync = KeyboardFixedVelocitySyncImpl(),
    val syncSendKeyboardOctaveSS: KeyboardOctaveSync = KeyboardOctaveSyncImpl(),
    val syncSendKeyboardTransposeSS: KeyboardTransposeSender = KeyboardTransposeSenderImpl(),
    val syncSendKeyOffSamplingSS: SyncSendKeyOffSampling = SyncSendKeyOffSamplingImpl(),
    val syncSendLampControlByMIDINoteMessageSS: SyncSendLampControlByMIDINoteMessageSS =
        SyncSendLampControlByMIDINoteMessageSSImpl(),
    val syncSendLayerAndLeftPartOffSS: LayerAndLeftPartOffSync = LayerAndLeftPartOffSyncImpl(),
    val syncSendLidPositionSS: SyncLidPosition = SyncLidPositionImpl(),
    val syncSendMasterEQSS: MasterEqSyncSender = MasterEqSyncSenderImpl(),
    val syncSendMasterTuneSS: SyncSendMasterTune = SyncSendMasterTuneImpl(),
    val syncSendMasterTransposeSS: MasterTransposeSync = MasterTransposeSyncImpl(),
    val syncSendMetronomeRhythmVolumeSS: SyncSendMetronomeRhythmVolume = SyncSendMetronomeRhythmVolumeImpl(),
    val syncSendMetronomeSoundSS: MetronomeSoundSyncAction = MetronomeSoundSyncActionImpl(),
    val syncSendMetronomeTimeSignitureSS: MetronomeTimeSignatureSync = MetronomeTimeSignatureSyncImpl(),
    val syncSendMetronomeVolumeSS: MetronomeVolumeSync = MetronomeVolumeSyncImpl(),
    val syncSendMicCompressorSS: SyncSendMicCompressor = SyncSendMicCompressorImpl(),
    val syncSendMicEQSS: MicEqSync = MicEqSyncImpl(),
    val syncSendMicInputLevelNVIfNeededSS: MicInputLevelNVSync = MicInputLevelNVSyncImpl(),
    val syncSendMicNoiseGateSS: MicNoiseGateSync = MicNoiseGateSyncImpl(),
    val syncSendPanSongOverallSS: SyncSendPanSongOverall = SyncSendPanSongOverallImpl(),
    val syncSendPanSongPartSS: SyncSendPanSongPartSS = SyncSendPanSongPartSSImpl(),
    val syncSendPanVoicePartSS: PanVoicePartSyncAction = PanVoicePartSyncActionImpl(),
    val syncSendPartOnOffMicSS: SyncSendVolumeMic = SyncSendVolumeMicImpl(),
    val syncSendPartOnOffSongPartSS: PartOnOffSongPartSync = PartOnOffSongPartSyncImpl(),
    val syncSendPedalAssignSS: SyncSendPedalAssign = SyncSendPedalAssignImpl(),
    val syncSendVoiceSS: VoiceSync = VoiceSyncImpl(),
    val syncSendPedalDepthSoftSS: SyncSendPedalDepthSoft = SyncSendPedalDepthSoftImpl(),
    val syncSendPedalOffSpeedGlideSS: PedalOffSpeedGlideSync = PedalOffSpeedGlideSyncImpl(),
    val syncSendPedalOnSpeedGlideSS: SyncSendPedalOnSpeedGlide = SyncSendPedalOnSpeedGlideImpl(),
    val syncSendPedalPartOnOffArticulation1SS: PedalArticulationSender = PedalArticulationSenderImpl(),
    val syncSendPedalPartOnOffArticulation2SS: SyncSendPedalPartOnOffArticulation2SS =
        SyncSendPedalPartOnOffArticulation2SSImpl(),
    val syncSendPedalPartOnOffEffectVariationSS: PedalPartOnOffEffectVariationSync =
        PedalPartOnOffEffectVariationSyncImpl(),
    val syncSendPedalPartOnOffGlideSS: SyncPedalPartOnOffGlide = SyncPedalPartOnOffGlideImpl(),
    val syncSendPedalPartOnOffModulationAltSS: PedalPartOnOffSyncSender = PedalPartOnOffSyncSenderImpl(),
    val syncSendPedalPartOnOffModulationMinusAltSS: PedalModulationSync = PedalModulationSyncImpl(),
    val syncSendPedalPartOnOffModulationMinusSS: SyncSendPedalPartOnOffModulationMinus =
        SyncSendPedalPartOnOffModulationMinusImpl(),
    val syncSendPedalPartOnOffModulationSS: PedalPartOnOffModulationSync = PedalPartOnOffModulationSyncImpl(),
    val syncSendPedalPartOnOffPitchBendSS: SyncSendPedalPartOnOffPitchBend = SyncSendPedalPartOnOffPitchBendImpl(),
    val syncSendPedalPartOnOffPortamentoSS: SyncSendPedalPartOnOffPortamento =
        SyncSendPedalPartOnOffPortamentoImpl(),
    val syncSendPedalPartOnOffRotarySS: PedalPartOnOffRotarySyncAction = PedalPartOnOffRotarySyncActionImpl(),
    val syncSendPedalPartOnOffSoftSS: SyncSendPedalPartOnOffSoft = SyncSendPedalPartOnOffSoftImpl(),
    val syncSendPedalPartOnOffSostenutoSS: PedalSostenutoSync = PedalSostenutoSyncImpl(),
    val syncSendPedalPartOnOffSustainSS: SyncSendPedalSustain = SyncSendPedalSustainImpl(),
    val syncSendPedalPartOnOffVibeRotorSS: PedalVibeRotorSync = PedalVibeRotorSyncImpl(),
    val syncSendPedalPartOnOffVolumeSS: PedalPartOnOffVolumeSync = PedalPartOnOffVolumeSyncImpl(),
    val syncSendPedalRangeGlideSS: PedalRangeGlideSync = PedalRangeGlideSyncImpl(),
    val syncSendPedalRangePitchSS: SyncSendPedalRangePitch = SyncSendPedalRangePitchImpl(),
    val syncSendPedalTurnScoreSS: SyncSendPedalTurnScoreSS = SyncSendPedalTurnScoreSSImpl(),
    val syncSendPedalUpDownGlideSS: PedalUpDownGlideSync = PedalUpDownGlideSyncImpl(),
    val syncSendPedalUpDownPitchSS: SyncSendPedalUpDownPitch = SyncSendPedalUpDownPitchImpl(),
    val syncSendQuickStartSS: QuickStartSyncSender = QuickStartSyncSenderImpl(),
    val syncSendRealTimeMessageTransmitSS: SyncSendRealTimeMessage = SyncSendRealTimeMessageImpl(),
    val syncSendRecPartChannelSS: SyncSendRecPartChannel = SyncSendRecPartChannelImpl(),
    val syncSendRecPedalControlSS: RecPedalControlSync = RecPedalControlSyncImpl(),
    val syncSendRecStartTypeSS: SyncSendRecStartType = SyncSendRecStartTypeImpl(),
    val syncSendRelativeSongTempoSS: RelativeTempoSender = RelativeTempoSenderImpl(),
    val syncSendRepeatModeSS: SyncSendRepeatModeSS = SyncSendRepeatModeSSImpl(),
    val syncSendReverbDepthMicSS: ReverbDepthMicSync = ReverbDepthMicSyncImpl(),
    val syncSendReverbDepthSongOverallSS: SyncReverbDepthSongOverall = SyncReverbDepthSongOverallImpl(),
    val syncSendReverbDepthSongPartSS: SyncSendReverbDepth = SyncSendReverbDepthImpl(),
    val syncSendReverbDepthVoicePartSS: ReverbDepthVoicePartSync = ReverbDepthVoicePartSyncImpl(),
    val syncSendReverbTypeSS: SyncSendReverbType = SyncSendReverbTypeImpl(),
    val syncSendRhythmBassOnOffSS: RhythmBassOnOffSync = RhythmBassOnOffSyncImpl(),
    val syncSendRhythmEndingOnOffSS: SyncSendRhythmEndingOnOff = SyncSendRhythmEndingOnOffImpl(),
    val syncSendRhythmIntroOnOffSS: SyncSendRhythmIntroOnOff = SyncSendRhythmIntroOnOffImpl(),
    val syncSendRhythmRecOnOffSS: RhythmRecOnOffSyncAction = RhythmRecOnOffSyncActionImpl(),
    val syncSendRhythmSyncStartSwitchSS: SyncSendRhythmSyncStartSwitch = SyncSendRhythmSyncStartSwitchImpl(),
    val syncSendRhythmTypeSS: RhythmTypeSync = RhythmTypeSyncImpl(),
    val syncSendScaleTuneBassSS: SyncSendScaleTuneBass = SyncSendScaleTuneBassImpl(),
    val syncSendScaleTuneTypeSS: ScaleTuneTypeSync = ScaleTuneTypeSyncImpl(),
    val syncSendSectionChangeSensitivitySS: SectionChangeSensitivitySync = SectionChangeSensitivitySyncImpl(),
    val syncSendSectionChangeTimingSS: SectionChangeTimingSync = SectionChangeTimingSyncImpl(),
    val syncSendSongSS: SyncSendSong = SyncSendSongImpl(),
    val syncSendSongTransposeSS: SyncSendSongTransposeSS = SyncSendSongTransposeSSImpl(),
    val syncSendSoundBoostOnOffSS: SoundBoostOnOffSync = SoundBoostOnOffSyncImpl(),
    val syncSendSoundBoostTypeSS: SyncSendSoundBoostType = SyncSendSoundBoostTypeImpl(),
    val syncSendSoundCollectionEQSS: SoundCollectionSyncSender = SoundCollectionSyncSenderImpl(),
    val syncSendSpeakerEQGainSS: SyncSendSpeakerEqGain = SyncSendSpeakerEqGainImpl(),
    val syncSendSpeakerModeSS: SyncSendSpeakerMode = SyncSendSpeakerModeImpl(),
    val syncSendSplitPointLeftSS: SplitPointLeftSync = SplitPointLeftSyncImpl(),
    val syncSendSplitPointStyleSS: SyncSendSplitPointStyle = SyncSendSplitPointStyleImpl(),
    val syncSendStereophonicOptimizerOnOffSS: SyncSendStereophonicOptimizerOnOff =
        SyncSendStereophonicOptimizerOnOffImpl(),
    val syncSendStreamLightsSpeedSS: StreamLightsSpeedSync = StreamLightsSpeedSyncImpl(),
    val syncSendStreamLightsSS: SyncSendStreamLightsSS = SyncSendStreamLightsSSImpl(),
    val syncSendStringResonanceSS: SyncStringResonance = SyncStringResonanceImpl(),
    val syncSendStyleSectionSelectSS: SyncSendStyleSectionSelect = SyncSendStyleSectionSelectImpl(),
    val syncSendStyleSyncStartOnOffSS: SyncSendStyleSyncStartOnOff = SyncSendStyleSyncStartOnOffImpl(),
    val syncSendStyleTempoResetSS: StyleTempoResetSync = StyleTempoResetSyncImpl(),
    val syncSendSystemTempoSS: SystemTempoSync = SystemTempoSyncImpl(),
    val syncSendTouchCurveSS: SyncSendTouchCurve = SyncSendTouchCurveImpl(),
    val syncSendTrackOnOffSS: SyncSendTrackOnOff = SyncSendTrackOnOffImpl(),
    val syncSendTransmitMIDIClockSS: TransmitMidiClockSyncAction = TransmitMidiClockSyncActionImpl(),
    val syncSendTRSVolumeSS: SendTrsVolumeSync = SendTrsVolumeSyncImpl(),
    val syncSendVocalHarmonySS: SyncSendVocalHarmony = SyncSendVocalHarmonyImpl(),
    val syncSendVoicePartOctaveSS: VoicePartOctaveSync = VoicePartOctaveSyncImpl(),
    val syncSendVolumeAuxInSS: AuxInVolumeSync = AuxInVolumeSyncImpl(),
    val syncSendVolumeLimiterOnOffSS: SyncSendVolumeLimiterOnOffSS = SyncSendVolumeLimiterOnOffSSImpl(),
    val syncSendVolumeLimitPointSS: SyncSendVolumeLimitPoint = SyncSendVolumeLimitPointImpl(),
    val syncSendVolumeMicSS: VolumeMicSync = VolumeMicSyncImpl(),
    val syncSendVolumeSongOverallSS: SyncVolumeSongOverall = SyncVolumeSongOverallImpl(),
    val syncSendVolumeSongPartSS: VolumeSongPartSyncSender = VolumeSongPartSyncSenderImpl(),
    val syncSendVolumeVoicePartSS: VolumeVoicePartSync = VolumeVoicePartSyncImpl(),
    val syncSendVolumeWirelessLanAudioSS: SyncSendVolumeWirelessLanAudio = SyncSendVolumeWirelessLanAudioImpl(),
    val syncSendVRMReverbDepthSS: SyncSendVrmReverbDepth = SyncSendVrmReverbDepthImpl(),
    val syncSendVRMSS: VrmSync = VrmSyncImpl(),
    val syncSendWallEQOnOffSS: WallEQOnOffSync = WallEQOnOffSyncImpl(),
    val syncSetStringEncodingToInstrumentSS: StringEncodingSync = StringEncodingSyncImpl(),
    val syncSPCModeONSS: SpcModeOnSync = SpcModeOnSyncImpl(),
    val syncStopControlableParametersSS: PlaybackStopper = PlaybackStopperImpl(),
) : SetQuery {
    // Builds the full step list for one synchronization pass and returns it as a single chain that
    // reports progress as a Ratio. Steps called with categories receive the caller's selection.
    // Steps called without arguments are not given the set, so the selection cannot narrow them.
    override fun sync(categories: Set<Category>): Observable<Ratio> {
        // listOf evaluates every argument eagerly, so each step's factory method is called here,
        // in list order, every time sync is called. A step's position is also its progress index.
        // Inserting or removing a step shifts the ratio reported by every later step.
        val sequence =
            listOf(
                syncSPCModeONSS.sync(),
                syncNotifyValiditySenderSS.notifyStart(),
                syncStopControlableParametersSS.stop(),
                syncFetchLanguageSS.sync(),
                syncSetStringEncodingToInstrumentSS.sync(),
                syncFetchSPCModeVersionSS.sync(),
                syncSendActiveSensTransmitSS.sync(),
                syncFetchRegionSS.sync(),
                syncFetchInstrumentVersionSS.sync(),
                syncSendTransmitMIDIClockSS.sync(),
                syncSendRecStartTypeSS.sync(),
                syncSendRecPedalControlSS.sync(),
                syncSendRepeatModeSS.sync(),
                syncSendSongSS.sync(categories),
                syncFetchOrSendStyleSelectSS.sync(categories),
                syncSendLayerAndLeftPartOffSS.sync(categories),
                syncSendPedalAssignSS.sync(categories),
                syncSendDependsOnMainSS.syncBeforeVoice(categories),
                syncSendVoiceSS.sync(categories),
                syncSendDependsOnMainSS.syncAfterVoice(categories),
                syncSendRhythmTypeSS.sync(categories),
                syncSendGuideLampTimingSS.sync(categories),
                syncSendTouchCurveSS.sync(categories),
                syncSendTRSVolumeSS.sync(categories),
                syncSendKeyboardFixedVelocitySS.sync(categories),
                syncSendAuxPedalPolaritySS.sync(categories),
                syncSendPedalPartOnOffRotarySS.sync(categories),
                syncSendPedalPartOnOffGlideSS.sync(categories),
                syncSendPedalPartOnOffModulationSS.sync(categories),
                syncSendPedalPartOnOffModulationAltSS.sync(categories),
                syncSendPedalPartOnOffModulationMinusSS.sync(categories),
                syncSendPedalPartOnOffModulationMinusAltSS.sync(categories),
                syncSendPedalPartOnOffArticulation1SS.sync(categories),
                syncSendPedalPartOnOffArticulation2SS.sync(categories),
                syncSendPedalPartOnOffVibeRotorSS.sync(categories),
                syncSendPedalPartOnOffPitchBendSS.sync(categories),
                syncSendPedalPartOnOffEffectVariationSS.sync(categories),
                syncSendPedalPartOnOffPortamentoSS.sync(categories),
                syncSendPedalPartOnOffSustainSS.sync(categories),
                syncSendPedalPartOnOffSoftSS.sync(categories),
                syncSendPedalPartOnOffSostenutoSS.sync(categories),
                syncSendPedalPartOnOffVolumeSS.sync(categories),
                syncSendPedalTurnScoreSS.sync(categories),
                syncSendHalfPedalPointSoftSS.sync(categories),
                syncSendHalfPedalPointSustainSS.sync(categories),
                syncSendPedalDepthSoftSS.sync(categories),
                syncSendPedalUpDownGlideSS.sync(categories),
                syncSendPedalUpDownPitchSS.sync(categories),
                syncSendPedalRangeGlideSS.sync(categories),
                syncSendPedalRangePitchSS.sync(categories),
                syncSendPedalOnSpeedGlideSS.sync(categories),
                syncSendPedalOffSpeedGlideSS.sync(categories),
                syncFetchOrSendVoicePartOnOffSS.sync(categories),
                syncSendDamperNoiseOnOffSS.sync(categories),
                syncSendVRMSS.sync(categories),
                syncSendAPVOnOffSS.sync(categories),
                syncSendDamperResonanceOnOffSS.sync(categories),
                syncSendDamperResonanceSS.sync(categories),
                syncSendStringResonanceSS.sync(categories),
                syncSendAliquotResonanceSS.sync(categories),
                syncSendBodyResonanceSS.sync(categories),
                syncSendVRMReverbDepthSS.sync(categories),
                syncSendKeyOffSamplingSS.sync(categories),
                syncSendLidPositionSS.sync(categories),
                syncSendMasterTuneSS.sync(categories),
                syncSendScaleTuneTypeSS.sync(categories),
                syncSendScaleTuneBassSS.sync(categories),
                syncSendABRepeatSetupSS.sync(categories),
                syncSendQuickStartSS.sync(categories),
                syncSendRecPartChannelSS.sync(categories),
                syncSendStreamLightsSS.sync(categories),
                syncSendGuideLampOnOffSS.sync(categories),
                syncSendStreamLightsSpeedSS.sync(categories),
                syncSendGuideOnOffSS.sync(categories),
                syncSendGuideTypeSS.sync(categories),
                syncSendRhythmSyncStartSwitchSS.sync(categories),
                syncSendChordDetectionAreaSoundSS.sync(categories),
                syncSendStyleSectionSelectSS.sync(categories),
                syncSendAutoSectionChangeSS.sync(categories),
                syncSendSectionChangeTimingSS.sync(categories),
                syncSendSectionChangeSensitivitySS.sync(categories),
                syncSendStyleTempoResetSS.sync(categories),
                syncSendChordDetectionAreaSS.sync(categories),
                syncSendDynamicsControlSS.sync(categories),
                syncSendMetronomeRhythmVolumeSS.sync(categories),
                syncSendMetronomeVolumeSS.sync(categories),
                syncSendMetronomeSoundSS.sync(categories),
                syncSendMetronomeTimeSignitureSS.sync(categories),
                syncSendSystemTempoSS.sync(categories),
                syncSendRelativeSongTempoSS.sync(categories),
                syncSendSplitPointStyleSS.sync(categories),
                syncSendSplitPointLeftSS.sync(categories),
                syncSendSongTransposeSS.sync(categories),
                syncSendKeyboardTransposeSS.sync(categories),
                syncSendMasterTransposeSS.sync(categories),
                syncSendVolumeVoicePartSS.sync(categories),
                syncFetchOrSendVolumeStylePartSS.sync(categories),
                syncFetchOrSendVolumeStyleOverallSS.sync(categories),
                syncSendVolumeSongPartSS.sync(categories),
                syncSendVolumeSongOverallSS.sync(categories),
                syncSendVolumeMicSS.sync(categories),
                syncSendVolumeAuxInSS.sync(categories),
                syncSendVolumeWirelessLanAudioSS.sync(categories),
                syncFetchOrSendPartOnOffStylePartSS.sync(categories),
                syncSendPartOnOffSongPartSS.sync(categories),
                syncSendPartOnOffMicSS.sync(categories),
                syncSendPanVoicePartSS.sync(categories),
                syncFetchOrSendPanStylePartSS.sync(categories),
                syncFetchOrSendPanStyleOverallSS.sync(categories),
                syncSendPanSongPartSS.sync(categories),
                syncSendPanSongOverallSS.sync(categories),
                syncSendReverbDepthVoicePartSS.sync(categories),
                syncFetchOrSendReverbDepthStylePartSS.sync(categories),
                syncFetchOrSendReverbDepthStyleOverallSS.sync(categories),
                syncSendReverbDepthSongPartSS.sync(categories),
                syncSendReverbDepthSongOverallSS.sync(categories),
                syncSendBrightnessMainSS.sync(categories),
                syncSendKeyboardOctaveSS.sync(categories),
                syncSendVoicePartOctaveSS.sync(categories),
                syncSendMasterEQSS.sync(categories),
                syncSendBrillianceUserSS.sync(categories),
                syncSendMicEQSS.sync(categories),
                syncSendMicNoiseGateSS.sync(categories),
                syncSendMicCompressorSS.sync(categories),
                syncSendVocalHarmonySS.sync(categories),
                syncSendRealTimeMessageTransmitSS.sync(),
                syncSendSpeakerModeSS.sync(categories),
                syncSendIACOnOffSS.sync(categories),
                syncSendIACDepthSS.sync(categories),
                syncSendAuxNoiseGateOnOffSS.sync(categories),
                syncSendAudioEQOnOffSS.sync(categories),
                syncSendBinauralOnOffSS.sync(categories),
                syncSendStereophonicOptimizerOnOffSS.sync(categories),
                syncSendRhythmRecOnOffSS.sync(categories),
                syncSendRhythmBassOnOffSS.sync(categories),
                syncSendRhythmIntroOnOffSS.sync(categories),
                syncSendRhythmEndingOnOffSS.sync(categories),
                syncSendAutoPowerOffSS.sync(categories),
                syncSendStyleSyncStartOnOffSS.sync(categories),
                syncSendSpeakerEQGainSS.sync(categories),
                syncSendBrillianceSS.sync(categories),
                syncSendSoundBoostOnOffSS.sync(categories),
                syncSendSoundBoostTypeSS.sync(categories),
                syncSendAUXOutVolumeFixSS.sync(categories),
                syncSendMasterEQTypeSS.sync(categories),
                syncSendMasterEQTypeUserSS.sync(categories),
                syncSendWallEQOnOffSS.sync(categories),
                syncSendSoundCollectionEQSS.sync(categories),
                syncSendVolumeLimiterOnOffSS.sync(categories),
                syncSendVolumeLimitPointSS.sync(categories),
                syncSendAutoChannelSetSS.sync(categories),
                syncSendChannelSetSS.sync(categories),
                syncSendTrackOnOffSS.sync(categories),
                syncSendReverbDepthMicSS.sync(categories),
                syncSendReverbTypeSS.sync(categories),
                syncSendEachKeySS.sync(),
                syncNotifyValiditySenderSS.notifyEnd(),
                syncFetchVoicePartNumberSS.sync(),
                syncFetchStylePartNumberSS.sync(),
                syncFetchSongPartNumberSS.sync(),
                syncSendMicInputLevelNVIfNeededSS.sync(),
                syncSendLampControlByMIDINoteMessageSS.sync(),
            )

        // The coordinator is handed down explicitly so the error handler and the completion block
        // can reach its store.
        return Observable.defer { buildSyncChain(sequence, this) }
    }

    // Attaches a progress ratio to each step by index, then combines the steps. The sync-completed
    // flag is set from two places: the block below, and the error handler for
    // InstrumentContentsIsBroken.
    private fun buildSyncChain(sequence: List<Completable>, coordinator: SyncCoordinator): ObservableSource<Ratio> {
        // The denominator is size - 1, so the first step reports 0 and the last reports exactly 1.
        // With the 162 steps built in sync, index 0 gives 0/161, index 80 gives 80/161 (about
        // 0.50), and index 161 gives 161/161. An empty list produces no ratios at all.
        val sizeOfSequence = sequence.size
        // Each step emits its position in the sequence as a progress ratio once it completes.
        val chain = sequence.mapIndexed { i, completable ->
            completable.andThen(
                Observable.just(Ratio.from(i, sizeOfSequence - 1))
            )
        }
        // The chain is passed on in list order, so the attached ratios ascend in the same order
        // the steps were listed.
        return Observable.concat(chain)
            .doOnError(SyncErrorHandler(coordinator))
            .doOnComplete {
                // Marks the connection's sync as completed in the shared store. The same flag is
                // written by SyncErrorHandler when the instrument reports broken contents.
                coordinator.store.update {
                    it.connection.setSyncCompleted(true)
                }
            }
            .enhanceObservable("Syncer sync")
    }

    // Reacts to exactly one error: CoreError.InstrumentContentsIsBroken, which marks the sync as
    // completed just as the block in buildSyncChain does. Every other CoreError, and every
    // Throwable that is not a CoreError, gets no reaction here.
    private class SyncErrorHandler(private val coordinator: SyncCoordinator) : ThrowingConsumer<Throwable> {
        /**
         * Delegates straight to handleError, so that method alone decides what each error does.
         */
        override fun accept(t: Throwable) {
            handleError(t)
        }

        fun handleError(error: Throwable) {
            // The as? cast yields null for any Throwable that is not a CoreError, and null matches
            // no branch. The when has no else, so unmatched errors fall through without effect.
            when (error as? CoreError) {
                // A broken-contents error still leaves the connection flagged as sync completed.
                CoreError.InstrumentContentsIsBroken -> coordinator.store.update { it.connection.setSyncCompleted(true) }
            }
        }
    }
}
