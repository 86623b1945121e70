/*
 * Builds a default AbilitySpec by constructing one with the no-argument constructor, assigning a
 * fixed enum constant to each listed property in turn, and returning it. The object holds no
 * fields, so the result depends only on the constants written here, and each call creates a new
 * instance through the constructor. Most values are Yes or No, while others are named constants
 * such as Limited, Key88 or Latin1. Callers receive the object only after the last assignment has
 * run.
 */
package app.settings7

/**
 * Declared as a Kotlin object, so createDefaults is called on SettingsDefaults8 directly and no
 * instance of it is ever constructed.
 */
object SettingsDefaults8 {
/**
 * Creates an AbilitySpec instance with default flags.
 */
fun createDefaults(settingsFactory: AbilitySpec.Companion): AbilitySpec {
    // Any property not assigned below keeps the value the AbilitySpec constructor gives it, so
    // removing a line here makes that property's default the constructor's value, not No.
    val result = AbilitySpec()
    // Each line stores one constant and reads no other property, so a default can be changed by
    // editing its own line alone; the right-hand enum must fit the property's declared type or the
    // code fails to compile.
    result.toggleSettingB = ToggleSettingB.No
    result.toggleSettingC = ToggleSettingC.No
    result.defaultPlusMinusMode = DefaultPlusMinusMode.No
    result.toggleSettingG = ToggleSettingG.No
    result.toggleSettingH = ToggleSettingH.No
    result.toggleSettingA = ToggleSettingA.No
    result.autoFlag = AutoFlag.No
    // RepeatFlag and BassBoostFlag start at Yes; flipping either is a one-line change, because no
    // other line here refers to them.
    result.repeatFlag = RepeatFlag.Yes
    result.bassBoostFlag = BassBoostFlag.Yes
    result.latchFlag = LatchFlag.No
    // Not a Yes/No choice: Limited is one of FullOrLimitedScan's own constants, and any
    // replacement must come from that same enum.
    result.fullOrLimitedScan = FullOrLimitedScan.Limited
    result.grammarFlag = GrammarFlag.No
    result.marginFlag = MarginFlag.No
    result.chipFlag = ChipFlag.No
    result.saturationFlag = SaturationFlag.No
    result.snapToggle = SnapToggle.No
    result.bankMode = BankMode.No
    result.clickToggle = ClickToggle.Yes
    result.chordToggle = ChordToggle.Yes
    result.splitToggle = SplitToggle.No
    result.presetToggleA = PresetToggleA.No
    result.mellowBrightMode = MellowBrightMode.No
    result.toggleSettingC0 = ToggleSettingC0.No
    result.toggleSettingD0 = ToggleSettingD0.No
    result.toggleSettingE0 = ToggleSettingE0.No
    result.toggleSettingG0 = ToggleSettingG0.No
    result.toggleSettingH0 = ToggleSettingH0.No
    result.versionedToggleMode = VersionedToggleMode.No
    result.glideFlag = GlideFlag.Yes
    result.beepFlag = BeepFlag.No
    result.rulerFlag = RulerFlag.No
    result.justifyFlag = JustifyFlag.No
    result.thumbnailFlag = ThumbnailFlag.No
    result.rippleFlag = RippleFlag.Yes
    result.loopToggle = LoopToggle.Yes
    result.channelToggle = ChannelToggle.Yes
    result.filterToggle = FilterToggle.Yes
    result.panToggle = PanToggle.Yes
    result.lfoToggle = LfoToggle.No
    result.legatoToggle = LegatoToggle.No
    result.presetToggleB = PresetToggleB.No
    result.toggleSettingB1 = ToggleSettingB1.No
    result.toggleSettingC1 = ToggleSettingC1.No
    result.toggleSettingD1 = ToggleSettingD1.No
    result.toggleSettingF1 = ToggleSettingF1.No
    result.maxTwoFourMode = MaxTwoFourMode.No
    result.cfxBosendorferMode = CfxBosendorferMode.No
    result.toggleSettingI1 = ToggleSettingI1.No
    result.muteFlag = MuteFlag.No
    result.chorusFlag = ChorusFlag.No
    result.fullOrLimitedRange = FullOrLimitedRange.No
    result.voiceFlag = VoiceFlag.Yes
    result.previewFlag = PreviewFlag.No
    result.anchorFlag = AnchorFlag.Yes
    result.pulseFlag = PulseFlag.Yes
    result.muteToggle = MuteToggle.Yes
    result.velocityLimit = VelocityLimit.No
    result.retriggerToggle = RetriggerToggle.Yes
    // Default64 here and SoftHard1 below are stored as constants; whatever number or behaviour
    // they stand for is defined by their enums, not by this function.
    result.defaultRangeMode = DefaultRangeMode.Default64
    result.minMaxThreeMode = MinMaxThreeMode.No
    result.toggleSettingC2 = ToggleSettingC2.No
    result.softHardMode = SoftHardMode.SoftHard1
    result.toggleSettingE2 = ToggleSettingE2.No
    result.toggleSettingF2 = ToggleSettingF2.No
    result.toggleSettingG2 = ToggleSettingG2.No
    result.toggleSettingH2 = ToggleSettingH2.No
    result.toggleSettingI2 = ToggleSettingI2.Yes
    result.toggleSettingJ2 = ToggleSettingJ2.No
    result.tremoloFlag = TremoloFlag.No
    result.ditherFlag = DitherFlag.Yes
    result.holdFlag = HoldFlag.No
    result.titleFlag = TitleFlag.Yes
    result.kerningFlag = KerningFlag.Yes
    result.cursorFlag = CursorFlag.No
    result.pinFlag = PinFlag.No
    result.accessLevel = AccessLevel.No
    result.pitchToggle = PitchToggle.Yes
    result.latchToggle = LatchToggle.Yes
    result.releaseToggle = ReleaseToggle.Yes
    result.metroToggle = MetroToggle.No
    result.bendToggle = BendToggle.No
    result.velocityToggle = VelocityToggle.No
    // PauseBehavior and ReceiveSendMode take named constants rather than Yes or No, so putting No
    // here would not compile unless those enums declare it.
    result.pauseBehavior = PauseBehavior.WithoutPause
    result.receiveSendMode = ReceiveSendMode.SendAndReceive
    result.toggleSettingC3 = ToggleSettingC3.Yes
    // E3 is assigned before D3, and H3 and I3 appear much further down, so the letter-suffixed
    // toggles are not in strict order; search by full name when changing one.
    result.toggleSettingE3 = ToggleSettingE3.No
    result.toggleSettingD3 = ToggleSettingD3.No
    result.toggleSettingF3 = ToggleSettingF3.No
    result.toggleSettingG3 = ToggleSettingG3.No
    result.toggleSettingJ3 = ToggleSettingJ3.No
    result.panFlag = PanFlag.Yes
    result.phaseFlag = PhaseFlag.Yes
    result.debugFlag = DebugFlag.No
    result.footerFlag = FooterFlag.No
    result.ligatureFlag = LigatureFlag.No
    result.focusFlag = FocusFlag.No
    result.tagFlag = TagFlag.Yes
    result.glowFlag = GlowFlag.Yes
    result.autoSaveToggle = AutoSaveToggle.No
    result.dampToggle = DampToggle.No
    result.arpToggle = ArpToggle.No
    result.attackToggle = AttackToggle.No
    result.aftertouchToggle = AftertouchToggle.Yes
    result.toggleSettingF4 = ToggleSettingF4.Yes
    result.toggleSettingG4 = ToggleSettingG4.Yes
    result.toggleSettingH4 = ToggleSettingH4.Yes
    result.toggleSettingI4 = ToggleSettingI4.Yes
    result.toggleSettingJ4 = ToggleSettingJ4.Yes
    result.loopFlag = LoopFlag.Yes
    result.defaultGainPreset = DefaultGainPreset.No
    result.clipFlag = ClipFlag.No
    result.zoomFlag = ZoomFlag.No
    result.headerFlag = HeaderFlag.No
    result.hyphenFlag = HyphenFlag.No
    result.selectFlag = SelectFlag.No
    result.badgeFlag = BadgeFlag.No
    result.shineFlag = ShineFlag.No
    result.invertToggle = InvertToggle.No
    result.glideToggle = GlideToggle.No
    result.keyboardToggle = KeyboardToggle.No
    result.decayToggle = DecayToggle.No
    result.gateToggle = GateToggle.No
    result.modWheelToggle = ModWheelToggle.No
    result.pressureToggle = PressureToggle.No
    result.sparkFlag = SparkFlag.No
    // These two belong to the 3-suffixed series set earlier from C3 to J3 but are assigned here;
    // check this spot too when looking for whether a setting is covered.
    result.toggleSettingH3 = ToggleSettingH3.No
    result.toggleSettingI3 = ToggleSettingI3.No
    result.invertFlag = InvertFlag.No
    result.toggleSettingC5 = ToggleSettingC5.Yes
    // Oversease is the enum's own constant name; changing the spelling here fails to compile
    // unless the enum declares the new name.
    result.japanOverseasMode = JapanOverseasMode.Oversease
    result.maxCountMode = MaxCountMode.Max127
    result.mapTypeMode = MapTypeMode.MapType1
    result.toggleSettingG5 = ToggleSettingG5.No
    // KeyRange further down is also set to Key88; nothing here ties the two together, so changing
    // one leaves the other at Key88.
    result.keyCountMode = KeyCountMode.Key88
    result.minLayerMode = MinLayerMode.No
    result.minLeftOnMode = MinLeftOnMode.No
    result.minLevelSetting = MinLevelSetting.No
    result.echoFlag = EchoFlag.No
    result.fadeFlag = FadeFlag.No
    result.connectionRequiredSetting = ConnectionRequiredSetting.No
    result.connectionPolicy = ConnectionPolicy.No
    result.breakFlag = BreakFlag.No
    // LayerMinMaxMode and LeftOnMode take conditional constants ending in WhenLayerOn and
    // WhenLeftOn; the function only stores them and checks no layer or left-on state itself.
    result.layerMinMaxMode = LayerMinMaxMode.MinMax2WhenLayerOn
    result.leftOnMode = LeftOnMode.YesWhenLeftOn
    result.minMaxMode = MinMaxMode.MinMax2
    result.observationMode = ObservationMode.Yes
    result.sustainMode = SustainMode.Yes
    result.thruMode = ThruMode.No
    result.overdriveToggle = OverdriveToggle.No
    result.swingToggle = SwingToggle.No
    result.connectionMode = ConnectionMode.No
    result.timbreToggle = TimbreToggle.Yes
    // A6 and B6 are Yes while C6 through J6 are No; each suffixed toggle is a separate property,
    // so there is no shared switch for the whole series.
    result.toggleSettingA6 = ToggleSettingA6.Yes
    result.toggleSettingB6 = ToggleSettingB6.Yes
    result.toggleSettingC6 = ToggleSettingC6.No
    result.toggleSettingD6 = ToggleSettingD6.No
    result.toggleSettingE6 = ToggleSettingE6.No
    result.toggleSettingF6 = ToggleSettingF6.No
    result.toggleSettingG6 = ToggleSettingG6.No
    result.toggleSettingH6 = ToggleSettingH6.No
    result.toggleSettingI6 = ToggleSettingI6.No
    result.toggleSettingJ6 = ToggleSettingJ6.No
    result.sustainVolumeMode = SustainVolumeMode.No
    result.fullOrLimitedMode = FullOrLimitedMode.No
    result.fullOrLimitedOutput = FullOrLimitedOutput.No
    result.fullOrLimitedFrame = FullOrLimitedFrame.No
    result.columnFlag = ColumnFlag.No
    result.overlayFlag = OverlayFlag.No
    result.iconFlag = IconFlag.No
    result.dimFlag = DimFlag.No
    result.previewToggle = PreviewToggle.No
    result.reverbToggle = ReverbToggle.No
    result.octaveToggle = OctaveToggle.No
    result.tremoloToggle = TremoloToggle.No
    result.humanizeToggle = HumanizeToggle.No
    result.expressionToggle = ExpressionToggle.No
    result.midiThruToggle = MidiThruToggle.No
    result.toggleSettingA7 = ToggleSettingA7.No
    result.toggleSettingB7 = ToggleSettingB7.No
    result.toggleSettingC7 = ToggleSettingC7.No
    result.toggleSettingD7 = ToggleSettingD7.No
    result.toggleSettingE7 = ToggleSettingE7.No
    result.toggleSettingF7 = ToggleSettingF7.No
    result.toggleSettingG7 = ToggleSettingG7.No
    result.toggleSettingH7 = ToggleSettingH7.No
    result.toggleSettingI7 = ToggleSettingI7.No
    result.enabledFlag = EnabledFlag.No
    result.reverbFlag = ReverbFlag.Yes
    result.stereoFlag = StereoFlag.No
    result.syncFlag = SyncFlag.No
    result.shadowFlag = ShadowFlag.Yes
    result.defaultIndentPreset = DefaultIndentPreset.No
    result.rowFlag = RowFlag.No
    result.underlayFlag = UnderlayFlag.No
    result.labelFlag = LabelFlag.Yes
    result.brightFlag = BrightFlag.Yes
    result.holdToggle = HoldToggle.No
    result.chorusToggle = ChorusToggle.Yes
    result.transposeToggle = TransposeToggle.No
    // Center100 and the three Max127 variants that follow are stored as they are; this function
    // computes no value from them.
    result.centerMode = CenterMode.Center100
    result.controllerRangeMode = ControllerRangeMode.Max127WhenLayerOn
    result.sustainRangeMode = SustainRangeMode.Max127WhenLeftOn
    result.controllerMaxMode = ControllerMaxMode.Max127
    result.toggleSettingA8 = ToggleSettingA8.No
    result.toggleSettingB8 = ToggleSettingB8.No
    result.toggleSettingC8 = ToggleSettingC8.No
    result.connectionRequiredModeD = ConnectionRequiredModeD.No
    result.connectionRequiredModeE = ConnectionRequiredModeE.No
    result.toggleSettingF8 = ToggleSettingF8.Yes
    result.toggleSettingG8 = ToggleSettingG8.Yes
    result.toggleSettingH8 = ToggleSettingH8.Yes
    result.toggleSettingI8 = ToggleSettingI8.Yes
    result.visibleFlag = VisibleFlag.No
    result.shuffleFlag = ShuffleFlag.Yes
    result.monoFlag = MonoFlag.No
    result.timestampFlag = TimestampFlag.Yes
    // PcrMode takes PcrOnly rather than Yes or No, so replacing it needs another of PcrMode's own
    // constants.
    result.pcrMode = PcrMode.PcrOnly
    result.outlineFlag = OutlineFlag.No
    result.arabicShapingMode = ArabicShapingMode.No
    result.tooltipFlag = TooltipFlag.Yes
    result.contrastFlag = ContrastFlag.Yes
    result.scrollToggle = ScrollToggle.Yes
    result.delayToggle = DelayToggle.No
    result.clipToggle = ClipToggle.No
    result.stereoToggle = StereoToggle.No
    result.vibratoToggle = VibratoToggle.No
    result.holdPedalToggle = HoldPedalToggle.No
    result.toggleSettingE9 = ToggleSettingE9.No
    result.toggleSettingF9 = ToggleSettingF9.No
    result.toggleSettingH9 = ToggleSettingH9.Yes
    result.toggleSettingI9 = ToggleSettingI9.No
    result.type1ConversionMode = Type1ConversionMode.No
    result.defaultDoorState = DefaultDoorState.No
    result.captionFlag = CaptionFlag.No
    result.spellFlag = SpellFlag.No
    result.borderFlag = BorderFlag.No
    result.hintFlag = HintFlag.Yes
    // Matches keyCountMode's Key88 above only because both lines name the same constant; update
    // both if they are meant to stay equal.
    result.keyRange = KeyRange.Key88
    result.phaseToggle = PhaseToggle.No
    result.portamentoToggle = PortamentoToggle.Yes
    // Latin1 is the chosen TextEncodingMode constant; the function stores the enum value and
    // performs no text conversion itself.
    result.textEncodingMode = TextEncodingMode.Latin1
    result.toggleSettingCA = ToggleSettingCA.No
    result.toggleSettingDA = ToggleSettingDA.No
    result.toggleSettingFA = ToggleSettingFA.No
    result.toggleSettingGA = ToggleSettingGA.No
    result.toggleSettingHA = ToggleSettingHA.No
    result.restrictedMode = RestrictedMode.No
    result.lockFlag = LockFlag.No
    result.scrollFlag = ScrollFlag.No
    result.trebleBoostFlag = TrebleBoostFlag.No
    result.meterFlag = MeterFlag.No
    result.connectionMasterMode = ConnectionMasterMode.No
    result.connectionPolicyAlt = ConnectionPolicyAlt.No
    result.accentFlag = AccentFlag.No
    result.paddingFlag = PaddingFlag.No
    result.enableToggle = EnableToggle.No
    result.lockToggle = LockToggle.No
    // Min5max500default120 is a single enum constant; the function stores the constant, not the
    // numbers in its name, so no range check happens here.
    result.clockRange = ClockRange.Min5max500default120
    result.soloToggle = SoloToggle.Yes
    result.muteGroupToggle = MuteGroupToggle.No
    result.pedalToggle = PedalToggle.No
    result.strumToggle = StrumToggle.No
    // BendRangeMode here and MinMaxTwelveMode two lines down both take MinMax12, while
    // MinMaxSixOrOff between them stays at No; each is set independently.
    result.bendRangeMode = BendRangeMode.MinMax12
    result.minMaxSixOrOff = MinMaxSixOrOff.No
    result.minMaxTwelveMode = MinMaxTwelveMode.MinMax12
    result.toggleSettingCB = ToggleSettingCB.Yes
    result.toggleSettingFB = ToggleSettingFB.No
    result.toggleSettingGB = ToggleSettingGB.Yes
    result.toggleSettingHB = ToggleSettingHB.Yes
    result.toggleSettingIB = ToggleSettingIB.Yes
    result.duplexScaleMode = DuplexScaleMode.No
    result.snapFlag = SnapFlag.No
    result.noiseGateFlag = NoiseGateFlag.No
    result.blinkFlag = BlinkFlag.No
    result.liteMode = LiteMode.No
    result.indentFlag = IndentFlag.No
    result.symbolFlag = SymbolFlag.No
    result.spacingFlag = SpacingFlag.No
    result.stickerFlag = StickerFlag.No
    result.showToggle = ShowToggle.No
    result.repeatToggle = RepeatToggle.No
    result.trackToggle = TrackToggle.Yes
    result.monoToggle = MonoToggle.Yes
    result.syncToggle = SyncToggle.Yes
    // VoiceMode2 takes ByMultipleVoice; like the other named constants, any change must come from
    // that enum's own entries.
    result.voiceMode2 = VoiceMode2.ByMultipleVoice
    result.omniToggle = OmniToggle.No
    // layerToggle and triStateLeftOn use the same WhenLayerOn and WhenLeftOn style as
    // layerMinMaxMode and leftOnMode above, and are likewise stored without any condition being
    // evaluated.
    result.layerToggle = LayerToggle.YesWhenLayerOn
    result.triStateLeftOn = TriStateLeftOn.YesWhenLeftOn
    result.toggleSettingBC = ToggleSettingBC.No
    result.toggleSettingCC = ToggleSettingCC.No
    result.toggleSettingDC = ToggleSettingDC.Yes
    result.toggleSettingEC = ToggleSettingEC.No
    result.toggleSettingFC = ToggleSettingFC.No
    // Max64 is stored as given; controllerMaxMode and maxCountMode above use Max127 from their own
    // enums, and nothing here relates the three.
    result.maxSixtyFourMode = MaxSixtyFourMode.Max64
    result.connectionRequiredModeH = ConnectionRequiredModeH.No
    result.connectionRequiredModeI = ConnectionRequiredModeI.No
    result.levelPreset = LevelPreset.No
    result.compressorFlag = CompressorFlag.No
    result.vibratoFlag = VibratoFlag.No
    result.gridFlag = GridFlag.No
    result.wrapFlag = WrapFlag.No
    result.emojiFlag = EmojiFlag.No
    // Returned only after every assignment has run; result is a local, so no other code can see
    // the instance while it is only partly filled.
    return result
}
}
