/*
 * Builds the objects the front end talks to: named presenter builders for its screens and one set
 * of action handlers, all resting on one app store, one localizer and a function that yields the
 * service locator. The presenter properties are builder functions; factories pairs each with a
 * channel name, either by passing the property itself or through a factory object, binder or
 * inline lambda. useCases constructs every handler once, on first read, with use cases drawn from
 * a single resolved locator, and holder wraps that list. Calls on the locator happen only when a
 * builder that needs it runs or when useCases is first read, so it must be usable by then.
 */
package app.autofire

import app.connection2.ChangeInputNetworkPresenter
import app.connection2.ChangePasswordPresenter
import app.connection2.ConnectionDetailChannelPresenter
import app.connection2.ConnectionDetailHostNamePresenter
import app.connection2.ConnectionDetailPresenter
import app.connection2.ConnectionInputAccessPointPasswordPresenter
import app.connection2.ConnectionInputNetworkPresenter
import app.connection2.ConnectionInputPasswordPresenter
import app.connection2.ConnectionMainPresenter
import app.connection2.ConnectionWizardStep1_11Presenter
import app.connection2.ConnectionWizardStep1_1Presenter
import app.connection2.ConnectionWizardStep1_2Presenter
import app.connection2.ConnectionWizardStep1_3Presenter
import app.connection2.ConnectionWizardStep1_4Presenter
import app.connection2.ConnectionWizardStep21
import app.connection2.ConnectionWizardStep22
import app.connection2.ConnectionWizardStep23
import app.connection2.ConnectionWizardStep24
import app.connection2.ConnectionWizardStep25
import app.connection2.ConnectionWizardStep26
import app.connection2.ConnectionWizardStep31
import app.connection2.ConnectionWizardStep32
import app.connection2.ConnectionWizardStep33
import app.connection2.ConnectionWizardStep5_1Presenter
import app.connection2.ConnectionWizardStep5_2Presenter
import app.connection2.ConnectionWizardStep5_3Presenter
import app.connection2.ConnectionWizardStep643UdBt01
import app.connection2.ConnectionWizardStep64BuiltInBle
import app.connection2.ConnectionWizardStep64UdBt01
import app.connection2.ConnectionWizardStep6_1Presenter
import app.connection2.ConnectionWizardStep6_2Presenter
import app.connection2.ConnectionWizardStep6_3BuiltInBlePresenter
import app.connection2.ConnectionWizardStep71Cable
import app.connection2.ConnectionWizardStep71WifiAdHoc
import app.connection2.ConnectionWizardStep71WifiWps
import app.connection2.SelectSsidMaterialEpic
import app.connection2.SelectWpsMaterialEpic
import app.connection2.ConnectionWizardStep1_6Presenter
import app.connection2.ConnectionWizardStep1_7Presenter
import app.connection2.ConnectionWizardStep1_8Presenter
import app.connection2.ConnectionWizardStep1_9Presenter
import app.connection2.WizardStep63UdBt01
import app.connection2.WizardStep641UdBt01
import app.connection2.WizardStep642BuiltInBle
import app.connection2.WizardStep642UdBt01
import app.connection2.WizardStep643BuiltInBle
import app.connection2.WizardStep64BuiltInBle
import app.demo.DemoPlayerPresenter
import app.demo.DemoSettingAutoStartPresenter
import app.demo.DemoSettingPresenter
import app.di.ServiceLocator
import app.dialog.TextFormatter
import app.dialog2.ConfirmErrorActions
import app.dialog2.MessageActions
import app.dialog2.MessagePresenter
import app.migration2.DeveloperPresenter
import app.migration2.MigrationTestPresenter
import app.navigation2.NavigationEffects
import app.navigation2.NavigationPresenter
import app.presenter.ABRepeatPresenter
import app.presenter.ArrangementScorePatternEffects
import app.presenter.BralaNoAuthenticationSerialNumberPresenter
import app.presenter.AudioFineTuneHandler
import app.presenter.ChangeGuideTypePresenter
import app.presenter.ChordAnalysisModeHandler
import app.presenter.ChordEditPresenter
import app.presenter.ChordEffects
import app.presenter.ChordPlaybackPositionPresenter
import app.presenter.ChordSimplificationSettingPresenter
import app.presenter.DevAnalysisIndexPresenter
import app.presenter.GuideLampHandler
import app.presenter.KaraokeFrameBuilder
import app.presenter.LyricChordPresenter
import app.presenter.MIDIEditOverwritePresenter
import app.presenter.MIDIEditPresenter
import app.presenter.MIDIEditQuantizePresenter
import app.presenter.MIDIPartChannelPresenter
import app.presenter.MIDITrackSelectPresenter
import app.presenter.MidiEditConfirmEffects
import app.presenter.MidiEditConfirmPresenter
import app.presenter.MidiEditEffects
import app.presenter.MidiEditEffects2
import app.presenter.MidiEditEffects3
import app.presenter.MidiSongQuickStartHandler
import app.presenter.NoteQuantizeDispatcher
import app.presenter.PatternSettingsActionHandler
import app.presenter.PositionSliderAreaPresenter
import app.presenter.ScoreLeftPartChannelPresenter
import app.presenter.ScoreLeftPartChannelSettingPresenter
import app.presenter.ScorePartChannelAutoPresenter
import app.presenter.ScoreSizePresenter
import app.presenter.SeekController
import app.presenter.ShowChordOnScoreHandler
import app.presenter.ShowLyricOnScoreHandler
import app.presenter.ShowScorePartPresenter
import app.presenter.SongChordAbRepeatPresenter
import app.presenter.SongChordAnalysisKeySignatureHelpPresenter
import app.presenter.SongChordMeterHelpPresenter
import app.presenter.SongDisplayModePresenter
import app.presenter.SongGuideActionHandler
import app.presenter.SongLyricPositionPresenter
import app.presenter.SongMainChordEditPickerPresenter
import app.presenter.SongMainChordEditPresenter
import app.presenter.SongMainChordScrollInformationPresenter
import app.presenter.SongMainInformationPresenter
import app.presenter.SongMainLyricPresenter
import app.presenter.SongMainLyricScrollPresenter
import app.presenter.SongPlaybackActionHandler
import app.presenter.SongPlaylistPresenter
import app.presenter.SongSelectDetailPresenter
import app.presenter.SongSelectMenuPresenter
import app.presenter.SongSelectSearchPresenter
import app.presenter.SongSelectUserSongOverwriteConfirmPresenter
import app.presenter.SongSettingChordPresenter
import app.presenter.SongSettingLyricLanguagePresenter
import app.presenter.SongSettingLyricPresenter
import app.presenter.SongSettingMIDIEditDeletePresenter
import app.presenter.SongSettingMidiEditPresenter
import app.presenter.SongSettingPlaybackGuideTypePresenter
import app.presenter.SongSettingPlaybackRightPartPresenter
import app.presenter.SongSettingScorePresenter
import app.presenter.SongSettingScoreQuantizePresenter
import app.presenter.SongSettingScoreRightPartPresenter
import app.presenter.TatumIndexResolver
import app.presenter.TempoHelpPresenter
import app.presenter.TransposePresenter
import app.presenter.TransposeSliderAreaPresenter
import app.presenter.TrimAudioPresenter
import app.presenter.UseGreatStaffActions
import app.recording2.RecordActionPresenter
import app.recording2.RecordMIDIEffects
import app.recording2.RecordMainPresenter
import app.recording2.RecordPreviewPresenter
import app.recording2.RecordingActionDispatcher
import app.recording2.RecordingNewSongConfirmationDialogPresenter
import app.registration2.RegistrationDeleteConfirmPresenter
import app.registration2.RegistrationEditInputPresenter
import app.registration2.RegistrationEffects
import app.registration2.RegistrationInformationPresenter
import app.registration2.RegistrationMainPresenter
import app.registration2.RegistrationPresenter
import app.registration2.SaveInputPresenter
import app.settings2.DynamicsEffects
import app.settings2.SplitpointPresenter
import app.settings2.SplitpointPresenter2
import app.settings2.StyleActionEffects
import app.settings2.StyleActionProcessor
import app.settings2.StyleDynamicsPresenter
import app.settings2.StyleFingeringKeyboardDialogPresenter
import app.settings2.StyleMainInformationPresenter
import app.settings2.StyleMainPresenter
import app.settings2.StyleSelectDetailPresenter
import app.settings2.StyleSelectInformationPresenter
import app.settings2.StyleSelectMenuPresenter
import app.settings2.StyleSelectSearchPresenter
import app.settings2.StyleSettingFingeringPresenter
import app.settings2.StyleSettingMenuPresenter
import app.settings2.StyleSettingStylePresenter
import app.settings4.ReverbTypeController
import app.settings4.VoiceActionBinder
import app.settings4.VoiceActionBinder2
import app.settings4.VoiceMainDialogPresenter
import app.settings4.VoiceMainInformationPresenter
import app.settings4.VoiceMainPresenter
import app.settings4.VoiceOctaveActions
import app.settings4.VoiceSelectDetailPresenter
import app.settings4.VoiceSelectInformationPresenter
import app.settings4.VoiceSelectMenuPresenter
import app.settings4.VoiceSettingOctavePresenter
import app.settings4.VoiceSettingReverbPresenter
import app.settings4.VoiceSettingReverbTypeState
import app.store.AppStore
import app.sync.SyncReconnectConfirmViewModel
import app.tempo.ChangeScreenUC
import app.utility.AutoPowerOffPresenter
import app.utility.AuxPedalPolarityPresenter
import app.utility.BrillianceActionEffects
import app.utility.BrillianceUserPresenter
import app.utility.ChangeSoundCollectionActionHandler
import app.utility.FirmwareEulaPresenter
import app.utility.FirmwareUpdateInformationPresenter
import app.utility.FirmwareUpdatePresenter
import app.utility.LeadVocalActions
import app.utility.MainVoiceDependsPresenter
import app.utility.MasterEQCopyPresenter
import app.utility.MasterEQDeleteConfirmPresenter
import app.utility.MasterEQInitPresenter
import app.utility.UtilityMasterEQEditInputPresenter as MasterEQRenamePresenter
import app.utility.MasterEQTypeEpic
import app.utility.MasterEQTypePresenter
import app.utility.MasterEqController
import app.utility.MasterEqualizerHandler
import app.utility.MicInformationPresenter
import app.utility.MicPresenter
import app.utility.MicSettingInformationPresenter
import app.utility.MicSettingPresenter
import app.utility.UtilityMicSettingPresenter
import app.utility.MicVolumeController
import app.utility.PartOnOffActionHandler
import app.utility.PedalAssignAuxInfoPresenter
import app.utility.PedalAssignCenterInfoPresenter
import app.utility.PedalAssignListRightPresenter
import app.utility.PedalOffSpeedPresenter
import app.utility.PedalOnSpeedPresenter
import app.utility.PedalPresenter
import app.utility.PedalRangeController
import app.utility.ScaleTuneActions
import app.utility.ScaleTuneBaseNoteHandler
import app.utility.ScaleTuneTypePresenter
import app.utility.SpeakerModeEffects
import app.utility.StereophonicOptimizerController
import app.utility.SystemFirmwareUpdateChangeLogPresenter
import app.utility.SystemFirmwareUpdateConfirmPresenter
import app.utility.SystemLanguagePresenter
import app.utility.TransposeController
import app.utility.TransposeKeyboardStore
import app.utility.TransposePresenter2
import app.utility.TrsVolumePresenter
import app.utility.UtilityBrilliancePresenter
import app.utility.UtilityMasterEQEditInputPresenter
import app.utility.UtilityMasterEQTypeUserPresenter
import app.utility.UtilityMasterEqPresenter
import app.utility.UtilityMasterEqSaveLoadPresenter
import app.utility.UtilityMenuPresenter
import app.utility.UtilityMicTypeInformationPresenter
import app.utility.UtilityMicTypePresenter
import app.utility.UtilityPedalAssignCenterPresenter
import app.utility.UtilityPedalAssignLeftInformationPresenter
import app.utility.UtilityPedalAssignLeftPresenter
import app.utility.UtilityPedalAssignListAUXPresenter
import app.utility.UtilityPedalAssignRightInformationPresenter
import app.utility.UtilityPedalOffSpeedPresenter
import app.utility.UtilityPedalSettingPresenter
import app.utility.UtilityPrivacyPresenter
import app.utility.UtilityScaleTuneTypeInformationPresenter
import app.utility.UtilitySoundPresenter
import app.utility.UtilitySystemBackupPresenter
import app.utility.UtilitySystemFactoryResetPresenter
import app.utility.UtilitySystemOpenSourceLicensePresenter
import app.utility.UtilitySystemPresenter
import app.utility.UtilitySystemRestorePresenter
import app.utility.VolumeFixPresenter
import controlcenter.ControlCenterPresenter
import controlcenter.ControlCenterSettingPresenter
import controlcenter.PianoResetHandler
import controlcenter.TransposeHandler
import io.reactivex.Observable
import piano.settings.AliquotResonancePresenter
import piano.settings.BodyResonancePresenter
import piano.settings.DamperNoisePresenter
import piano.settings.DamperResonanceOnOffPresenter
import piano.settings.EachKeyResetConfirmPresenter
import piano.settings.EachKeySettingPresenter
import piano.settings.MenuPresenter
import piano.settings.PianoMainInformationPresenter
import piano.settings.PianoMainPresenter
import piano.settings.PianoSettingApvPresenter
import piano.settings.PianoSettingKeyOffSamplingPresenter
import piano.settings.PianoStringResonancePresenter
import piano.settings.SelectNoteKeyboardConfirmPresenter
import piano.settings.TouchCurvePresenter
import ui.balance.BalanceActionHandler
import ui.musiclibrary.MusicLibraryActionHandler
import ui.musiclibrary.MusicLibraryPresenter

/**
 * Every presenter and handler here gets its inputs from these three constructor values. The
 * locator arrives as a function, not a value, so constructing the container calls nothing on it.
 * The locator is fetched only when core() is called, when the arrangement or control-center
 * presenter is built, when an audio-edit entry in factories builds, or when useCases is first
 * read. Every property is a val: the presenter builders are fixed lambdas, and the two lazy lists
 * are computed once per container.
 */
class FeatureContainer(
    private val coreFeatureContainer: AppStore,
    val store: TextFormatter,
    val serviceLocator: () -> ServiceLocator,
) {
  /**
   * What every presenter is built on, under the names the factories read: coreFc is the app store
   * (the presenters' first argument) and store the localizer (their second).
   */
  val coreFc: AppStore get() = coreFeatureContainer

  @JvmName("localizer")
  fun getStore(): TextFormatter = store

  /**
   * Invokes the provider on every call and holds no result, so each call yields whatever the
   * function returns at that moment. The AudioEditPresenter2 and AudioEditTrimPresenter entries in
   * factories call it each time their presenter is built. useCases, by contrast, calls
   * serviceLocator once and keeps that object for every handler it constructs.
   */
  fun core(): ServiceLocator = serviceLocator()

  companion object {
    // Returns the same AppStore every presenter built here receives, read through the coreFc
    // getter. It does not copy the store or wrap it.
    fun getCoreFc(f: FeatureContainer): AppStore = f.coreFc

    // Returns the provider function itself, not the locator it yields, so the caller decides when
    // the locator is resolved. Each invocation of the returned function calls serviceLocator
    // again, exactly as core() does.
    fun getCoreProvider(f: FeatureContainer): () -> ServiceLocator = f.serviceLocator
  }

  // Piano settings
  val pianoStringResonancePresenter: () -> PianoStringResonancePresenter = 
               { PianoStringResonancePresenter(coreFeatureContainer, store) }
  /**
   * Like every presenter property here, this is a function, not a presenter. Each invocation
   * constructs a new BodyResonancePresenter over the container's store and localizer, and nothing
   * caches the result. factories registers the property itself under BodyResonancePresenter.TAG,
   * so every build triggered through that channel runs this lambda again.
   */
  val bodyResonancePresenter: () -> BodyResonancePresenter = 
               { BodyResonancePresenter(coreFeatureContainer, store) }
  /**
   * Registered in factories under AliquotResonancePresenter.TAG. Invoking the property twice gives
   * two independent presenters whose only common state is the store and localizer they are handed.
   */
  val aliquotResonancePresenter: () -> AliquotResonancePresenter = 
               { AliquotResonancePresenter(coreFeatureContainer, store) }
  /**
   * Registered under PianoSettingKeyOffSamplingPresenter.presenterName, while the three piano
   * presenters beside it use tag or TAG constants. The channel name follows whichever constant the
   * class declares, so renaming that constant renames the channel too.
   */
  val pianoSettingKeyOffSamplingPresenter: () -> PianoSettingKeyOffSamplingPresenter = 
               { PianoSettingKeyOffSamplingPresenter(coreFeatureContainer, store) }

  // Voice and style settings
  val voiceMainPresenter: () -> VoiceMainPresenter = 
               { VoiceMainPresenter(coreFeatureContainer, store) }
  /**
   * factories pairs this with VoiceMainDialogPresenter.tag, whereas voiceMainPresenter goes under
   * VoiceMainPresenter.Tag. The constant's name and casing differ from class to class, so check
   * them when adding an entry.
   */
  val voiceMainDialogPresenter: () -> VoiceMainDialogPresenter = 
               { VoiceMainDialogPresenter(coreFeatureContainer, store) }
  /**
   * Registered under VoiceMainInformationPresenter.tag. The lambda captures the container and
   * reads coreFeatureContainer and store only when it runs. Both are vals, so every build gets the
   * same two objects.
   */
  val voiceMainInformationPresenter: () -> VoiceMainInformationPresenter = 
               { VoiceMainInformationPresenter(coreFeatureContainer, store) }
  /**
   * Registered under VoiceSelectDetailPresenter.Tag. Its sibling VoiceSelectInformationPresenter
   * is not built by a property here; VoiceSelectInformationPresenterFactory(this) in factories
   * builds it instead, under VoiceSelectInformationPresenter.Tag.
   */
  val voiceSelectDetailPresenter: () -> VoiceSelectDetailPresenter = 
               { VoiceSelectDetailPresenter(coreFeatureContainer, store) }
  /**
   * Registered under VoiceSelectMenuPresenter.Tag. The voice search channel works differently: it
   * is named by the string "VoiceSelectSearchPresenter" and built by VoiceSelectPresenterFactory,
   * with no property here.
   */
  val voiceSelectMenuPresenter: () -> VoiceSelectMenuPresenter = 
               { VoiceSelectMenuPresenter(coreFeatureContainer, store) }
  /**
   * Registered under StyleFingeringKeyboardDialogPresenter.TAG. This class and the five style
   * presenters after it come from app.settings2, while the voice presenters before it come from
   * app.settings4.
   */
  val styleFingeringKeyboardDialogPresenter: () -> StyleFingeringKeyboardDialogPresenter = 
               { StyleFingeringKeyboardDialogPresenter(coreFeatureContainer, store) }
  /**
   * Registered under StyleSelectInformationPresenter.tag. The neighbouring
   * StyleSelectDetailPresenter has no property here; StyleSelectDetailPresenterFactory(this)
   * builds it in factories.
   */
  val styleSelectInformationPresenter: () -> StyleSelectInformationPresenter = 
               { StyleSelectInformationPresenter(coreFeatureContainer, store) }
  /**
   * Registered under StyleSelectMenuPresenter.tag. This is the lower-case constant, unlike
   * StyleMainPresenter.TAG and StyleDynamicsPresenter.TAG in factories.
   */
  val styleSelectMenuPresenter: () -> StyleSelectMenuPresenter = 
               { StyleSelectMenuPresenter(coreFeatureContainer, store) }
  /**
   * Registered under StyleSelectSearchPresenter.tag. Each channel subscription that builds it gets
   * a fresh instance, so any state the presenter keeps is not carried over from an earlier build.
   */
  val styleSelectSearchPresenter: () -> StyleSelectSearchPresenter = 
               { StyleSelectSearchPresenter(coreFeatureContainer, store) }
  /**
   * Registered under the literal "StyleSettingFingeringPresenter" rather than a class constant.
   * That channel name stays the same even if the class or its constants are renamed.
   */
  val styleSettingFingeringPresenter: () -> StyleSettingFingeringPresenter = 
               { StyleSettingFingeringPresenter(coreFeatureContainer, store) }
  /**
   * Also registered under a literal, "StyleSettingMenuPresenter". To change this channel's name,
   * edit the string in factories, not the class.
   */
  val styleSettingMenuPresenter: () -> StyleSettingMenuPresenter = 
               { StyleSettingMenuPresenter(coreFeatureContainer, store) }

  // Song
  val songMainChordEditPresenter: () -> SongMainChordEditPresenter = 
               { SongMainChordEditPresenter(coreFeatureContainer, store) }
  /**
   * Registered under SongMainChordEditPickerPresenter.screenName. The chord edit presenter beside
   * it uses SongMainChordEditPresenter.presenterName, so the two channels draw their names from
   * differently named constants.
   */
  val songMainChordEditPickerPresenter: () -> SongMainChordEditPickerPresenter = 
               { SongMainChordEditPickerPresenter(coreFeatureContainer, store) }
  /**
   * Each build constructs its own KaraokeFrameBuilder and TatumIndexResolver alongside the shared
   * store and localizer. The resolver here is therefore never the same object as the one
   * songLyricPositionPresenter creates. Registered under SongMainLyricPresenter.TAG.
   */
  val songMainLyricPresenter: () -> SongMainLyricPresenter =
      { SongMainLyricPresenter(coreFeatureContainer, store,
            KaraokeFrameBuilder(), TatumIndexResolver()) }
  /**
   * Takes only the store and no localizer, unlike most presenters here. Registered under
   * SongMainLyricScrollPresenter.presenterName.
   */
  val songMainLyricScrollPresenter: () -> SongMainLyricScrollPresenter = 
               { SongMainLyricScrollPresenter(coreFeatureContainer) }
  /**
   * Gets the store and a TatumIndexResolver of its own, but no localizer. Two builds of this
   * presenter never share a resolver. Registered under SongLyricPositionPresenter.TAG.
   */
  val songLyricPositionPresenter: () -> SongLyricPositionPresenter =
      { SongLyricPositionPresenter(coreFeatureContainer, TatumIndexResolver()) }
  /**
   * Registered under ScoreLeftPartChannelSettingPresenter.presenterName. The handler for this
   * channel's choices is built separately in useCases as ScoreLeftPartChannelPresenter, over
   * core.changeScoreLeftPartChannelUC().
   */
  val scoreLeftPartChannelSettingPresenter: () -> ScoreLeftPartChannelSettingPresenter = 
               { ScoreLeftPartChannelSettingPresenter(coreFeatureContainer, store) }
  /**
   * Registered under SongSettingChordPresenter.tag, built from the shared store and localizer
   * only.
   */
  val songSettingChordPresenter: () -> SongSettingChordPresenter = 
               { SongSettingChordPresenter(coreFeatureContainer, store) }
  /**
   * Registered under the literal "SongSettingScoreRightPartPresenter", so its channel name does
   * not follow the class's constants.
   */
  val songSettingScoreRightPartPresenter: () -> SongSettingScoreRightPartPresenter = 
               { SongSettingScoreRightPartPresenter(coreFeatureContainer, store) }
  /**
   * Registered under the literal "ChordSimplificationSettingPresenter". Each build is a new
   * presenter over the shared store and localizer.
   */
  val chordSimplificationSettingPresenter: () -> ChordSimplificationSettingPresenter = 
               { ChordSimplificationSettingPresenter(coreFeatureContainer, store) }
  // the song screens' presenters nothing built: score, chord panel, chord analysis and arrangement settings
  val scorePresenter: () -> app.presenter.ScorePresenter =
               { app.presenter.ScorePresenter(coreFeatureContainer, store, app.presenter.ScorePositionCalculator()) }
  /**
   * Each build also constructs a fresh ChordSheetBuilder and BeatAnalyzer, so no two chord
   * presenters share those helpers. Registered under SongMainChordPresenter.getTag(), a function
   * call evaluated once, when the factories list is built.
   */
  val songMainChordPresenter: () -> app.presenter.SongMainChordPresenter =
               { app.presenter.SongMainChordPresenter(coreFeatureContainer, store, app.presenter.ChordSheetBuilder(), app.presenter.BeatAnalyzer()) }
  /**
   * Registered under SongChordAnalysisPresenter.TAG. The taps on this screen are handled
   * separately, by ChordAnalysisModeHandler and ChordReAnalysisActions in useCases.
   */
  val songChordAnalysisPresenter: () -> app.presenter.SongChordAnalysisPresenter =
               { app.presenter.SongChordAnalysisPresenter(coreFeatureContainer, store) }
  /**
   * The service locator is called inside the lambda, so the arrangement pattern repository is
   * fetched each time this presenter is built, not when the container is constructed. The locator
   * must therefore be usable by the time this channel is first listened to. Registered under
   * SongSettingArrangementPresenter.presenterName.
   */
  val songSettingArrangementPresenter: () -> app.presenter.SongSettingArrangementPresenter =
               { app.presenter.SongSettingArrangementPresenter(coreFeatureContainer, store, serviceLocator().arrangePatternRepo()) }
  /**
   * Registered under SongArrangementStyleSelectMenuPresenter.TAG, built from the store and
   * localizer alone.
   */
  val songArrangementStyleSelectMenuPresenter: () -> app.presenter.SongArrangementStyleSelectMenuPresenter =
               { app.presenter.SongArrangementStyleSelectMenuPresenter(coreFeatureContainer, store) }
  /**
   * Registered under ArrangementScorePatternPresenter.tag. In useCases,
   * ArrangementScorePatternEffects carries the actions, with its own
   * ChangeArrangementScorePatternUC.
   */
  val arrangementScorePatternPresenter: () -> app.presenter.ArrangementScorePatternPresenter =
               { app.presenter.ArrangementScorePatternPresenter(coreFeatureContainer, store) }
  /**
   * Registered under RecordMIDIPresenter.getTag(). Like SongMainChordPresenter's name, this is
   * read once, when factories is built.
   */
  val recordMIDIPresenter: () -> app.recording2.RecordMIDIPresenter =
               { app.recording2.RecordMIDIPresenter(coreFeatureContainer, store) }

  // Settings
  val brillianceUserPresenter: () -> BrillianceUserPresenter = 
               { BrillianceUserPresenter(coreFeatureContainer, store) }
  /**
   * Registered under FirmwareUpdatePresenter.tag, while the information presenter beside it uses
   * presenterName.
   */
  val firmwareUpdatePresenter: () -> FirmwareUpdatePresenter = 
               { FirmwareUpdatePresenter(coreFeatureContainer, store) }
  /**
   * Registered under FirmwareUpdateInformationPresenter.presenterName. Each build is independent
   * of the firmware update presenter's.
   */
  val firmwareUpdateInformationPresenter: () -> FirmwareUpdateInformationPresenter = 
               { FirmwareUpdateInformationPresenter(coreFeatureContainer, store) }
  /**
   * Registered under AutoPowerOffPresenter.presenterName. In useCases, SystemSettingsPresenter
   * receives a ChangeAutoPowerOffUCImpl for the changes.
   */
  val autoPowerOffPresenter: () -> AutoPowerOffPresenter = 
               { AutoPowerOffPresenter(coreFeatureContainer, store) }
  /**
   * Registered under MasterEQTypePresenter.presenterName. MasterEQTypeEpic in useCases is built
   * with its own ChangeMasterEqTypeUC.
   */
  val masterEQTypePresenter: () -> MasterEQTypePresenter = 
               { MasterEQTypePresenter(coreFeatureContainer, store) }
  /**
   * Registered under the literal "MasterEQInitPresenter", so renaming the class leaves the channel
   * name as it is.
   */
  val masterEQInitPresenter: () -> MasterEQInitPresenter = 
               { MasterEQInitPresenter(coreFeatureContainer, store) }
  /**
   * MasterEQRenamePresenter is an import alias for UtilityMasterEQEditInputPresenter. This
   * property therefore builds the same class as utilityMasterEQEditInputPresenter, and factories
   * exposes it on two channels: the literal "MasterEQRenamePresenter" and
   * UtilityMasterEQEditInputPresenter.presenterName. Each channel builds its own instance.
   */
  val masterEQRenamePresenter: () -> MasterEQRenamePresenter = 
               { MasterEQRenamePresenter(coreFeatureContainer, store) }
  /**
   * Registered under the literal "MasterEQCopyPresenter", like the init and rename entries beside
   * it.
   */
  val masterEQCopyPresenter: () -> MasterEQCopyPresenter = 
               { MasterEQCopyPresenter(coreFeatureContainer, store) }
  /**
   * Registered under MasterEQDeleteConfirmPresenter.presenterName, so it is the one master EQ
   * dialog in this group named by a class constant.
   */
  val masterEQDeleteConfirmPresenter: () -> MasterEQDeleteConfirmPresenter = 
               { MasterEQDeleteConfirmPresenter(coreFeatureContainer, store) }

  // Control center
  val controlCenterPresenter: () -> ControlCenterPresenter = 
               {
      val core = serviceLocator()
      ControlCenterPresenter(
          coreFeatureContainer, store,
          core.pianoRepository,
      )
  }

  // Registration
  internal val saveInputPresenter: () -> SaveInputPresenter = 
               { SaveInputPresenter(coreFeatureContainer, store) }
  /**
   * internal, like saveInputPresenter before it and the delete confirmation after it, so it is
   * visible only within this module. registrationInformationPresenter between them is public.
   * Registered under RegistrationEditInputPresenter.TAG.
   */
  internal val registrationEditInputPresenter: () -> RegistrationEditInputPresenter = 
               { RegistrationEditInputPresenter(coreFeatureContainer, store) }
  /**
   * Public, unlike its three registration neighbours, so code outside the module can call it to
   * build presenters directly, without going through factories. Registered under
   * RegistrationInformationPresenter.TAG.
   */
  val registrationInformationPresenter: () -> RegistrationInformationPresenter = 
               { RegistrationInformationPresenter(coreFeatureContainer, store) }
  /**
   * internal. Registered under RegistrationDeleteConfirmPresenter.TAG, so the delete
   * confirmation's channel follows that constant.
   */
  internal val registrationDeleteConfirmPresenter: () -> RegistrationDeleteConfirmPresenter = 
               { RegistrationDeleteConfirmPresenter(coreFeatureContainer, store) }

  // Connection wizard
  val connectionInputPasswordPresenter: () -> ConnectionInputPasswordPresenter = 
               { ConnectionInputPasswordPresenter(coreFeatureContainer, store) }
  /**
   * Registered under ConnectionWizardStep64BuiltInBle.stepName. The separately imported
   * WizardStep64BuiltInBle is a different class, bound by WizardStep64BuiltInBleContextBinder in
   * factories under its own stepName.
   */
  val connectionWizardStep64BuiltInBle: () -> ConnectionWizardStep64BuiltInBle = 
               { ConnectionWizardStep64BuiltInBle(coreFeatureContainer, store) }
  /**
   * Registered under ConnectionWizardStep64UdBt01.stepName. Step 6-4-3 for the same device comes
   * from ConnectionWizardStep643UdBt01Factory in factories.
   */
  val connectionWizardStep64UdBt01: () -> ConnectionWizardStep64UdBt01 = 
               { ConnectionWizardStep64UdBt01(coreFeatureContainer, store) }
  /**
   * Registered under ConnectionWizardStep6_2Presenter.stepName. Steps 6_1 and this one are built
   * differently: 6_1 goes through ConnectionWizardStep6_1PresenterFactory.
   */
  val connectionWizardStep6_2Presenter: () -> ConnectionWizardStep6_2Presenter = 
               { ConnectionWizardStep6_2Presenter(coreFeatureContainer, store) }
  /**
   * Registered under ConnectionWizardStep6_3BuiltInBlePresenter.stepName. Built from the shared
   * store and localizer with no service-locator call.
   */
  val connectionWizardStep6_3BuiltInBlePresenter: () -> ConnectionWizardStep6_3BuiltInBlePresenter = 
               { ConnectionWizardStep6_3BuiltInBlePresenter(coreFeatureContainer, store) }
  /**
   * Registered under WizardStep63UdBt01.stepName. This class's name lacks the Connection prefix,
   * so it appears under that name in the imports.
   */
  val wizardStep63UdBt01: () -> WizardStep63UdBt01 = 
               { WizardStep63UdBt01(coreFeatureContainer, store) }
  /**
   * The property's name does not follow its class: it builds ConnectionWizardStep1_6Presenter and
   * is registered under that class's stepName. Search by type, not by property name, when looking
   * for it.
   */
  val wizardStep16: () -> ConnectionWizardStep1_6Presenter =
               { ConnectionWizardStep1_6Presenter(coreFeatureContainer, store) }
  /**
   * Registered under ConnectionWizardStep21.stepName. Steps 22 to 26 have no properties here;
   * factory or binder objects in factories build them.
   */
  val connectionWizardStep21: () -> ConnectionWizardStep21 =
               { ConnectionWizardStep21(coreFeatureContainer, store) }

  // Utility
  val utilityBrilliancePresenter: () -> UtilityBrilliancePresenter = 
               { UtilityBrilliancePresenter(coreFeatureContainer, store) }
  /**
   * Registered under UtilityMasterEQTypeUserPresenter.presenterName. Each build is a new presenter
   * over the shared store and localizer.
   */
  val utilityMasterEQTypeUserPresenter: () -> UtilityMasterEQTypeUserPresenter = 
               { UtilityMasterEQTypeUserPresenter(coreFeatureContainer, store) }
  /**
   * Builds the same class as masterEQRenamePresenter, through the unaliased name. The two
   * properties are separate lambdas, though, so their instances are never shared. Registered under
   * UtilityMasterEQEditInputPresenter.presenterName.
   */
  val utilityMasterEQEditInputPresenter: () -> UtilityMasterEQEditInputPresenter = 
               { UtilityMasterEQEditInputPresenter(coreFeatureContainer, store) }
  /**
   * Registered under UtilityMasterEqPresenter.presenterName. MasterEqController and
   * MasterEqualizerHandler in useCases carry the edits, each with its own
   * ChangeMasterEQSaveLoadUC.
   */
  val utilityMasterEqPresenter: () -> UtilityMasterEqPresenter = 
               { UtilityMasterEqPresenter(coreFeatureContainer, store) }
  /**
   * Registered under SystemFirmwareUpdateConfirmPresenter.presenterName, after the other utility
   * entries in factories.
   */
  val systemFirmwareUpdateConfirmPresenter: () -> SystemFirmwareUpdateConfirmPresenter = 
               { SystemFirmwareUpdateConfirmPresenter(coreFeatureContainer, store) }

  /**
   * The presenters the front end shows, each streamed on its own event channel under the
   * presenter's name (PresenterRegistrar); a presenter is built when its channel is listened to.
   */
  val factories: List<Pair<String, () -> Observable<ByteArray>>> by lazy {
    // Three kinds of builder are mixed here: a factory or binder object given this container, a
    // trailing lambda calling a constructor with coreFc and store, or one of the presenter
    // properties. The list is built once, on the first read of factories, under lazy's default
    // synchronized mode. The two tag!! assertions throw if either tag is null; lazy does not keep
    // a failed result, so the next read tries again. BalanceMainPresenter reads the application
    // object's instance and context only when that presenter is built.
    listOf(
      StateProviders.stateProvider(PedalAssignAuxInfoPresenter.presenterName, AuxAlignedViewFactory(this)),
      StateProviders.stateProvider(BralaNoAuthenticationSerialNumberPresenter.screenName, BralaNoAuthenticationPresenter2Factory(this)),
      StateProviders.stateProvider("BralaNoAuthenticationPresenter", BralaNoAuthenticationPresenterFactory(this)),
      StateProviders.stateProvider(PedalAssignCenterInfoPresenter.presenterName, CenterAlignedViewFactory(this)),
      StateProviders.stateProvider(ChordPlaybackPositionPresenter.tag, ChordPlaybackPositionPresenterFactory(this)),
      StateProviders.stateProvider(ConnectionDetailChannelPresenter.tag, ConnectionDetailChannelPresenterFactory(this)),
      StateProviders.stateProvider(ConnectionDetailHostNamePresenter.presenterName, ConnectionDetailHostNamePresenterFactory(this)),
      StateProviders.stateProvider(ConnectionDetailPresenter.presenterName, ConnectionDetailPresenterFactory(this)),
      StateProviders.stateProvider(ConnectionInputAccessPointPasswordPresenter.presenterName, ConnectionInputAccessPointPasswordPresenterContextBinder(this)),
      StateProviders.stateProvider(ConnectionInputNetworkPresenter.tag, ConnectionInputNetworkPresenterFactory(this)),
      StateProviders.stateProvider(ConnectionMainPresenter.presenterName, ConnectionMainPresenterContextBinder(this)),
      StateProviders.stateProvider(ConnectionWizardStep1_11Presenter.stepName, ConnectionWizardStep1_11PresenterContextBinder(this)),
      StateProviders.stateProvider(ConnectionWizardStep1_1Presenter.presenterName, ConnectionWizardStep1_1PresenterFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep1_2Presenter.stepName, ConnectionWizardStep1_2PresenterContextBinder(this)),
      StateProviders.stateProvider(ConnectionWizardStep1_3Presenter.stepName, ConnectionWizardStep1_3PresenterFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep1_4Presenter.stepName, ConnectionWizardStep1_4PresenterContextBinder(this)),
      StateProviders.stateProvider(ConnectionWizardStep22.stepName, ConnectionWizardStep22Factory(this)),
      StateProviders.stateProvider(ConnectionWizardStep23.stepName, ConnectionWizardStep23Factory(this)),
      StateProviders.stateProvider(ConnectionWizardStep24.stepName, ConnectionWizardStep24ContextBinder(this)),
      StateProviders.stateProvider(ConnectionWizardStep25.tag, ConnectionWizardStep25ContextBinder(this)),
      StateProviders.stateProvider(ConnectionWizardStep26.stepName, ConnectionWizardStep26Factory(this)),
      StateProviders.stateProvider(ConnectionWizardStep31.stepName, ConnectionWizardStep31Factory(this)),
      StateProviders.stateProvider(ConnectionWizardStep32.stepName, ConnectionWizardStep32Factory(this)),
      StateProviders.stateProvider(ConnectionWizardStep33.stepTag, ConnectionWizardStep33Factory(this)),
      StateProviders.stateProvider(ConnectionWizardStep5_1Presenter.stepName, ConnectionWizardStep5_1PresenterFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep5_2Presenter.stepName, ConnectionWizardStep5_2PresenterFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep5_3Presenter.stepName, ConnectionWizardStep5_3PresenterFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep643UdBt01.stepName, ConnectionWizardStep643UdBt01Factory(this)),
      StateProviders.stateProvider(ConnectionWizardStep6_1Presenter.stepName, ConnectionWizardStep6_1PresenterFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep71Cable.stepName, ConnectionWizardStep71CableFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep71WifiAdHoc.stepName, ConnectionWizardStep71WifiAdHocFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep71WifiWps.stepTag, ConnectionWizardStep71WifiWpsFactory(this)),
      // the connection wizard's other steps and the SSID input, under their names as their neighbours
      StateProviders.stateProvider(app.connection2.ConnectionInputSsidPresenter.presenterName) { app.connection2.ConnectionInputSsidPresenter(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep1_5Presenter.stepName) { app.connection2.ConnectionWizardStep1_5Presenter(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep1_10Presenter.stepName) { app.connection2.ConnectionWizardStep1_10Presenter(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep1_12Presenter.stepName) { app.connection2.ConnectionWizardStep1_12Presenter(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep34.stepTag) { app.connection2.ConnectionWizardStep34(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep35.stepTag) { app.connection2.ConnectionWizardStep35(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep41.tag) { app.connection2.ConnectionWizardStep41(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep42.tag) { app.connection2.ConnectionWizardStep42(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep43.tag) { app.connection2.ConnectionWizardStep43(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep44.tag) { app.connection2.ConnectionWizardStep44(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep71BuiltInBle.stepName) { app.connection2.ConnectionWizardStep71BuiltInBle(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep71UdBt01.stepName) { app.connection2.ConnectionWizardStep71UdBt01(coreFc, store) },
      StateProviders.stateProvider(app.connection2.ConnectionWizardStep71WifiSsid.stepTag) { app.connection2.ConnectionWizardStep71WifiSsid(coreFc, store) },
      StateProviders.stateProvider(ControlCenterSettingPresenter.TAG, ControlCenterSettingPresenterContextBinder(this)),
      StateProviders.stateProvider(DamperNoisePresenter.presenterName, DamperNoisePresenterFactory(this)),
      StateProviders.stateProvider(DamperResonanceOnOffPresenter.presenterName, DamperResonanceOnOffPresenterFactory(this)),
      StateProviders.stateProvider("PianoSettingDamperResonancePresenter", DamperResonancePresenterFactory(this)),
      StateProviders.stateProvider(DemoPlayerPresenter.TAG, DemoPlayerPresenterFactory(this)),
      StateProviders.stateProvider(DemoSettingAutoStartPresenter.TAG, DemoSettingAutoStartPresenterFactory(this)),
      StateProviders.stateProvider(DemoSettingPresenter.TAG, DemoSettingPresenterFactory(this)),
      StateProviders.stateProvider(DevAnalysisIndexPresenter.presenterName, DevAnalysisIndexPresenterContextBinder(this)),
      StateProviders.stateProvider(DeveloperPresenter.TAG, DeveloperPresenterFactory(this)),
      StateProviders.stateProvider(EachKeyResetConfirmPresenter.TAG, EachKeyResetConfirmPresenterContextBinder(this)),
      StateProviders.stateProvider(EachKeySettingPresenter.TAG, EachKeySettingPresenterContextBinder(this)),
      StateProviders.stateProvider(FirmwareEulaPresenter.tag, FirmwareEulaPresenterFactory(this)),
      StateProviders.stateProvider("HalfPedalPointPresenter", HalfPedalPointPresenterContextBinder(this)),
      StateProviders.stateProvider(UtilityPedalAssignLeftInformationPresenter.TAG, LeftAlignedViewFactory(this)),
      StateProviders.stateProvider(MIDIEditOverwritePresenter.presenterName, MIDIEditOverwritePresenterFactory(this)),
      StateProviders.stateProvider(MIDIEditQuantizePresenter.TAG, MIDIEditQuantizePresenterContextBinder(this)),
      StateProviders.stateProvider(MenuPresenter.TAG, MenuPresenterContextBinder(this)),
      StateProviders.stateProvider(MessagePresenter.TAG, MessagePresenterFactory(this)),
      StateProviders.stateProvider(MicInformationPresenter.presenterName, MicInformationPresenterFactory(this)),
      StateProviders.stateProvider(MicPresenter.tag, MicPresenterFactory(this)),
      StateProviders.stateProvider(MicSettingInformationPresenter.presenterName, MicSettingInformationPresenterContextBinder(this)),
      StateProviders.stateProvider(UtilityMicSettingPresenter.presenterName, UtilityMicSettingPresenterContextBinder(this)),
      StateProviders.stateProvider(MidiEditConfirmPresenter.tag, MidiEditConfirmPresenterFactory(this)),
      StateProviders.stateProvider(MigrationTestPresenter.TAG, MigrationTestPresenterFactory(this)),
      StateProviders.stateProvider("MixerPresenter", MixerPresenterContextBinder(this)),
      StateProviders.stateProvider(MusicLibraryPresenter.TAG, MusicLibraryPresenterContextBinder(this)),
      StateProviders.stateProvider(NavigationPresenter.TAG, NavigationPresenterFactory(this)),
      StateProviders.stateProvider(PedalAssignListRightPresenter.presenterName, PedalAssignListRightPresenterContextBinder(this)),
      StateProviders.stateProvider(PedalPresenter.presenterName, PedalPresenterFactory(this)),
      StateProviders.stateProvider(PianoMainInformationPresenter.presenterName, PianoMainInformationPresenterFactory(this)),
      StateProviders.stateProvider(PianoMainPresenter.presenterName, PianoMainPresenterFactory(this)),
      StateProviders.stateProvider(PianoSettingApvPresenter.presenterName, PianoSettingApvPresenterFactory(this)),
      StateProviders.stateProvider(PositionSliderAreaPresenter.presenterName, PositionSliderAreaPresenterFactory(this)),
      StateProviders.stateProvider("RecordChangeMethodToMIDIConfirmationDialogPresenter", RecordChangeMethodToMIDIConfirmationDialogPresenterFactory(this)),
      StateProviders.stateProvider(RecordMainPresenter.tag, RecordMainPresenterFactory(this)),
      StateProviders.stateProvider(RecordPreviewPresenter.tag!!, RecordPreviewPresenterFactory(this)),
      StateProviders.stateProvider(RecordingNewSongConfirmationDialogPresenter.tag!!, RecordingNewSongConfirmationDialogPresenterFactory(this)),
      StateProviders.stateProvider(RegistrationMainPresenter.tag, RegistrationMainPresenterFactory(this)),
      StateProviders.stateProvider(UtilityPedalAssignRightInformationPresenter.tag, RightAlignedViewFactory(this)),
      StateProviders.stateProvider(UtilityScaleTuneTypeInformationPresenter.tag, ScaleTuneInfoPresenterFactory(this)),
      StateProviders.stateProvider(ScaleTuneTypePresenter.tag, ScaleTuneTypePresenterFactory(this)),
      StateProviders.stateProvider(SelectNoteKeyboardConfirmPresenter.TAG, SelectNoteKeyboardConfirmPresenterContextBinder(this)),
      StateProviders.stateProvider(SongChordAbRepeatPresenter.TAG, SongChordAbRepeatPresenterFactory(this)),
      StateProviders.stateProvider(SongChordAnalysisKeySignatureHelpPresenter.tag, SongChordKeySignatureHelpPresenterFactory(this)),
      StateProviders.stateProvider(SongChordMeterHelpPresenter.tag, SongChordMeterHelpPresenterFactory(this)),
      StateProviders.stateProvider("SongSelectUserSongDeleteConfirmPresenter", SongDeleteConfirmStateFactory(this)),
      StateProviders.stateProvider(SongMainChordScrollInformationPresenter.TAG, SongMainChordScrollInformationPresenterFactory(this)),
      StateProviders.stateProvider("SongMainChordSelectedPositionPresenter", SongMainChordSelectedPositionPresenterFactory(this)),
      StateProviders.stateProvider(SongMainInformationPresenter.TAG, SongMainInformationPresenterFactory(this)),
      StateProviders.stateProvider("SongMainPresenter", SongMainPresenterContextBinder(this)),
      StateProviders.stateProvider(SongSettingMIDIEditDeletePresenter.tag, SongMidiEditDeletePresenterFactory(this)),
      StateProviders.stateProvider(SongSelectDetailPresenter.TAG, SongSelectDetailPresenterContextBinder(this)),
      StateProviders.stateProvider(SongSelectMenuPresenter.presenterName, SongSelectMenuPresenterContextBinder(this)),
      StateProviders.stateProvider(SongSelectSearchPresenter.TAG, SongSelectSearchPresenterContextBinder(this)),
      StateProviders.stateProvider(SongSelectUserSongOverwriteConfirmPresenter.screenName, SongSelectUserSongOverwriteConfirmPresenterFactory(this)),
      StateProviders.stateProvider(SongSettingLyricLanguagePresenter.screenName, SongSettingLyricLanguagePresenterContextBinder(this)),
      StateProviders.stateProvider(SongSettingLyricPresenter.presenterName, SongSettingLyricPresenterContextBinder(this)),
      StateProviders.stateProvider("SongSettingMIDIEditMixPresenter", SongSettingMIDIEditMixPresenterFactory(this)),
      StateProviders.stateProvider("SongSettingMenuPresenter", SongSettingMenuPresenterFactory(this)),
      StateProviders.stateProvider(SongSettingMidiEditPresenter.presenterName, SongSettingMidiEditPresenterContextBinder(this)),
      StateProviders.stateProvider("SongSettingMixerPresenter", SongSettingMixerPresenterContextBinder(this)),
      // the playback setting list (PlaybackGuideItemsKt), under its class name as its neighbours
      StateProviders.stateProvider("SongSettingPlaybackPresenter") { app.presenter.SongSettingPlaybackPresenter(coreFc, store) },
      StateProviders.stateProvider(metronome.actions.MetronomeMainPresenter.getTag()) { metronome.actions.MetronomeMainPresenter(coreFc, store) },
      StateProviders.stateProvider(SongSettingPlaybackGuideTypePresenter.presenterName, SongSettingPlaybackGuideTypePresenterFactory(this)),
      StateProviders.stateProvider("SongSettingPlaybackLeftPartPresenter", SongSettingPlaybackLeftPartPresenterFactory(this)),
      StateProviders.stateProvider(SongSettingPlaybackRightPartPresenter.TAG, SongSettingPlaybackRightPartPresenterFactory(this)),
      StateProviders.stateProvider(SongSettingScorePresenter.presenterName, SongSettingScorePresenterFactory(this)),
      StateProviders.stateProvider(SongSettingScoreQuantizePresenter.tag, SongSettingScoreQuantizePresenterFactory(this)),
      StateProviders.stateProvider("StoreStateProvider", StoreStateProviderFactory(this)),
      StateProviders.stateProvider(StyleDynamicsPresenter.TAG, StyleDynamicsPresenterContextBinder(this)),
      StateProviders.stateProvider(StyleMainInformationPresenter.TAG, StyleMainInformationPresenterFactory(this)),
      StateProviders.stateProvider(StyleMainPresenter.TAG, StyleMainPresenterFactory(this)),
      StateProviders.stateProvider(StyleSelectDetailPresenter.tag, StyleSelectDetailPresenterFactory(this)),
      StateProviders.stateProvider("StyleSettingMixerPresenter", StyleSettingMixerPresenterContextBinder(this)),
      StateProviders.stateProvider(StyleSettingStylePresenter.TAG, StyleSettingStylePresenterContextBinder(this)),
      StateProviders.stateProvider(SyncReconnectConfirmViewModel.TAG, SyncReconnectConfirmViewModelContextBinder(this)),
      StateProviders.stateProvider(SystemFirmwareUpdateChangeLogPresenter.presenterName, SystemFirmwareUpdateChangeLogPresenterFactory(this)),
      StateProviders.stateProvider(SystemLanguagePresenter.presenterName, SystemLanguagePresenterFactory(this)),
      StateProviders.stateProvider(TempoHelpPresenter.TAG, TempoHelpPresenterFactory(this)),
      StateProviders.stateProvider("TempoSliderAreaPresenter", TempoSliderAreaPresenterFactory(this)),
      StateProviders.stateProvider(TouchCurvePresenter.presenterName, TouchCurvePresenterFactory(this)),
      StateProviders.stateProvider(TransposePresenter2.TAG, TransposePresenter2Factory(this)),
      StateProviders.stateProvider(TransposeSliderAreaPresenter.TAG, TransposeSliderAreaPresenterFactory(this)),
      StateProviders.stateProvider("UserSongEditInputPresenter", UserSongEditInputPresenterFactory(this)),
      StateProviders.stateProvider(UtilityMasterEqSaveLoadPresenter.presenterName, UtilityMasterEqSaveLoadPresenterFactory(this)),
      StateProviders.stateProvider(UtilityMenuPresenter.TAG, UtilityMenuPresenterFactory(this)),
      StateProviders.stateProvider(UtilityMicTypeInformationPresenter.TAG, UtilityMicTypeInformationPresenterFactory(this)),
      StateProviders.stateProvider(UtilityMicTypePresenter.presenterName, UtilityMicTypePresenterContextBinder(this)),
      StateProviders.stateProvider(UtilityPedalAssignCenterPresenter.TAG, UtilityPedalAssignCenterPresenterContextBinder(this)),
      StateProviders.stateProvider(UtilityPedalAssignLeftPresenter.name, UtilityPedalAssignLeftPresenterContextBinder(this)),
      StateProviders.stateProvider(UtilityPedalAssignListAUXPresenter.TAG, UtilityPedalAssignListAuxPresenterContextBinder(this)),
      StateProviders.stateProvider(UtilityPedalOffSpeedPresenter.presenterName, UtilityPedalOffSpeedPresenterFactory(this)),
      StateProviders.stateProvider(UtilityPedalSettingPresenter.presenterName, UtilityPedalSettingPresenterFactory(this)),
      StateProviders.stateProvider(UtilityPrivacyPresenter.presenterName, UtilityPrivacyPresenterContextBinder(this)),
      StateProviders.stateProvider(UtilitySoundPresenter.presenterName, UtilitySoundPresenterFactory(this)),
      StateProviders.stateProvider(UtilitySystemBackupPresenter.presenterName, UtilitySystemBackupPresenterContextBinder(this)),
      StateProviders.stateProvider(UtilitySystemFactoryResetPresenter.TAG, UtilitySystemFactoryResetPresenterContextBinder(this)),
      StateProviders.stateProvider(UtilitySystemOpenSourceLicensePresenter.presenterName, UtilitySystemOpenSourceLicensePresenterContextBinder(this)),
      StateProviders.stateProvider(UtilitySystemPresenter.presenterName, UtilitySystemPresenterFactory(this)),
      StateProviders.stateProvider(UtilitySystemRestorePresenter.tag, UtilitySystemRestorePresenterContextBinder(this)),
      StateProviders.stateProvider(VoiceSelectInformationPresenter.Tag, VoiceSelectInformationPresenterFactory(this)),
      StateProviders.stateProvider("VoiceSelectSearchPresenter", VoiceSelectPresenterFactory(this)),
      StateProviders.stateProvider("VoiceSettingMenuPresenter", VoiceSettingMenuPresenterContextBinder(this)),
      StateProviders.stateProvider(VoiceSettingOctavePresenter.name, VoiceSettingOctavePresenterContextBinder(this)),
      StateProviders.stateProvider(VoiceSettingReverbPresenter.name, VoiceSettingReverbPresenterContextBinder(this)),
      StateProviders.stateProvider(VoiceSettingReverbTypeState.tag, VoiceSettingReverbTypeStateFactory(this)),
      StateProviders.stateProvider("VolumeSliderAreaPresenter", VolumeSliderAreaPresenterFactory(this)),
      StateProviders.stateProvider("PianoSettingVRMPresenter", VrmPresenterFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep1_7Presenter.stepName, ConnectionWizardStep1_7PresenterFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep1_8Presenter.stepName, ConnectionWizardStep1_8PresenterFactory(this)),
      StateProviders.stateProvider(ConnectionWizardStep1_9Presenter.stepName, ConnectionWizardStep1_9PresenterContextBinder(this)),
      StateProviders.stateProvider(WizardStep641UdBt01.stepName, WizardStep641UdBt01ContextBinder(this)),
      StateProviders.stateProvider(WizardStep642BuiltInBle.stepName, WizardStep642BuiltInBleContextBinder(this)),
      StateProviders.stateProvider(WizardStep642UdBt01.stepName, WizardStep642UdBt01ContextBinder(this)),
      StateProviders.stateProvider(WizardStep643BuiltInBle.stepName, WizardStep643BuiltInBleContextBinder(this)),
      StateProviders.stateProvider(WizardStep64BuiltInBle.stepName, WizardStep64BuiltInBleContextBinder(this)),
      StateProviders.stateProvider(PianoStringResonancePresenter.tag, pianoStringResonancePresenter),
      StateProviders.stateProvider(BodyResonancePresenter.TAG, bodyResonancePresenter),
      StateProviders.stateProvider(AliquotResonancePresenter.TAG, aliquotResonancePresenter),
      StateProviders.stateProvider(PianoSettingKeyOffSamplingPresenter.presenterName, pianoSettingKeyOffSamplingPresenter),
      StateProviders.stateProvider(VoiceMainPresenter.Tag, voiceMainPresenter),
      StateProviders.stateProvider(VoiceMainDialogPresenter.tag, voiceMainDialogPresenter),
      StateProviders.stateProvider(VoiceMainInformationPresenter.tag, voiceMainInformationPresenter),
      StateProviders.stateProvider(VoiceSelectDetailPresenter.Tag, voiceSelectDetailPresenter),
      StateProviders.stateProvider(VoiceSelectMenuPresenter.Tag, voiceSelectMenuPresenter),
      StateProviders.stateProvider(StyleFingeringKeyboardDialogPresenter.TAG, styleFingeringKeyboardDialogPresenter),
      StateProviders.stateProvider(StyleSelectInformationPresenter.tag, styleSelectInformationPresenter),
      StateProviders.stateProvider(StyleSelectMenuPresenter.tag, styleSelectMenuPresenter),
      StateProviders.stateProvider(StyleSelectSearchPresenter.tag, styleSelectSearchPresenter),
      StateProviders.stateProvider("StyleSettingFingeringPresenter", styleSettingFingeringPresenter),
      StateProviders.stateProvider("StyleSettingMenuPresenter", styleSettingMenuPresenter),
      StateProviders.stateProvider(SongMainChordEditPresenter.presenterName, songMainChordEditPresenter),
      StateProviders.stateProvider(SongMainChordEditPickerPresenter.screenName, songMainChordEditPickerPresenter),
      StateProviders.stateProvider(SongMainLyricPresenter.TAG, songMainLyricPresenter),
      StateProviders.stateProvider(SongMainLyricScrollPresenter.presenterName, songMainLyricScrollPresenter),
      StateProviders.stateProvider(SongLyricPositionPresenter.TAG, songLyricPositionPresenter),
      StateProviders.stateProvider(ScoreLeftPartChannelSettingPresenter.presenterName, scoreLeftPartChannelSettingPresenter),
      StateProviders.stateProvider(SongSettingChordPresenter.tag, songSettingChordPresenter),
      StateProviders.stateProvider("SongSettingScoreRightPartPresenter", songSettingScoreRightPartPresenter),
      StateProviders.stateProvider("ChordSimplificationSettingPresenter", chordSimplificationSettingPresenter),
      StateProviders.stateProvider(BrillianceUserPresenter.presenterName, brillianceUserPresenter),
      StateProviders.stateProvider(FirmwareUpdatePresenter.tag, firmwareUpdatePresenter),
      StateProviders.stateProvider(FirmwareUpdateInformationPresenter.presenterName, firmwareUpdateInformationPresenter),
      StateProviders.stateProvider(AutoPowerOffPresenter.presenterName, autoPowerOffPresenter),
      StateProviders.stateProvider(MasterEQTypePresenter.presenterName, masterEQTypePresenter),
      StateProviders.stateProvider("MasterEQInitPresenter", masterEQInitPresenter),
      StateProviders.stateProvider("MasterEQRenamePresenter", masterEQRenamePresenter),
      StateProviders.stateProvider("MasterEQCopyPresenter", masterEQCopyPresenter),
      StateProviders.stateProvider(MasterEQDeleteConfirmPresenter.presenterName, masterEQDeleteConfirmPresenter),
      StateProviders.stateProvider(ControlCenterPresenter.TAG, controlCenterPresenter),
      StateProviders.stateProvider(SaveInputPresenter.tag, saveInputPresenter),
      StateProviders.stateProvider(RegistrationEditInputPresenter.TAG, registrationEditInputPresenter),
      StateProviders.stateProvider(RegistrationInformationPresenter.TAG, registrationInformationPresenter),
      StateProviders.stateProvider(RegistrationDeleteConfirmPresenter.TAG, registrationDeleteConfirmPresenter),
      StateProviders.stateProvider(ConnectionInputPasswordPresenter.tag, connectionInputPasswordPresenter),
      StateProviders.stateProvider(ConnectionWizardStep64BuiltInBle.stepName, connectionWizardStep64BuiltInBle),
      StateProviders.stateProvider(ConnectionWizardStep64UdBt01.stepName, connectionWizardStep64UdBt01),
      StateProviders.stateProvider(ConnectionWizardStep6_2Presenter.stepName, connectionWizardStep6_2Presenter),
      StateProviders.stateProvider(ConnectionWizardStep6_3BuiltInBlePresenter.stepName, connectionWizardStep6_3BuiltInBlePresenter),
      StateProviders.stateProvider(WizardStep63UdBt01.stepName, wizardStep63UdBt01),
      StateProviders.stateProvider(ConnectionWizardStep1_6Presenter.stepName, wizardStep16),
      StateProviders.stateProvider(ConnectionWizardStep21.stepName, connectionWizardStep21),
      StateProviders.stateProvider(UtilityBrilliancePresenter.TAG, utilityBrilliancePresenter),
      StateProviders.stateProvider(UtilityMasterEQTypeUserPresenter.presenterName, utilityMasterEQTypeUserPresenter),
      StateProviders.stateProvider(UtilityMasterEQEditInputPresenter.presenterName, utilityMasterEQEditInputPresenter),
      StateProviders.stateProvider(UtilityMasterEqPresenter.presenterName, utilityMasterEqPresenter),
      StateProviders.stateProvider(SystemFirmwareUpdateConfirmPresenter.presenterName, systemFirmwareUpdateConfirmPresenter),
      StateProviders.stateProvider(app.presenter.ScorePresenter.tag, scorePresenter),
      StateProviders.stateProvider(app.presenter.SongMainChordPresenter.getTag(), songMainChordPresenter),
      StateProviders.stateProvider(app.presenter.SongChordAnalysisPresenter.TAG, songChordAnalysisPresenter),
      StateProviders.stateProvider(app.presenter.SongSettingArrangementPresenter.presenterName, songSettingArrangementPresenter),
      StateProviders.stateProvider(app.presenter.SongArrangementStyleSelectMenuPresenter.TAG, songArrangementStyleSelectMenuPresenter),
      StateProviders.stateProvider(app.presenter.ArrangementScorePatternPresenter.tag, arrangementScorePatternPresenter),
      StateProviders.stateProvider(app.recording2.RecordMIDIPresenter.getTag(), recordMIDIPresenter),
      // the record preview's cancel confirmation and the recorded song's overwrite confirmation
      StateProviders.stateProvider(app.recording2.RecordCancelPresenter.getTag()) { app.recording2.RecordCancelPresenter(coreFc, store) },
      StateProviders.stateProvider(app.recording2.RecordOverwritePresenter.tag) { app.recording2.RecordOverwritePresenter(coreFc, store) },
      // the utility and piano setting screens' lists nothing built: keyboard, touch curve, pedal depth/half pedal point/range/on speed, scale tune base note, tuning, master tune, brightness, lid position
      StateProviders.stateProvider(app.utility.KeyboardSettingPresenter.tag) { app.utility.KeyboardSettingPresenter(coreFc, store) },
      StateProviders.stateProvider(app.utility.KeyboardSettingTouchCurvePresenter.presenterName) { app.utility.KeyboardSettingTouchCurvePresenter(coreFc, store) },
      StateProviders.stateProvider(app.utility.PedalDepthPresenter.tag) { app.utility.PedalDepthPresenter(coreFc, store) },
      StateProviders.stateProvider(app.utility.PedalHalfPedalPointPresenter.presenterName) { app.utility.PedalHalfPedalPointPresenter(coreFc, store) },
      StateProviders.stateProvider(app.utility.SimplePedalHalfPedalPointPresenter.presenterName) { app.utility.SimplePedalHalfPedalPointPresenter(coreFc, store) },
      StateProviders.stateProvider(app.utility.RangePresenter.presenterName) { app.utility.RangePresenter(coreFc, store) },
      StateProviders.stateProvider(app.utility.UtilityPedalOnSpeedPresenter.presenterName) { app.utility.UtilityPedalOnSpeedPresenter(coreFc, store) },
      StateProviders.stateProvider(app.utility.ScaleTuneBaseNotePresenter.presenterName) { app.utility.ScaleTuneBaseNotePresenter(coreFc, store) },
      StateProviders.stateProvider(app.utility.UtilityTuningPresenter.TAG) { app.utility.UtilityTuningPresenter(coreFc, store) },
      StateProviders.stateProvider(piano.settings.MasterTunePresenter.TAG) { piano.settings.MasterTunePresenter(coreFc, store) },
      StateProviders.stateProvider(piano.settings.PianoBrightnessPresenter.tag) { piano.settings.PianoBrightnessPresenter(coreFc, store) },
      StateProviders.stateProvider(piano.settings.PianoSettingLidPositionPresenter.presenterName) { piano.settings.PianoSettingLidPositionPresenter(coreFc, store) },
      // the screens' presenters nothing built: error alerts, audio edit and its dialogs, the score's page, position and A-B repeat, the balance screen
      StateProviders.stateProvider(app.dialog2.ErrorAlertPresenter.TAG) { app.dialog2.ErrorAlertPresenter(coreFc, store, app.dialog2.DefaultErrorExclusions()) },
      StateProviders.stateProvider(app.presenter.AudioEditPresenter.tag) { app.presenter.AudioEditPresenter(coreFc) },
      StateProviders.stateProvider(app.presenter.AudioEditPresenter2.TAG) { app.presenter.AudioEditPresenter2(coreFc, store, core().songPlayModeAvailability()) },
      StateProviders.stateProvider(app.presenter.AudioEditWaveformPresenter.presenterName) { app.presenter.AudioEditWaveformPresenter(coreFc) },
      StateProviders.stateProvider(app.presenter.AudioEditTrimPresenter.TAG) { app.presenter.AudioEditTrimPresenter(coreFc, store, core().fileNameChecker()) },
      StateProviders.stateProvider(app.presenter.AudioEditOverwritePresenter.tag) { app.presenter.AudioEditOverwritePresenter(coreFc, store) },
      StateProviders.stateProvider(app.presenter.ScorePageNumberAndPositionPresenter.TAG) { app.presenter.ScorePageNumberAndPositionPresenter(coreFc) },
      StateProviders.stateProvider(app.presenter.SongMainScorePositionPresenter.presenterName) { app.presenter.SongMainScorePositionPresenter(coreFc) },
      StateProviders.stateProvider(app.presenter.SongMainScoreABRepeatPresenter.getTag()) { app.presenter.SongMainScoreABRepeatPresenter(coreFc, app.presenter.ScorePositionCalculator()) },
      StateProviders.stateProvider(ui.balance.BalanceMainPresenter.tag()) { ui.balance.BalanceMainPresenter(coreFc, store, com.dalratix.sp_front.SmartPianistApplication.instance.applicationContext) },
      // the demo main screen
      StateProviders.stateProvider(app.demo.DemoMainPresenter.TAG) { app.demo.DemoMainPresenter(coreFc, store) },
    )
  }

  /**
   * The action handlers of every feature, built on the first action with the services they use.
   * Every action the front end sends reaches each of them, and each takes the types it handles.
   */
  val useCases: List<StateSource> by lazy {
    // The locator is resolved once, at the first read of useCases, and every core.* argument below
    // is taken from this one object. If serviceLocator returns a different object later, these
    // handlers keep the first one's use cases. Reading holder reads useCases, so the locator must
    // be usable by the first read of holder.
    val core = serviceLocator()
    // The connection wizard's start, choices and back
    val connectionWizardSteps = app.usecase.ChangeConnectionWizardStepsUCImpl()
    // Each handler is constructed once and lives as long as the container. connectionWizardSteps
    // is the one object passed to two handlers. Every other constructor argument is its own call:
    // MIDIEditPresenter and the three MidiEditEffects classes each get a separate
    // MidiEditExecutor, and each ChangeVolumeUCImpl() or ControlCenterUCImpl() is a new object.
    // Each AutoFireController is also separate, with SeekController getting four, all on
    // RxAndroid's main-thread scheduler. A repeated core.* call may or may not return the same
    // object; that depends on the locator.
    listOf<StateSource>(
      NavigationEffects(core.getChangeAppModeUC(), ChangeScreenUC()),
      app.connection2.ChangeWizardStepsPresenter(connectionWizardSteps),
      app.connection2.ChangeConnectionWizardStepsEpic(connectionWizardSteps),
      ChangeInputNetworkPresenter(app.usecase.ChangePasswordUC()),
      ChangePasswordPresenter(app.usecase.ChangePasswordUseCaseImpl()),
      SelectSsidMaterialEpic(coreFc, app.usecase.SelectConnectionMaterialUC()),
      SelectWpsMaterialEpic(coreFc, app.usecase.SelectConnectionMaterialUC()),
      // the SSID and host name inputs' text and OK, the Wi-Fi channel list
      app.connection2.ChangeSsidPresenter(app.usecase.ChangeSsidUseCaseImpl()),
      app.connection2.HostNameEpic(app.usecase.ChangeHostNameUC()),
      app.connection2.ChangeWifiChannelPresenter(app.usecase.ChangeWifiChannelUCImpl()),
      // the sync-reconnect confirmation's OK (ActionTypeSyncReconnectOk): connect again to the material the failed sync kept
      app.sync.SyncReconnectActionHandler(app.sync2.ConnectionMaterialSync()),
      ConfirmErrorActions(app.error.ConfirmErrorUseCase()),
      MessageActions(core.showMessageUC(), app.message.ConfirmMessageUc()),
      ABRepeatPresenter(core.changeABRepeatRangeUC()),
      ArrangementScorePatternEffects(app.usecase3.ChangeArrangementScorePatternUC()),
      AudioFineTuneHandler(core.changeAudioFineTuneUC(), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
      ChangeGuideTypePresenter(app.usecase3.GuideTypeChanger()),
      ChordAnalysisModeHandler(app.usecase3.ChangeChordAnalysisModeUseCase()),
      ChordEditPresenter(app.chord.select.EditChordUseCaseImpl()),
      ChordEffects(app.chord.select.SelectChordUC(), core.selectChordRangeUC(), app.chord.select.ChangeChordRange(), core.navigator()),
      GuideLampHandler(app.usecase3.ChangeGuideLampUCImpl()),
      LyricChordPresenter(app.usecase3.ChangeLyricOnChordUC(), app.usecase3.ChangeSimplificationUCImpl()),
      MIDIEditPresenter(core.changeMIDIEditQuantizeUC(), app.usecase3.MidiEditExecutor()),
      MIDIPartChannelPresenter(core.changeMIDIPartChannelAutoUC(), app.usecase3.ChangeMIDIPartChannelSetUC()),
      MIDITrackSelectPresenter(core.changeMIDIEditSelectTrackUC()),
      MidiEditConfirmEffects(app.usecase3.MidiEditSaver(), core.changeMIDIEditFileNameUC()),
      MidiEditEffects(core.changeMIDIEditMixUC(), app.usecase3.MidiEditExecutor()),
      MidiEditEffects2(app.usecase3.MidiEditExecutor()),
      MidiEditEffects3(app.usecase3.MidiEditExecutor()),
      MidiSongQuickStartHandler(app.usecase3.ToggleQuickStartUC()),
      NoteQuantizeDispatcher(app.usecase3.ChangeScoreQuantizeUCImpl()),
      PatternSettingsActionHandler(core.changeMelodySuppressorOnOffUC(), app.usecase3.ArrangementChanger(), app.audio3.RecommendedPatternOnOffUC()),
      ScoreLeftPartChannelPresenter(core.changeScoreLeftPartChannelUC()),
      app.presenter.ScoreRightPartChannelPresenter(core.changeScoreRightPartChannelUC()), // (songui)
      ScorePartChannelAutoPresenter(app.usecase3.ScorePartAutoChanger()),
      ScoreSizePresenter(app.usecase3.ChangeScoreSizeUC()),
      SeekController(app.usecase3.ChangeAudioSongPlayPositionOnPlayUseCase(), app.midi2.MidiSongSeeker(), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
      ShowChordOnScoreHandler(app.usecase3.ToggleShowChordUC()),
      ShowLyricOnScoreHandler(app.usecase3.ChangeShowLyricOnScoreUC()),
      ShowScorePartPresenter(app.usecase3.ChangeShowScorePartUC()),
      SongDisplayModePresenter(app.usecase3.SongDisplayModeChanger()),
      SongGuideActionHandler(core.changeMIDISongGuideOnOffUC()),
      SongPlaybackActionHandler(core.playUC(), core.changeAudioSongPlayPositionUC(), app.midi2.SeekMIDIPlayPositionFromSliderUC()),
      SongPlaylistPresenter(core.playlistUC(), core.transportSongPlaylistUC()),
      // the song select's taps (groups, categories, song, favourite, search, user song edit, import, export),
      // the song's tempo sliders and its part switches
      app.presenter.SongActionProcessor(app.usecase3.ChangeSongGroupWithChangeAppModeUseCase(), core.changeSongMinorCategoryUC(), app.bralano.ChangeBralaNoCategoryUC(), core.changeSongListInSearchInputTextUC(), core.endSearchSongUC(), app.usecase3.SelectSongUseCase(), app.usecase3.ChangeSongFavoriteUCImpl(), core.changeUserSongEditUC(), app.usecase3.SongImporter(), app.usecase3.ExportUserSongUC()),
      app.presenter.SongTempoPresenter(core.changeAudioTempoUC(), app.midi2.ChangeRelativeTempo(), core.changeSystemTempoUC(), core.changeMIDISongAbsoluteTempoUC()),
      app.presenter.SongPartOnOffPresenter(app.midi2.ChangeSongPartOnOffUc()),
      TransposePresenter(core.changeTransposeSongUC(), app.usecase3.ChangeTransposeSongFromSliderUCImpl()),
      TrimAudioPresenter(app.audio3.SongTrimmer(), core.changeTrimmingFileNameUC()),
      UseGreatStaffActions(app.usecase3.ChangeUseGreatStaffUseCase()),
      RecordActionPresenter(app.recording.ChangeRecordingMethodUseCaseImpl(), app.recording.EntryRecordingUseCase(), core.recordingUC(), core.changeNewRecording()),
      RecordMIDIEffects(core.changeMIDIRecordingUC()),
      RecordingActionDispatcher(app.recording.ChangeRecordingFileName(), core.saveRecordedSongUC(), app.midi2.SeekPreviewForRecordingMIDIUC()),
      RegistrationEffects(app.registration.SaveRegistrationUCImpl()),
      RegistrationPresenter(app.registration.SaveRegistrationUCImpl(), app.registration.LoadRegistrationUCImpl(), core.getSessionHandler(), app.registration.ShowRegistrationInformationImpl()),
      DynamicsEffects(app.style2.ChangeStyleUC()),
      SplitpointPresenter(core.changeSplitpointUC()),
      SplitpointPresenter2(app.style2.ChordDetectionAreaUC(), core.changeSplitpointUC()),
      StyleActionEffects(app.style2.ChangeStyleUC()),
      StyleActionProcessor(app.style2.ChangeStyleGroupWithChangeAppModeUC(), core.changeMainCategoryStyleSubCategoryUC(), core.changeStyleListInSearchInputTextUC(), core.getEndSearchStyleUC(), core.changeStyleSelectUC(), app.style2.SelectStyleForPreviewUC(), app.style2.StyleFavoriteChanger(), app.style2.ChangeStyleWithAppModeUC()),
      // the style screen's taps: play/stop, sync start, the overall volume, tempo (with its repeat on a long press), part groups, sections
      app.settings2.StyleActionBinder(core.changeStyleStartStopUC(), core.changeStyleSynchroStartOnOffUC(), app.mixing.ChangeVolumeUCImpl(), core.changeSystemTempoUC(), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), app.style2.StylePartToggle(), core.changeStyleSectionSelectUC()),
      ReverbTypeController(app.mixing.ChangeVoiceReverbTypeUseCase()),
      VoiceActionBinder(core.changeSplitpointUC(), core.changePartOnOffUC(), app.mixing.ChangePartAndAppModeUC()),
      VoiceActionBinder2(app.mixing.ChangeVoiceGroupWithChangeAppModeUC(), core.changeMainCategoryVoiceSubCategoryUC(), core.changePartVoiceAndReversalUC(), app.mixing.ChangeVoiceIsFavorite2(), app.mixing.ChangePartVoiceWithModeUseCaseImpl(), core.changeVoiceListInSearchInputTextUC(), core.endSearchVoiceUC()),
      VoiceOctaveActions(app.mixing.ChangeVoiceOctaveUseCaseImpl()),
      // the voice setting's reverb depth; the piano screen's reverb type arrows and depth, its touch curve and fixed velocity, and the piano settings' sliders and switches
      app.settings4.VoiceReverbActions(usecase.ChangeReverbDepthUC()),
      piano.settings.ReverbPresenter(usecase.ChangeReverbType(), usecase.ChangeReverbDepthUC()),
      piano.settings.KeyboardTouchSettingsStore(usecase.ChangeKeyboardTouchCurveUseCase(), usecase.ChangeKeyboardFixVelocityUC(), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
      piano.settings.PianoBrightnessController(usecase.ChangeBrightnessUC()),
      piano.settings.AliquotResonanceActions(usecase.ChangeAliquotResonance()),
      piano.settings.StringResonanceActions(usecase.ChangeStringResonanceUc()),
      piano.settings.BodyResonanceEffects(usecase.ChangeBodyResonance()),
      piano.settings.DamperResonanceEffects(usecase.ChangeDamperResonanceUseCaseImpl()),
      piano.settings.DamperResonanceOnOffEffects(usecase.ChangeDamperResonanceUC()),
      piano.settings.DamperNoiseEffects(usecase.DamperNoiseUseCaseImpl()),
      piano.settings.ApvToggleActions(usecase.ApvUseCaseImpl()),
      piano.settings.VrmEffects(usecase.ChangeVrmUC()),
      piano.settings.EachKeySettingEffects(core.changeEachKeySettingUC()),
      AuxPedalPolarityPresenter(app.usecase2.ChangeAuxPedalPolarityUC()),
      BrillianceActionEffects(app.usecase2.ChangeBrillianceUCImpl()),
      ChangeSoundCollectionActionHandler(app.usecase2.SoundCollectionChangeImpl()),
      LeadVocalActions(app.usecase2.ChangeMicLeadVocalVolumeUC()),
      MainVoiceDependsPresenter(app.usecase2.ChangeDependsOnMainVoiceUC()),
      MasterEQTypeEpic(app.usecase2.ChangeMasterEqTypeUC()),
      MasterEqController(core.changeMasterEq(), app.usecase2.ChangeMasterEQSaveLoadUC()),
      MasterEqualizerHandler(app.usecase2.ChangeMasterEQSaveLoadUC()),
      MicSettingPresenter(core.changeMicSettingUC(), app.usecase2.ChangeMicSettingAndShowInformationUCImpl()),
      MicVolumeController(app.mixing.ChangeVolumeUCImpl()),
      PartOnOffActionHandler(core.changePartOnOffUC()),
      PedalOffSpeedPresenter(app.usecase2.ChangePedalOffSpeedUC()),
      PedalOnSpeedPresenter(app.usecase2.ChangePedalOnSpeedUC()),
      PedalRangeController(app.usecase2.ChangePedalRange()),
      ScaleTuneActions(app.usecase2.ScaleTuneTypeChangeUC(), app.usecase2.ChangeScaleTuneTypeAndShowInformationUC()),
      ScaleTuneBaseNoteHandler(app.usecase2.ChangeScaleTuneBaseNoteUCImpl()),
      SpeakerModeEffects(app.usecase2.ChangeSpeakerModeUCImpl()),
      StereophonicOptimizerController(app.usecase2.ChangeStereophonicOptimizerUC()),
      TransposeController(core.changeTransposeSongUC(), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
      TransposeKeyboardStore(app.usecase2.ChangeTransposeKeyboardUCImpl(), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
      TrsVolumePresenter(app.usecase2.ChangeTRSVolumeUC()),
      VolumeFixPresenter(app.usecase2.ChangeAUXOutVolumeFixUCImpl()),
      PianoResetHandler(app.usecase2.ControlCenterUCImpl()),
      // the demo setting screens' taps: the auto start timer (DemoSettingAutoStartPresenter's tiles) and the repeat mode
      app.demo.DemoAutoStartController(app.demo2.DemoAutoStartChanger(), core.getDemoAutoStartTrigger()), // the one trigger Core starts
      app.demo.DemoRepeatModeController(app.demo2.ChangeDemoRepeatModeUCImpl()),
      TransposeHandler(app.usecase2.ControlCenterUCImpl()),
      BalanceActionHandler(app.mixing.ChangeVolumeUCImpl(), app.rhythm.MetronomeRhythmVolumeChanger()),
      MusicLibraryActionHandler(core.musicLibraryUC()),
      // the song/style mixer's and the keyboard mixer's sliders and taps, the lyric view's scroll and seek, the network list
      app.presenter.MixerActionBinder(core.changePartOnOffUC(), app.mixing.ChangePanUseCaseImpl(), usecase.ChangeReverbType(), usecase.ChangeReverbDepthUC(), app.mixing.ChangeVolumeUCImpl()),
      app.settings4.MixerActionBinder(core.changePartOnOffUC(), app.mixing.ChangePanUseCaseImpl(), usecase.ChangeReverbType(), usecase.ChangeReverbDepthUC(), app.mixing.ChangeVolumeUCImpl()),
      app.presenter.PlaybackActionHandler(app.usecase3.AutoScrollController(), app.lyric.LyricSeekUC(), core.scrollLyricUseCase(), core.changeSongDisplayAreaSizeUC()),
      app.connection2.SelectNetworkPresenter(coreFc, app.usecase.SelectNetworkUCImpl()),
      // the system settings' steps: language, auto power off, recording format, opt-out, factory reset, backup, restore, manual
      app.utility.SystemSettingsPresenter(app.usecase2.ChangeSystemLanguageUCImpl(), app.usecase2.ChangeAutoPowerOffUCImpl(), app.usecase2.ChangeSystemAudioRecordingFormatUseCase(), app.usecase2.ChangeOptOutUC(), app.usecase2.FactoryResetUC(), app.usecase2.BackupUseCase(), app.usecase2.TransportStates(), app.backup.ManualPresentedUseCase()),
      // the metronome screen's taps: play/stop, beat or rhythm, volume, sound, the rhythm's switches, tempo (with its repeat on a long press)
      metronome.actions.MetronomeActionBinder(app.metronome.ChangeMetronomeRhythmPlayingImpl(), app.metronome.ChangeMetronomeRhythmTypeUC(), app.metronome.MetronomeVolumeUC(), app.metronome.ToggleMetronomeSoundUC(), app.rhythm.RhythmPlayBassUC(), app.rhythm.RhythmPlayIntroUC(), app.rhythm.RhythmPlayEndingUC(), app.rhythm.ChangeRhythmUseSynchroStartUCImpl(), app.rhythm.RecordingRhythmToggler(), app.metronome.MetronomeTempoUC(), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
      // the chord analysis setting's taps: the tempo and meter to analyse with, mixed meters, re-analyse and cancel,
      // the key signature's plus, minus, major/minor and reset
      app.presenter.ChordReAnalysisActions(app.usecase3.ChangeChordReAnalysisTempo(), app.usecase3.ChangeChordReAnalysisMeterUC(), app.audio3.ChangeUseMixedMetersUC(), app.usecase3.ReAnalyzeChordUC()),
      app.presenter.ChordDetailSettingPresenter(app.usecase3.ChangeChordDetailKeySignatureUCImpl()),
      // the score's page turns, its tap (seek) and the song display area's size
      app.presenter.ScoreNavigationActions(core.changeScorePageUseCase(), app.usecase3.ChangeSongDisplayAreaSizeUseCase(), app.score.SeekPlayPositionFromScore()),
      // the utility screens' taps and sliders nothing took: binaural, IAC, master tune, mic (harmony volume, noise gate, reverb depth, type, vocal harmony), aux noise gate, pedals, sound boost, speaker EQ gain, volume limiter, wall EQ
      app.utility.BinauralPresenter(app.usecase2.ChangeBinauralUC()),
      app.utility.IacActions(app.usecase2.ChangeIntelligentAccompanimentUC(), app.usecase2.ChangeIACDepthUC()),
      app.utility.MasterTuneViewModel(app.usecase2.ChangeMasterTune(), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoFireController(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
      app.utility.MicHarmonyVolumeHandler(app.usecase2.HarmonyVolumeUC()),
      app.utility.MicNoiseGatePresenter(app.usecase2.ChangeMicNoiseGateOnOffUseCase()),
      app.utility.MicReverbDepthPresenter(usecase.ChangeReverbDepthUC()),
      app.utility.MicTypeActionHandler(core.changeMicTypeUC(), app.usecase2.ChangeMicTypeAndInfo(), app.usecase2.ChangeMicAndShowInformationUC()),
      app.utility.MicVocalHarmonyStore(app.usecase2.ChangeMicVocalHarmonyUC()),
      app.utility.NoiseGateAuxEpic(app.usecase2.ToggleAuxNoiseGate()),
      app.utility.PedalActionBinder(app.usecase2.ChangePedalUpDownUCImpl(), app.usecase2.ChangePedalPartOnOffArticulation1UC(), app.usecase2.ChangePedalPartArticulation2UC(), app.usecase2.PedalPartVolumeToggle(), app.usecase2.ChangePedalPartOnOffSustainUCImpl(), app.usecase2.PedalSostenutoToggleUC(), app.usecase2.ChangePedalPartSoftUC(), app.usecase2.ChangePedalPartOnOffGlideUC(), app.usecase2.PortamentoUC(), app.usecase2.ChangePedalPartOnOffPitchBendUC(), app.usecase2.ChangePedalPartOnOffModulationUCImpl(), app.usecase2.PedalPartModulationMinusImpl(), app.usecase2.ChangePedalPartOnOffModulationAltUseCase(), app.usecase2.PedalModulationUseCase(), app.usecase2.ChangePedalPartEffectVariationUC(), app.usecase2.ChangeOrganRotaryUC(), app.usecase2.ChangePedalPartOnOffVibeRotorOnOffUC()),
      app.utility.PedalAssignPresenter(core.changePedalAssignUC(), app.usecase2.PedalAssignAndModeChange(), app.usecase2.ChangePedalAssignAndChangeAppModeUC()),
      app.utility.PedalDepthChangePresenter(app.usecase2.PedalDepthChangeImpl()),
      app.utility.PedalTurnScoreActionEffects(app.usecase2.ChangePedalTurnScoreUC()),
      app.utility.SoundBoostPresenter(app.usecase2.ChangeSoundBoostUCImpl()),
      app.utility.SpeakerEqGainController(app.usecase2.SpeakerEqGainUC()),
      app.utility.VolumeLimiterHandler(app.usecase2.ChangeVolumeLimiterUC(), app.usecase2.ChangeVolumeLimitPoint()),
      app.utility.WallEqActionHandler(app.usecase2.WallEqUC()),
      // the half pedal point's sliders
      piano.settings.HalfPedalPresenter(app.usecase2.ChangeHalfPedalPointUC()),
      // the handlers nothing built: the demo player's play/stop, position and demo choice, the developer screen's realm replacement,
      // the audio edit's trim range and volumes, the lyric's chord and language, the pedal's page turn, the stream lights
      app.demo.DemoPlaybackActions(core.changeDemoPlayStopUC(), core.seekDemoPositionUC()),
      app.demo.DemoSelectActions(core.getSelectDemoUC()),
      app.migration2.ReplaceRealmPresenter(core.fileSystem(), core.getResourceDirectoryURL(), core.communicator()),
      app.presenter.AudioEditEffects(core.changeTrimmingRangeUC(), app.mixing.ChangeVolumeUCImpl(), app.tempo.DeviceVolumeAdapter(), app.audio3.CheckTrimLengthUC()),
      app.presenter.LyricEditPresenter(app.usecase3.LyricChordToggle(), app.usecase3.LanguageSetter(app.usecase3.ChangeLyricLanguageUseCase()::change)),
      app.presenter.PedalTurnEffects(app.usecase2.ChangePedalTurnScoreUC()),
      app.presenter.StreamLightsController(app.usecase3.ChangeStreamLights()),
    )
  }

  // A new composite over all use cases on every read.
  val holder: StateSource get() = ActionController(useCases)
}
