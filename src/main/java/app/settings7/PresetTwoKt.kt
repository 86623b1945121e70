/*
 * Produces a fully populated AbilitySpec for the Japan overseas variant. A single builder creates
 * an empty spec, sets a fixed enum constant on each listed capability property, and returns it. No
 * argument changes any value, so every call builds a new spec from the same constants. The
 * property list and its order match PresetOneKt, so the two presets can be diffed line by line
 * when one variant's capability changes.
 */
package app.settings7

/**
 * Stateless holder with no fields, so the builder can be called at any time without setup or
 * ordering between calls.
 */
object PresetTwoKt {
/**
 * Builds a spec holding this instrument's fixed ability values.
 */
fun createJapanOverseasPreset(settingsFactory: AbilitySpec.Companion): AbilitySpec {
    // A fresh spec per call means the returned object is not shared with any other call's result,
    // and the caller may modify it.
    val spec = AbilitySpec()
    // Yes and No values are both assigned explicitly, so none of these properties rests on the
    // value AbilitySpec() starts with. Add a new property at the same position here and in the
    // overseas preset.
    spec.toggleSettingB = ToggleSettingB.No
    spec.toggleSettingC = ToggleSettingC.No
    spec.defaultPlusMinusMode = DefaultPlusMinusMode.No
    spec.toggleSettingG = ToggleSettingG.Yes
    spec.toggleSettingH = ToggleSettingH.No
    spec.toggleSettingA = ToggleSettingA.No
    // AutoFlag and LatchFlag three lines on are Yes here but No in the overseas preset.
    spec.autoFlag = AutoFlag.Yes
    spec.repeatFlag = RepeatFlag.No
    spec.bassBoostFlag = BassBoostFlag.Yes
    spec.latchFlag = LatchFlag.Yes
    spec.fullOrLimitedScan = FullOrLimitedScan.Full
    spec.grammarFlag = GrammarFlag.No
    spec.marginFlag = MarginFlag.No
    spec.chipFlag = ChipFlag.No
    spec.saturationFlag = SaturationFlag.No
    spec.snapToggle = SnapToggle.No
    // BankMode is No here, while the overseas preset sets Bm64. MellowBrightMode and the C0 to E0
    // toggles a few lines down are likewise off here but on there.
    spec.bankMode = BankMode.No
    spec.clickToggle = ClickToggle.Yes
    spec.chordToggle = ChordToggle.No
    spec.splitToggle = SplitToggle.No
    spec.presetToggleA = PresetToggleA.No
    spec.mellowBrightMode = MellowBrightMode.No
    spec.toggleSettingC0 = ToggleSettingC0.No
    spec.toggleSettingD0 = ToggleSettingD0.No
    spec.toggleSettingE0 = ToggleSettingE0.No
    spec.toggleSettingG0 = ToggleSettingG0.No
    spec.toggleSettingH0 = ToggleSettingH0.No
    spec.versionedToggleMode = VersionedToggleMode.No
    spec.glideFlag = GlideFlag.No
    spec.beepFlag = BeepFlag.No
    spec.rulerFlag = RulerFlag.No
    spec.justifyFlag = JustifyFlag.No
    spec.thumbnailFlag = ThumbnailFlag.No
    spec.rippleFlag = RippleFlag.No
    spec.loopToggle = LoopToggle.No
    spec.channelToggle = ChannelToggle.No
    spec.filterToggle = FilterToggle.No
    spec.panToggle = PanToggle.Yes
    spec.lfoToggle = LfoToggle.No
    spec.legatoToggle = LegatoToggle.No
    spec.presetToggleB = PresetToggleB.No
    spec.toggleSettingB1 = ToggleSettingB1.Yes
    spec.toggleSettingC1 = ToggleSettingC1.No
    spec.toggleSettingD1 = ToggleSettingD1.Yes
    spec.toggleSettingF1 = ToggleSettingF1.No
    spec.maxTwoFourMode = MaxTwoFourMode.No
    // Cfx alone here, against CfxAndBosendorfer in the overseas preset, and MaxTwoFourMode just
    // above is No rather than Max4.
    spec.cfxBosendorferMode = CfxBosendorferMode.Cfx
    spec.toggleSettingI1 = ToggleSettingI1.No
    spec.muteFlag = MuteFlag.Yes
    spec.chorusFlag = ChorusFlag.Yes
    spec.fullOrLimitedRange = FullOrLimitedRange.Limited
    // VoiceFlag and PreviewFlag are Yes here and No in the overseas preset.
    spec.voiceFlag = VoiceFlag.Yes
    spec.previewFlag = PreviewFlag.Yes
    spec.anchorFlag = AnchorFlag.Yes
    spec.pulseFlag = PulseFlag.No
    spec.muteToggle = MuteToggle.No
    spec.velocityLimit = VelocityLimit.No
    spec.retriggerToggle = RetriggerToggle.No
    spec.defaultRangeMode = DefaultRangeMode.No
    spec.minMaxThreeMode = MinMaxThreeMode.No
    spec.toggleSettingC2 = ToggleSettingC2.No
    spec.softHardMode = SoftHardMode.No
    spec.toggleSettingE2 = ToggleSettingE2.No
    spec.toggleSettingF2 = ToggleSettingF2.No
    spec.toggleSettingG2 = ToggleSettingG2.No
    spec.toggleSettingH2 = ToggleSettingH2.No
    spec.toggleSettingI2 = ToggleSettingI2.No
    spec.toggleSettingJ2 = ToggleSettingJ2.No
    spec.tremoloFlag = TremoloFlag.Yes
    spec.ditherFlag = DitherFlag.Yes
    spec.holdFlag = HoldFlag.Yes
    spec.titleFlag = TitleFlag.Yes
    spec.kerningFlag = KerningFlag.Yes
    spec.cursorFlag = CursorFlag.No
    spec.pinFlag = PinFlag.Yes
    // Full access here, against AccessLevel.No in the overseas preset; PinFlag just above is
    // likewise Yes here and No there.
    spec.accessLevel = AccessLevel.Full
    spec.pitchToggle = PitchToggle.Yes
    spec.latchToggle = LatchToggle.Yes
    spec.releaseToggle = ReleaseToggle.Yes
    spec.metroToggle = MetroToggle.Yes
    spec.bendToggle = BendToggle.Yes
    spec.velocityToggle = VelocityToggle.Yes
    spec.pauseBehavior = PauseBehavior.No
    // SendAndReceive matches the overseas preset, so changing it in only one file makes the
    // variants differ on this property.
    spec.receiveSendMode = ReceiveSendMode.SendAndReceive
    spec.toggleSettingC3 = ToggleSettingC3.Yes
    spec.toggleSettingE3 = ToggleSettingE3.No
    spec.toggleSettingD3 = ToggleSettingD3.Yes
    spec.toggleSettingF3 = ToggleSettingF3.Yes
    spec.toggleSettingG3 = ToggleSettingG3.No
    spec.toggleSettingJ3 = ToggleSettingJ3.Yes
    spec.panFlag = PanFlag.Yes
    spec.phaseFlag = PhaseFlag.Yes
    spec.debugFlag = DebugFlag.No
    spec.footerFlag = FooterFlag.Yes
    spec.ligatureFlag = LigatureFlag.Yes
    spec.focusFlag = FocusFlag.Yes
    spec.tagFlag = TagFlag.Yes
    spec.glowFlag = GlowFlag.Yes
    spec.autoSaveToggle = AutoSaveToggle.Yes
    spec.dampToggle = DampToggle.No
    spec.arpToggle = ArpToggle.No
    spec.attackToggle = AttackToggle.No
    spec.aftertouchToggle = AftertouchToggle.No
    spec.toggleSettingF4 = ToggleSettingF4.No
    spec.toggleSettingG4 = ToggleSettingG4.No
    spec.toggleSettingH4 = ToggleSettingH4.No
    spec.toggleSettingI4 = ToggleSettingI4.No
    spec.toggleSettingJ4 = ToggleSettingJ4.Yes
    spec.loopFlag = LoopFlag.No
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
    spec.sparkFlag = SparkFlag.Yes
    spec.toggleSettingH3 = ToggleSettingH3.Yes
    spec.toggleSettingI3 = ToggleSettingI3.Yes
    spec.invertFlag = InvertFlag.Yes
    spec.toggleSettingC5 = ToggleSettingC5.Yes
    // JapanOverseas marks this variant. The overseas preset sets the enum's Oversease constant on
    // the matching line.
    spec.japanOverseasMode = JapanOverseasMode.JapanOverseas
    spec.maxCountMode = MaxCountMode.No
    spec.mapTypeMode = MapTypeMode.No
    spec.toggleSettingG5 = ToggleSettingG5.Yes
    spec.keyCountMode = KeyCountMode.No
    spec.minLayerMode = MinLayerMode.No
    spec.minLeftOnMode = MinLeftOnMode.No
    spec.minLevelSetting = MinLevelSetting.No
    spec.echoFlag = EchoFlag.Yes
    spec.fadeFlag = FadeFlag.Yes
    // Every connection-related property in this preset takes a ConnectionRequired constant. That
    // covers these two lines, ConnectionMode below, and the ModeD, ModeE, MasterMode, PolicyAlt,
    // ModeH and ModeI lines further on. All of them are No in the overseas preset.
    spec.connectionRequiredSetting = ConnectionRequiredSetting.ConnectionRequired
    spec.connectionPolicy = ConnectionPolicy.ConnectionRequired
    spec.breakFlag = BreakFlag.Yes
    spec.layerMinMaxMode = LayerMinMaxMode.No
    spec.leftOnMode = LeftOnMode.No
    spec.minMaxMode = MinMaxMode.No
    // ObservationMode, SustainMode and ThruMode all take ObservationOnly here and No in the
    // overseas preset.
    spec.observationMode = ObservationMode.ObservationOnly
    spec.sustainMode = SustainMode.ObservationOnly
    spec.thruMode = ThruMode.ObservationOnly
    spec.overdriveToggle = OverdriveToggle.No
    spec.swingToggle = SwingToggle.Yes
    spec.connectionMode = ConnectionMode.ConnectionRequired
    spec.timbreToggle = TimbreToggle.No
    spec.toggleSettingA6 = ToggleSettingA6.No
    spec.toggleSettingB6 = ToggleSettingB6.No
    spec.toggleSettingC6 = ToggleSettingC6.Yes
    spec.toggleSettingD6 = ToggleSettingD6.Yes
    spec.toggleSettingE6 = ToggleSettingE6.Yes
    spec.toggleSettingF6 = ToggleSettingF6.Yes
    spec.toggleSettingG6 = ToggleSettingG6.Yes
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
    spec.shadowFlag = ShadowFlag.No
    // Default12 is set here, while the overseas preset leaves DefaultIndentPreset at No.
    spec.defaultIndentPreset = DefaultIndentPreset.Default12
    spec.rowFlag = RowFlag.No
    spec.underlayFlag = UnderlayFlag.No
    spec.labelFlag = LabelFlag.Yes
    spec.brightFlag = BrightFlag.Yes
    spec.holdToggle = HoldToggle.No
    spec.chorusToggle = ChorusToggle.No
    spec.transposeToggle = TransposeToggle.Yes
    // Center65536 here versus Center100 in the overseas preset, where ControllerMaxMode below is
    // also Max40 instead of No.
    spec.centerMode = CenterMode.Center65536
    spec.controllerRangeMode = ControllerRangeMode.No
    spec.sustainRangeMode = SustainRangeMode.No
    spec.controllerMaxMode = ControllerMaxMode.No
    spec.toggleSettingA8 = ToggleSettingA8.No
    spec.toggleSettingB8 = ToggleSettingB8.Yes
    spec.toggleSettingC8 = ToggleSettingC8.Yes
    spec.connectionRequiredModeD = ConnectionRequiredModeD.ConnectionRequired
    spec.connectionRequiredModeE = ConnectionRequiredModeE.ConnectionRequired
    spec.toggleSettingF8 = ToggleSettingF8.Yes
    spec.toggleSettingG8 = ToggleSettingG8.No
    spec.toggleSettingH8 = ToggleSettingH8.No
    spec.toggleSettingI8 = ToggleSettingI8.No
    spec.visibleFlag = VisibleFlag.No
    spec.shuffleFlag = ShuffleFlag.No
    spec.monoFlag = MonoFlag.No
    spec.timestampFlag = TimestampFlag.No
    spec.pcrMode = PcrMode.Yes
    spec.outlineFlag = OutlineFlag.No
    spec.arabicShapingMode = ArabicShapingMode.No
    spec.tooltipFlag = TooltipFlag.No
    spec.contrastFlag = ContrastFlag.No
    spec.scrollToggle = ScrollToggle.No
    spec.delayToggle = DelayToggle.Yes
    spec.clipToggle = ClipToggle.Yes
    spec.stereoToggle = StereoToggle.Yes
    spec.vibratoToggle = VibratoToggle.Yes
    spec.holdPedalToggle = HoldPedalToggle.Yes
    spec.toggleSettingE9 = ToggleSettingE9.Yes
    spec.toggleSettingF9 = ToggleSettingF9.No
    spec.toggleSettingH9 = ToggleSettingH9.Yes
    spec.toggleSettingI9 = ToggleSettingI9.No
    spec.type1ConversionMode = Type1ConversionMode.No
    spec.defaultDoorState = DefaultDoorState.No
    spec.captionFlag = CaptionFlag.No
    spec.spellFlag = SpellFlag.No
    spec.borderFlag = BorderFlag.No
    spec.hintFlag = HintFlag.No
    spec.keyRange = KeyRange.No
    spec.phaseToggle = PhaseToggle.No
    spec.portamentoToggle = PortamentoToggle.No
    // Utf8 here and Latin1OrShiftJIS in the overseas preset, so the text encoding constant is
    // chosen per variant rather than shared.
    spec.textEncodingMode = TextEncodingMode.Utf8
    spec.toggleSettingCA = ToggleSettingCA.Yes
    spec.toggleSettingDA = ToggleSettingDA.No
    spec.toggleSettingFA = ToggleSettingFA.No
    spec.toggleSettingGA = ToggleSettingGA.No
    spec.toggleSettingHA = ToggleSettingHA.No
    // Restricted is set here together with LockFlag on the next line; the overseas preset has No
    // for both.
    spec.restrictedMode = RestrictedMode.Restricted
    spec.lockFlag = LockFlag.Yes
    spec.scrollFlag = ScrollFlag.No
    spec.trebleBoostFlag = TrebleBoostFlag.No
    spec.meterFlag = MeterFlag.No
    // ConnectionRequiredInstrumentIsMaster is the only MasterMode constant either preset uses; the
    // overseas preset sets No.
    spec.connectionMasterMode = ConnectionMasterMode.ConnectionRequiredInstrumentIsMaster
    spec.connectionPolicyAlt = ConnectionPolicyAlt.ConnectionRequired
    spec.accentFlag = AccentFlag.Yes
    spec.paddingFlag = PaddingFlag.Yes
    spec.enableToggle = EnableToggle.No
    spec.lockToggle = LockToggle.No
    // Both presets pick a Min5max500 ClockRange constant and differ only in which one:
    // Min5max500default100 here and Min5max500default120 there.
    spec.clockRange = ClockRange.Min5max500default100
    spec.soloToggle = SoloToggle.No
    spec.muteGroupToggle = MuteGroupToggle.No
    spec.pedalToggle = PedalToggle.No
    spec.strumToggle = StrumToggle.Yes
    spec.bendRangeMode = BendRangeMode.No
    spec.minMaxSixOrOff = MinMaxSixOrOff.No
    spec.minMaxTwelveMode = MinMaxTwelveMode.MinMax12
    spec.toggleSettingCB = ToggleSettingCB.Yes
    spec.toggleSettingFB = ToggleSettingFB.No
    spec.toggleSettingGB = ToggleSettingGB.No
    spec.toggleSettingHB = ToggleSettingHB.No
    spec.toggleSettingIB = ToggleSettingIB.No
    // DuplexScaleMode is No here, while the overseas preset uses YesButNameIsDuplexScaleResonance.
    // The Snap, NoiseGate, Blink, Lite and Indent lines that follow are likewise No here but Yes
    // there.
    spec.duplexScaleMode = DuplexScaleMode.No
    spec.snapFlag = SnapFlag.No
    spec.noiseGateFlag = NoiseGateFlag.No
    spec.blinkFlag = BlinkFlag.No
    spec.liteMode = LiteMode.No
    spec.indentFlag = IndentFlag.No
    spec.symbolFlag = SymbolFlag.No
    spec.spacingFlag = SpacingFlag.No
    spec.stickerFlag = StickerFlag.No
    spec.showToggle = ShowToggle.No
    spec.repeatToggle = RepeatToggle.No
    spec.trackToggle = TrackToggle.No
    spec.monoToggle = MonoToggle.No
    spec.syncToggle = SyncToggle.No
    // BySingleVoice here, ByMultipleVoice in the overseas preset.
    spec.voiceMode2 = VoiceMode2.BySingleVoice
    spec.omniToggle = OmniToggle.No
    spec.layerToggle = LayerToggle.No
    spec.triStateLeftOn = TriStateLeftOn.No
    spec.toggleSettingBC = ToggleSettingBC.No
    spec.toggleSettingCC = ToggleSettingCC.No
    spec.toggleSettingDC = ToggleSettingDC.No
    spec.toggleSettingEC = ToggleSettingEC.No
    spec.toggleSettingFC = ToggleSettingFC.Yes
    // Max127 here and LevelPreset.Default127 three lines on pair with Max64 and Default100 in the
    // overseas preset.
    spec.maxSixtyFourMode = MaxSixtyFourMode.Max127
    spec.connectionRequiredModeH = ConnectionRequiredModeH.ConnectionRequired
    spec.connectionRequiredModeI = ConnectionRequiredModeI.ConnectionRequired
    spec.levelPreset = LevelPreset.Default127
    spec.compressorFlag = CompressorFlag.No
    spec.vibratoFlag = VibratoFlag.Yes
    spec.gridFlag = GridFlag.Yes
    spec.wrapFlag = WrapFlag.Yes
    spec.emojiFlag = EmojiFlag.Yes
    // The spec is returned as assigned. Nothing here checks that related values agree, so edits
    // must keep them consistent by hand.
    return spec
}
}
