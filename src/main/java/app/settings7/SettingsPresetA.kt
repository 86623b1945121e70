package app.settings7

/**
 * Holds one fixed AbilitySpec preset. Because build is a member extension of this object, Kotlin
 * callers must bring the object into scope first, as in with(SettingsPresetA) {
 * AbilitySpec.build() }. SettingsPresetB declares an extension with the same name and receiver, so
 * the object in scope decides which preset comes back.
 */
object SettingsPresetA {
    /**
     * JvmStatic lets Java call this as a static method on SettingsPresetA, passing
     * AbilitySpec.Companion as the argument. Every call constructs a new AbilitySpec and apply
     * returns it, so two calls never hand back the same instance. A property not assigned in this
     * block keeps whatever the AbilitySpec constructor gives it.
     */
    @JvmStatic
    fun AbilitySpec.Companion.build() = AbilitySpec().apply {
        // The properties are assigned in the same sequence as in SettingsPresetB, so the two
        // presets can be compared line by line. Keep that sequence when adding a property to
        // either file.
        accompanimentFlag = AccompanimentFlag.No
        registrationFlag = RegistrationFlag.No
        defaultPlusMinusMode = DefaultPlusMinusMode.DefaultPlus
        duetFlag = DuetFlag.Yes
        lessonFlag = LessonFlag.No
        audioFlag = AudioFlag.No
        autoFlag = AutoFlag.No
        repeatFlag = RepeatFlag.Yes
        bassBoostFlag = BassBoostFlag.Yes
        latchFlag = LatchFlag.No
        // Full here, while SettingsPresetB uses Limited.
        fullOrLimitedScan = FullOrLimitedScan.Full
        grammarFlag = GrammarFlag.No
        marginFlag = MarginFlag.No
        chipFlag = ChipFlag.No
        saturationFlag = SaturationFlag.No
        // snapToggle and snapFlag are separate properties and hold different values in this preset
        // (No here, Yes for snapFlag), so set the one you mean. The same holds for scrollToggle
        // and scrollFlag.
        snapToggle = SnapToggle.No
        bankMode = BankMode.No
        clickToggle = ClickToggle.Yes
        chordToggle = ChordToggle.Yes
        splitToggle = SplitToggle.Yes
        presetRecallToggle = PresetRecallToggle.Yes
        mellowBrightMode = MellowBrightMode.No
        brillianceFlag = BrillianceFlag.No
        ambienceFlag = AmbienceFlag.No
        resonanceFlag = ResonanceFlag.No
        damperFlag = DamperFlag.No
        stringResonanceFlag = StringResonanceFlag.No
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
        presetStoreToggle = PresetStoreToggle.No
        keyOffFlag = KeyOffFlag.No
        lidFlag = LidFlag.No
        touchFlag = TouchFlag.No
        tuningFlag = TuningFlag.No
        // Max4 and Cfx here, while SettingsPresetB sets both of these to No.
        maxTwoFourMode = MaxTwoFourMode.Max4
        cfxBosendorferMode = CfxBosendorferMode.Cfx
        temperamentFlag = TemperamentFlag.No
        muteFlag = MuteFlag.Yes
        chorusFlag = ChorusFlag.Yes
        fullOrLimitedRange = FullOrLimitedRange.Full
        voiceFlag = VoiceFlag.No
        previewFlag = PreviewFlag.No
        anchorFlag = AnchorFlag.Yes
        pulseFlag = PulseFlag.Yes
        muteToggle = MuteToggle.Yes
        // Max10 here, while SettingsPresetB sets No.
        velocityLimit = VelocityLimit.Max10
        retriggerToggle = RetriggerToggle.Yes
        defaultRangeMode = DefaultRangeMode.Default64
        minMaxThreeMode = MinMaxThreeMode.No
        duoFlag = DuoFlag.No
        softHardMode = SoftHardMode.SoftHard2
        dualFlag = DualFlag.No
        rhythmFlag = RhythmFlag.No
        styleFlag = StyleFlag.No
        songFlag = SongFlag.Yes
        audioRecordFlag = AudioRecordFlag.No
        midiRecordFlag = MidiRecordFlag.Yes
        tremoloFlag = TremoloFlag.Yes
        ditherFlag = DitherFlag.Yes
        holdFlag = HoldFlag.No
        titleFlag = TitleFlag.Yes
        footerFlag = FooterFlag.Yes
        cursorFlag = CursorFlag.No
        pinFlag = PinFlag.No
        accessLevel = AccessLevel.No
        pitchToggle = PitchToggle.Yes
        latchToggle = LatchToggle.Yes
        releaseToggle = ReleaseToggle.Yes
        metroToggle = MetroToggle.No
        bendToggle = BendToggle.Yes
        velocityToggle = VelocityToggle.No
        pauseBehavior = PauseBehavior.Yes
        // SendAndReceive here, while SettingsPresetB is ReceiveOnly.
        receiveSendMode = ReceiveSendMode.SendAndReceive
        tempoToggle = TempoToggle.Yes
        countInToggle = CountInToggle.No
        guideToggle = GuideToggle.No
        partToggle = PartToggle.No
        scoreToggle = ScoreToggle.No
        lyricsToggle = LyricsToggle.No
        panFlag = PanFlag.Yes
        phaseFlag = PhaseFlag.Yes
        debugFlag = DebugFlag.No
        footnoteFlag = FootnoteFlag.No
        ligatureFlag = LigatureFlag.No
        focusFlag = FocusFlag.No
        tagFlag = TagFlag.Yes
        glowFlag = GlowFlag.Yes
        autoSaveToggle = AutoSaveToggle.Yes
        dampToggle = DampToggle.No
        arpToggle = ArpToggle.No
        attackToggle = AttackToggle.No
        aftertouchToggle = AftertouchToggle.Yes
        metronomeFlag = MetronomeFlag.Yes
        beatFlag = BeatFlag.Yes
        volumeFlag = VolumeFlag.Yes
        balanceFlag = BalanceFlag.Yes
        keyShiftFlag = KeyShiftFlag.Yes
        loopFlag = LoopFlag.Yes
        // No here, while SettingsPresetB uses Default64. Conversely, levelPreset is Default100
        // here and No there.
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
        playlistFlag = PlaylistFlag.No
        favoriteFlag = FavoriteFlag.No
        invertFlag = InvertFlag.No
        regionFlag = RegionFlag.Yes
        // Oversease is the constant's declared name, and both presets use it.
        japanOverseasMode = JapanOverseasMode.Oversease
        maxCountMode = MaxCountMode.No
        // OneOriginToZeroOrigin here, while SettingsPresetB uses MapType2.
        mapTypeMode = MapTypeMode.OneOriginToZeroOrigin
        localControlFlag = LocalControlFlag.No
        // keyCountMode and keyRange are both Key88 in this preset and both No in SettingsPresetB.
        keyCountMode = KeyCountMode.Key88
        // These three minimum settings are all Min0 here and all No in SettingsPresetB.
        minLayerMode = MinLayerMode.Min0WhenLayerOn
        minLeftOnMode = MinLeftOnMode.Min0WhenLeftOn
        minLevelSetting = MinLevelSetting.Min0
        echoFlag = EchoFlag.No
        fadeFlag = FadeFlag.No
        connectionRequiredSetting = ConnectionRequiredSetting.No
        connectionPolicy = ConnectionPolicy.No
        breakFlag = BreakFlag.No
        // layerMinMaxMode and minMaxMode agree on MinMax2 here. SettingsPresetB keeps the same
        // pairing with MinMax1.
        layerMinMaxMode = LayerMinMaxMode.MinMax2WhenLayerOn
        // leftOnMode and triStateLeftOn are both YesWhenLeftOn here and both No in
        // SettingsPresetB.
        leftOnMode = LeftOnMode.YesWhenLeftOn
        minMaxMode = MinMaxMode.MinMax2
        observationMode = ObservationMode.Yes
        sustainMode = SustainMode.Yes
        thruMode = ThruMode.No
        overdriveToggle = OverdriveToggle.No
        swingToggle = SwingToggle.No
        connectionMode = ConnectionMode.No
        timbreToggle = TimbreToggle.Yes
        speakerToggle = SpeakerToggle.Yes
        headphoneToggle = HeadphoneToggle.Yes
        auxInToggle = AuxInToggle.No
        auxOutToggle = AuxOutToggle.No
        usbAudioToggle = UsbAudioToggle.No
        bluetoothAudioToggle = BluetoothAudioToggle.No
        wirelessToggle = WirelessToggle.No
        autoPowerOffToggle = AutoPowerOffToggle.No
        displayToggle = DisplayToggle.No
        brightnessToggle = BrightnessToggle.No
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
        humanizeToggle = HumanizeToggle.No
        expressionToggle = ExpressionToggle.No
        midiThruToggle = MidiThruToggle.No
        backupToggle = BackupToggle.No
        restoreToggle = RestoreToggle.No
        factoryResetToggle = FactoryResetToggle.No
        firmwareToggle = FirmwareToggle.No
        languageToggle = LanguageToggle.No
        demoToggle = DemoToggle.No
        panelLockToggle = PanelLockToggle.No
        soundBoostToggle = SoundBoostToggle.No
        masterEqToggle = MasterEqToggle.No
        binauralToggle = BinauralToggle.No
        enabledFlag = EnabledFlag.No
        reverbFlag = ReverbFlag.Yes
        stereoFlag = StereoFlag.No
        syncFlag = SyncFlag.No
        shadowFlag = ShadowFlag.Yes
        defaultIndentPreset = DefaultIndentPreset.No
        rowFlag = RowFlag.Yes
        underlayFlag = UnderlayFlag.No
        labelFlag = LabelFlag.Yes
        brightFlag = BrightFlag.Yes
        holdToggle = HoldToggle.No
        chorusToggle = ChorusToggle.Yes
        transposeToggle = TransposeToggle.Yes
        centerMode = CenterMode.Center100
        // controllerRangeMode and controllerMaxMode both use 127 here, while SettingsPresetB uses
        // 10 for both. sustainRangeMode is Max127WhenLeftOn only in this preset.
        controllerRangeMode = ControllerRangeMode.Max127WhenLayerOn
        sustainRangeMode = SustainRangeMode.Max127WhenLeftOn
        controllerMaxMode = ControllerMaxMode.Max127
        fingeringFlag = FingeringFlag.No
        noteNameFlag = NoteNameFlag.No
        chordNameFlag = ChordNameFlag.No
        connectionRequiredScoreMode = ConnectionRequiredScoreMode.No
        connectionRequiredAudioMode = ConnectionRequiredAudioMode.No
        keyGuideFlag = KeyGuideFlag.Yes
        lightGuideFlag = LightGuideFlag.No
        pianoRollFlag = PianoRollFlag.Yes
        waterfallFlag = WaterfallFlag.Yes
        visibleFlag = VisibleFlag.Yes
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
        quickPlayFlag = QuickPlayFlag.No
        abRepeatFlag = AbRepeatFlag.Yes
        speedFlag = SpeedFlag.Yes
        melodySuppressorFlag = MelodySuppressorFlag.No
        type1ConversionMode = Type1ConversionMode.No
        defaultDoorState = DefaultDoorState.No
        captionFlag = CaptionFlag.No
        spellFlag = SpellFlag.No
        borderFlag = BorderFlag.No
        hintFlag = HintFlag.Yes
        keyRange = KeyRange.Key88
        phaseToggle = PhaseToggle.No
        portamentoToggle = PortamentoToggle.No
        // Latin1OrShiftJIS here, while SettingsPresetB uses Latin1. Both presets share
        // japanOverseasMode Oversease.
        textEncodingMode = TextEncodingMode.Latin1OrShiftJIS
        chordDetectFlag = ChordDetectFlag.No
        stemFlag = StemFlag.No
        karaokeFlag = KaraokeFlag.No
        cloudFlag = CloudFlag.No
        shareFlag = ShareFlag.No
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
        // Min5max500default120 here, while SettingsPresetB uses Min11max400default120. Only the
        // default120 part of the name is shared.
        clockRange = ClockRange.Min5max500default120
        soloToggle = SoloToggle.Yes
        muteGroupToggle = MuteGroupToggle.No
        pedalToggle = PedalToggle.No
        strumToggle = StrumToggle.No
        // bendRangeMode and minMaxTwelveMode are MinMax12 here and minMaxSixOrOff is No.
        // SettingsPresetB is the mirror image, with both of those No and minMaxSixOrOff at
        // MinMax6.
        bendRangeMode = BendRangeMode.MinMax12
        minMaxSixOrOff = MinMaxSixOrOff.No
        minMaxTwelveMode = MinMaxTwelveMode.MinMax12
        leftHandToggle = LeftHandToggle.Yes
        rightHandToggle = RightHandToggle.No
        splitPointToggle = SplitPointToggle.Yes
        layerVolumeToggle = LayerVolumeToggle.Yes
        octaveShiftToggle = OctaveShiftToggle.Yes
        duplexScaleMode = DuplexScaleMode.Yes
        snapFlag = SnapFlag.Yes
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
        monoToggle = MonoToggle.Yes
        syncToggle = SyncToggle.Yes
        multiVoiceMode = MultiVoiceMode.ByMultipleVoice
        omniToggle = OmniToggle.No
        layerToggle = LayerToggle.YesWhenLayerOn
        triStateLeftOn = TriStateLeftOn.YesWhenLeftOn
        fillInToggle = FillInToggle.No
        introToggle = IntroToggle.No
        endingToggle = EndingToggle.Yes
        syncStartToggle = SyncStartToggle.No
        syncStopToggle = SyncStopToggle.No
        // Max64 here, while SettingsPresetB uses Max127 for this property.
        maxSixtyFourMode = MaxSixtyFourMode.Max64
        connectionRequiredMidiMode = ConnectionRequiredMidiMode.No
        connectionRequiredRecordMode = ConnectionRequiredRecordMode.No
        levelPreset = LevelPreset.Default100
        compressorFlag = CompressorFlag.No
        vibratoFlag = VibratoFlag.Yes
        gridFlag = GridFlag.Yes
        wrapFlag = WrapFlag.Yes
        emojiFlag = EmojiFlag.Yes
    }
}
