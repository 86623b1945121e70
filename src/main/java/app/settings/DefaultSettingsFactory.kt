package app.settings

// AbilitySpec に対して仕様記入(デフォルト)のinitを生成するファイルです。
fun AbilitySpec.Companion.buildDefaultSettings(): AbilitySpec {
    // Builds a new AbilitySpec on every call and fills it in one apply block, so each caller gets
    // its own instance and changes to it do not reach later calls. Any AbilitySpec property not
    // assigned below keeps whatever AbilitySpec() gives it. buildAlternateSettings assigns the
    // same properties in the same order, which keeps the two lists comparable line by line.
    return AbilitySpec().apply {
        voiceSelectSupport = VoiceSelectSupport.Yes
        demoSongSupport = DemoSongSupport.No
        defaultPlusMinusMode = DefaultPlusMinusMode.No
        metronomeSupport = MetronomeSupport.Yes
        // Rhythm and style support are Yes here but No in buildAlternateSettings. repeatFlag below
        // splits the same way.
        rhythmSupport = RhythmSupport.Yes
        styleSupport = StyleSupport.Yes
        autoFlag = AutoFlag.No
        repeatFlag = RepeatFlag.Yes
        bassBoostFlag = BassBoostFlag.Yes
        latchFlag = LatchFlag.No
        fullOrLimitedScan = FullOrLimitedScan.Limited
        grammarFlag = GrammarFlag.No
        marginFlag = MarginFlag.No
        chipFlag = ChipFlag.No
        saturationFlag = SaturationFlag.No
        snapToggle = SnapToggle.No
        // This factory chooses BankMode.Bm64 and the alternate factory sets BankMode.No, so code
        // reading bankMode sees either value depending on which factory built the spec.
        bankMode = BankMode.Bm64
        clickToggle = ClickToggle.Yes
        // chordToggle is Yes only in this factory. clickToggle and splitToggle around it are Yes
        // in both.
        chordToggle = ChordToggle.Yes
        splitToggle = SplitToggle.Yes
        registrationRecallSupport = RegistrationRecallSupport.No
        // Mellow2ToBright2 here, against MellowBrightMode.No in the alternate factory.
        mellowBrightMode = MellowBrightMode.Mellow2ToBright2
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
        // The two factories choose different values for this property.
        cfxBosendorferMode = CfxBosendorferMode.CfxAndBosendorfer
        // pianoRoomSupport is Yes only in this factory.
        pianoRoomSupport = PianoRoomSupport.Yes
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
        // SoftHard2 here and SoftHard1 in buildAlternateSettings. Neither factory leaves
        // softHardMode at No.
        softHardMode = SoftHardMode.SoftHard2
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
        // tagFlag and glowFlag are Yes here and No in the alternate factory.
        tagFlag = TagFlag.Yes
        glowFlag = GlowFlag.Yes
        autoSaveToggle = AutoSaveToggle.No
        dampToggle = DampToggle.No
        arpToggle = ArpToggle.No
        attackToggle = AttackToggle.No
        aftertouchToggle = AftertouchToggle.Yes
        partMuteSupport = PartMuteSupport.Yes
        // partSelectSupport is Yes here and No in the alternate factory, while partMuteSupport is
        // Yes in both, so the two are set independently.
        partSelectSupport = PartSelectSupport.Yes
        songTempoSupport = SongTempoSupport.Yes
        songVolumeSupport = SongVolumeSupport.Yes
        songRepeatSupport = SongRepeatSupport.Yes
        loopFlag = LoopFlag.Yes
        // DefaultGainPreset offers both No and Default82. This factory takes No and the alternate
        // one takes Default82.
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
        // reverbFlag is No here and reverbToggle below is also No. The alternate factory turns
        // reverbFlag to Yes but keeps reverbToggle at No, so the two are separate settings.
        reverbFlag = ReverbFlag.No
        stereoFlag = StereoFlag.No
        syncFlag = SyncFlag.No
        shadowFlag = ShadowFlag.Yes
        defaultIndentPreset = DefaultIndentPreset.No
        rowFlag = RowFlag.No
        underlayFlag = UnderlayFlag.No
        // labelFlag and brightFlag stay No here. The alternate factory sets both to Yes.
        labelFlag = LabelFlag.No
        brightFlag = BrightFlag.No
        holdToggle = HoldToggle.No
        chorusToggle = ChorusToggle.Yes
        transposeToggle = TransposeToggle.No
        centerMode = CenterMode.Center100
        controllerRangeMode = ControllerRangeMode.No
        sustainRangeMode = SustainRangeMode.No
        // Max40 here, against Max127 in the alternate factory.
        controllerMaxMode = ControllerMaxMode.Max40
        duoModeSupport = DuoModeSupport.No
        keyTransposeSupport = KeyTransposeSupport.No
        octaveShiftSupport = OctaveShiftSupport.No
        accompanimentSupport = AccompanimentSupport.No
        multiPadSupport = MultiPadSupport.No
        // These four entries, from oneTouchSettingSupport through syncStopSupport, are Yes here
        // and all No in buildAlternateSettings.
        oneTouchSettingSupport = OneTouchSettingSupport.Yes
        chordFingeringSupport = ChordFingeringSupport.Yes
        syncStartSupport = SyncStartSupport.Yes
        syncStopSupport = SyncStopSupport.Yes
        visibleFlag = VisibleFlag.No
        // shuffleFlag, monoFlag and timestampFlag are Yes only in this factory. monoToggle stays
        // No in both.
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
        backupSupport = BackupSupport.No
        factoryResetSupport = FactoryResetSupport.No
        parameterLockSupport = ParameterLockSupport.Yes
        panelLockSupport = PanelLockSupport.No
        type1ConversionMode = Type1ConversionMode.No
        // DefaultClose here. The alternate factory uses DefaultDoorState.No.
        defaultDoorState = DefaultDoorState.DefaultClose
        // captionFlag, spellFlag and borderFlag are Yes here and No in the alternate factory.
        // hintFlag is No in both.
        captionFlag = CaptionFlag.Yes
        spellFlag = SpellFlag.Yes
        borderFlag = BorderFlag.Yes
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
        // bendRangeMode and minMaxTwelveMode both take MinMax12 here, while minMaxSixOrOff stays
        // No. The alternate factory uses MinMax6 for bendRangeMode and No for minMaxTwelveMode.
        bendRangeMode = BendRangeMode.MinMax12
        minMaxSixOrOff = MinMaxSixOrOff.No
        minMaxTwelveMode = MinMaxTwelveMode.MinMax12
        voiceEditSupport = VoiceEditSupport.Yes
        styleEditSupport = StyleEditSupport.No
        voiceListSupport = VoiceListSupport.Yes
        songListSupport = SongListSupport.Yes
        styleListSupport = StyleListSupport.Yes
        // This factory picks YesButNameIsDuplexScaleResonance and the alternate one picks plain
        // Yes, so the two are distinct values of DuplexScaleMode.
        duplexScaleMode = DuplexScaleMode.YesButNameIsDuplexScaleResonance
        snapFlag = SnapFlag.Yes
        // noiseGateFlag is Yes only in this factory.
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
        voiceAllocationMode = VoiceAllocationMode.ByMultipleVoice
        omniToggle = OmniToggle.No
        layerToggle = LayerToggle.No
        triStateLeftOn = TriStateLeftOn.No
        arpeggioSupport = ArpeggioSupport.No
        harmonySupport = HarmonySupport.No
        // guideModeSupport is Yes only in this factory.
        guideModeSupport = GuideModeSupport.Yes
        lessonSupport = LessonSupport.No
        playbackPositionSupport = PlaybackPositionSupport.No
        // PolyphonyLimitMode.Max64 here. The alternate factory sets No.
        polyphonyLimitMode = PolyphonyLimitMode.Max64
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
