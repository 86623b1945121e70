package app.settings

// AbilitySpec に対して仕様記入(別案)のinitを生成するファイルです。
fun AbilitySpec.Companion.buildAlternateSettings(): AbilitySpec {
    // This function has the same shape as buildDefaultSettings: a new AbilitySpec on every call,
    // filled by one apply block, with the same properties in the same order. Unassigned properties
    // keep what AbilitySpec() gives them. The notes below mark where this set departs from the
    // default factory.
    return AbilitySpec().apply {
        voiceSelectSupport = VoiceSelectSupport.Yes
        demoSongSupport = DemoSongSupport.No
        defaultPlusMinusMode = DefaultPlusMinusMode.No
        metronomeSupport = MetronomeSupport.Yes
        // Rhythm and style support are No here, against Yes in buildDefaultSettings. repeatFlag
        // below is No for the same split.
        rhythmSupport = RhythmSupport.No
        styleSupport = StyleSupport.No
        autoFlag = AutoFlag.No
        repeatFlag = RepeatFlag.No
        bassBoostFlag = BassBoostFlag.Yes
        latchFlag = LatchFlag.No
        fullOrLimitedScan = FullOrLimitedScan.Limited
        grammarFlag = GrammarFlag.No
        marginFlag = MarginFlag.No
        chipFlag = ChipFlag.No
        saturationFlag = SaturationFlag.No
        snapToggle = SnapToggle.No
        // BankMode.No here. The default factory uses Bm64.
        bankMode = BankMode.No
        clickToggle = ClickToggle.Yes
        // chordToggle is No here, though clickToggle and splitToggle stay Yes as in the default
        // factory.
        chordToggle = ChordToggle.No
        splitToggle = SplitToggle.Yes
        registrationRecallSupport = RegistrationRecallSupport.No
        // MellowBrightMode.No here, where the default factory sets Mellow2ToBright2.
        mellowBrightMode = MellowBrightMode.No
        touchCurveSupport = TouchCurveSupport.No
        dualVoiceSupport = DualVoiceSupport.No
        splitPointSupport = SplitPointSupport.No
        masterTuneSupport = MasterTuneSupport.No
        scaleTuneSupport = ScaleTuneSupport.No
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
        registrationStoreSupport = RegistrationStoreSupport.No
        localControlSupport = LocalControlSupport.No
        autoPowerOffSupport = AutoPowerOffSupport.No
        speakerSupport = SpeakerSupport.No
        headphoneModeSupport = HeadphoneModeSupport.No
        maxTwoFourMode = MaxTwoFourMode.Max4
        // This property takes a different value here than in buildDefaultSettings.
        // pianoRoomSupport on the next line is No here and Yes there.
        cfxBosendorferMode = CfxBosendorferMode.Cfx
        pianoRoomSupport = PianoRoomSupport.No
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
        damperResonanceSupport = DamperResonanceSupport.No
        // SoftHard1 here. The default factory uses SoftHard2.
        softHardMode = SoftHardMode.SoftHard1
        stringResonanceSupport = StringResonanceSupport.No
        keyOffSampleSupport = KeyOffSampleSupport.No
        lidPositionSupport = LidPositionSupport.No
        songRecordingSupport = SongRecordingSupport.Yes
        audioRecordingSupport = AudioRecordingSupport.No
        audioPlaybackSupport = AudioPlaybackSupport.No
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
        bluetoothAudioSupport = BluetoothAudioSupport.No
        usbAudioSupport = UsbAudioSupport.No
        usbMidiSupport = UsbMidiSupport.No
        wirelessLanSupport = WirelessLanSupport.No
        lyricsDisplaySupport = LyricsDisplaySupport.No
        scoreDisplaySupport = ScoreDisplaySupport.No
        panFlag = PanFlag.Yes
        phaseFlag = PhaseFlag.Yes
        debugFlag = DebugFlag.No
        footerFlag = FooterFlag.No
        ligatureFlag = LigatureFlag.No
        focusFlag = FocusFlag.No
        // tagFlag and glowFlag are No here and Yes in the default factory.
        tagFlag = TagFlag.No
        glowFlag = GlowFlag.No
        autoSaveToggle = AutoSaveToggle.No
        dampToggle = DampToggle.No
        arpToggle = ArpToggle.No
        attackToggle = AttackToggle.No
        aftertouchToggle = AftertouchToggle.Yes
        partMuteSupport = PartMuteSupport.Yes
        // partSelectSupport is No here while partMuteSupport stays Yes, so the two do not follow
        // each other.
        partSelectSupport = PartSelectSupport.No
        songTempoSupport = SongTempoSupport.Yes
        songVolumeSupport = SongVolumeSupport.Yes
        songRepeatSupport = SongRepeatSupport.Yes
        loopFlag = LoopFlag.Yes
        // This factory chooses Default82, while the default factory leaves defaultGainPreset at
        // No.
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
        chordDisplaySupport = ChordDisplaySupport.No
        guideLampSupport = GuideLampSupport.No
        invertFlag = InvertFlag.No
        midiChannelSupport = MidiChannelSupport.Yes
        japanOverseasMode = JapanOverseasMode.Oversease
        maxCountMode = MaxCountMode.No
        mapTypeMode = MapTypeMode.OneOriginToZeroOrigin
        programChangeSupport = ProgramChangeSupport.No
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
        effectTypeSupport = EffectTypeSupport.No
        effectDepthSupport = EffectDepthSupport.Yes
        variationEffectSupport = VariationEffectSupport.No
        insertionEffectSupport = InsertionEffectSupport.No
        masterEqSupport = MasterEqSupport.No
        stereoOptimizerSupport = StereoOptimizerSupport.No
        intelligentAcousticControlSupport = IntelligentAcousticControlSupport.No
        acousticOptimizerSupport = AcousticOptimizerSupport.No
        binauralSamplingSupport = BinauralSamplingSupport.No
        enhancerSupport = EnhancerSupport.No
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
        micInputSupport = MicInputSupport.No
        auxInputSupport = AuxInputSupport.No
        auxOutputSupport = AuxOutputSupport.No
        lineOutputSupport = LineOutputSupport.No
        footSwitchSupport = FootSwitchSupport.No
        softPedalSupport = SoftPedalSupport.No
        sostenutoPedalSupport = SostenutoPedalSupport.No
        pedalAssignSupport = PedalAssignSupport.No
        halfPedalSupport = HalfPedalSupport.No
        enabledFlag = EnabledFlag.No
        // reverbFlag becomes Yes here while reverbToggle stays No, so the two are set
        // independently.
        reverbFlag = ReverbFlag.Yes
        stereoFlag = StereoFlag.No
        syncFlag = SyncFlag.No
        shadowFlag = ShadowFlag.Yes
        defaultIndentPreset = DefaultIndentPreset.No
        rowFlag = RowFlag.No
        underlayFlag = UnderlayFlag.No
        // labelFlag and brightFlag are Yes only in this factory.
        labelFlag = LabelFlag.Yes
        brightFlag = BrightFlag.Yes
        holdToggle = HoldToggle.No
        chorusToggle = ChorusToggle.Yes
        transposeToggle = TransposeToggle.No
        centerMode = CenterMode.Center100
        controllerRangeMode = ControllerRangeMode.No
        sustainRangeMode = SustainRangeMode.No
        // Max127 here, against Max40 in buildDefaultSettings.
        controllerMaxMode = ControllerMaxMode.Max127
        duoModeSupport = DuoModeSupport.No
        keyTransposeSupport = KeyTransposeSupport.No
        octaveShiftSupport = OctaveShiftSupport.No
        accompanimentSupport = AccompanimentSupport.No
        multiPadSupport = MultiPadSupport.No
        // All four entries from oneTouchSettingSupport through syncStopSupport are No here and Yes
        // in the default factory.
        oneTouchSettingSupport = OneTouchSettingSupport.No
        chordFingeringSupport = ChordFingeringSupport.No
        syncStartSupport = SyncStartSupport.No
        syncStopSupport = SyncStopSupport.No
        visibleFlag = VisibleFlag.No
        // shuffleFlag, monoFlag and timestampFlag are No here and Yes in the default factory.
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
        backupSupport = BackupSupport.No
        factoryResetSupport = FactoryResetSupport.No
        parameterLockSupport = ParameterLockSupport.Yes
        panelLockSupport = PanelLockSupport.No
        type1ConversionMode = Type1ConversionMode.No
        // DefaultDoorState.No here. The default factory uses DefaultClose.
        defaultDoorState = DefaultDoorState.No
        // captionFlag, spellFlag and borderFlag drop to No here. All three are Yes in the default
        // factory.
        captionFlag = CaptionFlag.No
        spellFlag = SpellFlag.No
        borderFlag = BorderFlag.No
        hintFlag = HintFlag.No
        keyRange = KeyRange.No
        phaseToggle = PhaseToggle.No
        portamentoToggle = PortamentoToggle.No
        textEncodingMode = TextEncodingMode.Latin1OrShiftJIS
        displayLanguageSupport = DisplayLanguageSupport.No
        brightnessSupport = BrightnessSupport.No
        keyTouchSoundSupport = KeyTouchSoundSupport.No
        startupVoiceSupport = StartupVoiceSupport.No
        fileNameSupport = FileNameSupport.No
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
        clockRange = ClockRange.Min5max500default120
        soloToggle = SoloToggle.Yes
        muteGroupToggle = MuteGroupToggle.No
        pedalToggle = PedalToggle.No
        songChannelSupport = SongChannelSupport.No
        // MinMax6 here and MinMax12 in the default factory. minMaxTwelveMode just below is No here
        // rather than MinMax12, and minMaxSixOrOff stays No even with MinMax6 chosen.
        bendRangeMode = BendRangeMode.MinMax6
        minMaxSixOrOff = MinMaxSixOrOff.No
        minMaxTwelveMode = MinMaxTwelveMode.No
        voiceEditSupport = VoiceEditSupport.Yes
        styleEditSupport = StyleEditSupport.No
        voiceListSupport = VoiceListSupport.Yes
        songListSupport = SongListSupport.Yes
        styleListSupport = StyleListSupport.Yes
        // Plain Yes here. The default factory uses YesButNameIsDuplexScaleResonance, a separate
        // value of DuplexScaleMode.
        duplexScaleMode = DuplexScaleMode.Yes
        snapFlag = SnapFlag.Yes
        // noiseGateFlag is No here and Yes in the default factory.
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
        voiceAllocationMode = VoiceAllocationMode.ByMultipleVoice
        omniToggle = OmniToggle.No
        layerToggle = LayerToggle.No
        triStateLeftOn = TriStateLeftOn.No
        arpeggioSupport = ArpeggioSupport.No
        harmonySupport = HarmonySupport.No
        // guideModeSupport is No here and Yes in the default factory.
        guideModeSupport = GuideModeSupport.No
        lessonSupport = LessonSupport.No
        playbackPositionSupport = PlaybackPositionSupport.No
        // PolyphonyLimitMode.No here. The default factory sets Max64.
        polyphonyLimitMode = PolyphonyLimitMode.No
        markerSupport = MarkerSupport.No
        trackMuteSupport = TrackMuteSupport.No
        levelPreset = LevelPreset.Default100
        compressorFlag = CompressorFlag.No
        vibratoFlag = VibratoFlag.Yes
        gridFlag = GridFlag.Yes
        wrapFlag = WrapFlag.Yes
        emojiFlag = EmojiFlag.Yes
    }
}
