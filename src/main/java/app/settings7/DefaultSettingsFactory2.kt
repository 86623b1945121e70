/*
 * Produces a fresh AbilitySpec filled with a fixed set of default choices, one enum value per
 * setting. The only entry point, createDefault, builds the spec with AbilitySpec's no-argument
 * constructor and then assigns each listed property in turn, so every value written here replaces
 * whatever the constructor put there. Nothing is kept between calls: each call creates its own
 * instance, which the caller owns and can change without affecting later calls. Most settings are
 * two-valued Yes/No enums, while some take a named variant such as a bank size, key count or range
 * preset.
 */
package app.settings7

/**
 * Declared as an object with no fields, so createDefault needs no instance or setup, and every
 * call starts from the same list of values.
 */
object DefaultSettingsFactory2 {
// Builds an AbilitySpec with every setting at its default value.
fun createDefault(settingsFactory: AbilitySpec.Companion): AbilitySpec {
    // A property that is not assigned below keeps whatever AbilitySpec's constructor gives it, so
    // adding a property to AbilitySpec does not give it a default here unless a line is added for
    // it.
    val c = AbilitySpec()
    c.toggleSettingB = ToggleSettingB.No
    c.toggleSettingC = ToggleSettingC.No
    // This is not a Yes/No toggle: the plus variant of this mode is chosen, so code that reads
    // this property on a fresh spec sees DefaultPlus.
    c.defaultPlusMinusMode = DefaultPlusMinusMode.DefaultPlus
    // These three start at Yes while the two toggles above start at No, so no setting can be
    // assumed off on a fresh spec; each default has to be read from its own line.
    c.toggleSettingG = ToggleSettingG.Yes
    c.toggleSettingH = ToggleSettingH.Yes
    c.toggleSettingA = ToggleSettingA.Yes
    c.autoFlag = AutoFlag.No
    c.repeatFlag = RepeatFlag.No
    c.bassBoostFlag = BassBoostFlag.Yes
    c.latchFlag = LatchFlag.No
    // Full is chosen for the scan, while fullOrLimitedRange further down is set to Limited; they
    // are separate properties, so changing one here leaves the other as it is.
    c.fullOrLimitedScan = FullOrLimitedScan.Full
    c.grammarFlag = GrammarFlag.No
    c.marginFlag = MarginFlag.No
    c.chipFlag = ChipFlag.No
    c.saturationFlag = SaturationFlag.No
    c.snapToggle = SnapToggle.No
    // Bank mode takes its Bm64 variant; other count-named settings, such as maxTwoFourMode at
    // Max4, defaultRangeMode at Default64 and maxSixtyFourMode at Max64, are each set on their own
    // line, and none is derived from another in this method.
    c.bankMode = BankMode.Bm64
    c.clickToggle = ClickToggle.Yes
    c.chordToggle = ChordToggle.Yes
    c.splitToggle = SplitToggle.Yes
    c.presetToggleA = PresetToggleA.Yes
    c.mellowBrightMode = MellowBrightMode.Mellow3ToBright3WithUser
    c.toggleSettingC0 = ToggleSettingC0.Yes
    c.toggleSettingD0 = ToggleSettingD0.Yes
    c.toggleSettingE0 = ToggleSettingE0.Yes
    c.toggleSettingG0 = ToggleSettingG0.No
    c.toggleSettingH0 = ToggleSettingH0.No
    c.versionedToggleMode = VersionedToggleMode.No
    c.glideFlag = GlideFlag.No
    c.beepFlag = BeepFlag.No
    c.rulerFlag = RulerFlag.No
    c.justifyFlag = JustifyFlag.No
    c.thumbnailFlag = ThumbnailFlag.No
    c.rippleFlag = RippleFlag.Yes
    c.loopToggle = LoopToggle.Yes
    c.channelToggle = ChannelToggle.Yes
    c.filterToggle = FilterToggle.Yes
    c.panToggle = PanToggle.Yes
    c.lfoToggle = LfoToggle.No
    c.legatoToggle = LegatoToggle.No
    c.presetToggleB = PresetToggleB.No
    c.toggleSettingB1 = ToggleSettingB1.No
    c.toggleSettingC1 = ToggleSettingC1.No
    c.toggleSettingD1 = ToggleSettingD1.No
    c.toggleSettingF1 = ToggleSettingF1.No
    c.maxTwoFourMode = MaxTwoFourMode.Max4
    c.cfxBosendorferMode = CfxBosendorferMode.CfxAndBosendorfer
    c.toggleSettingI1 = ToggleSettingI1.No
    c.muteFlag = MuteFlag.Yes
    c.chorusFlag = ChorusFlag.Yes
    c.fullOrLimitedRange = FullOrLimitedRange.Limited
    c.voiceFlag = VoiceFlag.No
    c.previewFlag = PreviewFlag.No
    c.anchorFlag = AnchorFlag.Yes
    c.pulseFlag = PulseFlag.Yes
    c.muteToggle = MuteToggle.Yes
    c.velocityLimit = VelocityLimit.No
    c.retriggerToggle = RetriggerToggle.Yes
    c.defaultRangeMode = DefaultRangeMode.Default64
    c.minMaxThreeMode = MinMaxThreeMode.No
    c.toggleSettingC2 = ToggleSettingC2.No
    c.softHardMode = SoftHardMode.SoftHard2
    c.toggleSettingE2 = ToggleSettingE2.No
    c.toggleSettingF2 = ToggleSettingF2.No
    c.toggleSettingG2 = ToggleSettingG2.No
    c.toggleSettingH2 = ToggleSettingH2.Yes
    c.toggleSettingI2 = ToggleSettingI2.No
    c.toggleSettingJ2 = ToggleSettingJ2.Yes
    c.tremoloFlag = TremoloFlag.Yes
    c.ditherFlag = DitherFlag.Yes
    c.holdFlag = HoldFlag.No
    c.titleFlag = TitleFlag.Yes
    c.kerningFlag = KerningFlag.Yes
    c.cursorFlag = CursorFlag.No
    c.pinFlag = PinFlag.No
    c.accessLevel = AccessLevel.No
    c.pitchToggle = PitchToggle.Yes
    c.latchToggle = LatchToggle.Yes
    c.releaseToggle = ReleaseToggle.Yes
    c.metroToggle = MetroToggle.No
    c.bendToggle = BendToggle.Yes
    c.velocityToggle = VelocityToggle.No
    c.pauseBehavior = PauseBehavior.Yes
    c.receiveSendMode = ReceiveSendMode.SendAndReceive
    c.toggleSettingC3 = ToggleSettingC3.Yes
    c.toggleSettingE3 = ToggleSettingE3.No
    c.toggleSettingD3 = ToggleSettingD3.No
    c.toggleSettingF3 = ToggleSettingF3.No
    c.toggleSettingG3 = ToggleSettingG3.No
    c.toggleSettingJ3 = ToggleSettingJ3.No
    c.panFlag = PanFlag.Yes
    c.phaseFlag = PhaseFlag.Yes
    c.debugFlag = DebugFlag.No
    c.footerFlag = FooterFlag.No
    c.ligatureFlag = LigatureFlag.No
    c.focusFlag = FocusFlag.No
    c.tagFlag = TagFlag.Yes
    c.glowFlag = GlowFlag.Yes
    c.autoSaveToggle = AutoSaveToggle.Yes
    c.dampToggle = DampToggle.No
    c.arpToggle = ArpToggle.No
    c.attackToggle = AttackToggle.No
    c.aftertouchToggle = AftertouchToggle.Yes
    c.toggleSettingF4 = ToggleSettingF4.Yes
    c.toggleSettingG4 = ToggleSettingG4.Yes
    c.toggleSettingH4 = ToggleSettingH4.Yes
    c.toggleSettingI4 = ToggleSettingI4.Yes
    c.toggleSettingJ4 = ToggleSettingJ4.Yes
    c.loopFlag = LoopFlag.Yes
    c.defaultGainPreset = DefaultGainPreset.No
    c.clipFlag = ClipFlag.No
    c.zoomFlag = ZoomFlag.No
    c.headerFlag = HeaderFlag.No
    c.hyphenFlag = HyphenFlag.No
    c.selectFlag = SelectFlag.No
    c.badgeFlag = BadgeFlag.No
    c.shineFlag = ShineFlag.No
    c.invertToggle = InvertToggle.No
    c.glideToggle = GlideToggle.No
    c.keyboardToggle = KeyboardToggle.No
    c.decayToggle = DecayToggle.No
    c.gateToggle = GateToggle.No
    c.modWheelToggle = ModWheelToggle.No
    c.pressureToggle = PressureToggle.No
    c.sparkFlag = SparkFlag.No
    c.toggleSettingH3 = ToggleSettingH3.No
    c.toggleSettingI3 = ToggleSettingI3.No
    c.invertFlag = InvertFlag.No
    c.toggleSettingC5 = ToggleSettingC5.Yes
    c.japanOverseasMode = JapanOverseasMode.Oversease
    c.maxCountMode = MaxCountMode.No
    c.mapTypeMode = MapTypeMode.OneOriginToZeroOrigin
    c.toggleSettingG5 = ToggleSettingG5.No
    // Key count is set to Key88 here, and keyRange further down is also Key88; they are separate
    // properties, so if the two are meant to agree, a change to one has to be copied to the other
    // by hand.
    c.keyCountMode = KeyCountMode.Key88
    // This starts a set of layer-on and left-on pairs: minLayerMode with minLeftOnMode here, then
    // layerMinMaxMode with leftOnMode, and later layerToggle with triStateLeftOn; each side of a
    // pair is assigned on its own line.
    c.minLayerMode = MinLayerMode.Min0WhenLayerOn
    c.minLeftOnMode = MinLeftOnMode.Min0WhenLeftOn
    // The unconditional minimum takes Min0, the same as the two conditional Min0 variants just
    // above.
    c.minLevelSetting = MinLevelSetting.Min0
    c.echoFlag = EchoFlag.No
    c.fadeFlag = FadeFlag.No
    c.connectionRequiredSetting = ConnectionRequiredSetting.No
    c.connectionPolicy = ConnectionPolicy.No
    c.breakFlag = BreakFlag.No
    c.layerMinMaxMode = LayerMinMaxMode.MinMax2WhenLayerOn
    c.leftOnMode = LeftOnMode.YesWhenLeftOn
    // MinMax2 matches the MinMax2WhenLayerOn variant two lines up; the conditional and plain
    // versions are distinct properties.
    c.minMaxMode = MinMaxMode.MinMax2
    c.observationMode = ObservationMode.Yes
    c.sustainMode = SustainMode.Yes
    c.thruMode = ThruMode.No
    c.overdriveToggle = OverdriveToggle.No
    c.swingToggle = SwingToggle.No
    c.connectionMode = ConnectionMode.No
    c.timbreToggle = TimbreToggle.Yes
    c.toggleSettingA6 = ToggleSettingA6.Yes
    c.toggleSettingB6 = ToggleSettingB6.Yes
    c.toggleSettingC6 = ToggleSettingC6.No
    c.toggleSettingD6 = ToggleSettingD6.No
    c.toggleSettingE6 = ToggleSettingE6.No
    c.toggleSettingF6 = ToggleSettingF6.No
    c.toggleSettingG6 = ToggleSettingG6.No
    c.toggleSettingH6 = ToggleSettingH6.No
    c.toggleSettingI6 = ToggleSettingI6.No
    c.toggleSettingJ6 = ToggleSettingJ6.No
    c.sustainVolumeMode = SustainVolumeMode.No
    c.fullOrLimitedMode = FullOrLimitedMode.No
    c.fullOrLimitedOutput = FullOrLimitedOutput.No
    c.fullOrLimitedFrame = FullOrLimitedFrame.No
    c.columnFlag = ColumnFlag.No
    c.overlayFlag = OverlayFlag.No
    c.iconFlag = IconFlag.No
    c.dimFlag = DimFlag.No
    c.previewToggle = PreviewToggle.No
    c.reverbToggle = ReverbToggle.No
    c.octaveToggle = OctaveToggle.No
    c.tremoloToggle = TremoloToggle.No
    c.humanizeToggle = HumanizeToggle.No
    c.expressionToggle = ExpressionToggle.No
    c.midiThruToggle = MidiThruToggle.No
    c.toggleSettingA7 = ToggleSettingA7.No
    c.toggleSettingB7 = ToggleSettingB7.No
    c.toggleSettingC7 = ToggleSettingC7.No
    c.toggleSettingD7 = ToggleSettingD7.No
    c.toggleSettingE7 = ToggleSettingE7.No
    c.toggleSettingF7 = ToggleSettingF7.No
    c.toggleSettingG7 = ToggleSettingG7.No
    c.toggleSettingH7 = ToggleSettingH7.No
    c.toggleSettingI7 = ToggleSettingI7.No
    c.enabledFlag = EnabledFlag.No
    c.reverbFlag = ReverbFlag.Yes
    c.stereoFlag = StereoFlag.No
    c.syncFlag = SyncFlag.No
    c.shadowFlag = ShadowFlag.Yes
    c.defaultIndentPreset = DefaultIndentPreset.No
    c.rowFlag = RowFlag.Yes
    c.underlayFlag = UnderlayFlag.No
    c.labelFlag = LabelFlag.Yes
    c.brightFlag = BrightFlag.Yes
    c.holdToggle = HoldToggle.No
    c.chorusToggle = ChorusToggle.Yes
    c.transposeToggle = TransposeToggle.Yes
    c.centerMode = CenterMode.Center100
    // Three Max40 variants are set in a row: the layer-on one here, the left-on one next, then the
    // plain controllerMaxMode, and each is its own property.
    c.controllerRangeMode = ControllerRangeMode.Max40WhenLayerOn
    c.sustainRangeMode = SustainRangeMode.Max40WhenLeftOn
    c.controllerMaxMode = ControllerMaxMode.Max40
    c.toggleSettingA8 = ToggleSettingA8.No
    c.toggleSettingB8 = ToggleSettingB8.No
    c.toggleSettingC8 = ToggleSettingC8.No
    c.connectionRequiredModeD = ConnectionRequiredModeD.No
    c.connectionRequiredModeE = ConnectionRequiredModeE.No
    c.toggleSettingF8 = ToggleSettingF8.Yes
    c.toggleSettingG8 = ToggleSettingG8.Yes
    c.toggleSettingH8 = ToggleSettingH8.Yes
    c.toggleSettingI8 = ToggleSettingI8.Yes
    c.visibleFlag = VisibleFlag.Yes
    c.shuffleFlag = ShuffleFlag.Yes
    c.monoFlag = MonoFlag.Yes
    c.timestampFlag = TimestampFlag.Yes
    c.pcrMode = PcrMode.Yes
    c.outlineFlag = OutlineFlag.Yes
    // Of the shaping modes, the variant named WithoutArabic is the default.
    c.arabicShapingMode = ArabicShapingMode.WithoutArabic
    c.tooltipFlag = TooltipFlag.Yes
    c.contrastFlag = ContrastFlag.Yes
    c.scrollToggle = ScrollToggle.Yes
    c.delayToggle = DelayToggle.Yes
    c.clipToggle = ClipToggle.Yes
    c.stereoToggle = StereoToggle.Yes
    c.vibratoToggle = VibratoToggle.Yes
    c.holdPedalToggle = HoldPedalToggle.Yes
    c.toggleSettingE9 = ToggleSettingE9.No
    c.toggleSettingF9 = ToggleSettingF9.Yes
    c.toggleSettingH9 = ToggleSettingH9.Yes
    c.toggleSettingI9 = ToggleSettingI9.No
    c.type1ConversionMode = Type1ConversionMode.No
    c.defaultDoorState = DefaultDoorState.No
    c.captionFlag = CaptionFlag.No
    c.spellFlag = SpellFlag.No
    c.borderFlag = BorderFlag.No
    c.hintFlag = HintFlag.Yes
    c.keyRange = KeyRange.Key88
    c.phaseToggle = PhaseToggle.No
    c.portamentoToggle = PortamentoToggle.No
    // The default encoding mode is the single variant named for both Latin-1 and Shift_JIS, the
    // well-known character sets, rather than one property per set.
    c.textEncodingMode = TextEncodingMode.Latin1OrShiftJIS
    c.toggleSettingCA = ToggleSettingCA.No
    c.toggleSettingDA = ToggleSettingDA.No
    c.toggleSettingFA = ToggleSettingFA.No
    c.toggleSettingGA = ToggleSettingGA.No
    c.toggleSettingHA = ToggleSettingHA.No
    c.restrictedMode = RestrictedMode.No
    c.lockFlag = LockFlag.No
    c.scrollFlag = ScrollFlag.No
    c.trebleBoostFlag = TrebleBoostFlag.No
    c.meterFlag = MeterFlag.No
    c.connectionMasterMode = ConnectionMasterMode.No
    c.connectionPolicyAlt = ConnectionPolicyAlt.No
    c.accentFlag = AccentFlag.No
    c.paddingFlag = PaddingFlag.No
    c.enableToggle = EnableToggle.No
    c.lockToggle = LockToggle.No
    // Clock range is one enum variant whose name gives min 5, max 500 and default 120, so moving
    // to another range means picking another variant rather than setting numbers here.
    c.clockRange = ClockRange.Min5max500default120
    c.soloToggle = SoloToggle.Yes
    c.muteGroupToggle = MuteGroupToggle.No
    c.pedalToggle = PedalToggle.No
    c.strumToggle = StrumToggle.No
    // Bend range and minMaxTwelveMode both take MinMax12, while minMaxSixOrOff stays at No; none
    // of these three is computed from another.
    c.bendRangeMode = BendRangeMode.MinMax12
    c.minMaxSixOrOff = MinMaxSixOrOff.No
    c.minMaxTwelveMode = MinMaxTwelveMode.MinMax12
    c.toggleSettingCB = ToggleSettingCB.Yes
    c.toggleSettingFB = ToggleSettingFB.No
    c.toggleSettingGB = ToggleSettingGB.Yes
    c.toggleSettingHB = ToggleSettingHB.Yes
    c.toggleSettingIB = ToggleSettingIB.Yes
    // The variant chosen is YesButNameIsDuplexScaleResonance, which is a Yes case for this mode.
    c.duplexScaleMode = DuplexScaleMode.YesButNameIsDuplexScaleResonance
    c.snapFlag = SnapFlag.Yes
    c.noiseGateFlag = NoiseGateFlag.Yes
    c.blinkFlag = BlinkFlag.Yes
    c.liteMode = LiteMode.Yes
    c.indentFlag = IndentFlag.Yes
    c.symbolFlag = SymbolFlag.No
    c.spacingFlag = SpacingFlag.No
    c.stickerFlag = StickerFlag.No
    c.showToggle = ShowToggle.No
    c.repeatToggle = RepeatToggle.No
    c.trackToggle = TrackToggle.No
    c.monoToggle = MonoToggle.Yes
    c.syncToggle = SyncToggle.Yes
    // Voice mode uses its ByMultipleVoice variant, one of the few values near the end of the list
    // that is not Yes or No.
    c.voiceMode2 = VoiceMode2.ByMultipleVoice
    c.omniToggle = OmniToggle.No
    c.layerToggle = LayerToggle.YesWhenLayerOn
    c.triStateLeftOn = TriStateLeftOn.YesWhenLeftOn
    c.toggleSettingBC = ToggleSettingBC.No
    c.toggleSettingCC = ToggleSettingCC.No
    c.toggleSettingDC = ToggleSettingDC.Yes
    c.toggleSettingEC = ToggleSettingEC.No
    c.toggleSettingFC = ToggleSettingFC.No
    c.maxSixtyFourMode = MaxSixtyFourMode.Max64
    c.connectionRequiredModeH = ConnectionRequiredModeH.No
    c.connectionRequiredModeI = ConnectionRequiredModeI.No
    // Level preset takes Default100, the same hundred used by centerMode's Center100 earlier, but
    // the two are independent settings.
    c.levelPreset = LevelPreset.Default100
    c.compressorFlag = CompressorFlag.No
    c.vibratoFlag = VibratoFlag.Yes
    c.gridFlag = GridFlag.Yes
    c.wrapFlag = WrapFlag.Yes
    c.emojiFlag = EmojiFlag.Yes
    // The new spec goes back to the caller, and this method keeps no reference to it.
    return c
}
}
