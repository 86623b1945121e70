package app.settings7

// Builds an AbilitySpec filled with a fixed set of default values.
fun AbilitySpec.Companion.createDefaults(): AbilitySpec =
    AbilitySpec().apply {
        // Each call builds a separate AbilitySpec instance; apply runs every assignment below on
        // it and then returns that same instance. Because this is an extension on
        // AbilitySpec.Companion, it is called as AbilitySpec.createDefaults() with no existing
        // spec. A property not assigned here keeps whatever AbilitySpec() gives it. So a newly
        // added property still compiles without being listed, and silently takes that constructor
        // value. The semicolons only put several independent statements on one line; the line
        // breaks and grouping carry no meaning.
        powerFlag = PowerFlag.Yes; standbyFlag = StandbyFlag.No; defaultPlusMinusMode = DefaultPlusMinusMode.No; volumeFlag = VolumeFlag.Yes; balanceFlag = BalanceFlag.No
        touchFlag = TouchFlag.No; autoFlag = AutoFlag.No; repeatFlag = RepeatFlag.Yes; bassBoostFlag = BassBoostFlag.Yes; latchFlag = LatchFlag.No
        // fullOrLimitedScan is Limited while fullOrLimitedRange below is Full, and the Mode,
        // Output and Frame variants are No. Each is a separate property with its own enum type, so
        // one cannot be set from another's entries.
        fullOrLimitedScan = FullOrLimitedScan.Limited; grammarFlag = GrammarFlag.No; marginFlag = MarginFlag.No; chipFlag = ChipFlag.No; saturationFlag = SaturationFlag.No
        snapToggle = SnapToggle.No; bankMode = BankMode.No; clickToggle = ClickToggle.Yes; chordToggle = ChordToggle.No; splitToggle = SplitToggle.Yes
        presetToggle = PresetToggle.No; mellowBrightMode = MellowBrightMode.Mellow2ToBright2; sceneFlag = SceneFlag.No; styleFlag = StyleFlag.No
        tempoFlag = TempoFlag.No; tapFlag = TapFlag.No; countInFlag = CountInFlag.No; versionedToggleMode = VersionedToggleMode.No
        loopFlag = LoopFlag.No; beepFlag = BeepFlag.No; rulerFlag = RulerFlag.No; justifyFlag = JustifyFlag.No; thumbnailFlag = ThumbnailFlag.No; rippleFlag = RippleFlag.Yes
        // loopToggle is Yes although loopFlag above is No. Flag and Toggle properties sharing a
        // stem are assigned independently, as with mute, invert, preview, hold, tremolo, latch,
        // reverb, split, pan and snap, and they do not always match.
        loopToggle = LoopToggle.Yes; channelToggle = ChannelToggle.Yes; filterToggle = FilterToggle.Yes; panToggle = PanToggle.Yes; lfoToggle = LfoToggle.No
        legatoToggle = LegatoToggle.No; presetLockFlag = PresetLockFlag.No; registrationFlag = RegistrationFlag.No; freezeFlag = FreezeFlag.No; memoryFlag = MemoryFlag.No
        backupFlag = BackupFlag.No; maxTwoFourMode = MaxTwoFourMode.Max4; cfxBosendorferMode = CfxBosendorferMode.Cfx; lyricsFlag = LyricsFlag.Yes; scoreFlag = ScoreFlag.Yes
        muteFlag = MuteFlag.Yes; fullOrLimitedRange = FullOrLimitedRange.Full; voiceFlag = VoiceFlag.No; previewFlag = PreviewFlag.No; anchorFlag = AnchorFlag.Yes; pulseFlag = PulseFlag.Yes
        muteToggle = MuteToggle.Yes; velocityLimit = VelocityLimit.Max10; retriggerToggle = RetriggerToggle.Yes; defaultRangeMode = DefaultRangeMode.Default64; minMaxThreeMode = MinMaxThreeMode.No
        pedalFlag = PedalFlag.No; softHardMode = SoftHardMode.SoftHard2; damperFlag = DamperFlag.No; sostenutoFlag = SostenutoFlag.No; softPedalFlag = SoftPedalFlag.No
        tuningFlag = TuningFlag.Yes; temperamentFlag = TemperamentFlag.No; scaleFlag = ScaleFlag.No; tremoloFlag = TremoloFlag.No; ditherFlag = DitherFlag.Yes
        holdFlag = HoldFlag.No; titleFlag = TitleFlag.Yes; kerningFlag = KerningFlag.Yes; cursorFlag = CursorFlag.No; pinFlag = PinFlag.No; accessLevel = AccessLevel.No
        pitchToggle = PitchToggle.Yes; latchToggle = LatchToggle.Yes; releaseToggle = ReleaseToggle.Yes; metroToggle = MetroToggle.No; bendToggle = BendToggle.No
        velocityToggle = VelocityToggle.No; pauseBehavior = PauseBehavior.WithoutPause; receiveSendMode = ReceiveSendMode.SendAndReceive; duetFlag = DuetFlag.No
        dualFlag = DualFlag.No; layerFlag = LayerFlag.No; splitFlag = SplitFlag.No; accompanimentFlag = AccompanimentFlag.No; rhythmFlag = RhythmFlag.No
        panFlag = PanFlag.Yes; phaseFlag = PhaseFlag.Yes; debugFlag = DebugFlag.No; footerFlag = FooterFlag.No; ligatureFlag = LigatureFlag.No; focusFlag = FocusFlag.No
        tagFlag = TagFlag.No; glowFlag = GlowFlag.No; autoSaveToggle = AutoSaveToggle.No; dampToggle = DampToggle.No; arpToggle = ArpToggle.No; attackToggle = AttackToggle.No
        aftertouchToggle = AftertouchToggle.Yes; audioFlag = AudioFlag.Yes; recorderFlag = RecorderFlag.No; playbackFlag = PlaybackFlag.Yes
        // The Preset suffix does not fix which entries exist: defaultGainPreset takes Default82
        // and levelPreset Default100, while displayModePresets, songPartPresets and
        // defaultIndentPreset take Yes or No.
        songFlag = SongFlag.Yes; demoFlag = DemoFlag.Yes; cycleFlag = CycleFlag.Yes; defaultGainPreset = DefaultGainPreset.Default82
        clipFlag = ClipFlag.No; zoomFlag = ZoomFlag.No; headerFlag = HeaderFlag.No; hyphenFlag = HyphenFlag.No; selectFlag = SelectFlag.No; badgeFlag = BadgeFlag.No
        shineFlag = ShineFlag.No; invertToggle = InvertToggle.No; glideToggle = GlideToggle.No; keyboardToggle = KeyboardToggle.No; decayToggle = DecayToggle.No
        gateToggle = GateToggle.No; modWheelToggle = ModWheelToggle.No; pressureToggle = PressureToggle.No; sparkFlag = SparkFlag.No; micFlag = MicFlag.No
        harmonyFlag = HarmonyFlag.No; invertFlag = InvertFlag.No; speakerFlag = SpeakerFlag.Yes; japanOverseasMode = JapanOverseasMode.Oversease
        maxCountMode = MaxCountMode.No; mapTypeMode = MapTypeMode.OneOriginToZeroOrigin; localControlFlag = LocalControlFlag.No; keyCountMode = KeyCountMode.Key88
        minLayerMode = MinLayerMode.No; minLeftOnMode = MinLeftOnMode.No; minLevelSetting = MinLevelSetting.No; echoFlag = EchoFlag.No; fadeFlag = FadeFlag.No
        // connectionPolicy here and connectionPolicyAlt further down are separate properties; both
        // are No in these defaults.
        connectionRequiredSetting = ConnectionRequiredSetting.No; connectionPolicy = ConnectionPolicy.No; breakFlag = BreakFlag.No; layerMinMaxMode = LayerMinMaxMode.No
        leftOnMode = LeftOnMode.No; minMaxMode = MinMaxMode.No; observationMode = ObservationMode.No; sustainMode = SustainMode.No; thruMode = ThruMode.No
        overdriveToggle = OverdriveToggle.No; swingToggle = SwingToggle.No; connectionMode = ConnectionMode.No; timbreToggle = TimbreToggle.No; transposeFlag = TransposeFlag.No
        fineTuneFlag = FineTuneFlag.Yes; brillianceFlag = BrillianceFlag.No; ambienceFlag = AmbienceFlag.No; chorusFlag = ChorusFlag.No
        delayFlag = DelayFlag.No; rotaryFlag = RotaryFlag.No; vibratoFlag = VibratoFlag.No; portamentoFlag = PortamentoFlag.No
        resonanceFlag = ResonanceFlag.No; sustainVolumeMode = SustainVolumeMode.No; fullOrLimitedMode = FullOrLimitedMode.No; fullOrLimitedOutput = FullOrLimitedOutput.No
        fullOrLimitedFrame = FullOrLimitedFrame.No; cutoffFlag = CutoffFlag.No; columnFlag = ColumnFlag.No; overlayFlag = OverlayFlag.No; iconFlag = IconFlag.No
        dimFlag = DimFlag.No; previewToggle = PreviewToggle.No; holdToggle = HoldToggle.No; reverbToggle = ReverbToggle.No; octaveToggle = OctaveToggle.No
        tremoloToggle = TremoloToggle.No; humanizeToggle = HumanizeToggle.No; expressionToggle = ExpressionToggle.No; midiThruToggle = MidiThruToggle.No
        envelopeFlag = EnvelopeFlag.No; autoPowerOffFlag = AutoPowerOffFlag.No; sleepFlag = SleepFlag.No; displayFlag = DisplayFlag.No
        brightnessFlag = BrightnessFlag.No; contrastFlag = ContrastFlag.No; languageFlag = LanguageFlag.No; clockFlag = ClockFlag.No; timerFlag = TimerFlag.No
        enabledFlag = EnabledFlag.No; reverbFlag = ReverbFlag.No; stereoFlag = StereoFlag.Yes; syncFlag = SyncFlag.No; shadowFlag = ShadowFlag.No
        defaultIndentPreset = DefaultIndentPreset.No; rowFlag = RowFlag.No; underlayFlag = UnderlayFlag.No; labelFlag = LabelFlag.No; monoFlag = MonoFlag.Yes
        defaultDoorState = DefaultDoorState.No; centerMode = CenterMode.Center100; outlineFlag = OutlineFlag.No; connectionPolicyAlt = ConnectionPolicyAlt.No
        valueLimit = ValueLimit.Max127; boldFlag = BoldFlag.No; italicFlag = ItalicFlag.No; underlineFlag = UnderlineFlag.No
        strikeFlag = StrikeFlag.No; spacingFlag = SpacingFlag.No; wrapFlag = WrapFlag.Yes; visibleFlag = VisibleFlag.No; shuffleFlag = ShuffleFlag.No
        soloFlag = SoloFlag.No; timestampFlag = TimestampFlag.No; borderFlag = BorderFlag.No; markerFlag = MarkerFlag.No; scriptFlag = ScriptFlag.No
        pcrMode = PcrMode.Yes; fontFlag = FontFlag.Yes; arabicShapingMode = ArabicShapingMode.WithoutArabic; notationFlag = NotationFlag.Yes
        displayModePresets = DisplayModePresets.Yes; chordNameFlag = ChordNameFlag.Yes; fingeringFlag = FingeringFlag.Yes; guideFlag = GuideFlag.Yes
        lessonFlag = LessonFlag.Yes; practiceFlag = PracticeFlag.Yes; evaluationFlag = EvaluationFlag.Yes; songPartPresets = SongPartPresets.No
        partFlag = PartFlag.No; trackFlag = TrackFlag.Yes; channelFlag = ChannelFlag.No; programFlag = ProgramFlag.No
        closeBehavior = CloseBehavior.DefaultClose; bankSelectFlag = BankSelectFlag.Yes; controlChangeFlag = ControlChangeFlag.Yes; pitchBendFlag = PitchBendFlag.Yes
        sysExFlag = SysExFlag.No; clockSourceFlag = ClockSourceFlag.No; startStopFlag = StartStopFlag.No; songPositionFlag = SongPositionFlag.No
        textEncodingMode = TextEncodingMode.Latin1OrShiftJIS; fileFlag = FileFlag.No; folderFlag = FolderFlag.No; renameFlag = RenameFlag.No
        deleteFlag = DeleteFlag.No; copyFlag = CopyFlag.No; restrictedMode = RestrictedMode.No; formatFlag = FormatFlag.No
        exportFlag = ExportFlag.No; importFlag = ImportFlag.No; connectionMasterMode = ConnectionMasterMode.No; sortFlag = SortFlag.No
        filterFlag = FilterFlag.No; searchFlag = SearchFlag.No; favoriteFlag = FavoriteFlag.No; historyFlag = HistoryFlag.No; shortcutFlag = ShortcutFlag.No
        clockRange = ClockRange.Min5max500default120; metronomeFlag = MetronomeFlag.Yes; accentFlag = AccentFlag.No; subdivisionFlag = SubdivisionFlag.No
        // type1ConversionMode and shiftRange both take an entry named MinMax12, but from different
        // enum types, so changing one type's entries leaves the other untouched.
        timeSignatureFlag = TimeSignatureFlag.No; type1ConversionMode = Type1ConversionMode.MinMax12; octaveShiftFlag = OctaveShiftFlag.No; shiftRange = ShiftRange.MinMax12
        keyboardModeFlag = KeyboardModeFlag.Yes; touchCurveFlag = TouchCurveFlag.No; splitPointFlag = SplitPointFlag.Yes; voiceSelectFlag = VoiceSelectFlag.Yes
        voiceListFlag = VoiceListFlag.Yes; duplexScaleMode = DuplexScaleMode.Yes; snapFlag = SnapFlag.Yes; quickSetupFlag = QuickSetupFlag.No; meterFlag = MeterFlag.Yes
        liteMode = LiteMode.Yes; indentFlag = IndentFlag.Yes; streamFlag = StreamFlag.No; shareFlag = ShareFlag.No; uploadFlag = UploadFlag.No
        downloadFlag = DownloadFlag.No; updateFlag = UpdateFlag.No; resetFlag = ResetFlag.No; factoryFlag = FactoryFlag.No
        polyphonyFlag = PolyphonyFlag.Yes; voiceAllocationMode = VoiceAllocationMode.ByMultipleVoice; multiFlag = MultiFlag.No; groupFlag = GroupFlag.No
        linkFlag = LinkFlag.No; mirrorFlag = MirrorFlag.No; reverseFlag = ReverseFlag.No; stepFlag = StepFlag.Yes; quantizeFlag = QuantizeFlag.No
        // gridFlag is assigned Max64, not Yes or No, so GridFlag's entries go beyond those two
        // despite the Flag suffix.
        randomFlag = RandomFlag.No; gridFlag = GridFlag.Max64; reconnectMode = ReconnectMode.No; pairingMode = PairingMode.No
        levelPreset = LevelPreset.Default100; guestFlag = GuestFlag.No; accountFlag = AccountFlag.Yes; profileFlag = ProfileFlag.Yes
        settingsFlag = SettingsFlag.Yes; manualFlag = ManualFlag.Yes
    }
