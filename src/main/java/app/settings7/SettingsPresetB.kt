/*
 * Builds a second fixed AbilitySpec preset: build creates a fresh AbilitySpec, sets a hard-coded
 * constant on each listed property inside apply, and returns that instance. It assigns the same
 * properties as SettingsPresetA, in the same order, and differs only in the constants chosen. No
 * input is read and nothing is cached, so each caller receives an independent object. Any property
 * left unassigned keeps AbilitySpec's constructor value.
 */
package app.settings7

/**
 * As an object it has one instance, but the preset lives entirely in build's body, so there is no
 * mutable state shared between calls.
 */
object SettingsPresetB {
    @JvmStatic
    fun build(settingsFactory: AbilitySpec.Companion) = AbilitySpec().apply {
        // apply runs the block with the new AbilitySpec as receiver and hands back that same
        // object. So build's inferred return type is AbilitySpec, and the lines below are that
        // object's property writes, executed in order.
        toggleSettingB = ToggleSettingB.No
        toggleSettingC = ToggleSettingC.No
        // DefaultPlusMinusMode.No here, where SettingsPresetA chooses DefaultPlus. toggleSettingG
        // and toggleSettingH are also swapped relative to that preset: No/Yes here, Yes/No there.
        defaultPlusMinusMode = DefaultPlusMinusMode.No
        toggleSettingG = ToggleSettingG.No
        toggleSettingH = ToggleSettingH.Yes
        toggleSettingA = ToggleSettingA.No
        autoFlag = AutoFlag.No
        repeatFlag = RepeatFlag.No
        bassBoostFlag = BassBoostFlag.Yes
        latchFlag = LatchFlag.No
        // Limited here, against Full in SettingsPresetA.
        fullOrLimitedScan = FullOrLimitedScan.Limited
        grammarFlag = GrammarFlag.No
        marginFlag = MarginFlag.No
        chipFlag = ChipFlag.No
        saturationFlag = SaturationFlag.No
        snapToggle = SnapToggle.No
        // Udbt01 is the one non-No BankMode constant used in either preset.
        bankMode = BankMode.Udbt01
        clickToggle = ClickToggle.Yes
        chordToggle = ChordToggle.Yes
        splitToggle = SplitToggle.No
        presetToggleA = PresetToggleA.No
        mellowBrightMode = MellowBrightMode.No
        toggleSettingC0 = ToggleSettingC0.No
        toggleSettingD0 = ToggleSettingD0.No
        toggleSettingE0 = ToggleSettingE0.No
        toggleSettingG0 = ToggleSettingG0.No
        toggleSettingH0 = ToggleSettingH0.No
        versionedToggleMode = VersionedToggleMode.No
        glideFlag = GlideFlag.Yes
        beepFlag = BeepFlag.No
        rulerFlag = RulerFlag.No
        justifyFlag = JustifyFlag.No
        thumbnailFlag = ThumbnailFlag.No
        rippleFlag = RippleFlag.No
        loopToggle = LoopToggle.No
        channelToggle = ChannelToggle.No
        filterToggle = FilterToggle.No
        panToggle = PanToggle.Yes
        lfoToggle = LfoToggle.No
        legatoToggle = LegatoToggle.No
        presetToggleB = PresetToggleB.No
        toggleSettingB1 = ToggleSettingB1.No
        toggleSettingC1 = ToggleSettingC1.No
        toggleSettingD1 = ToggleSettingD1.No
        toggleSettingF1 = ToggleSettingF1.No
        // maxTwoFourMode, cfxBosendorferMode, muteFlag, chorusFlag and fullOrLimitedRange are all
        // No here. SettingsPresetA sets them to Max4, Cfx, Yes, Yes and Full.
        maxTwoFourMode = MaxTwoFourMode.No
        cfxBosendorferMode = CfxBosendorferMode.No
        toggleSettingI1 = ToggleSettingI1.No
        muteFlag = MuteFlag.No
        chorusFlag = ChorusFlag.No
        fullOrLimitedRange = FullOrLimitedRange.No
        voiceFlag = VoiceFlag.No
        previewFlag = PreviewFlag.No
        anchorFlag = AnchorFlag.Yes
        pulseFlag = PulseFlag.No
        muteToggle = MuteToggle.No
        // VelocityLimit.No, versus Max10 in SettingsPresetA. defaultRangeMode, just below, keeps
        // Default64, the constant both presets use.
        velocityLimit = VelocityLimit.No
        retriggerToggle = RetriggerToggle.No
        defaultRangeMode = DefaultRangeMode.Default64
        minMaxThreeMode = MinMaxThreeMode.No
        toggleSettingC2 = ToggleSettingC2.No
        // SoftHard1 here; SettingsPresetA uses SoftHard2.
        softHardMode = SoftHardMode.SoftHard1
        toggleSettingE2 = ToggleSettingE2.No
        toggleSettingF2 = ToggleSettingF2.No
        toggleSettingG2 = ToggleSettingG2.No
        toggleSettingH2 = ToggleSettingH2.No
        toggleSettingI2 = ToggleSettingI2.No
        toggleSettingJ2 = ToggleSettingJ2.No
        tremoloFlag = TremoloFlag.No
        ditherFlag = DitherFlag.No
        holdFlag = HoldFlag.No
        titleFlag = TitleFlag.Yes
        kerningFlag = KerningFlag.No
        cursorFlag = CursorFlag.No
        pinFlag = PinFlag.No
        accessLevel = AccessLevel.No
        pitchToggle = PitchToggle.Yes
        latchToggle = LatchToggle.Yes
        releaseToggle = ReleaseToggle.Yes
        metroToggle = MetroToggle.No
        bendToggle = BendToggle.No
        velocityToggle = VelocityToggle.No
        // pauseBehavior and receiveSendMode take OnlyPlayAndStop and ReceiveOnly here;
        // SettingsPresetA has Yes and SendAndReceive.
        pauseBehavior = PauseBehavior.OnlyPlayAndStop
        receiveSendMode = ReceiveSendMode.ReceiveOnly
        toggleSettingC3 = ToggleSettingC3.No
        toggleSettingE3 = ToggleSettingE3.No
        toggleSettingD3 = ToggleSettingD3.No
        toggleSettingF3 = ToggleSettingF3.No
        toggleSettingG3 = ToggleSettingG3.No
        toggleSettingJ3 = ToggleSettingJ3.No
        panFlag = PanFlag.Yes
        phaseFlag = PhaseFlag.No
        // DebugFlag is Yes in this preset and No in SettingsPresetA.
        debugFlag = DebugFlag.Yes
        footerFlag = FooterFlag.No
        ligatureFlag = LigatureFlag.No
        focusFlag = FocusFlag.No
        tagFlag = TagFlag.Yes
        glowFlag = GlowFlag.Yes
        autoSaveToggle = AutoSaveToggle.No
        dampToggle = DampToggle.No
        arpToggle = ArpToggle.No
        attackToggle = AttackToggle.No
        aftertouchToggle = AftertouchToggle.Yes
        toggleSettingF4 = ToggleSettingF4.Yes
        toggleSettingG4 = ToggleSettingG4.No
        toggleSettingH4 = ToggleSettingH4.Yes
        toggleSettingI4 = ToggleSettingI4.Yes
        toggleSettingJ4 = ToggleSettingJ4.Yes
        loopFlag = LoopFlag.Yes
        // Default64 here and No in SettingsPresetA. It shares the Default64 name with
        // defaultRangeMode above, though the two are on different types.
        defaultGainPreset = DefaultGainPreset.Default64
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
        // MapType2 here, where SettingsPresetA uses OneOriginToZeroOrigin. japanOverseasMode, just
        // above, is Oversease in both.
        mapTypeMode = MapTypeMode.MapType2
        toggleSettingG5 = ToggleSettingG5.No
        // keyCountMode, minLayerMode, minLeftOnMode and minLevelSetting are all No here.
        // SettingsPresetA gives them Key88, Min0WhenLayerOn, Min0WhenLeftOn and Min0.
        keyCountMode = KeyCountMode.No
        minLayerMode = MinLayerMode.No
        minLeftOnMode = MinLeftOnMode.No
        minLevelSetting = MinLevelSetting.No
        echoFlag = EchoFlag.No
        fadeFlag = FadeFlag.No
        connectionRequiredSetting = ConnectionRequiredSetting.No
        connectionPolicy = ConnectionPolicy.No
        breakFlag = BreakFlag.No
        // The layer-specific and plain bounds stay paired: MinMax1WhenLayerOn here goes with
        // minMaxMode MinMax1 two lines down, just as SettingsPresetA pairs MinMax2WhenLayerOn with
        // MinMax2. leftOnMode, unlike in SettingsPresetA, is No.
        layerMinMaxMode = LayerMinMaxMode.MinMax1WhenLayerOn
        leftOnMode = LeftOnMode.No
        minMaxMode = MinMaxMode.MinMax1
        observationMode = ObservationMode.Yes
        // sustainMode is No here and Yes in SettingsPresetA.
        sustainMode = SustainMode.No
        thruMode = ThruMode.No
        overdriveToggle = OverdriveToggle.No
        swingToggle = SwingToggle.No
        connectionMode = ConnectionMode.No
        timbreToggle = TimbreToggle.Yes
        toggleSettingA6 = ToggleSettingA6.No
        toggleSettingB6 = ToggleSettingB6.Yes
        // From toggleSettingC6 through enabledFlag this preset matches SettingsPresetA exactly:
        // every one of these properties is No in both.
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
        reverbFlag = ReverbFlag.No
        stereoFlag = StereoFlag.No
        syncFlag = SyncFlag.No
        shadowFlag = ShadowFlag.Yes
        defaultIndentPreset = DefaultIndentPreset.No
        rowFlag = RowFlag.No
        underlayFlag = UnderlayFlag.No
        labelFlag = LabelFlag.No
        brightFlag = BrightFlag.No
        holdToggle = HoldToggle.No
        chorusToggle = ChorusToggle.Yes
        transposeToggle = TransposeToggle.No
        centerMode = CenterMode.Center100
        // Max10WhenLayerOn pairs with controllerMaxMode Max10 two lines down, the same pairing
        // SettingsPresetA makes with Max127. sustainRangeMode, the WhenLeftOn counterpart there,
        // is No here.
        controllerRangeMode = ControllerRangeMode.Max10WhenLayerOn
        sustainRangeMode = SustainRangeMode.No
        controllerMaxMode = ControllerMaxMode.Max10
        toggleSettingA8 = ToggleSettingA8.No
        toggleSettingB8 = ToggleSettingB8.No
        toggleSettingC8 = ToggleSettingC8.No
        connectionRequiredModeD = ConnectionRequiredModeD.No
        connectionRequiredModeE = ConnectionRequiredModeE.No
        toggleSettingF8 = ToggleSettingF8.Yes
        toggleSettingG8 = ToggleSettingG8.No
        toggleSettingH8 = ToggleSettingH8.No
        toggleSettingI8 = ToggleSettingI8.No
        visibleFlag = VisibleFlag.No
        shuffleFlag = ShuffleFlag.No
        monoFlag = MonoFlag.No
        timestampFlag = TimestampFlag.No
        // PcrOnly is a constant SettingsPresetA does not use; there pcrMode is Yes.
        pcrMode = PcrMode.PcrOnly
        outlineFlag = OutlineFlag.No
        arabicShapingMode = ArabicShapingMode.No
        tooltipFlag = TooltipFlag.Yes
        contrastFlag = ContrastFlag.Yes
        scrollToggle = ScrollToggle.Yes
        delayToggle = DelayToggle.No
        clipToggle = ClipToggle.No
        stereoToggle = StereoToggle.No
        vibratoToggle = VibratoToggle.No
        holdPedalToggle = HoldPedalToggle.No
        toggleSettingE9 = ToggleSettingE9.No
        toggleSettingF9 = ToggleSettingF9.No
        toggleSettingH9 = ToggleSettingH9.Yes
        toggleSettingI9 = ToggleSettingI9.Yes
        type1ConversionMode = Type1ConversionMode.No
        defaultDoorState = DefaultDoorState.No
        captionFlag = CaptionFlag.No
        spellFlag = SpellFlag.No
        borderFlag = BorderFlag.No
        hintFlag = HintFlag.No
        keyRange = KeyRange.No
        phaseToggle = PhaseToggle.No
        portamentoToggle = PortamentoToggle.No
        // Latin1 here versus Latin1OrShiftJIS in SettingsPresetA.
        textEncodingMode = TextEncodingMode.Latin1
        // The run from toggleSettingCA to lockToggle is all No, the same as in SettingsPresetA.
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
        // ClockRange here is Min11max400default120, while SettingsPresetA uses
        // Min5max500default120, so only the default120 part of the names coincides.
        clockRange = ClockRange.Min11max400default120
        soloToggle = SoloToggle.Yes
        muteGroupToggle = MuteGroupToggle.Yes
        pedalToggle = PedalToggle.No
        strumToggle = StrumToggle.No
        // Of these three, only minMaxSixOrOff carries a value, MinMax6. SettingsPresetA instead
        // sets bendRangeMode and minMaxTwelveMode to MinMax12 and minMaxSixOrOff to No.
        bendRangeMode = BendRangeMode.No
        minMaxSixOrOff = MinMaxSixOrOff.MinMax6
        minMaxTwelveMode = MinMaxTwelveMode.No
        toggleSettingCB = ToggleSettingCB.Yes
        toggleSettingFB = ToggleSettingFB.No
        toggleSettingGB = ToggleSettingGB.No
        toggleSettingHB = ToggleSettingHB.Yes
        toggleSettingIB = ToggleSettingIB.Yes
        duplexScaleMode = DuplexScaleMode.No
        snapFlag = SnapFlag.No
        noiseGateFlag = NoiseGateFlag.No
        blinkFlag = BlinkFlag.No
        liteMode = LiteMode.No
        indentFlag = IndentFlag.No
        symbolFlag = SymbolFlag.No
        spacingFlag = SpacingFlag.No
        stickerFlag = StickerFlag.No
        showToggle = ShowToggle.No
        repeatToggle = RepeatToggle.No
        // trackToggle is Yes here and No in SettingsPresetA. monoToggle, syncToggle and voiceMode2
        // (ByMultipleVoice) match that preset.
        trackToggle = TrackToggle.Yes
        monoToggle = MonoToggle.Yes
        syncToggle = SyncToggle.Yes
        voiceMode2 = VoiceMode2.ByMultipleVoice
        omniToggle = OmniToggle.No
        // layerToggle keeps YesWhenLayerOn, but triStateLeftOn is No. minLeftOnMode, leftOnMode
        // and sustainRangeMode are No here too, while SettingsPresetA fills all four with
        // WhenLeftOn constants.
        layerToggle = LayerToggle.YesWhenLayerOn
        triStateLeftOn = TriStateLeftOn.No
        toggleSettingBC = ToggleSettingBC.No
        toggleSettingCC = ToggleSettingCC.No
        toggleSettingDC = ToggleSettingDC.Yes
        toggleSettingEC = ToggleSettingEC.No
        toggleSettingFC = ToggleSettingFC.No
        // Max127 here, Max64 in SettingsPresetA.
        maxSixtyFourMode = MaxSixtyFourMode.Max127
        connectionRequiredModeH = ConnectionRequiredModeH.No
        connectionRequiredModeI = ConnectionRequiredModeI.No
        // levelPreset and everything after it are No here. SettingsPresetA sets levelPreset to
        // Default100 and vibratoFlag, gridFlag, wrapFlag and emojiFlag to Yes.
        levelPreset = LevelPreset.No
        compressorFlag = CompressorFlag.No
        vibratoFlag = VibratoFlag.No
        gridFlag = GridFlag.No
        wrapFlag = WrapFlag.No
        emojiFlag = EmojiFlag.No
    }
}
