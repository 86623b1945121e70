/*
 * Builds the default AbilitySpec preset. It takes a new AbilitySpec from its no-argument
 * constructor, assigns one enum constant per listed property inside apply, and returns the
 * configured instance. As an extension on AbilitySpec's companion, it is called as
 * AbilitySpec.buildDefaultSettings() and yields a separate object on every call, so callers can
 * adjust their copy freely. buildAlternateSettings in AlternateSettingsFactory.kt writes the same
 * properties in the same order with some values changed; the comments below note each line where
 * the alternate preset differs.
 */
package app.settings

import app.settings7.*

// AbilitySpec に対して仕様記入(デフォルト)のinitを生成するファイルです。
fun AbilitySpec.Companion.buildDefaultSettings(): AbilitySpec {
    // apply executes each assignment on the freshly constructed object and returns that object
    // itself. Properties of AbilitySpec that are not listed keep their constructor values, and
    // assigning the same property twice would leave the last value in place.
    return AbilitySpec().apply {
        // The sequence of properties is kept identical to the alternate builder so the two files
        // can be diffed line by line. Each assignment uses its own enum type brought in by the
        // app.settings7 wildcard import.
        toggleSettingB = ToggleSettingB.Yes
        toggleSettingC = ToggleSettingC.No
        defaultPlusMinusMode = DefaultPlusMinusMode.No
        toggleSettingG = ToggleSettingG.Yes
        // toggleSettingH here and toggleSettingA on the next line are Yes in the default preset
        // but No in the alternate one. The toggles and defaultPlusMinusMode above them agree in
        // both builders.
        toggleSettingH = ToggleSettingH.Yes
        toggleSettingA = ToggleSettingA.Yes
        autoFlag = AutoFlag.No
        // repeatFlag is Yes here and No in the alternate builder.
        repeatFlag = RepeatFlag.Yes
        bassBoostFlag = BassBoostFlag.Yes
        latchFlag = LatchFlag.No
        fullOrLimitedScan = FullOrLimitedScan.Limited
        grammarFlag = GrammarFlag.No
        marginFlag = MarginFlag.No
        chipFlag = ChipFlag.No
        saturationFlag = SaturationFlag.No
        snapToggle = SnapToggle.No
        // bankMode selects Bm64 here, while the alternate builder leaves it at No. chordToggle,
        // two lines below, is also Yes here against No there.
        bankMode = BankMode.Bm64
        clickToggle = ClickToggle.Yes
        chordToggle = ChordToggle.Yes
        splitToggle = SplitToggle.Yes
        presetToggleA = PresetToggleA.No
        // The default preset uses Mellow2ToBright2, while the alternate builder sets
        // mellowBrightMode to No.
        mellowBrightMode = MellowBrightMode.Mellow2ToBright2
        toggleSettingC0 = ToggleSettingC0.No
        toggleSettingD0 = ToggleSettingD0.No
        toggleSettingE0 = ToggleSettingE0.No
        toggleSettingG0 = ToggleSettingG0.No
        toggleSettingH0 = ToggleSettingH0.No
        versionedToggleMode = VersionedToggleMode.No
        glideFlag = GlideFlag.No
        beepFlag = BeepFlag.No
        rulerFlag = RulerFlag.No
        justifyFlag = JustifyFlag.No
        thumbnailFlag = ThumbnailFlag.No
        rippleFlag = RippleFlag.Yes
        loopToggle = LoopToggle.Yes
        channelToggle = ChannelToggle.Yes
        filterToggle = FilterToggle.Yes
        panToggle = PanToggle.Yes
        lfoToggle = LfoToggle.No
        legatoToggle = LegatoToggle.No
        presetToggleB = PresetToggleB.No
        toggleSettingB1 = ToggleSettingB1.No
        toggleSettingC1 = ToggleSettingC1.No
        toggleSettingD1 = ToggleSettingD1.No
        toggleSettingF1 = ToggleSettingF1.No
        maxTwoFourMode = MaxTwoFourMode.Max4
        // CfxAndBosendorfer is chosen here, while the alternate builder picks only Cfx.
        // toggleSettingI1 below is Yes here and No there.
        cfxBosendorferMode = CfxBosendorferMode.CfxAndBosendorfer
        toggleSettingI1 = ToggleSettingI1.Yes
        muteFlag = MuteFlag.Yes
        chorusFlag = ChorusFlag.Yes
        fullOrLimitedRange = FullOrLimitedRange.Full
        voiceFlag = VoiceFlag.No
        previewFlag = PreviewFlag.No
        anchorFlag = AnchorFlag.Yes
        pulseFlag = PulseFlag.Yes
        muteToggle = MuteToggle.Yes
        velocityLimit = VelocityLimit.No
        retriggerToggle = RetriggerToggle.Yes
        defaultRangeMode = DefaultRangeMode.Default64
        minMaxThreeMode = MinMaxThreeMode.No
        toggleSettingC2 = ToggleSettingC2.No
        // SoftHard2 is the default choice, while the alternate builder uses SoftHard1.
        softHardMode = SoftHardMode.SoftHard2
        toggleSettingE2 = ToggleSettingE2.No
        toggleSettingF2 = ToggleSettingF2.No
        toggleSettingG2 = ToggleSettingG2.No
        toggleSettingH2 = ToggleSettingH2.Yes
        toggleSettingI2 = ToggleSettingI2.No
        toggleSettingJ2 = ToggleSettingJ2.No
        tremoloFlag = TremoloFlag.No
        ditherFlag = DitherFlag.Yes
        holdFlag = HoldFlag.No
        titleFlag = TitleFlag.Yes
        kerningFlag = KerningFlag.Yes
        cursorFlag = CursorFlag.No
        pinFlag = PinFlag.No
        accessLevel = AccessLevel.No
        pitchToggle = PitchToggle.Yes
        latchToggle = LatchToggle.Yes
        releaseToggle = ReleaseToggle.Yes
        metroToggle = MetroToggle.No
        bendToggle = BendToggle.No
        velocityToggle = VelocityToggle.No
        pauseBehavior = PauseBehavior.WithoutPause
        receiveSendMode = ReceiveSendMode.SendAndReceive
        toggleSettingC3 = ToggleSettingC3.No
        toggleSettingE3 = ToggleSettingE3.No
        toggleSettingD3 = ToggleSettingD3.No
        toggleSettingF3 = ToggleSettingF3.No
        toggleSettingG3 = ToggleSettingG3.No
        toggleSettingJ3 = ToggleSettingJ3.No
        panFlag = PanFlag.Yes
        phaseFlag = PhaseFlag.Yes
        debugFlag = DebugFlag.No
        footerFlag = FooterFlag.No
        ligatureFlag = LigatureFlag.No
        focusFlag = FocusFlag.No
        // tagFlag and glowFlag are Yes here, while the alternate builder sets both to No.
        tagFlag = TagFlag.Yes
        glowFlag = GlowFlag.Yes
        autoSaveToggle = AutoSaveToggle.No
        dampToggle = DampToggle.No
        arpToggle = ArpToggle.No
        attackToggle = AttackToggle.No
        aftertouchToggle = AftertouchToggle.Yes
        toggleSettingF4 = ToggleSettingF4.Yes
        // toggleSettingG4 is Yes here like F4, H4, I4 and J4. The alternate builder turns only G4
        // to No.
        toggleSettingG4 = ToggleSettingG4.Yes
        toggleSettingH4 = ToggleSettingH4.Yes
        toggleSettingI4 = ToggleSettingI4.Yes
        toggleSettingJ4 = ToggleSettingJ4.Yes
        loopFlag = LoopFlag.Yes
        // defaultGainPreset stays at No in this preset, whereas the alternate builder chooses
        // Default82.
        defaultGainPreset = DefaultGainPreset.No
        clipFlag = ClipFlag.No
        zoomFlag = ZoomFlag.No
        headerFlag = HeaderFlag.No
        hyphenFlag = HyphenFlag.No
        selectFlag = SelectFlag.No
        badgeFlag = BadgeFlag.No
        shineFlag = ShineFlag.No
        invertToggle = InvertToggle.No
        glideToggle = GlideToggle.No
        keyboardToggle = KeyboardToggle.No
        decayToggle = DecayToggle.No
        gateToggle = GateToggle.No
        modWheelToggle = ModWheelToggle.No
        pressureToggle = PressureToggle.No
        sparkFlag = SparkFlag.No
        toggleSettingH3 = ToggleSettingH3.No
        toggleSettingI3 = ToggleSettingI3.No
        invertFlag = InvertFlag.No
        toggleSettingC5 = ToggleSettingC5.Yes
        japanOverseasMode = JapanOverseasMode.Oversease
        maxCountMode = MaxCountMode.No
        mapTypeMode = MapTypeMode.OneOriginToZeroOrigin
        toggleSettingG5 = ToggleSettingG5.No
        keyCountMode = KeyCountMode.Key88
        minLayerMode = MinLayerMode.No
        minLeftOnMode = MinLeftOnMode.No
        minLevelSetting = MinLevelSetting.No
        echoFlag = EchoFlag.No
        fadeFlag = FadeFlag.No
        connectionRequiredSetting = ConnectionRequiredSetting.No
        connectionPolicy = ConnectionPolicy.No
        breakFlag = BreakFlag.No
        layerMinMaxMode = LayerMinMaxMode.No
        leftOnMode = LeftOnMode.No
        minMaxMode = MinMaxMode.No
        observationMode = ObservationMode.No
        sustainMode = SustainMode.No
        thruMode = ThruMode.No
        overdriveToggle = OverdriveToggle.No
        swingToggle = SwingToggle.No
        connectionMode = ConnectionMode.No
        timbreToggle = TimbreToggle.No
        toggleSettingA6 = ToggleSettingA6.No
        toggleSettingB6 = ToggleSettingB6.Yes
        toggleSettingC6 = ToggleSettingC6.No
        toggleSettingD6 = ToggleSettingD6.No
        toggleSettingE6 = ToggleSettingE6.No
        toggleSettingF6 = ToggleSettingF6.No
        toggleSettingG6 = ToggleSettingG6.No
        toggleSettingH6 = ToggleSettingH6.No
        toggleSettingI6 = ToggleSettingI6.No
        toggleSettingJ6 = ToggleSettingJ6.No
        sustainVolumeMode = SustainVolumeMode.No
        fullOrLimitedMode = FullOrLimitedMode.No
        fullOrLimitedOutput = FullOrLimitedOutput.No
        fullOrLimitedFrame = FullOrLimitedFrame.No
        columnFlag = ColumnFlag.No
        overlayFlag = OverlayFlag.No
        iconFlag = IconFlag.No
        dimFlag = DimFlag.No
        previewToggle = PreviewToggle.No
        reverbToggle = ReverbToggle.No
        octaveToggle = OctaveToggle.No
        tremoloToggle = TremoloToggle.No
        humanizeToggle = HumanizeToggle.No
        expressionToggle = ExpressionToggle.No
        midiThruToggle = MidiThruToggle.No
        toggleSettingA7 = ToggleSettingA7.No
        toggleSettingB7 = ToggleSettingB7.No
        toggleSettingC7 = ToggleSettingC7.No
        toggleSettingD7 = ToggleSettingD7.No
        toggleSettingE7 = ToggleSettingE7.No
        toggleSettingF7 = ToggleSettingF7.No
        toggleSettingG7 = ToggleSettingG7.No
        toggleSettingH7 = ToggleSettingH7.No
        toggleSettingI7 = ToggleSettingI7.No
        enabledFlag = EnabledFlag.No
        // reverbFlag is No here but Yes in the alternate builder; stereoFlag, syncFlag and
        // shadowFlag next to it agree in both.
        reverbFlag = ReverbFlag.No
        stereoFlag = StereoFlag.No
        syncFlag = SyncFlag.No
        shadowFlag = ShadowFlag.Yes
        defaultIndentPreset = DefaultIndentPreset.No
        rowFlag = RowFlag.No
        underlayFlag = UnderlayFlag.No
        // labelFlag and brightFlag are No here and Yes in the alternate builder.
        labelFlag = LabelFlag.No
        brightFlag = BrightFlag.No
        holdToggle = HoldToggle.No
        chorusToggle = ChorusToggle.Yes
        transposeToggle = TransposeToggle.No
        centerMode = CenterMode.Center100
        controllerRangeMode = ControllerRangeMode.No
        sustainRangeMode = SustainRangeMode.No
        // controllerMaxMode takes Max40 here against Max127 in the alternate builder, while
        // centerMode above is Center100 in both.
        controllerMaxMode = ControllerMaxMode.Max40
        toggleSettingA8 = ToggleSettingA8.No
        toggleSettingB8 = ToggleSettingB8.No
        toggleSettingC8 = ToggleSettingC8.No
        connectionRequiredModeD = ConnectionRequiredModeD.No
        connectionRequiredModeE = ConnectionRequiredModeE.No
        // toggleSettingF8 through toggleSettingI8 are Yes in this preset; the alternate builder
        // sets all four to No.
        toggleSettingF8 = ToggleSettingF8.Yes
        toggleSettingG8 = ToggleSettingG8.Yes
        toggleSettingH8 = ToggleSettingH8.Yes
        toggleSettingI8 = ToggleSettingI8.Yes
        visibleFlag = VisibleFlag.No
        // shuffleFlag, monoFlag and timestampFlag are Yes here and No in the alternate builder.
        shuffleFlag = ShuffleFlag.Yes
        monoFlag = MonoFlag.Yes
        timestampFlag = TimestampFlag.Yes
        pcrMode = PcrMode.Yes
        outlineFlag = OutlineFlag.Yes
        arabicShapingMode = ArabicShapingMode.WithoutArabic
        tooltipFlag = TooltipFlag.Yes
        contrastFlag = ContrastFlag.Yes
        scrollToggle = ScrollToggle.Yes
        delayToggle = DelayToggle.Yes
        clipToggle = ClipToggle.Yes
        stereoToggle = StereoToggle.Yes
        vibratoToggle = VibratoToggle.Yes
        holdPedalToggle = HoldPedalToggle.Yes
        toggleSettingE9 = ToggleSettingE9.No
        toggleSettingF9 = ToggleSettingF9.No
        toggleSettingH9 = ToggleSettingH9.Yes
        toggleSettingI9 = ToggleSettingI9.No
        type1ConversionMode = Type1ConversionMode.No
        // The default preset chooses DefaultClose for defaultDoorState, where the alternate
        // builder has No. The captionFlag, spellFlag and borderFlag lines after it are Yes here
        // and No there.
        defaultDoorState = DefaultDoorState.DefaultClose
        captionFlag = CaptionFlag.Yes
        spellFlag = SpellFlag.Yes
        borderFlag = BorderFlag.Yes
        hintFlag = HintFlag.No
        keyRange = KeyRange.No
        phaseToggle = PhaseToggle.No
        portamentoToggle = PortamentoToggle.No
        textEncodingMode = TextEncodingMode.Latin1OrShiftJIS
        toggleSettingCA = ToggleSettingCA.No
        toggleSettingDA = ToggleSettingDA.No
        toggleSettingFA = ToggleSettingFA.No
        toggleSettingGA = ToggleSettingGA.No
        toggleSettingHA = ToggleSettingHA.No
        restrictedMode = RestrictedMode.No
        lockFlag = LockFlag.No
        scrollFlag = ScrollFlag.No
        trebleBoostFlag = TrebleBoostFlag.No
        meterFlag = MeterFlag.No
        connectionMasterMode = ConnectionMasterMode.No
        connectionPolicyAlt = ConnectionPolicyAlt.No
        accentFlag = AccentFlag.No
        paddingFlag = PaddingFlag.No
        enableToggle = EnableToggle.No
        lockToggle = LockToggle.No
        // clockRange is set to the same Min5max500default120 constant as in the alternate builder.
        clockRange = ClockRange.Min5max500default120
        soloToggle = SoloToggle.Yes
        muteGroupToggle = MuteGroupToggle.No
        pedalToggle = PedalToggle.No
        strumToggle = StrumToggle.No
        // bendRangeMode and minMaxTwelveMode both take MinMax12 in this preset. The alternate
        // builder uses MinMax6 for the first and No for the second, and leaves minMaxSixOrOff at
        // No as this one does.
        bendRangeMode = BendRangeMode.MinMax12
        minMaxSixOrOff = MinMaxSixOrOff.No
        minMaxTwelveMode = MinMaxTwelveMode.MinMax12
        toggleSettingCB = ToggleSettingCB.Yes
        toggleSettingFB = ToggleSettingFB.No
        toggleSettingGB = ToggleSettingGB.Yes
        toggleSettingHB = ToggleSettingHB.Yes
        toggleSettingIB = ToggleSettingIB.Yes
        // duplexScaleMode picks YesButNameIsDuplexScaleResonance here, whereas the alternate
        // builder uses the plain Yes constant.
        duplexScaleMode = DuplexScaleMode.YesButNameIsDuplexScaleResonance
        snapFlag = SnapFlag.Yes
        // noiseGateFlag is Yes here and No in the alternate builder.
        noiseGateFlag = NoiseGateFlag.Yes
        blinkFlag = BlinkFlag.Yes
        liteMode = LiteMode.Yes
        indentFlag = IndentFlag.Yes
        symbolFlag = SymbolFlag.No
        spacingFlag = SpacingFlag.No
        stickerFlag = StickerFlag.No
        showToggle = ShowToggle.No
        repeatToggle = RepeatToggle.No
        trackToggle = TrackToggle.No
        monoToggle = MonoToggle.No
        syncToggle = SyncToggle.Yes
        voiceMode2 = VoiceMode2.ByMultipleVoice
        omniToggle = OmniToggle.No
        layerToggle = LayerToggle.No
        triStateLeftOn = TriStateLeftOn.No
        toggleSettingBC = ToggleSettingBC.No
        toggleSettingCC = ToggleSettingCC.No
        // toggleSettingDC is Yes here and No in the alternate builder; the neighbouring BC, CC, EC
        // and FC toggles are No in both.
        toggleSettingDC = ToggleSettingDC.Yes
        toggleSettingEC = ToggleSettingEC.No
        toggleSettingFC = ToggleSettingFC.No
        // maxSixtyFourMode selects Max64 here, while the alternate builder leaves it at No.
        maxSixtyFourMode = MaxSixtyFourMode.Max64
        connectionRequiredModeH = ConnectionRequiredModeH.No
        connectionRequiredModeI = ConnectionRequiredModeI.No
        // From levelPreset through emojiFlag the values match the alternate builder exactly, so a
        // change made only in this file makes the two presets differ from here on.
        levelPreset = LevelPreset.Default100
        compressorFlag = CompressorFlag.No
        vibratoFlag = VibratoFlag.Yes
        gridFlag = GridFlag.Yes
        wrapFlag = WrapFlag.Yes
        emojiFlag = EmojiFlag.Yes
    }
}
