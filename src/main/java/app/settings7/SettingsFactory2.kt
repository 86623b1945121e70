/*
 * Builds one AbilitySpec filled with a fixed set of constant values, through a single factory
 * function. SettingsFactory2 holds no fields. Its companion object exposes createSettings, which
 * Java code can call as a static method. The function constructs a fresh spec, assigns a named
 * constant to each property it lists in one straight run, and returns it. There is no branching,
 * validation or I/O, so the values written are the same on every call.
 */
package app.settings7

/**
 * Declared abstract, so the class itself cannot be instantiated. The shown entry point is the
 * companion's function, reached through the class name.
 */
abstract class SettingsFactory2
{
    companion object
    {
        // With @JvmStatic, Java callers get a real static method
        // SettingsFactory2.createSettings(...) instead of having to go through
        // SettingsFactory2.Companion. Kotlin callers see no difference.
        @JvmStatic
        fun createSettings(settingsFactory: AbilitySpec.Companion): AbilitySpec
        {
            // A new AbilitySpec is constructed on every call, so each caller receives its own
            // instance to keep or alter. Properties not assigned in the sequence below keep
            // whatever value the no-argument constructor gives them. A new property on AbilitySpec
            // needs a line here only if that value must be overridden.
            val spec = AbilitySpec()

            // Set ability settings.
            spec.toggleSettingB = ToggleSettingB.Yes
            spec.toggleSettingC = ToggleSettingC.No
            // Not every property is a Yes/No pair. Here and at later lines such as maxTwoFourMode
            // and cfxBosendorferMode, the type offers named choices. The constant written is the
            // whole decision, and nothing is computed from other settings.
            spec.defaultPlusMinusMode = DefaultPlusMinusMode.DefaultPlus
            spec.toggleSettingG = ToggleSettingG.Yes
            spec.toggleSettingH = ToggleSettingH.No
            spec.toggleSettingA = ToggleSettingA.No
            spec.autoFlag = AutoFlag.Yes
            spec.repeatFlag = RepeatFlag.Yes
            spec.bassBoostFlag = BassBoostFlag.Yes
            spec.latchFlag = LatchFlag.Yes
            // fullOrLimitedScan is one of five separate full-or-limited properties. This one and
            // fullOrLimitedRange get Full, while fullOrLimitedMode, fullOrLimitedOutput and
            // fullOrLimitedFrame further down get Limited. Each must be edited on its own line.
            spec.fullOrLimitedScan = FullOrLimitedScan.Full
            spec.grammarFlag = GrammarFlag.Yes
            spec.marginFlag = MarginFlag.Yes
            spec.chipFlag = ChipFlag.Yes
            spec.saturationFlag = SaturationFlag.Yes
            // snapToggle and snapFlag are distinct properties of distinct types: this one is Yes,
            // while snapFlag is set to No much later. This function does not keep similarly named
            // settings in step.
            spec.snapToggle = SnapToggle.Yes
            spec.bankMode = BankMode.No
            spec.clickToggle = ClickToggle.Yes
            spec.chordToggle = ChordToggle.Yes
            spec.splitToggle = SplitToggle.Yes
            spec.presetToggleA = PresetToggleA.Yes
            spec.mellowBrightMode = MellowBrightMode.No
            spec.toggleSettingC0 = ToggleSettingC0.No
            spec.toggleSettingD0 = ToggleSettingD0.No
            spec.toggleSettingE0 = ToggleSettingE0.No
            spec.toggleSettingG0 = ToggleSettingG0.No
            spec.toggleSettingH0 = ToggleSettingH0.Yes
            // The constant is taken as named from VersionedToggleMode. As with every line here,
            // choosing it involves no runtime check against anything else.
            spec.versionedToggleMode = VersionedToggleMode.YesFromSPCVersion1_0_7
            // glideFlag is No while glideToggle further down is Yes. The Flag and Toggle families
            // repeat many stems (mute, latch, pan, loop, reverb, tremolo, hold, chorus, clip,
            // stereo, sync, mono, invert, lock, scroll, vibrato, phase, repeat, preview), and the
            // values for one stem can differ between them.
            spec.glideFlag = GlideFlag.No
            spec.beepFlag = BeepFlag.Yes
            spec.rulerFlag = RulerFlag.Yes
            spec.justifyFlag = JustifyFlag.Yes
            spec.thumbnailFlag = ThumbnailFlag.Yes
            spec.rippleFlag = RippleFlag.Yes
            spec.loopToggle = LoopToggle.Yes
            spec.channelToggle = ChannelToggle.Yes
            spec.filterToggle = FilterToggle.Yes
            spec.panToggle = PanToggle.Yes
            spec.lfoToggle = LfoToggle.Yes
            spec.legatoToggle = LegatoToggle.Yes
            spec.presetToggleB = PresetToggleB.Yes
            spec.toggleSettingB1 = ToggleSettingB1.No
            spec.toggleSettingC1 = ToggleSettingC1.Yes
            spec.toggleSettingD1 = ToggleSettingD1.Yes
            spec.toggleSettingF1 = ToggleSettingF1.Yes
            spec.maxTwoFourMode = MaxTwoFourMode.Max2
            spec.cfxBosendorferMode = CfxBosendorferMode.Cfx
            spec.toggleSettingI1 = ToggleSettingI1.No
            spec.muteFlag = MuteFlag.Yes
            spec.chorusFlag = ChorusFlag.Yes
            spec.fullOrLimitedRange = FullOrLimitedRange.Full
            spec.voiceFlag = VoiceFlag.Yes
            spec.previewFlag = PreviewFlag.Yes
            spec.anchorFlag = AnchorFlag.Yes
            spec.pulseFlag = PulseFlag.Yes
            spec.muteToggle = MuteToggle.Yes
            // This function passes no number itself. Whatever value VelocityLimit.Max80, and
            // DefaultRangeMode.Default95 below it, carry comes from their own types.
            spec.velocityLimit = VelocityLimit.Max80
            spec.retriggerToggle = RetriggerToggle.Yes
            spec.defaultRangeMode = DefaultRangeMode.Default95
            spec.minMaxThreeMode = MinMaxThreeMode.No
            spec.toggleSettingC2 = ToggleSettingC2.Yes
            spec.softHardMode = SoftHardMode.No
            spec.toggleSettingE2 = ToggleSettingE2.Yes
            spec.toggleSettingF2 = ToggleSettingF2.Yes
            spec.toggleSettingG2 = ToggleSettingG2.Yes
            spec.toggleSettingH2 = ToggleSettingH2.No
            spec.toggleSettingI2 = ToggleSettingI2.No
            spec.toggleSettingJ2 = ToggleSettingJ2.Yes
            spec.tremoloFlag = TremoloFlag.Yes
            spec.ditherFlag = DitherFlag.Yes
            spec.holdFlag = HoldFlag.Yes
            spec.titleFlag = TitleFlag.Yes
            spec.kerningFlag = KerningFlag.Yes
            spec.cursorFlag = CursorFlag.Yes
            spec.pinFlag = PinFlag.Yes
            // accessLevel takes Limited, a named choice rather than Yes or No. restrictedMode, set
            // to Yes later, is a separate property and is not derived from this one.
            spec.accessLevel = AccessLevel.Limited
            spec.pitchToggle = PitchToggle.Yes
            spec.latchToggle = LatchToggle.Yes
            spec.releaseToggle = ReleaseToggle.Yes
            spec.metroToggle = MetroToggle.Yes
            spec.bendToggle = BendToggle.Yes
            spec.velocityToggle = VelocityToggle.Yes
            // pauseBehavior is assigned No like a plain flag, even though its type name does not
            // follow the Flag or Toggle pattern.
            spec.pauseBehavior = PauseBehavior.No
            spec.receiveSendMode = ReceiveSendMode.SendAndReceive
            spec.toggleSettingC3 = ToggleSettingC3.Yes
            spec.toggleSettingE3 = ToggleSettingE3.No
            spec.toggleSettingD3 = ToggleSettingD3.Yes
            spec.toggleSettingF3 = ToggleSettingF3.Yes
            spec.toggleSettingG3 = ToggleSettingG3.No
            spec.toggleSettingJ3 = ToggleSettingJ3.No
            spec.panFlag = PanFlag.Yes
            spec.phaseFlag = PhaseFlag.Yes
            spec.debugFlag = DebugFlag.No
            spec.footerFlag = FooterFlag.Yes
            spec.ligatureFlag = LigatureFlag.Yes
            spec.focusFlag = FocusFlag.Yes
            spec.tagFlag = TagFlag.Yes
            spec.glowFlag = GlowFlag.Yes
            spec.autoSaveToggle = AutoSaveToggle.Yes
            spec.dampToggle = DampToggle.No
            spec.arpToggle = ArpToggle.Yes
            spec.attackToggle = AttackToggle.No
            spec.aftertouchToggle = AftertouchToggle.Yes
            spec.toggleSettingF4 = ToggleSettingF4.Yes
            spec.toggleSettingG4 = ToggleSettingG4.No
            spec.toggleSettingH4 = ToggleSettingH4.Yes
            spec.toggleSettingI4 = ToggleSettingI4.Yes
            spec.toggleSettingJ4 = ToggleSettingJ4.Yes
            spec.loopFlag = LoopFlag.Yes
            // defaultGainPreset and levelPreset, set later, both receive a Default100 constant,
            // but from different types. Changing one leaves the other as written.
            spec.defaultGainPreset = DefaultGainPreset.Default100
            spec.clipFlag = ClipFlag.Yes
            spec.zoomFlag = ZoomFlag.Yes
            spec.headerFlag = HeaderFlag.Yes
            spec.hyphenFlag = HyphenFlag.Yes
            spec.selectFlag = SelectFlag.Yes
            spec.badgeFlag = BadgeFlag.Yes
            spec.shineFlag = ShineFlag.Yes
            spec.invertToggle = InvertToggle.Yes
            spec.glideToggle = GlideToggle.Yes
            spec.keyboardToggle = KeyboardToggle.Yes
            spec.decayToggle = DecayToggle.Yes
            spec.gateToggle = GateToggle.Yes
            spec.modWheelToggle = ModWheelToggle.Yes
            spec.pressureToggle = PressureToggle.Yes
            spec.sparkFlag = SparkFlag.No
            spec.toggleSettingH3 = ToggleSettingH3.No
            spec.toggleSettingI3 = ToggleSettingI3.No
            spec.invertFlag = InvertFlag.No
            spec.toggleSettingC5 = ToggleSettingC5.Yes
            spec.japanOverseasMode = JapanOverseasMode.JapanOverseas
            spec.maxCountMode = MaxCountMode.No
            spec.mapTypeMode = MapTypeMode.No
            spec.toggleSettingG5 = ToggleSettingG5.Yes
            // keyCountMode and keyRange, set later, are separate properties that each receive a
            // Key88 constant of their own type. Editing one does not affect the other.
            spec.keyCountMode = KeyCountMode.Key88
            // The three Min1 lines use three different types, so each value is set on its own even
            // though the constants share a name.
            spec.minLayerMode = MinLayerMode.Min1
            spec.minLeftOnMode = MinLeftOnMode.Min1
            spec.minLevelSetting = MinLevelSetting.Min1
            spec.echoFlag = EchoFlag.Yes
            spec.fadeFlag = FadeFlag.Yes
            spec.connectionRequiredSetting = ConnectionRequiredSetting.Yes
            spec.connectionPolicy = ConnectionPolicy.Yes
            spec.breakFlag = BreakFlag.Yes
            spec.layerMinMaxMode = LayerMinMaxMode.MinMax2
            spec.leftOnMode = LeftOnMode.Yes
            spec.minMaxMode = MinMaxMode.MinMax2
            spec.observationMode = ObservationMode.Yes
            spec.sustainMode = SustainMode.Yes
            spec.thruMode = ThruMode.No
            spec.overdriveToggle = OverdriveToggle.Yes
            spec.swingToggle = SwingToggle.Yes
            spec.connectionMode = ConnectionMode.Yes
            spec.timbreToggle = TimbreToggle.No
            spec.toggleSettingA6 = ToggleSettingA6.No
            spec.toggleSettingB6 = ToggleSettingB6.No
            spec.toggleSettingC6 = ToggleSettingC6.Yes
            spec.toggleSettingD6 = ToggleSettingD6.Yes
            spec.toggleSettingE6 = ToggleSettingE6.Yes
            spec.toggleSettingF6 = ToggleSettingF6.Yes
            spec.toggleSettingG6 = ToggleSettingG6.Yes
            spec.toggleSettingH6 = ToggleSettingH6.Yes
            spec.toggleSettingI6 = ToggleSettingI6.Yes
            spec.toggleSettingJ6 = ToggleSettingJ6.Yes
            spec.sustainVolumeMode = SustainVolumeMode.LimitedDetaultVolume
            spec.fullOrLimitedMode = FullOrLimitedMode.Limited
            spec.fullOrLimitedOutput = FullOrLimitedOutput.Limited
            spec.fullOrLimitedFrame = FullOrLimitedFrame.Limited
            spec.columnFlag = ColumnFlag.Yes
            spec.overlayFlag = OverlayFlag.Yes
            spec.iconFlag = IconFlag.Yes
            spec.dimFlag = DimFlag.Yes
            spec.previewToggle = PreviewToggle.Yes
            spec.reverbToggle = ReverbToggle.Yes
            spec.octaveToggle = OctaveToggle.Yes
            spec.tremoloToggle = TremoloToggle.Yes
            spec.humanizeToggle = HumanizeToggle.Yes
            spec.expressionToggle = ExpressionToggle.No
            spec.midiThruToggle = MidiThruToggle.No
            // Within the lettered toggleSetting series the assignments do not follow alphabetical
            // order; E3, for example, is written before D3. Combinations not assigned in this
            // function keep the constructor's value, so search by exact name when changing one.
            spec.toggleSettingA7 = ToggleSettingA7.No
            spec.toggleSettingB7 = ToggleSettingB7.Yes
            spec.toggleSettingC7 = ToggleSettingC7.Yes
            spec.toggleSettingD7 = ToggleSettingD7.Yes
            spec.toggleSettingE7 = ToggleSettingE7.Yes
            spec.toggleSettingF7 = ToggleSettingF7.Yes
            spec.toggleSettingG7 = ToggleSettingG7.Yes
            spec.toggleSettingH7 = ToggleSettingH7.Yes
            spec.toggleSettingI7 = ToggleSettingI7.Yes
            spec.enabledFlag = EnabledFlag.Yes
            spec.reverbFlag = ReverbFlag.No
            spec.stereoFlag = StereoFlag.Yes
            spec.syncFlag = SyncFlag.Yes
            spec.shadowFlag = ShadowFlag.Yes
            // defaultIndentPreset takes a named preset constant. The number in its name is part of
            // the identifier, and no arithmetic is done with it here.
            spec.defaultIndentPreset = DefaultIndentPreset.Default12
            spec.rowFlag = RowFlag.No
            spec.underlayFlag = UnderlayFlag.Yes
            spec.labelFlag = LabelFlag.Yes
            spec.brightFlag = BrightFlag.Yes
            spec.holdToggle = HoldToggle.Yes
            spec.chorusToggle = ChorusToggle.Yes
            spec.transposeToggle = TransposeToggle.Yes
            // The centre and maximum constants from here to controllerMaxMode are chosen purely by
            // name. Replacing one requires a member that its type already declares.
            spec.centerMode = CenterMode.Center65536
            spec.controllerRangeMode = ControllerRangeMode.Max127
            spec.sustainRangeMode = SustainRangeMode.Max127
            spec.controllerMaxMode = ControllerMaxMode.Max127
            spec.toggleSettingA8 = ToggleSettingA8.Yes
            spec.toggleSettingB8 = ToggleSettingB8.Yes
            spec.toggleSettingC8 = ToggleSettingC8.Yes
            spec.connectionRequiredModeD = ConnectionRequiredModeD.Yes
            spec.connectionRequiredModeE = ConnectionRequiredModeE.Yes
            spec.toggleSettingF8 = ToggleSettingF8.Yes
            spec.toggleSettingG8 = ToggleSettingG8.No
            spec.toggleSettingH8 = ToggleSettingH8.No
            spec.toggleSettingI8 = ToggleSettingI8.No
            spec.visibleFlag = VisibleFlag.No
            spec.shuffleFlag = ShuffleFlag.No
            spec.monoFlag = MonoFlag.No
            spec.timestampFlag = TimestampFlag.No
            spec.pcrMode = PcrMode.PcrOnly
            spec.outlineFlag = OutlineFlag.Yes
            spec.arabicShapingMode = ArabicShapingMode.Yes
            spec.tooltipFlag = TooltipFlag.No
            spec.contrastFlag = ContrastFlag.No
            spec.scrollToggle = ScrollToggle.No
            spec.delayToggle = DelayToggle.Yes
            spec.clipToggle = ClipToggle.Yes
            spec.stereoToggle = StereoToggle.Yes
            spec.vibratoToggle = VibratoToggle.Yes
            spec.holdPedalToggle = HoldPedalToggle.Yes
            spec.toggleSettingE9 = ToggleSettingE9.Yes
            spec.toggleSettingF9 = ToggleSettingF9.No
            spec.toggleSettingH9 = ToggleSettingH9.Yes
            spec.toggleSettingI9 = ToggleSettingI9.No
            spec.type1ConversionMode = Type1ConversionMode.No
            spec.defaultDoorState = DefaultDoorState.No
            spec.captionFlag = CaptionFlag.No
            spec.spellFlag = SpellFlag.No
            spec.borderFlag = BorderFlag.No
            spec.hintFlag = HintFlag.Yes
            spec.keyRange = KeyRange.Key88
            spec.phaseToggle = PhaseToggle.Yes
            spec.portamentoToggle = PortamentoToggle.No
            // textEncodingMode selects Latin1 by constant. This function does not encode any text
            // itself.
            spec.textEncodingMode = TextEncodingMode.Latin1
            spec.toggleSettingCA = ToggleSettingCA.Yes
            spec.toggleSettingDA = ToggleSettingDA.Yes
            spec.toggleSettingFA = ToggleSettingFA.Yes
            spec.toggleSettingGA = ToggleSettingGA.Yes
            spec.toggleSettingHA = ToggleSettingHA.Yes
            spec.restrictedMode = RestrictedMode.Yes
            spec.lockFlag = LockFlag.No
            // scrollFlag is Yes while scrollToggle, set earlier, is No. This is another pair of
            // like-named settings that this code sets independently.
            spec.scrollFlag = ScrollFlag.Yes
            spec.trebleBoostFlag = TrebleBoostFlag.Yes
            spec.meterFlag = MeterFlag.Yes
            // connectionMasterMode receives one choice from its own type. This is independent of
            // the Yes values given to the other connection properties above.
            spec.connectionMasterMode = ConnectionMasterMode.ConnectionRequiredAppIsMaster
            spec.connectionPolicyAlt = ConnectionPolicyAlt.Yes
            spec.accentFlag = AccentFlag.Yes
            spec.paddingFlag = PaddingFlag.Yes
            spec.enableToggle = EnableToggle.No
            spec.lockToggle = LockToggle.Yes
            // ClockRange is selected as a single constant whose name carries its limits. The
            // function neither validates nor clamps it, so a different range must be a member
            // ClockRange already offers.
            spec.clockRange = ClockRange.Min5max500default100
            spec.soloToggle = SoloToggle.No
            spec.muteGroupToggle = MuteGroupToggle.No
            spec.pedalToggle = PedalToggle.No
            spec.strumToggle = StrumToggle.No
            // bendRangeMode and minMaxTwelveMode both receive MinMax12 from their own types, while
            // minMaxSixOrOff between them is No. The three are edited separately.
            spec.bendRangeMode = BendRangeMode.MinMax12
            spec.minMaxSixOrOff = MinMaxSixOrOff.No
            spec.minMaxTwelveMode = MinMaxTwelveMode.MinMax12
            spec.toggleSettingCB = ToggleSettingCB.Yes
            spec.toggleSettingFB = ToggleSettingFB.Yes
            spec.toggleSettingGB = ToggleSettingGB.Yes
            spec.toggleSettingHB = ToggleSettingHB.Yes
            spec.toggleSettingIB = ToggleSettingIB.Yes
            spec.duplexScaleMode = DuplexScaleMode.No
            spec.snapFlag = SnapFlag.No
            spec.noiseGateFlag = NoiseGateFlag.No
            spec.blinkFlag = BlinkFlag.Yes
            spec.liteMode = LiteMode.Yes
            spec.indentFlag = IndentFlag.Yes
            spec.symbolFlag = SymbolFlag.Yes
            spec.spacingFlag = SpacingFlag.Yes
            spec.stickerFlag = StickerFlag.Yes
            spec.showToggle = ShowToggle.Yes
            spec.repeatToggle = RepeatToggle.Yes
            spec.trackToggle = TrackToggle.No
            spec.monoToggle = MonoToggle.Yes
            spec.syncToggle = SyncToggle.Yes
            // voiceMode2 receives a named choice instead of Yes or No, in the same way as the
            // other multi-valued types in this sequence.
            spec.voiceMode2 = VoiceMode2.BySingleVoice
            spec.omniToggle = OmniToggle.Yes
            spec.layerToggle = LayerToggle.Yes
            spec.triStateLeftOn = TriStateLeftOn.Yes
            spec.toggleSettingBC = ToggleSettingBC.No
            spec.toggleSettingCC = ToggleSettingCC.No
            spec.toggleSettingDC = ToggleSettingDC.Yes
            spec.toggleSettingEC = ToggleSettingEC.Yes
            spec.toggleSettingFC = ToggleSettingFC.Yes
            spec.maxSixtyFourMode = MaxSixtyFourMode.Max127
            spec.connectionRequiredModeH = ConnectionRequiredModeH.Yes
            spec.connectionRequiredModeI = ConnectionRequiredModeI.Yes
            spec.levelPreset = LevelPreset.Default100
            spec.compressorFlag = CompressorFlag.No
            spec.vibratoFlag = VibratoFlag.Yes
            spec.gridFlag = GridFlag.Yes
            spec.wrapFlag = WrapFlag.Yes
            spec.emojiFlag = EmojiFlag.Yes
            // The same mutable instance built above is returned, so later assignments by the
            // caller change that object directly. A second call yields a separate instance
            // carrying the values written above.
            return spec
        }
    }
}
