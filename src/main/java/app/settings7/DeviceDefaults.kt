/*
 * Supplies one factory that returns a new AbilitySpec with a fixed default written for each
 * setting it names. The object keeps no state: every call runs the AbilitySpec() constructor and
 * then assigns each value inside apply, so a caller can change the returned instance without
 * affecting later calls. Most settings take a Yes or No entry of their own enum, and a smaller set
 * takes an entry that names a mode, a limit or a preset, such as Limited, Max4 or Default82.
 */
package app.settings7

/**
 * Has no fields, so the defaults exist only as the literal assignments in createDefaults and
 * nothing is shared between calls.
 */
object DeviceDefaults {
// Builds an AbilitySpec filled with a fixed set of default values.
fun createDefaults(settingsFactory: AbilitySpec.Companion): AbilitySpec =
    AbilitySpec().apply {
        // Inside apply the new AbilitySpec is the receiver, so each bare name assigns one of its
        // members; the semicolons merely join separate statements, so a line break carries no
        // meaning here.
        toggleSettingB = ToggleSettingB.Yes; toggleSettingC = ToggleSettingC.No; defaultPlusMinusMode = DefaultPlusMinusMode.No; toggleSettingG = ToggleSettingG.Yes; toggleSettingH = ToggleSettingH.No
        // latchFlag is No here while latchToggle further down is Yes, and repeatFlag is Yes while
        // repeatToggle is No; the Flag and Toggle forms are separate properties with separate
        // enums, so each must be changed on its own.
        toggleSettingA = ToggleSettingA.No; autoFlag = AutoFlag.No; repeatFlag = RepeatFlag.Yes; bassBoostFlag = BassBoostFlag.Yes; latchFlag = LatchFlag.No
        // fullOrLimitedScan defaults to Limited while fullOrLimitedRange below defaults to Full,
        // and fullOrLimitedMode, fullOrLimitedOutput and fullOrLimitedFrame take No; despite the
        // shared prefix they are set independently.
        fullOrLimitedScan = FullOrLimitedScan.Limited; grammarFlag = GrammarFlag.No; marginFlag = MarginFlag.No; chipFlag = ChipFlag.No; saturationFlag = SaturationFlag.No
        // snapToggle is No, but snapFlag near the end is Yes.
        snapToggle = SnapToggle.No; bankMode = BankMode.No; clickToggle = ClickToggle.Yes; chordToggle = ChordToggle.No; splitToggle = SplitToggle.Yes
        presetToggleA = PresetToggleA.No; mellowBrightMode = MellowBrightMode.Mellow2ToBright2; toggleSettingC0 = ToggleSettingC0.No; toggleSettingD0 = ToggleSettingD0.No
        toggleSettingE0 = ToggleSettingE0.No; toggleSettingG0 = ToggleSettingG0.No; toggleSettingH0 = ToggleSettingH0.No; versionedToggleMode = VersionedToggleMode.No
        glideFlag = GlideFlag.No; beepFlag = BeepFlag.No; rulerFlag = RulerFlag.No; justifyFlag = JustifyFlag.No; thumbnailFlag = ThumbnailFlag.No; rippleFlag = RippleFlag.Yes
        loopToggle = LoopToggle.Yes; channelToggle = ChannelToggle.Yes; filterToggle = FilterToggle.Yes; panToggle = PanToggle.Yes; lfoToggle = LfoToggle.No
        legatoToggle = LegatoToggle.No; presetToggleB = PresetToggleB.No; toggleSettingB1 = ToggleSettingB1.No; toggleSettingC1 = ToggleSettingC1.No; toggleSettingD1 = ToggleSettingD1.No
        // maxTwoFourMode picks Max4 and cfxBosendorferMode picks Cfx; muteFlag is Yes, as is
        // muteToggle two lines down.
        toggleSettingF1 = ToggleSettingF1.No; maxTwoFourMode = MaxTwoFourMode.Max4; cfxBosendorferMode = CfxBosendorferMode.Cfx; toggleSettingI1 = ToggleSettingI1.Yes; muteFlag = MuteFlag.Yes
        chorusFlag = ChorusFlag.Yes; fullOrLimitedRange = FullOrLimitedRange.Full; voiceFlag = VoiceFlag.No; previewFlag = PreviewFlag.No; anchorFlag = AnchorFlag.Yes; pulseFlag = PulseFlag.Yes
        // velocityLimit takes Max10 and defaultRangeMode takes Default64; these entries come from
        // their own enums, so a similar number elsewhere, such as Max64 for maxSixtyFourMode,
        // belongs to a separate setting.
        muteToggle = MuteToggle.Yes; velocityLimit = VelocityLimit.Max10; retriggerToggle = RetriggerToggle.Yes; defaultRangeMode = DefaultRangeMode.Default64; minMaxThreeMode = MinMaxThreeMode.No
        // softHardMode defaults to SoftHard2, the only value on this line that is not Yes or No.
        toggleSettingC2 = ToggleSettingC2.No; softHardMode = SoftHardMode.SoftHard2; toggleSettingE2 = ToggleSettingE2.No; toggleSettingF2 = ToggleSettingF2.No; toggleSettingG2 = ToggleSettingG2.No
        toggleSettingH2 = ToggleSettingH2.Yes; toggleSettingI2 = ToggleSettingI2.No; toggleSettingJ2 = ToggleSettingJ2.No; tremoloFlag = TremoloFlag.No; ditherFlag = DitherFlag.Yes
        holdFlag = HoldFlag.No; titleFlag = TitleFlag.Yes; kerningFlag = KerningFlag.Yes; cursorFlag = CursorFlag.No; pinFlag = PinFlag.No; accessLevel = AccessLevel.No
        pitchToggle = PitchToggle.Yes; latchToggle = LatchToggle.Yes; releaseToggle = ReleaseToggle.Yes; metroToggle = MetroToggle.No; bendToggle = BendToggle.No
        velocityToggle = VelocityToggle.No; pauseBehavior = PauseBehavior.WithoutPause; receiveSendMode = ReceiveSendMode.SendAndReceive; toggleSettingC3 = ToggleSettingC3.No
        toggleSettingE3 = ToggleSettingE3.No; toggleSettingD3 = ToggleSettingD3.No; toggleSettingF3 = ToggleSettingF3.No; toggleSettingG3 = ToggleSettingG3.No; toggleSettingJ3 = ToggleSettingJ3.No
        // phaseFlag is Yes while phaseToggle is No; panFlag and panToggle are both Yes.
        panFlag = PanFlag.Yes; phaseFlag = PhaseFlag.Yes; debugFlag = DebugFlag.No; footerFlag = FooterFlag.No; ligatureFlag = LigatureFlag.No; focusFlag = FocusFlag.No
        tagFlag = TagFlag.No; glowFlag = GlowFlag.No; autoSaveToggle = AutoSaveToggle.No; dampToggle = DampToggle.No; arpToggle = ArpToggle.No; attackToggle = AttackToggle.No
        aftertouchToggle = AftertouchToggle.Yes; toggleSettingF4 = ToggleSettingF4.Yes; toggleSettingG4 = ToggleSettingG4.No; toggleSettingH4 = ToggleSettingH4.Yes
        // defaultGainPreset takes Default82, one of the preset-style entries along with
        // levelPreset Default100 and centerMode Center100 further down.
        toggleSettingI4 = ToggleSettingI4.Yes; toggleSettingJ4 = ToggleSettingJ4.Yes; loopFlag = LoopFlag.Yes; defaultGainPreset = DefaultGainPreset.Default82
        // clipFlag is No, whereas clipToggle is Yes.
        clipFlag = ClipFlag.No; zoomFlag = ZoomFlag.No; headerFlag = HeaderFlag.No; hyphenFlag = HyphenFlag.No; selectFlag = SelectFlag.No; badgeFlag = BadgeFlag.No
        shineFlag = ShineFlag.No; invertToggle = InvertToggle.No; glideToggle = GlideToggle.No; keyboardToggle = KeyboardToggle.No; decayToggle = DecayToggle.No
        gateToggle = GateToggle.No; modWheelToggle = ModWheelToggle.No; pressureToggle = PressureToggle.No; sparkFlag = SparkFlag.No; toggleSettingH3 = ToggleSettingH3.No
        toggleSettingI3 = ToggleSettingI3.No; invertFlag = InvertFlag.No; toggleSettingC5 = ToggleSettingC5.Yes; japanOverseasMode = JapanOverseasMode.Oversease
        // mapTypeMode takes OneOriginToZeroOrigin and keyCountMode takes Key88; they are the only
        // values on this line that are not No.
        maxCountMode = MaxCountMode.No; mapTypeMode = MapTypeMode.OneOriginToZeroOrigin; toggleSettingG5 = ToggleSettingG5.No; keyCountMode = KeyCountMode.Key88
        minLayerMode = MinLayerMode.No; minLeftOnMode = MinLeftOnMode.No; minLevelSetting = MinLevelSetting.No; echoFlag = EchoFlag.No; fadeFlag = FadeFlag.No
        // Every setting in this function whose name starts with connection, including
        // connectionMode, connectionMasterMode, connectionPolicyAlt and connectionRequiredModeD,
        // E, H and I, defaults to No.
        connectionRequiredSetting = ConnectionRequiredSetting.No; connectionPolicy = ConnectionPolicy.No; breakFlag = BreakFlag.No; layerMinMaxMode = LayerMinMaxMode.No
        leftOnMode = LeftOnMode.No; minMaxMode = MinMaxMode.No; observationMode = ObservationMode.No; sustainMode = SustainMode.No; thruMode = ThruMode.No
        overdriveToggle = OverdriveToggle.No; swingToggle = SwingToggle.No; connectionMode = ConnectionMode.No; timbreToggle = TimbreToggle.No; toggleSettingA6 = ToggleSettingA6.No
        // toggleSettingB6 is the only Yes in the toggleSetting A6 to J6 group that spans these
        // lines.
        toggleSettingB6 = ToggleSettingB6.Yes; toggleSettingC6 = ToggleSettingC6.No; toggleSettingD6 = ToggleSettingD6.No; toggleSettingE6 = ToggleSettingE6.No
        toggleSettingF6 = ToggleSettingF6.No; toggleSettingG6 = ToggleSettingG6.No; toggleSettingH6 = ToggleSettingH6.No; toggleSettingI6 = ToggleSettingI6.No
        toggleSettingJ6 = ToggleSettingJ6.No; sustainVolumeMode = SustainVolumeMode.No; fullOrLimitedMode = FullOrLimitedMode.No; fullOrLimitedOutput = FullOrLimitedOutput.No
        fullOrLimitedFrame = FullOrLimitedFrame.No; columnFlag = ColumnFlag.No; overlayFlag = OverlayFlag.No; iconFlag = IconFlag.No; dimFlag = DimFlag.No
        previewToggle = PreviewToggle.No; reverbToggle = ReverbToggle.No; octaveToggle = OctaveToggle.No; tremoloToggle = TremoloToggle.No; humanizeToggle = HumanizeToggle.No
        expressionToggle = ExpressionToggle.No; midiThruToggle = MidiThruToggle.No; toggleSettingA7 = ToggleSettingA7.No; toggleSettingB7 = ToggleSettingB7.No
        toggleSettingC7 = ToggleSettingC7.No; toggleSettingD7 = ToggleSettingD7.No; toggleSettingE7 = ToggleSettingE7.No; toggleSettingF7 = ToggleSettingF7.No
        toggleSettingG7 = ToggleSettingG7.No; toggleSettingH7 = ToggleSettingH7.No; toggleSettingI7 = ToggleSettingI7.No; enabledFlag = EnabledFlag.No; reverbFlag = ReverbFlag.No
        // stereoFlag and syncFlag are No, while stereoToggle and syncToggle are Yes.
        stereoFlag = StereoFlag.No; syncFlag = SyncFlag.No; shadowFlag = ShadowFlag.Yes; defaultIndentPreset = DefaultIndentPreset.No; rowFlag = RowFlag.No
        underlayFlag = UnderlayFlag.No; labelFlag = LabelFlag.No; brightFlag = BrightFlag.No; holdToggle = HoldToggle.No; chorusToggle = ChorusToggle.Yes
        // centerMode and controllerMaxMode on the next line carry numbered entries, Center100 and
        // Max127, while the range modes between them stay No.
        transposeToggle = TransposeToggle.No; centerMode = CenterMode.Center100; controllerRangeMode = ControllerRangeMode.No; sustainRangeMode = SustainRangeMode.No
        controllerMaxMode = ControllerMaxMode.Max127; toggleSettingA8 = ToggleSettingA8.No; toggleSettingB8 = ToggleSettingB8.No; toggleSettingC8 = ToggleSettingC8.No
        connectionRequiredModeD = ConnectionRequiredModeD.No; connectionRequiredModeE = ConnectionRequiredModeE.No; toggleSettingF8 = ToggleSettingF8.Yes; toggleSettingG8 = ToggleSettingG8.No; toggleSettingH8 = ToggleSettingH8.No
        toggleSettingI8 = ToggleSettingI8.No; visibleFlag = VisibleFlag.No; shuffleFlag = ShuffleFlag.No; monoFlag = MonoFlag.No; timestampFlag = TimestampFlag.No
        // From here through holdPedalToggle every value is Yes except arabicShapingMode, which
        // selects WithoutArabic.
        pcrMode = PcrMode.Yes; outlineFlag = OutlineFlag.Yes; arabicShapingMode = ArabicShapingMode.WithoutArabic; tooltipFlag = TooltipFlag.Yes
        contrastFlag = ContrastFlag.Yes; scrollToggle = ScrollToggle.Yes; delayToggle = DelayToggle.Yes; clipToggle = ClipToggle.Yes
        stereoToggle = StereoToggle.Yes; vibratoToggle = VibratoToggle.Yes; holdPedalToggle = HoldPedalToggle.Yes; toggleSettingE9 = ToggleSettingE9.No
        toggleSettingF9 = ToggleSettingF9.No; toggleSettingH9 = ToggleSettingH9.Yes; toggleSettingI9 = ToggleSettingI9.No; type1ConversionMode = Type1ConversionMode.No
        defaultDoorState = DefaultDoorState.DefaultClose; captionFlag = CaptionFlag.Yes; spellFlag = SpellFlag.Yes; borderFlag = BorderFlag.Yes
        hintFlag = HintFlag.No; keyRange = KeyRange.No; phaseToggle = PhaseToggle.No; portamentoToggle = PortamentoToggle.No
        // textEncodingMode selects Latin1OrShiftJIS; the toggleSetting entries that follow, CA
        // through HA, all default to No.
        textEncodingMode = TextEncodingMode.Latin1OrShiftJIS; toggleSettingCA = ToggleSettingCA.No; toggleSettingDA = ToggleSettingDA.No; toggleSettingFA = ToggleSettingFA.No
        toggleSettingGA = ToggleSettingGA.No; toggleSettingHA = ToggleSettingHA.No; restrictedMode = RestrictedMode.No; lockFlag = LockFlag.No
        // scrollFlag is No although scrollToggle is Yes.
        scrollFlag = ScrollFlag.No; trebleBoostFlag = TrebleBoostFlag.No; meterFlag = MeterFlag.No; connectionMasterMode = ConnectionMasterMode.No
        connectionPolicyAlt = ConnectionPolicyAlt.No; accentFlag = AccentFlag.No; paddingFlag = PaddingFlag.No; enableToggle = EnableToggle.No; lockToggle = LockToggle.No
        // clockRange takes the single entry Min5max500default120; no number is written separately
        // here, so changing it means choosing another ClockRange entry.
        clockRange = ClockRange.Min5max500default120; soloToggle = SoloToggle.Yes; muteGroupToggle = MuteGroupToggle.No; pedalToggle = PedalToggle.No
        // bendRangeMode and minMaxTwelveMode both take an entry named MinMax12, but from different
        // enums, so they can be changed apart; minMaxSixOrOff between them stays No.
        strumToggle = StrumToggle.No; bendRangeMode = BendRangeMode.MinMax12; minMaxSixOrOff = MinMaxSixOrOff.No; minMaxTwelveMode = MinMaxTwelveMode.MinMax12
        toggleSettingCB = ToggleSettingCB.Yes; toggleSettingFB = ToggleSettingFB.No; toggleSettingGB = ToggleSettingGB.Yes; toggleSettingHB = ToggleSettingHB.Yes
        toggleSettingIB = ToggleSettingIB.Yes; duplexScaleMode = DuplexScaleMode.Yes; snapFlag = SnapFlag.Yes; noiseGateFlag = NoiseGateFlag.No; blinkFlag = BlinkFlag.Yes
        liteMode = LiteMode.Yes; indentFlag = IndentFlag.Yes; symbolFlag = SymbolFlag.No; spacingFlag = SpacingFlag.No; stickerFlag = StickerFlag.No
        showToggle = ShowToggle.No; repeatToggle = RepeatToggle.No; trackToggle = TrackToggle.No; monoToggle = MonoToggle.No
        // voiceMode2 selects ByMultipleVoice, the only named-mode value among the toggles around
        // it.
        syncToggle = SyncToggle.Yes; voiceMode2 = VoiceMode2.ByMultipleVoice; omniToggle = OmniToggle.No; layerToggle = LayerToggle.No
        triStateLeftOn = TriStateLeftOn.No; toggleSettingBC = ToggleSettingBC.No; toggleSettingCC = ToggleSettingCC.No; toggleSettingDC = ToggleSettingDC.Yes; toggleSettingEC = ToggleSettingEC.No
        // maxSixtyFourMode takes Max64, and the connection-required modes beside it stay No.
        toggleSettingFC = ToggleSettingFC.No; maxSixtyFourMode = MaxSixtyFourMode.Max64; connectionRequiredModeH = ConnectionRequiredModeH.No; connectionRequiredModeI = ConnectionRequiredModeI.No
        // vibratoFlag is Yes, matching vibratoToggle, and the list ends with wrapFlag and
        // emojiFlag; a new setting can be added after them inside the same apply block.
        levelPreset = LevelPreset.Default100; compressorFlag = CompressorFlag.No; vibratoFlag = VibratoFlag.Yes; gridFlag = GridFlag.Yes
        wrapFlag = WrapFlag.Yes; emojiFlag = EmojiFlag.Yes
    }
}
