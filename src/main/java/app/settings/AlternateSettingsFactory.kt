/*
 * Builds the alternate AbilitySpec preset. It creates a new AbilitySpec from its no-argument
 * constructor, assigns one enum constant to each listed property inside apply, and returns that
 * instance. Because the function extends AbilitySpec's companion, callers write
 * AbilitySpec.buildAlternateSettings(). Each call gets its own instance, which the caller may
 * change without touching anyone else's copy. buildDefaultSettings in DefaultSettingsFactory.kt
 * sets the same properties in the same order; the two differ only in some of the values, and the
 * comments below mark where this preset departs from the default one.
 */
package app.settings

import app.settings7.*

// AbilitySpec に対して仕様記入(別案)のinitを生成するファイルです。
fun AbilitySpec.Companion.buildAlternateSettings(): AbilitySpec {
    // apply runs every assignment below against the new instance and then returns that same
    // instance, so the result is the constructed object, not the block's last expression. Any
    // AbilitySpec property missing from this list keeps whatever the constructor gives it. A
    // property assigned twice would keep the later value.
    return AbilitySpec().apply {
        // Each line writes one property from its own enum type, imported from app.settings7. The
        // order matches buildDefaultSettings line for line, which keeps a side-by-side comparison
        // of the two presets straightforward when a value is added or changed.
        toggleSettingB = ToggleSettingB.Yes
        toggleSettingC = ToggleSettingC.No
        defaultPlusMinusMode = DefaultPlusMinusMode.No
        toggleSettingG = ToggleSettingG.Yes
        // toggleSettingH on this line and toggleSettingA on the next are No in this preset,
        // whereas the default builder sets both to Yes. toggleSettingB, toggleSettingC,
        // defaultPlusMinusMode and toggleSettingG above carry the same values in both builders.
        toggleSettingH = ToggleSettingH.No
        toggleSettingA = ToggleSettingA.No
        autoFlag = AutoFlag.No
        // repeatFlag is No here but Yes in the default builder; bassBoostFlag and the Limited scan
        // value after it are shared.
        repeatFlag = RepeatFlag.No
        bassBoostFlag = BassBoostFlag.Yes
        latchFlag = LatchFlag.No
        fullOrLimitedScan = FullOrLimitedScan.Limited
        grammarFlag = GrammarFlag.No
        marginFlag = MarginFlag.No
        chipFlag = ChipFlag.No
        saturationFlag = SaturationFlag.No
        snapToggle = SnapToggle.No
        // bankMode stays at No in this preset, where the default builder selects Bm64.
        // chordToggle, two lines down, is likewise No here against Yes there.
        bankMode = BankMode.No
        clickToggle = ClickToggle.Yes
        chordToggle = ChordToggle.No
        splitToggle = SplitToggle.Yes
        presetToggleA = PresetToggleA.No
        // mellowBrightMode is No here; the default builder uses Mellow2ToBright2 instead.
        mellowBrightMode = MellowBrightMode.No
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
        // Only Cfx is selected here, while the default builder picks CfxAndBosendorfer.
        // toggleSettingI1 on the next line is also No here against Yes in the default.
        cfxBosendorferMode = CfxBosendorferMode.Cfx
        toggleSettingI1 = ToggleSettingI1.No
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
        // SoftHard1 is this preset's choice, while the default builder uses SoftHard2; the toggles
        // on either side match in both builders.
        softHardMode = SoftHardMode.SoftHard1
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
        // tagFlag and glowFlag are both No here, while the default builder sets both to Yes.
        tagFlag = TagFlag.No
        glowFlag = GlowFlag.No
        autoSaveToggle = AutoSaveToggle.No
        dampToggle = DampToggle.No
        arpToggle = ArpToggle.No
        attackToggle = AttackToggle.No
        aftertouchToggle = AftertouchToggle.Yes
        toggleSettingF4 = ToggleSettingF4.Yes
        // toggleSettingG4 is the one No among the F4 to J4 toggles in this preset; the default
        // builder sets all five to Yes.
        toggleSettingG4 = ToggleSettingG4.No
        toggleSettingH4 = ToggleSettingH4.Yes
        toggleSettingI4 = ToggleSettingI4.Yes
        toggleSettingJ4 = ToggleSettingJ4.Yes
        loopFlag = LoopFlag.Yes
        // defaultGainPreset takes Default82 here, while the default builder leaves it at No. It is
        // one of the spots where this preset chooses a non-No constant that the default keeps at
        // No, alongside reverbFlag, labelFlag and brightFlag further down.
        defaultGainPreset = DefaultGainPreset.Default82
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
        // reverbFlag is Yes here but No in the default builder; stereoFlag, syncFlag and
        // shadowFlag after it match in both.
        reverbFlag = ReverbFlag.Yes
        stereoFlag = StereoFlag.No
        syncFlag = SyncFlag.No
        shadowFlag = ShadowFlag.Yes
        defaultIndentPreset = DefaultIndentPreset.No
        rowFlag = RowFlag.No
        underlayFlag = UnderlayFlag.No
        // labelFlag and brightFlag are Yes here and No in the default builder.
        labelFlag = LabelFlag.Yes
        brightFlag = BrightFlag.Yes
        holdToggle = HoldToggle.No
        chorusToggle = ChorusToggle.Yes
        transposeToggle = TransposeToggle.No
        centerMode = CenterMode.Center100
        controllerRangeMode = ControllerRangeMode.No
        sustainRangeMode = SustainRangeMode.No
        // controllerMaxMode uses Max127 in this preset against Max40 in the default builder.
        // centerMode, a few lines above, is Center100 in both.
        controllerMaxMode = ControllerMaxMode.Max127
        toggleSettingA8 = ToggleSettingA8.No
        toggleSettingB8 = ToggleSettingB8.No
        toggleSettingC8 = ToggleSettingC8.No
        connectionRequiredModeD = ConnectionRequiredModeD.No
        connectionRequiredModeE = ConnectionRequiredModeE.No
        // toggleSettingF8 through toggleSettingI8 are all No here; the default builder sets all
        // four to Yes.
        toggleSettingF8 = ToggleSettingF8.No
        toggleSettingG8 = ToggleSettingG8.No
        toggleSettingH8 = ToggleSettingH8.No
        toggleSettingI8 = ToggleSettingI8.No
        visibleFlag = VisibleFlag.No
        // shuffleFlag, monoFlag and timestampFlag are No here and Yes in the default builder.
        shuffleFlag = ShuffleFlag.No
        monoFlag = MonoFlag.No
        timestampFlag = TimestampFlag.No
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
        // defaultDoorState is No here rather than DefaultClose as in the default builder.
        // captionFlag, spellFlag and borderFlag, which follow it, are No here against Yes there.
        defaultDoorState = DefaultDoorState.No
        captionFlag = CaptionFlag.No
        spellFlag = SpellFlag.No
        borderFlag = BorderFlag.No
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
        // clockRange takes the same Min5max500default120 constant in both builders.
        clockRange = ClockRange.Min5max500default120
        soloToggle = SoloToggle.Yes
        muteGroupToggle = MuteGroupToggle.No
        pedalToggle = PedalToggle.No
        strumToggle = StrumToggle.No
        // bendRangeMode is MinMax6 here and MinMax12 in the default builder. minMaxTwelveMode, two
        // lines down, is No here against MinMax12 there, while minMaxSixOrOff between them is No
        // in both.
        bendRangeMode = BendRangeMode.MinMax6
        minMaxSixOrOff = MinMaxSixOrOff.No
        minMaxTwelveMode = MinMaxTwelveMode.No
        toggleSettingCB = ToggleSettingCB.Yes
        toggleSettingFB = ToggleSettingFB.No
        toggleSettingGB = ToggleSettingGB.Yes
        toggleSettingHB = ToggleSettingHB.Yes
        toggleSettingIB = ToggleSettingIB.Yes
        // duplexScaleMode uses the plain Yes constant, whereas the default builder picks
        // YesButNameIsDuplexScaleResonance.
        duplexScaleMode = DuplexScaleMode.Yes
        snapFlag = SnapFlag.Yes
        // noiseGateFlag is No here and Yes in the default builder.
        noiseGateFlag = NoiseGateFlag.No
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
        // toggleSettingDC is No here and Yes in the default builder; the other BC to FC toggles
        // around it are No in both.
        toggleSettingDC = ToggleSettingDC.No
        toggleSettingEC = ToggleSettingEC.No
        toggleSettingFC = ToggleSettingFC.No
        // maxSixtyFourMode is No here, where the default builder selects Max64.
        maxSixtyFourMode = MaxSixtyFourMode.No
        connectionRequiredModeH = ConnectionRequiredModeH.No
        connectionRequiredModeI = ConnectionRequiredModeI.No
        // levelPreset and every flag after it, through emojiFlag, carry the same values in both
        // builders, so editing one file without the other makes the presets diverge at this point.
        levelPreset = LevelPreset.Default100
        compressorFlag = CompressorFlag.No
        vibratoFlag = VibratoFlag.Yes
        gridFlag = GridFlag.Yes
        wrapFlag = WrapFlag.Yes
        emojiFlag = EmojiFlag.Yes
    }
}
