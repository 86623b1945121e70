package app.settings7

/**
 * Holds the second fixed AbilitySpec preset. Its build extension has the same name and receiver as
 * the one in SettingsPresetA, so the object brought into scope decides which preset is returned.
 * For example, with(SettingsPresetB) { AbilitySpec.build() } yields this one.
 */
object SettingsPresetB {
    /**
     * JvmStatic exposes this to Java as a static method on SettingsPresetB, taking
     * AbilitySpec.Companion as its argument. Each call returns a newly constructed AbilitySpec,
     * and properties not assigned below keep their constructor values.
     */
    @JvmStatic
    fun AbilitySpec.Companion.build() = AbilitySpec().apply {
        // Assignments follow the same sequence as in SettingsPresetA so the presets stay
        // comparable line by line.
        accompanimentFlag = AccompanimentFlag.No
        registrationFlag = RegistrationFlag.No
        // No here, while SettingsPresetA uses DefaultPlus.
        defaultPlusMinusMode = DefaultPlusMinusMode.No
        duetFlag = DuetFlag.No
        lessonFlag = LessonFlag.Yes
        audioFlag = AudioFlag.No
        autoFlag = AutoFlag.No
        repeatFlag = RepeatFlag.No
        bassBoostFlag = BassBoostFlag.Yes
        latchFlag = LatchFlag.No
        // Limited here, while SettingsPresetA uses Full.
        fullOrLimitedScan = FullOrLimitedScan.Limited
        grammarFlag = GrammarFlag.No
        marginFlag = MarginFlag.No
        chipFlag = ChipFlag.No
        saturationFlag = SaturationFlag.No
        snapToggle = SnapToggle.No
        // Udbt01 here, while SettingsPresetA leaves bankMode at No.
        bankMode = BankMode.Udbt01
        clickToggle = ClickToggle.Yes
        chordToggle = ChordToggle.Yes
        splitToggle = SplitToggle.No
        presetRecallToggle = PresetRecallToggle.No
        mellowBrightMode = MellowBrightMode.No
        brillianceFlag = BrillianceFlag.No
        ambienceFlag = AmbienceFlag.No
        resonanceFlag = ResonanceFlag.No
        damperFlag = DamperFlag.No
        stringResonanceFlag = StringResonanceFlag.No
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
        presetStoreToggle = PresetStoreToggle.No
        keyOffFlag = KeyOffFlag.No
        lidFlag = LidFlag.No
        touchFlag = TouchFlag.No
        tuningFlag = TuningFlag.No
        maxTwoFourMode = MaxTwoFourMode.No
        cfxBosendorferMode = CfxBosendorferMode.No
        temperamentFlag = TemperamentFlag.No
        muteFlag = MuteFlag.No
        chorusFlag = ChorusFlag.No
        fullOrLimitedRange = FullOrLimitedRange.No
        voiceFlag = VoiceFlag.No
        previewFlag = PreviewFlag.No
        anchorFlag = AnchorFlag.Yes
        pulseFlag = PulseFlag.No
        muteToggle = MuteToggle.No
        velocityLimit = VelocityLimit.No
        retriggerToggle = RetriggerToggle.No
        defaultRangeMode = DefaultRangeMode.Default64
        minMaxThreeMode = MinMaxThreeMode.No
        duoFlag = DuoFlag.No
        softHardMode = SoftHardMode.SoftHard1
        dualFlag = DualFlag.No
        rhythmFlag = RhythmFlag.No
        styleFlag = StyleFlag.No
        songFlag = SongFlag.No
        audioRecordFlag = AudioRecordFlag.No
        midiRecordFlag = MidiRecordFlag.No
        tremoloFlag = TremoloFlag.No
        ditherFlag = DitherFlag.No
        holdFlag = HoldFlag.No
        titleFlag = TitleFlag.Yes
        footerFlag = FooterFlag.No
        cursorFlag = CursorFlag.No
        pinFlag = PinFlag.No
        accessLevel = AccessLevel.No
        pitchToggle = PitchToggle.Yes
        latchToggle = LatchToggle.Yes
        releaseToggle = ReleaseToggle.Yes
        metroToggle = MetroToggle.No
        bendToggle = BendToggle.No
        velocityToggle = VelocityToggle.No
        // OnlyPlayAndStop here, while SettingsPresetA uses Yes.
        pauseBehavior = PauseBehavior.OnlyPlayAndStop
        // ReceiveOnly here, while SettingsPresetA uses SendAndReceive.
        receiveSendMode = ReceiveSendMode.ReceiveOnly
        tempoToggle = TempoToggle.No
        countInToggle = CountInToggle.No
        guideToggle = GuideToggle.No
        partToggle = PartToggle.No
        scoreToggle = ScoreToggle.No
        lyricsToggle = LyricsToggle.No
        panFlag = PanFlag.Yes
        phaseFlag = PhaseFlag.No
        // Yes only in this preset, while SettingsPresetA sets DebugFlag.No.
        debugFlag = DebugFlag.Yes
        footnoteFlag = FootnoteFlag.No
        ligatureFlag = LigatureFlag.No
        focusFlag = FocusFlag.No
        tagFlag = TagFlag.Yes
        glowFlag = GlowFlag.Yes
        autoSaveToggle = AutoSaveToggle.No
        dampToggle = DampToggle.No
        arpToggle = ArpToggle.No
        attackToggle = AttackToggle.No
        aftertouchToggle = AftertouchToggle.Yes
        metronomeFlag = MetronomeFlag.Yes
        beatFlag = BeatFlag.No
        volumeFlag = VolumeFlag.Yes
        balanceFlag = BalanceFlag.Yes
        keyShiftFlag = KeyShiftFlag.Yes
        loopFlag = LoopFlag.Yes
        // Default64 here, while SettingsPresetA sets No. levelPreset is the reverse, No here and
        // Default100 there.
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
        playlistFlag = PlaylistFlag.No
        favoriteFlag = FavoriteFlag.No
        invertFlag = InvertFlag.No
        regionFlag = RegionFlag.Yes
        japanOverseasMode = JapanOverseasMode.Oversease
        maxCountMode = MaxCountMode.No
        // MapType2 here, while SettingsPresetA uses OneOriginToZeroOrigin.
        mapTypeMode = MapTypeMode.MapType2
        localControlFlag = LocalControlFlag.No
        // keyCountMode and keyRange are both No here and both Key88 in SettingsPresetA. The three
        // minimum settings that follow are also No here and Min0 there.
        keyCountMode = KeyCountMode.No
        minLayerMode = MinLayerMode.No
        minLeftOnMode = MinLeftOnMode.No
        minLevelSetting = MinLevelSetting.No
        echoFlag = EchoFlag.No
        fadeFlag = FadeFlag.No
        connectionRequiredSetting = ConnectionRequiredSetting.No
        connectionPolicy = ConnectionPolicy.No
        breakFlag = BreakFlag.No
        // layerMinMaxMode and minMaxMode agree on MinMax1 in this preset, matching the pairing
        // SettingsPresetA keeps with MinMax2.
        layerMinMaxMode = LayerMinMaxMode.MinMax1WhenLayerOn
        leftOnMode = LeftOnMode.No
        minMaxMode = MinMaxMode.MinMax1
        observationMode = ObservationMode.Yes
        sustainMode = SustainMode.No
        thruMode = ThruMode.No
        overdriveToggle = OverdriveToggle.No
        swingToggle = SwingToggle.No
        connectionMode = ConnectionMode.No
        timbreToggle = TimbreToggle.Yes
        speakerToggle = SpeakerToggle.No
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
        // controllerRangeMode and controllerMaxMode both use 10 here, while SettingsPresetA uses
        // 127 for both. sustainRangeMode stays No in this preset.
        controllerRangeMode = ControllerRangeMode.Max10WhenLayerOn
        sustainRangeMode = SustainRangeMode.No
        controllerMaxMode = ControllerMaxMode.Max10
        fingeringFlag = FingeringFlag.No
        noteNameFlag = NoteNameFlag.No
        chordNameFlag = ChordNameFlag.No
        connectionRequiredScoreMode = ConnectionRequiredScoreMode.No
        connectionRequiredAudioMode = ConnectionRequiredAudioMode.No
        keyGuideFlag = KeyGuideFlag.Yes
        lightGuideFlag = LightGuideFlag.No
        pianoRollFlag = PianoRollFlag.No
        waterfallFlag = WaterfallFlag.No
        visibleFlag = VisibleFlag.No
        shuffleFlag = ShuffleFlag.No
        monoFlag = MonoFlag.No
        timestampFlag = TimestampFlag.No
        // PcrOnly here, while SettingsPresetA uses Yes.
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
        quickPlayFlag = QuickPlayFlag.No
        abRepeatFlag = AbRepeatFlag.No
        speedFlag = SpeedFlag.Yes
        melodySuppressorFlag = MelodySuppressorFlag.Yes
        type1ConversionMode = Type1ConversionMode.No
        defaultDoorState = DefaultDoorState.No
        captionFlag = CaptionFlag.No
        spellFlag = SpellFlag.No
        borderFlag = BorderFlag.No
        hintFlag = HintFlag.No
        keyRange = KeyRange.No
        phaseToggle = PhaseToggle.No
        portamentoToggle = PortamentoToggle.No
        // Latin1 here, while SettingsPresetA uses Latin1OrShiftJIS, even though japanOverseasMode
        // is Oversease in both.
        textEncodingMode = TextEncodingMode.Latin1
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
        // Min11max400default120 here, while SettingsPresetA uses Min5max500default120.
        clockRange = ClockRange.Min11max400default120
        soloToggle = SoloToggle.Yes
        muteGroupToggle = MuteGroupToggle.Yes
        pedalToggle = PedalToggle.No
        strumToggle = StrumToggle.No
        bendRangeMode = BendRangeMode.No
        // MinMax6 is set only here. bendRangeMode and minMaxTwelveMode are No in this preset,
        // while SettingsPresetA sets both to MinMax12 and this one to No.
        minMaxSixOrOff = MinMaxSixOrOff.MinMax6
        minMaxTwelveMode = MinMaxTwelveMode.No
        leftHandToggle = LeftHandToggle.Yes
        rightHandToggle = RightHandToggle.No
        splitPointToggle = SplitPointToggle.No
        layerVolumeToggle = LayerVolumeToggle.Yes
        octaveShiftToggle = OctaveShiftToggle.Yes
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
        trackToggle = TrackToggle.Yes
        monoToggle = MonoToggle.Yes
        syncToggle = SyncToggle.Yes
        multiVoiceMode = MultiVoiceMode.ByMultipleVoice
        omniToggle = OmniToggle.No
        layerToggle = LayerToggle.YesWhenLayerOn
        triStateLeftOn = TriStateLeftOn.No
        fillInToggle = FillInToggle.No
        introToggle = IntroToggle.No
        endingToggle = EndingToggle.Yes
        syncStartToggle = SyncStartToggle.No
        syncStopToggle = SyncStopToggle.No
        // Max127 here, while SettingsPresetA uses Max64 for this property.
        maxSixtyFourMode = MaxSixtyFourMode.Max127
        connectionRequiredMidiMode = ConnectionRequiredMidiMode.No
        connectionRequiredRecordMode = ConnectionRequiredRecordMode.No
        levelPreset = LevelPreset.No
        compressorFlag = CompressorFlag.No
        vibratoFlag = VibratoFlag.No
        gridFlag = GridFlag.No
        wrapFlag = WrapFlag.No
        emojiFlag = EmojiFlag.No
    }
}
