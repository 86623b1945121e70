package app.autofire

import app.connection2.ConnectionInputPasswordPresenter
import app.connection2.ConnectionWizardStep21
import app.connection2.ConnectionWizardStep64BuiltInBle
import app.connection2.ConnectionWizardStep64UdBt01
import app.connection2.ConnectionWizardStep6_2Presenter
import app.connection2.ConnectionWizardStep6_3BuiltInBlePresenter
import app.connection2.WizardStep16
import app.connection2.WizardStep63UdBt01
import app.di.ServiceLocator
import app.presenter.ChordSimplificationSettingPresenter
import app.presenter.KaraokeFrameBuilder
import app.presenter.ScoreLeftPartChannelSettingPresenter
import app.presenter.SongLyricPositionPresenter
import app.presenter.SongMainChordEditPickerPresenter
import app.presenter.SongMainChordEditPresenter
import app.presenter.SongMainLyricPresenter
import app.presenter.SongMainLyricScrollPresenter
import app.presenter.SongSettingChordPresenter
import app.presenter.SongSettingScoreRightPartPresenter
import app.presenter.TatumIndexResolver
import app.registration2.RegistrationDeleteConfirmPresenter
import app.registration2.RegistrationEditInputPresenter
import app.registration2.RegistrationInformationPresenter
import app.registration2.SaveInputPresenter
import app.settings2.StyleFingeringKeyboardDialogPresenter
import app.settings2.StyleSelectInformationPresenter
import app.settings2.StyleSelectMenuPresenter
import app.settings2.StyleSelectSearchPresenter
import app.settings2.StyleSettingFingeringPresenter
import app.settings2.StyleSettingMenuPresenter
import app.settings4.VoiceMainDialogPresenter
import app.settings4.VoiceMainInformationPresenter
import app.settings4.VoiceMainPresenter
import app.settings4.VoiceSelectDetailPresenter
import app.settings4.VoiceSelectMenuPresenter
import app.utility.AutoPowerOffPresenter
import app.utility.BrillianceUserPresenter
import app.utility.FirmwareUpdateInformationPresenter
import app.utility.FirmwareUpdatePresenter
import app.utility.MasterEQCopyPresenter
import app.utility.MasterEQDeleteConfirmPresenter
import app.utility.MasterEQInitPresenter
import app.utility.MasterEQRenamePresenter
import app.utility.MasterEQTypePresenter
import app.utility.SystemFirmwareUpdateConfirmPresenter
import app.utility.UtilityBrilliancePresenter
import app.utility.UtilityMasterEQEditInputPresenter
import app.utility.UtilityMasterEQTypeUserPresenter
import app.utility.UtilityMasterEqPresenter2
import controlcenter.ControlCenterPresenter
import piano.settings.AliquotResonancePresenter
import piano.settings.BodyResonancePresenter
import piano.settings.PianoSettingKeyOffSamplingPresenter
import piano.settings.PianoStringResonancePresenter

/**
 * Holds one factory per presenter rather than presenter instances. Each call to a property builds
 * a new presenter, so two screens calling the same factory never share presenter state. Every
 * presenter built here shares the single coreFeatureContainer and store passed in. serviceLocator
 * is taken as a function so it is resolved only when the control center factory runs, which is the
 * only place in this class that reads it. It is called again on every such invocation, and
 * settingsRepository is read from whatever it returns at that moment.
 */
internal class FeatureContainer(
    private val coreFeatureContainer: CoreFeatureContainer,
    val store: Store,
    private val serviceLocator: () -> ServiceLocator,
) {
  // Piano settings
  val pianoStringResonancePresenter: () -> PianoStringResonancePresenter = 
               { PianoStringResonancePresenter(coreFeatureContainer, store) }
  val bodyResonancePresenter: () -> BodyResonancePresenter = 
               { BodyResonancePresenter(coreFeatureContainer, store) }
  val aliquotResonancePresenter: () -> AliquotResonancePresenter = 
               { AliquotResonancePresenter(coreFeatureContainer, store) }
  val pianoSettingKeyOffSamplingPresenter: () -> PianoSettingKeyOffSamplingPresenter = 
               { PianoSettingKeyOffSamplingPresenter(coreFeatureContainer, store) }

  // Voice and style settings
  val voiceMainPresenter: () -> VoiceMainPresenter = 
               { VoiceMainPresenter(coreFeatureContainer, store) }
  val voiceMainDialogPresenter: () -> VoiceMainDialogPresenter = 
               { VoiceMainDialogPresenter(coreFeatureContainer, store) }
  val voiceMainInformationPresenter: () -> VoiceMainInformationPresenter = 
               { VoiceMainInformationPresenter(coreFeatureContainer, store) }
  val voiceSelectDetailPresenter: () -> VoiceSelectDetailPresenter = 
               { VoiceSelectDetailPresenter(coreFeatureContainer, store) }
  val voiceSelectMenuPresenter: () -> VoiceSelectMenuPresenter = 
               { VoiceSelectMenuPresenter(coreFeatureContainer, store) }
  val styleFingeringKeyboardDialogPresenter: () -> StyleFingeringKeyboardDialogPresenter = 
               { StyleFingeringKeyboardDialogPresenter(coreFeatureContainer, store) }
  val styleSelectInformationPresenter: () -> StyleSelectInformationPresenter = 
               { StyleSelectInformationPresenter(coreFeatureContainer, store) }
  val styleSelectMenuPresenter: () -> StyleSelectMenuPresenter = 
               { StyleSelectMenuPresenter(coreFeatureContainer, store) }
  val styleSelectSearchPresenter: () -> StyleSelectSearchPresenter = 
               { StyleSelectSearchPresenter(coreFeatureContainer, store) }
  val styleSettingFingeringPresenter: () -> StyleSettingFingeringPresenter = 
               { StyleSettingFingeringPresenter(coreFeatureContainer, store) }
  val styleSettingMenuPresenter: () -> StyleSettingMenuPresenter = 
               { StyleSettingMenuPresenter(coreFeatureContainer, store) }

  // Song
  val songMainChordEditPresenter: () -> SongMainChordEditPresenter = 
               { SongMainChordEditPresenter(coreFeatureContainer, store) }
  val songMainChordEditPickerPresenter: () -> SongMainChordEditPickerPresenter = 
               { SongMainChordEditPickerPresenter(coreFeatureContainer, store) }
  /**
   * Each call also creates a new KaraokeFrameBuilder and TatumIndexResolver, so these helpers
   * belong to one presenter instance. They are never shared with the resolver handed to
   * songLyricPositionPresenter.
   */
  val songMainLyricPresenter: () -> SongMainLyricPresenter =
      { SongMainLyricPresenter(coreFeatureContainer, store,
            KaraokeFrameBuilder(), TatumIndexResolver()) }
  /**
   * Built without the store, unlike the neighbouring song presenters, so anything it needs must
   * come through coreFeatureContainer.
   */
  val songMainLyricScrollPresenter: () -> SongMainLyricScrollPresenter = 
               { SongMainLyricScrollPresenter(coreFeatureContainer) }
  /**
   * Also built without the store. Its TatumIndexResolver is a separate instance from the one in
   * songMainLyricPresenter, so any state held in one resolver is not seen by the other.
   */
  val songLyricPositionPresenter: () -> SongLyricPositionPresenter =
      { SongLyricPositionPresenter(coreFeatureContainer, TatumIndexResolver()) }
  val scoreLeftPartChannelSettingPresenter: () -> ScoreLeftPartChannelSettingPresenter = 
               { ScoreLeftPartChannelSettingPresenter(coreFeatureContainer, store) }
  val songSettingChordPresenter: () -> SongSettingChordPresenter = 
               { SongSettingChordPresenter(coreFeatureContainer, store) }
  val songSettingScoreRightPartPresenter: () -> SongSettingScoreRightPartPresenter = 
               { SongSettingScoreRightPartPresenter(coreFeatureContainer, store) }
  val chordSimplificationSettingPresenter: () -> ChordSimplificationSettingPresenter = 
               { ChordSimplificationSettingPresenter(coreFeatureContainer, store) }

  // Settings
  val brillianceUserPresenter: () -> BrillianceUserPresenter = 
               { BrillianceUserPresenter(coreFeatureContainer, store) }
  val firmwareUpdatePresenter: () -> FirmwareUpdatePresenter = 
               { FirmwareUpdatePresenter(coreFeatureContainer, store) }
  val firmwareUpdateInformationPresenter: () -> FirmwareUpdateInformationPresenter = 
               { FirmwareUpdateInformationPresenter(coreFeatureContainer, store) }
  val autoPowerOffPresenter: () -> AutoPowerOffPresenter = 
               { AutoPowerOffPresenter(coreFeatureContainer, store) }
  val masterEQTypePresenter: () -> MasterEQTypePresenter = 
               { MasterEQTypePresenter(coreFeatureContainer, store) }
  val masterEQInitPresenter: () -> MasterEQInitPresenter = 
               { MasterEQInitPresenter(coreFeatureContainer, store) }
  val masterEQRenamePresenter: () -> MasterEQRenamePresenter = 
               { MasterEQRenamePresenter(coreFeatureContainer, store) }
  val masterEQCopyPresenter: () -> MasterEQCopyPresenter = 
               { MasterEQCopyPresenter(coreFeatureContainer, store) }
  val masterEQDeleteConfirmPresenter: () -> MasterEQDeleteConfirmPresenter = 
               { MasterEQDeleteConfirmPresenter(coreFeatureContainer, store) }

  // Control center
  val controlCenterPresenter: () -> ControlCenterPresenter = 
               {
      val core = serviceLocator()
      ControlCenterPresenter(
          coreFeatureContainer, store,
          core.settingsRepository,
      )
  }

  // Registration
  val saveInputPresenter: () -> SaveInputPresenter = 
               { SaveInputPresenter(coreFeatureContainer, store) }
  val registrationEditInputPresenter: () -> RegistrationEditInputPresenter = 
               { RegistrationEditInputPresenter(coreFeatureContainer, store) }
  val registrationInformationPresenter: () -> RegistrationInformationPresenter = 
               { RegistrationInformationPresenter(coreFeatureContainer, store) }
  val registrationDeleteConfirmPresenter: () -> RegistrationDeleteConfirmPresenter = 
               { RegistrationDeleteConfirmPresenter(coreFeatureContainer, store) }

  // Connection wizard
  val connectionInputPasswordPresenter: () -> ConnectionInputPasswordPresenter = 
               { ConnectionInputPasswordPresenter(coreFeatureContainer, store) }
  val connectionWizardStep64BuiltInBle: () -> ConnectionWizardStep64BuiltInBle = 
               { ConnectionWizardStep64BuiltInBle(coreFeatureContainer, store) }
  val connectionWizardStep64UdBt01: () -> ConnectionWizardStep64UdBt01 = 
               { ConnectionWizardStep64UdBt01(coreFeatureContainer, store) }
  val connectionWizardStep6_2Presenter: () -> ConnectionWizardStep6_2Presenter = 
               { ConnectionWizardStep6_2Presenter(coreFeatureContainer, store) }
  val connectionWizardStep6_3BuiltInBlePresenter: () -> ConnectionWizardStep6_3BuiltInBlePresenter = 
               { ConnectionWizardStep6_3BuiltInBlePresenter(coreFeatureContainer, store) }
  val wizardStep63UdBt01: () -> WizardStep63UdBt01 = 
               { WizardStep63UdBt01(coreFeatureContainer, store) }
  val wizardStep16: () -> WizardStep16 =
               { WizardStep16(coreFeatureContainer, store) }
  val connectionWizardStep21: () -> ConnectionWizardStep21 =
               { ConnectionWizardStep21(coreFeatureContainer, store) }

  // Utility
  val utilityBrilliancePresenter: () -> UtilityBrilliancePresenter = 
               { UtilityBrilliancePresenter(coreFeatureContainer, store) }
  val utilityMasterEQTypeUserPresenter: () -> UtilityMasterEQTypeUserPresenter = 
               { UtilityMasterEQTypeUserPresenter(coreFeatureContainer, store) }
  val utilityMasterEQEditInputPresenter: () -> UtilityMasterEQEditInputPresenter = 
               { UtilityMasterEQEditInputPresenter(coreFeatureContainer, store) }
  val utilityMasterEqPresenter2: () -> UtilityMasterEqPresenter2 = 
               { UtilityMasterEqPresenter2(coreFeatureContainer, store) }
  val systemFirmwareUpdateConfirmPresenter: () -> SystemFirmwareUpdateConfirmPresenter = 
               { SystemFirmwareUpdateConfirmPresenter(coreFeatureContainer, store) }
}
