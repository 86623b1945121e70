/*
 * Produces a fully populated AbilitySpec for the overseas variant. A single builder creates an
 * empty spec, assigns a fixed enum constant to each listed capability property, and returns it. No
 * argument affects any value, so every call builds a new spec from the same constants. PresetTwoKt
 * builds the Japan overseas counterpart with the same property list in the same order, so the two
 * presets can be compared line by line when a value must change.
 */
package app.settings7

/**
 * Stateless holder with no fields, so the builder needs no setup and imposes no order between
 * calls.
 */
object PresetOneKt {
/**
 * Builds a spec holding this instrument's fixed ability values.
 */
fun createOverseasPreset(settingsFactory: AbilitySpec.Companion): AbilitySpec {
    // Each call constructs its own spec, so the returned object is not shared with any other
    // call's result and the caller may go on to change it.
    val spec = AbilitySpec()
    // Each listed property is set explicitly, Yes and No alike, so these properties do not depend
    // on the values AbilitySpec() starts with. When adding a property, put its line at the same
    // position in both presets so they stay comparable.
    spec.toggleSettingB = ToggleSettingB.No
    spec.toggleSettingC = ToggleSettingC.No
    spec.defaultPlusMinusMode = DefaultPlusMinusMode.No
    spec.toggleSettingG = ToggleSettingG.Yes
    spec.toggleSettingH = ToggleSettingH.Yes
    spec.toggleSettingA = ToggleSettingA.Yes
    spec.autoFlag = AutoFlag.No
    spec.repeatFlag = RepeatFlag.No
    spec.bassBoostFlag = BassBoostFlag.Yes
    spec.latchFlag = LatchFlag.No
    spec.fullOrLimitedScan = FullOrLimitedScan.Full
    spec.grammarFlag = GrammarFlag.No
    spec.marginFlag = MarginFlag.No
    spec.chipFlag = ChipFlag.No
    spec.saturationFlag = SaturationFlag.No
    spec.snapToggle = SnapToggle.No
    // Bm64 is one of the places where the two variants part: the Japan overseas preset sets
    // BankMode.No on its matching line.
    spec.bankMode = BankMode.Bm64
    spec.clickToggle = ClickToggle.Yes
    spec.chordToggle = ChordToggle.Yes
    spec.splitToggle = SplitToggle.Yes
    spec.presetToggleA = PresetToggleA.Yes
    // Mellow3ToBright3WithUser is used here while the other preset sets No. The C0, D0 and E0
    // toggles just below split the same way, Yes here and No there.
    spec.mellowBrightMode = MellowBrightMode.Mellow3ToBright3WithUser
    spec.toggleSettingC0 = ToggleSettingC0.Yes
    spec.toggleSettingD0 = ToggleSettingD0.Yes
    spec.toggleSettingE0 = ToggleSettingE0.Yes
    spec.toggleSettingG0 = ToggleSettingG0.No
    spec.toggleSettingH0 = ToggleSettingH0.No
    spec.versionedToggleMode = VersionedToggleMode.No
    spec.glideFlag = GlideFlag.No
    spec.beepFlag = BeepFlag.No
    spec.rulerFlag = RulerFlag.No
    spec.justifyFlag = JustifyFlag.No
    spec.thumbnailFlag = ThumbnailFlag.No
    spec.rippleFlag = RippleFlag.Yes
    spec.loopToggle = LoopToggle.Yes
    spec.channelToggle = ChannelToggle.Yes
    spec.filterToggle = FilterToggle.Yes
    spec.panToggle = PanToggle.Yes
    spec.lfoToggle = LfoToggle.No
    spec.legatoToggle = LegatoToggle.No
    spec.presetToggleB = PresetToggleB.No
    spec.toggleSettingB1 = ToggleSettingB1.No
    spec.toggleSettingC1 = ToggleSettingC1.No
    spec.toggleSettingD1 = ToggleSettingD1.No
    spec.toggleSettingF1 = ToggleSettingF1.No
    // Max4 and CfxAndBosendorfer on the next line differ from the other preset, which uses
    // MaxTwoFourMode.No and CfxBosendorferMode.Cfx.
    spec.maxTwoFourMode = MaxTwoFourMode.Max4
    spec.cfxBosendorferMode = CfxBosendorferMode.CfxAndBosendorfer
    spec.toggleSettingI1 = ToggleSettingI1.No
    spec.muteFlag = MuteFlag.Yes
    spec.chorusFlag = ChorusFlag.Yes
    spec.fullOrLimitedRange = FullOrLimitedRange.Limited
    spec.voiceFlag = VoiceFlag.No
    spec.previewFlag = PreviewFlag.No
    spec.anchorFlag = AnchorFlag.Yes
    spec.pulseFlag = PulseFlag.Yes
    spec.muteToggle = MuteToggle.Yes
    spec.velocityLimit = VelocityLimit.No
    spec.retriggerToggle = RetriggerToggle.Yes
    // DefaultRangeMode.Default64 and, a few lines on, SoftHardMode.SoftHard2 are set here, but
    // both are No in the Japan overseas preset.
    spec.defaultRangeMode = DefaultRangeMode.Default64
    spec.minMaxThreeMode = MinMaxThreeMode.No
    spec.toggleSettingC2 = ToggleSettingC2.No
    spec.softHardMode = SoftHardMode.SoftHard2
    spec.toggleSettingE2 = ToggleSettingE2.No
    spec.toggleSettingF2 = ToggleSettingF2.No
    spec.toggleSettingG2 = ToggleSettingG2.No
    spec.toggleSettingH2 = ToggleSettingH2.Yes
    spec.toggleSettingI2 = ToggleSettingI2.No
    spec.toggleSettingJ2 = ToggleSettingJ2.Yes
    spec.tremoloFlag = TremoloFlag.Yes
    spec.ditherFlag = DitherFlag.Yes
    spec.holdFlag = HoldFlag.No
    spec.titleFlag = TitleFlag.Yes
    spec.kerningFlag = KerningFlag.Yes
    spec.cursorFlag = CursorFlag.No
    spec.pinFlag = PinFlag.No
    // AccessLevel is No here and Full in the other preset, and PinFlag just above differs the same
    // way, No here and Yes there.
    spec.accessLevel = AccessLevel.No
    spec.pitchToggle = PitchToggle.Yes
    spec.latchToggle = LatchToggle.Yes
    spec.releaseToggle = ReleaseToggle.Yes
    spec.metroToggle = MetroToggle.No
    spec.bendToggle = BendToggle.Yes
    spec.velocityToggle = VelocityToggle.No
    spec.pauseBehavior = PauseBehavior.Yes
    // SendAndReceive is shared by both presets, so changing it in only one file makes the variants
    // diverge on this property.
    spec.receiveSendMode = ReceiveSendMode.SendAndReceive
    spec.toggleSettingC3 = ToggleSettingC3.Yes
    spec.toggleSettingE3 = ToggleSettingE3.No
    spec.toggleSettingD3 = ToggleSettingD3.No
    spec.toggleSettingF3 = ToggleSettingF3.No
    spec.toggleSettingG3 = ToggleSettingG3.No
    spec.toggleSettingJ3 = ToggleSettingJ3.No
    spec.panFlag = PanFlag.Yes
    spec.phaseFlag = PhaseFlag.Yes
    spec.debugFlag = DebugFlag.No
    spec.footerFlag = FooterFlag.No
    spec.ligatureFlag = LigatureFlag.No
    spec.focusFlag = FocusFlag.No
    spec.tagFlag = TagFlag.Yes
    spec.glowFlag = GlowFlag.Yes
    spec.autoSaveToggle = AutoSaveToggle.Yes
    spec.dampToggle = DampToggle.No
    spec.arpToggle = ArpToggle.No
    spec.attackToggle = AttackToggle.No
    spec.aftertouchToggle = AftertouchToggle.Yes
    spec.toggleSettingF4 = ToggleSettingF4.Yes
    spec.toggleSettingG4 = ToggleSettingG4.Yes
    spec.toggleSettingH4 = ToggleSettingH4.Yes
    spec.toggleSettingI4 = ToggleSettingI4.Yes
    spec.toggleSettingJ4 = ToggleSettingJ4.Yes
    spec.loopFlag = LoopFlag.Yes
    spec.defaultGainPreset = DefaultGainPreset.No
    spec.clipFlag = ClipFlag.No
    spec.zoomFlag = ZoomFlag.No
    spec.headerFlag = HeaderFlag.No
    spec.hyphenFlag = HyphenFlag.No
    spec.selectFlag = SelectFlag.No
    spec.badgeFlag = BadgeFlag.No
    spec.shineFlag = ShineFlag.No
    spec.invertToggle = InvertToggle.No
    spec.glideToggle = GlideToggle.No
    spec.keyboardToggle = KeyboardToggle.No
    spec.decayToggle = DecayToggle.No
    spec.gateToggle = GateToggle.No
    spec.modWheelToggle = ModWheelToggle.No
    spec.pressureToggle = PressureToggle.No
    spec.sparkFlag = SparkFlag.No
    spec.toggleSettingH3 = ToggleSettingH3.No
    spec.toggleSettingI3 = ToggleSettingI3.No
    spec.invertFlag = InvertFlag.No
    spec.toggleSettingC5 = ToggleSettingC5.Yes
    // Oversease is spelled as the enum declares it and marks this variant. The other preset sets
    // JapanOverseas on the matching line.
    spec.japanOverseasMode = JapanOverseasMode.Oversease
    spec.maxCountMode = MaxCountMode.No
    // OneOriginToZeroOrigin, together with KeyCountMode.Key88 two lines on, is set only in this
    // preset; the Japan overseas one sets No for both.
    spec.mapTypeMode = MapTypeMode.OneOriginToZeroOrigin
    spec.toggleSettingG5 = ToggleSettingG5.No
    spec.keyCountMode = KeyCountMode.Key88
    spec.minLayerMode = MinLayerMode.No
    spec.minLeftOnMode = MinLeftOnMode.No
    spec.minLevelSetting = MinLevelSetting.No
    spec.echoFlag = EchoFlag.No
    spec.fadeFlag = FadeFlag.No
    // Every connection-related setting in this preset is No. That covers these two lines,
    // ConnectionMode below, and the ModeD, ModeE, MasterMode, PolicyAlt, ModeH and ModeI lines
    // further down. The Japan overseas preset sets each of them to a ConnectionRequired constant.
    spec.connectionRequiredSetting = ConnectionRequiredSetting.No
    spec.connectionPolicy = ConnectionPolicy.No
    spec.breakFlag = BreakFlag.No
    spec.layerMinMaxMode = LayerMinMaxMode.No
    spec.leftOnMode = LeftOnMode.No
    spec.minMaxMode = MinMaxMode.No
    // ObservationMode, SustainMode and ThruMode are No here, against ObservationOnly for all three
    // in the other preset.
    spec.observationMode = ObservationMode.No
    spec.sustainMode = SustainMode.No
    spec.thruMode = ThruMode.No
    spec.overdriveToggle = OverdriveToggle.No
    spec.swingToggle = SwingToggle.No
    spec.connectionMode = ConnectionMode.No
    spec.timbreToggle = TimbreToggle.No
    spec.toggleSettingA6 = ToggleSettingA6.No
    spec.toggleSettingB6 = ToggleSettingB6.Yes
    spec.toggleSettingC6 = ToggleSettingC6.No
    spec.toggleSettingD6 = ToggleSettingD6.No
    spec.toggleSettingE6 = ToggleSettingE6.No
    spec.toggleSettingF6 = ToggleSettingF6.No
    spec.toggleSettingG6 = ToggleSettingG6.No
    spec.toggleSettingH6 = ToggleSettingH6.No
    spec.toggleSettingI6 = ToggleSettingI6.No
    spec.toggleSettingJ6 = ToggleSettingJ6.No
    spec.sustainVolumeMode = SustainVolumeMode.No
    spec.fullOrLimitedMode = FullOrLimitedMode.No
    spec.fullOrLimitedOutput = FullOrLimitedOutput.No
    spec.fullOrLimitedFrame = FullOrLimitedFrame.No
    spec.columnFlag = ColumnFlag.No
    spec.overlayFlag = OverlayFlag.No
    spec.iconFlag = IconFlag.No
    spec.dimFlag = DimFlag.No
    spec.previewToggle = PreviewToggle.No
    spec.reverbToggle = ReverbToggle.No
    spec.octaveToggle = OctaveToggle.No
    spec.tremoloToggle = TremoloToggle.No
    spec.humanizeToggle = HumanizeToggle.No
    spec.expressionToggle = ExpressionToggle.No
    spec.midiThruToggle = MidiThruToggle.No
    spec.toggleSettingA7 = ToggleSettingA7.No
    spec.toggleSettingB7 = ToggleSettingB7.No
    spec.toggleSettingC7 = ToggleSettingC7.No
    spec.toggleSettingD7 = ToggleSettingD7.No
    spec.toggleSettingE7 = ToggleSettingE7.No
    spec.toggleSettingF7 = ToggleSettingF7.No
    spec.toggleSettingG7 = ToggleSettingG7.No
    spec.toggleSettingH7 = ToggleSettingH7.No
    spec.toggleSettingI7 = ToggleSettingI7.No
    spec.enabledFlag = EnabledFlag.No
    spec.reverbFlag = ReverbFlag.Yes
    spec.stereoFlag = StereoFlag.No
    spec.syncFlag = SyncFlag.No
    spec.shadowFlag = ShadowFlag.Yes
    spec.defaultIndentPreset = DefaultIndentPreset.No
    spec.rowFlag = RowFlag.Yes
    spec.underlayFlag = UnderlayFlag.No
    spec.labelFlag = LabelFlag.Yes
    spec.brightFlag = BrightFlag.Yes
    spec.holdToggle = HoldToggle.No
    spec.chorusToggle = ChorusToggle.Yes
    spec.transposeToggle = TransposeToggle.Yes
    // Center100 here versus Center65536 in the other preset. ControllerMaxMode three lines on is
    // Max40 here and No there.
    spec.centerMode = CenterMode.Center100
    spec.controllerRangeMode = ControllerRangeMode.No
    spec.sustainRangeMode = SustainRangeMode.No
    spec.controllerMaxMode = ControllerMaxMode.Max40
    spec.toggleSettingA8 = ToggleSettingA8.No
    spec.toggleSettingB8 = ToggleSettingB8.No
    spec.toggleSettingC8 = ToggleSettingC8.No
    spec.connectionRequiredModeD = ConnectionRequiredModeD.No
    spec.connectionRequiredModeE = ConnectionRequiredModeE.No
    spec.toggleSettingF8 = ToggleSettingF8.Yes
    spec.toggleSettingG8 = ToggleSettingG8.Yes
    spec.toggleSettingH8 = ToggleSettingH8.Yes
    spec.toggleSettingI8 = ToggleSettingI8.Yes
    spec.visibleFlag = VisibleFlag.Yes
    spec.shuffleFlag = ShuffleFlag.Yes
    spec.monoFlag = MonoFlag.Yes
    spec.timestampFlag = TimestampFlag.Yes
    spec.pcrMode = PcrMode.Yes
    spec.outlineFlag = OutlineFlag.Yes
    // WithoutArabic is the only named ArabicShapingMode constant either preset uses; the other
    // preset sets No.
    spec.arabicShapingMode = ArabicShapingMode.WithoutArabic
    spec.tooltipFlag = TooltipFlag.Yes
    spec.contrastFlag = ContrastFlag.Yes
    spec.scrollToggle = ScrollToggle.Yes
    spec.delayToggle = DelayToggle.Yes
    spec.clipToggle = ClipToggle.Yes
    spec.stereoToggle = StereoToggle.Yes
    spec.vibratoToggle = VibratoToggle.Yes
    spec.holdPedalToggle = HoldPedalToggle.Yes
    spec.toggleSettingE9 = ToggleSettingE9.No
    spec.toggleSettingF9 = ToggleSettingF9.Yes
    spec.toggleSettingH9 = ToggleSettingH9.Yes
    spec.toggleSettingI9 = ToggleSettingI9.No
    spec.type1ConversionMode = Type1ConversionMode.No
    spec.defaultDoorState = DefaultDoorState.No
    spec.captionFlag = CaptionFlag.No
    spec.spellFlag = SpellFlag.No
    spec.borderFlag = BorderFlag.No
    spec.hintFlag = HintFlag.Yes
    spec.keyRange = KeyRange.No
    spec.phaseToggle = PhaseToggle.No
    spec.portamentoToggle = PortamentoToggle.No
    // Latin1OrShiftJIS here and Utf8 in the Japan overseas preset, so the text encoding constant
    // is chosen per variant rather than shared.
    spec.textEncodingMode = TextEncodingMode.Latin1OrShiftJIS
    spec.toggleSettingCA = ToggleSettingCA.No
    spec.toggleSettingDA = ToggleSettingDA.No
    spec.toggleSettingFA = ToggleSettingFA.No
    spec.toggleSettingGA = ToggleSettingGA.No
    spec.toggleSettingHA = ToggleSettingHA.No
    // RestrictedMode stays No here, while the other preset sets Restricted and also turns LockFlag
    // on.
    spec.restrictedMode = RestrictedMode.No
    spec.lockFlag = LockFlag.No
    spec.scrollFlag = ScrollFlag.No
    spec.trebleBoostFlag = TrebleBoostFlag.No
    spec.meterFlag = MeterFlag.No
    spec.connectionMasterMode = ConnectionMasterMode.No
    spec.connectionPolicyAlt = ConnectionPolicyAlt.No
    spec.accentFlag = AccentFlag.No
    spec.paddingFlag = PaddingFlag.No
    spec.enableToggle = EnableToggle.No
    spec.lockToggle = LockToggle.No
    // Both presets pick a Min5max500 ClockRange constant and differ only in which one:
    // Min5max500default120 here and Min5max500default100 there.
    spec.clockRange = ClockRange.Min5max500default120
    spec.soloToggle = SoloToggle.Yes
    spec.muteGroupToggle = MuteGroupToggle.No
    spec.pedalToggle = PedalToggle.No
    spec.strumToggle = StrumToggle.No
    // BendRangeMode.MinMax12 is set here but No in the other preset, while MinMaxTwelveMode two
    // lines on is MinMax12 in both.
    spec.bendRangeMode = BendRangeMode.MinMax12
    spec.minMaxSixOrOff = MinMaxSixOrOff.No
    spec.minMaxTwelveMode = MinMaxTwelveMode.MinMax12
    spec.toggleSettingCB = ToggleSettingCB.Yes
    spec.toggleSettingFB = ToggleSettingFB.No
    spec.toggleSettingGB = ToggleSettingGB.Yes
    spec.toggleSettingHB = ToggleSettingHB.Yes
    spec.toggleSettingIB = ToggleSettingIB.Yes
    // The constant YesButNameIsDuplexScaleResonance is used as declared; the other preset sets
    // DuplexScaleMode.No.
    spec.duplexScaleMode = DuplexScaleMode.YesButNameIsDuplexScaleResonance
    spec.snapFlag = SnapFlag.Yes
    spec.noiseGateFlag = NoiseGateFlag.Yes
    spec.blinkFlag = BlinkFlag.Yes
    spec.liteMode = LiteMode.Yes
    spec.indentFlag = IndentFlag.Yes
    spec.symbolFlag = SymbolFlag.No
    spec.spacingFlag = SpacingFlag.No
    spec.stickerFlag = StickerFlag.No
    spec.showToggle = ShowToggle.No
    spec.repeatToggle = RepeatToggle.No
    spec.trackToggle = TrackToggle.No
    spec.monoToggle = MonoToggle.No
    spec.syncToggle = SyncToggle.Yes
    // ByMultipleVoice here, BySingleVoice in the Japan overseas preset.
    spec.voiceMode2 = VoiceMode2.ByMultipleVoice
    spec.omniToggle = OmniToggle.No
    spec.layerToggle = LayerToggle.No
    spec.triStateLeftOn = TriStateLeftOn.No
    spec.toggleSettingBC = ToggleSettingBC.No
    spec.toggleSettingCC = ToggleSettingCC.Yes
    spec.toggleSettingDC = ToggleSettingDC.Yes
    spec.toggleSettingEC = ToggleSettingEC.No
    spec.toggleSettingFC = ToggleSettingFC.No
    // Max64 here and LevelPreset.Default100 three lines on pair with Max127 and Default127 in the
    // other preset.
    spec.maxSixtyFourMode = MaxSixtyFourMode.Max64
    spec.connectionRequiredModeH = ConnectionRequiredModeH.No
    spec.connectionRequiredModeI = ConnectionRequiredModeI.No
    spec.levelPreset = LevelPreset.Default100
    spec.compressorFlag = CompressorFlag.No
    spec.vibratoFlag = VibratoFlag.Yes
    spec.gridFlag = GridFlag.Yes
    spec.wrapFlag = WrapFlag.Yes
    spec.emojiFlag = EmojiFlag.Yes
    // The spec is returned exactly as assigned. Nothing here checks combinations of values, so
    // keeping related settings consistent is up to whoever edits these lines.
    return spec
}
}
