/*
 * Builds the list of piano setting tiles for the current app state. Each private builder reads one
 * or two spec values, and sometimes a property of the current piano, and returns null when its
 * setting should not appear. createItems gathers the non-null tiles in a fixed order. Tiles for
 * VRM-dependent settings stay listed but turn inactive when VRM is off, and tapping them raises a
 * warning message instead of opening the setting. The checked mark comes separately from
 * orientation and the current mode steps.
 */
package piano.settings

import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.SPAction
import app.autofire.messageEvent
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model2.SimpleMessage as SimpleMessageModel
import app.model3.AppMode
import app.model3.SPOrientation
import app.settings7.AftertouchToggle
import app.settings7.ApvSetting
import app.settings7.BlinkFlag
import app.settings7.BrightnessSetting
import app.settings7.ChannelToggle
import app.settings7.ControllerMaxMode
import app.settings7.DuplexScaleMode
import app.settings7.EnvironmentSetting
import app.settings7.GlideFlag
import app.settings7.IndentFlag
import app.settings7.LidPositionSetting
import app.settings7.LiteMode
import app.settings7.MaxTwoFourMode
import app.settings7.NoiseGateFlag
import app.settings7.RippleFlag
import app.settings7.SnapFlag
import app.settings7.SoftHardMode
import app.settings7.TouchCurveSetting
import app.settings7.VelocityLimit
import app.state.AppState
import app.state.hasStepInSegment

/**
 * Holds no state of its own; every result depends only on the AppState and TextFormatter passed
 * in, so the list can be rebuilt on each state change.
 */
object PianoSettingItems {

  /**
   * Only public entry point; it delegates to createItems, so tile order and membership are changed
   * there.
   */
  fun getSettingItems(appState: AppState, textFormatter: TextFormatter): List<IconAndTitleTileState> = createItems(appState, textFormatter)

  /**
   * Shown only when duplexScaleMode is not No and the current piano reports isVRM. The caption is
   * the aliquot one for Yes and the duplex-scale one for any other allowed value.
   */
  private fun createAliquotResonanceItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.duplexScaleMode
    if (setting == DuplexScaleMode.No) {
      return null
    }

    // The Elvis default false means a null currentPiano hides the tile, just like a non-VRM piano.
    if (appState.piano.currentPiano?.isVRM ?: false) {
      val title =
        if (setting == DuplexScaleMode.Yes) textFormatter.formatCaption("LSKey_UI_AliquotResonance", appState)
        else textFormatter.formatCaption("LSKey_UI_DuplexScaleResonance", appState)

      // With VRM switched off, the tile stays listed but is marked inactive and its action becomes
      // the warning dialog instead of navigation. isChecked is still computed from the mode steps.
      val isInactive = !appState.piano.vrm.value
      return IconAndTitleTileState(
        title = title,
        isChecked = isAvailableFor(appState, AppMode.PianoSettingAliquotResonance),
        isEnabled = true,
        action = if (isInactive) createWarningDialog(appState, textFormatter) else modeEvent<AppMode>(SPAction.decoder, AppMode.PianoSettingAliquotResonance),
        inactiveItem = isInactive,
        iconImageName = ImageKey.IconPianoroomSettingMeunAliquotresonance
      )
    } else {
      return null
    }
  }

  /**
   * Requires apv other than No and a current piano with isGrandExpressionModeling. It has no
   * inactive state, so when shown it always navigates.
   */
  private fun createApvItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.apv
    if (setting == ApvSetting.No) {
      return null
    }

    if (appState.piano.currentPiano?.isGrandExpressionModeling ?: false) {
      return IconAndTitleTileState(
        title = textFormatter.formatCaption("LSKey_UI_Apv", appState),
        action = modeEvent(SPAction.decoder, AppMode.PianoSettingGrandExpressionModeling),
        isEnabled = true,
        isChecked = isAvailableFor(appState, AppMode.PianoSettingGrandExpressionModeling),
        iconImageName = ImageKey.IconPianoroomSettingMenuGrandExpressionModeling
      )
    } else {
      return null
    }
  }

  /**
   * Gated by snapFlag plus isVRM, and follows the same inactive-when-VRM-off rule as the aliquot
   * tile.
   */
  private fun createBodyResonanceItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.snapFlag
    if (setting == SnapFlag.No) {
      return null
    }
    if (appState.piano.currentPiano?.isVRM ?: false) {
      val title = textFormatter.formatCaption("LSKey_UI_BodyResonance", appState)

      val isInactive = !appState.piano.vrm.value
      return IconAndTitleTileState(
        title = title,
        isChecked = isAvailableFor(appState, AppMode.PianoSettingBodyResonance),
        isEnabled = true,
        action = if (isInactive) createWarningDialog(appState, textFormatter) else modeEvent<AppMode>(SPAction.decoder, AppMode.PianoSettingBodyResonance),
        inactiveItem = isInactive,
        iconImageName = ImageKey.IconPianoroomSettingMeunBodyresonance
      )
    } else {
      return null
    }
  }

  /**
   * Depends only on the brightness spec, not on the current piano, so it appears for any piano
   * once the spec allows it.
   */
  private fun createBrightnessItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.brightness
    if (setting == BrightnessSetting.No) {
      return null
    }

    return IconAndTitleTileState(
      title = textFormatter.formatCaption("LSKey_UI_Brightness", appState),
      action = modeEvent(SPAction.decoder, AppMode.PianoSettingBrightness),
      isEnabled = true,
      isChecked = isAvailableFor(appState, AppMode.PianoSettingBrightness),
      iconImageName = ImageKey.IconPianoroomSettingMeunBrightness
    )
  }

  /**
   * Gated by noiseGateFlag plus isVRM; with vrm.value false the tile opens the warning instead of
   * PianoSettingDamperNoise.
   */
  private fun createDamperNoiseItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.noiseGateFlag
    if (setting == NoiseGateFlag.No) {
      return null
    }

    if (appState.piano.currentPiano?.isVRM ?: false) {
      val title = textFormatter.formatCaption("LSKey_UI_DamperNoise", appState)
      val isInactive = !appState.piano.vrm.value
      return IconAndTitleTileState(
        title = title,
        isChecked = isAvailableFor(appState, AppMode.PianoSettingDamperNoise),
        isEnabled = true,
        action = if (isInactive) createWarningDialog(appState, textFormatter) else modeEvent<AppMode>(SPAction.decoder, AppMode.PianoSettingDamperNoise),
        inactiveItem = isInactive,
        iconImageName = ImageKey.IconPianoroomSettingMeunHalfpedalpoint
      )
    } else {
      return null
    }
  }

  /**
   * Only glideFlag gates this tile. It opens PianoSettingDamperResonanceOnOff and, having no VRM
   * check, never turns inactive.
   */
  private fun createDamperResonanceItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.glideFlag
    if (setting == GlideFlag.No) {
      return null
    }

    return IconAndTitleTileState(
      title = textFormatter.formatCaption("LSKey_UI_DamperResonance", appState),
      action = modeEvent(SPAction.decoder, AppMode.PianoSettingDamperResonanceOnOff),
      isEnabled = true,
      isChecked = isAvailableFor(appState, AppMode.PianoSettingDamperResonanceOnOff),
      iconImageName = ImageKey.IconPianoroomSettingMeunDamperresonance
    )
  }

  /**
   * VRM-gated tile reached through blinkFlag. It opens PianoSettingDamperResonance rather than the
   * OnOff mode and follows the inactive rule when VRM is off.
   */
  private fun createSecondDamperResonanceItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.blinkFlag
    if (setting == BlinkFlag.No) {
      return null
    }

    if (appState.piano.currentPiano?.isVRM ?: false) {
      val title = textFormatter.formatCaption("LSKey_UI_DamperResonance", appState)
      val isInactive = !appState.piano.vrm.value
      return IconAndTitleTileState(
        title = title,
        isChecked = isAvailableFor(appState, AppMode.PianoSettingDamperResonance),
        isEnabled = true,
        action = if (isInactive) createWarningDialog(appState, textFormatter) else modeEvent<AppMode>(SPAction.decoder, AppMode.PianoSettingDamperResonance),
        inactiveItem = isInactive,
        iconImageName = ImageKey.IconPianoroomSettingMeunDamperresonance
      )
    } else {
      return null
    }
  }

  private fun createEachKeySettingItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val settingEachKey = appState.spec.rippleFlag
    val settingChannel = appState.spec.channelToggle

    // Both flags must be enabled; for example, rippleFlag Yes with channelToggle No returns null.
    if (settingEachKey == RippleFlag.No || settingChannel == ChannelToggle.No) {
      return null
    }

    return IconAndTitleTileState(
      title = textFormatter.formatCaption("LSKey_UI_EachKeySetting", appState),
      action = modeEvent(SPAction.decoder, AppMode.PianoSettingEachKeySetting),
      isEnabled = true,
      isChecked = isAvailableFor(appState, AppMode.PianoSettingEachKeySetting),
      iconImageName = ImageKey.IconPianoroomSettingMeunEachkeytuning
    )
  }

  private fun createEnvironmentItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val settingEQ = appState.spec.environment
    val settingController = appState.spec.controllerMaxMode
    // Hidden only when both are No. So environment No with controllerMaxMode set to anything else
    // still shows the tile, the reverse of the each-key rule.
    if (settingEQ == EnvironmentSetting.No && settingController == ControllerMaxMode.No) {
      return null
    }

    return IconAndTitleTileState(
      title = textFormatter.formatCaption("LSKey_UI_Environment", appState),
      action = modeEvent(SPAction.decoder, AppMode.PianoSettingEnvironment),
      isEnabled = true,
      isChecked = isAvailableFor(appState, AppMode.PianoSettingEnvironment),
      iconImageName = ImageKey.IconPianoroomSettingMeunEnvironment
    )
  }

  private fun createHalfPedalPointItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.maxTwoFourMode
    if (setting == MaxTwoFourMode.No) {
      return null
    }

    return IconAndTitleTileState(
      title = textFormatter.formatCaption("LSKey_UI_HalfPedalPoint", appState),
      action = modeEvent(SPAction.decoder, AppMode.PianoSettingHalfPedalPoint),
      isEnabled = true,
      isChecked = isAvailableFor(appState, AppMode.PianoSettingHalfPedalPoint),
      iconImageName = ImageKey.IconPianoroomSettingMeunHalfpedalpoint
    )
  }

  private fun createKeyOffSamplingItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.velocityLimit
    // Needs velocityLimit other than No and a current piano with isKeyOffSampling; a missing piano
    // hides the tile.
    if (setting == VelocityLimit.No || !(appState.piano.currentPiano?.isKeyOffSampling ?: false)) {
      return null
    }

    return IconAndTitleTileState(
      title = textFormatter.formatCaption("LSKey_UI_KeyOffSampling", appState),
      action = modeEvent(SPAction.decoder, AppMode.PianoSettingKeyOffSampling),
      isEnabled = true,
      isChecked = isAvailableFor(appState, AppMode.PianoSettingKeyOffSampling),
      iconImageName = ImageKey.IconPianoroomSettingMeunKeyoffsampling
    )
  }

  /**
   * Same two-part gate: lidPosition not No, and isLidPosition true on the current piano.
   */
  private fun createLidPositionItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.lidPosition
    if (setting == LidPositionSetting.No || !(appState.piano.currentPiano?.isLidPosition ?: false)) {
      return null
    }

    return IconAndTitleTileState(
      title = textFormatter.formatCaption("LSKey_UI_LidPosition", appState),
      action = modeEvent(SPAction.decoder, AppMode.PianoSettingLidPosition),
      isEnabled = true,
      isChecked = isAvailableFor(appState, AppMode.PianoSettingLidPosition),
      iconImageName = ImageKey.IconPianoroomSettingMeunLidposition
    )
  }

  /**
   * Gated only by aftertouchToggle, independent of the current piano.
   */
  private fun createMasterTuneItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.aftertouchToggle
    if (setting == AftertouchToggle.No) {
      return null
    }

    return IconAndTitleTileState(
      title = textFormatter.formatCaption("LSKey_UI_MasterTune", appState),
      action = modeEvent(SPAction.decoder, AppMode.PianoSettingMasterTune),
      isEnabled = true,
      isChecked = isAvailableFor(appState, AppMode.PianoSettingMasterTune),
      iconImageName = ImageKey.IconPianoroomSettingMeunMastertune
    )
  }

  private fun createStringResonanceItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.indentFlag
    if (setting == IndentFlag.No) {
      return null
    }

    if (appState.piano.currentPiano?.isVRM ?: false) {
      val title = textFormatter.formatCaption("LSKey_UI_StringResonance", appState)

      val isInactive = !appState.piano.vrm.value
      return IconAndTitleTileState(
        title = title,
        isChecked = isAvailableFor(appState, AppMode.PianoSettingStringResonance),
        isEnabled = true,
        action = if (isInactive) createWarningDialog(appState, textFormatter) else modeEvent<AppMode>(SPAction.decoder, AppMode.PianoSettingStringResonance),
        inactiveItem = isInactive,
        iconImageName = ImageKey.IconPianoroomSettingMeunStringresonance
        )
    } else {
      return null
    }
  }

  private fun createTouchCurveItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val setting = appState.spec.touchCurve

    // Unlike the other builders, this one lists the enabling cases. With touchCurve No and
    // softHardMode SoftHard2 the tile still appears; with touchCurve not Yes and any other
    // softHardMode it returns null.
    if (setting == TouchCurveSetting.Yes || appState.spec.softHardMode == SoftHardMode.SoftHard1 || appState.spec.softHardMode == SoftHardMode.SoftHard2) {
      return IconAndTitleTileState(
        title = textFormatter.formatCaption("LSKey_UI_TouchCurve", appState),
        action = modeEvent(SPAction.decoder, AppMode.PianoSettingTouchCurve),
        isEnabled = true,
        isChecked = isAvailableFor(appState, AppMode.PianoSettingTouchCurve),
        iconImageName = ImageKey.IconPianoroomSettingMeunTouchcurve
      )
    } else {
      return null
    }
  }

  /**
   * liteMode serves both as the on/off gate and as the title choice: Lite gives the VrmLite
   * caption, and any other non-No value gives the plain Vrm caption. vrm.value never makes this
   * tile inactive, so it stays reachable while VRM is off.
   */
  private fun createVrmItem(appState: AppState, textFormatter: TextFormatter): IconAndTitleTileState? {
    val vrm = appState.spec.liteMode
    if (vrm == LiteMode.No) {
      return null
    }
    if (appState.piano.currentPiano?.isVRM ?: false) {
      val title = if (vrm == LiteMode.Lite) textFormatter.formatCaption("LSKey_UI_VrmLite", appState) else textFormatter.formatCaption("LSKey_UI_Vrm", appState)

      return IconAndTitleTileState(
        title = title,
        action = modeEvent(SPAction.decoder, AppMode.PianoSettingVrm),
        isEnabled = true,
        isChecked = isAvailableFor(appState, AppMode.PianoSettingVrm),
        iconImageName = ImageKey.IconPianoroomSettingMeunVrm
      )
    } else {
      return null
    }
  }

  /**
   * Builds a single-button message action with the warning title, the VRM message and an OK label.
   * It is created anew for each inactive VRM-gated tile, using the same appState for its captions.
   */
  private fun createWarningDialog(appState: AppState, textFormatter: TextFormatter): SPAction =
    messageEvent<SimpleMessageModel>(SPAction.decoder, SimpleMessageModel.createSingle(
      title = textFormatter.formatCaption("LSKey_UI_Warning", appState),
      message = textFormatter.formatCaption("LSKey_Msg_CanBeUsedWhenVrmOn", appState),
      confirm = textFormatter.formatCaption("LSKey_UI_OK", appState)
    ))

  /**
   * Argument order is display order. listOfNotNull drops hidden tiles without leaving gaps, and
   * yields an empty list when every builder returns null.
   */
  private fun createItems(appState: AppState, textFormatter: TextFormatter): List<IconAndTitleTileState> =
    listOfNotNull(
      createLidPositionItem(appState, textFormatter),
      createBrightnessItem(appState, textFormatter),
      createTouchCurveItem(appState, textFormatter),
      createEnvironmentItem(appState, textFormatter),
      createMasterTuneItem(appState, textFormatter),
      createVrmItem(appState, textFormatter),
      createSecondDamperResonanceItem(appState, textFormatter),
      createDamperResonanceItem(appState, textFormatter),
      createDamperNoiseItem(appState, textFormatter),
      createStringResonanceItem(appState, textFormatter),
      createAliquotResonanceItem(appState, textFormatter),
      createBodyResonanceItem(appState, textFormatter),
      createApvItem(appState, textFormatter),
      createKeyOffSamplingItem(appState, textFormatter),
      createHalfPedalPointItem(appState, textFormatter),
      createEachKeySettingItem(appState, textFormatter)
    )

  // A tile is shown as checked only in landscape, when its mode is among the current steps
  private fun isAvailableFor(appState: AppState, mode: AppMode): Boolean =
    when (appState.device.deviceState.orientation) {
      // Portrait never marks a tile checked, whatever the current steps hold.
      SPOrientation.OrientationPortrait -> false
      // Passes the full step list of the current app mode together with the tile's own mode.
      SPOrientation.OrientationLandscape -> hasStepInSegment(appState.appMode.steps, mode)
      else -> false
    }
}
