/*
 * Builds one AbilitySpec with a fixed default for each of its settings and hands it back. The
 * companion function creates the object with AbilitySpec's no-argument constructor. Kotlin's apply
 * then runs the block of assignments with that new object as receiver and returns the object
 * itself, so callers get the configured instance. A fresh AbilitySpec is created on every call, so
 * a caller that edits the result does not change the defaults seen by later callers. Because the
 * function is JvmStatic inside a companion, Java code calls it as a static method of
 * SettingsDefaults5, and no instance of the class is needed.
 */
package app.settings7

/**
 * Being abstract, SettingsDefaults5 cannot be instantiated directly. It declares nothing outside
 * its companion, so in this code it serves only to hold createDefaults.
 */
abstract class SettingsDefaults5{
    /**
     * Companion members are reached through the class name, so Kotlin callers write
     * SettingsDefaults5.createDefaults(...) without creating any object.
     */
    companion object {
        /**
         * This annotation also exposes createDefaults to Java as a static method of
         * SettingsDefaults5 itself. Without it, Java callers would have to go through
         * SettingsDefaults5.Companion.
         */
        @JvmStatic
        fun createDefaults(settingsFactory: AbilitySpec.Companion) = AbilitySpec().apply {
                // Inside apply, unqualified names resolve to the new AbilitySpec, so each line
                // sets one property on the object being returned. Each right-hand side is a
                // constant of the enum named after its property, so every default here is a named
                // choice rather than a raw number or string.
                toggleSettingB = ToggleSettingB.No
                toggleSettingC = ToggleSettingC.No
                defaultPlusMinusMode = DefaultPlusMinusMode.No
                toggleSettingG = ToggleSettingG.Yes
                toggleSettingH = ToggleSettingH.No
                toggleSettingA = ToggleSettingA.No
                autoFlag = AutoFlag.No
                repeatFlag = RepeatFlag.No
                bassBoostFlag = BassBoostFlag.Yes
                latchFlag = LatchFlag.No
                // Not every setting is a Yes/No pair. This one and several below pick other named
                // constants, such as Full, Max4 or SendAndReceive, so changing such a default
                // means choosing among that enum's own constants.
                fullOrLimitedScan = FullOrLimitedScan.Full
                grammarFlag = GrammarFlag.No
                marginFlag = MarginFlag.No
                chipFlag = ChipFlag.No
                saturationFlag = SaturationFlag.No
                snapToggle = SnapToggle.No
                bankMode = BankMode.No
                clickToggle = ClickToggle.Yes
                chordToggle = ChordToggle.Yes
                splitToggle = SplitToggle.No
                presetToggleA = PresetToggleA.Yes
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
                // Digits in constants such as Max4, Max10 and Default64 are only part of the enum
                // names. This function does no arithmetic with them and stores only the constant.
                maxTwoFourMode = MaxTwoFourMode.Max4
                cfxBosendorferMode = CfxBosendorferMode.No
                toggleSettingI1 = ToggleSettingI1.No
                // muteFlag here and muteToggle a few lines down are separate properties with
                // separate enums. Both default to Yes, and each must be changed on its own. The
                // same holds for the other Flag/Toggle pairs in this block, such as loop, hold and
                // reverb.
                muteFlag = MuteFlag.Yes
                chorusFlag = ChorusFlag.Yes
                fullOrLimitedRange = FullOrLimitedRange.Full
                voiceFlag = VoiceFlag.No
                previewFlag = PreviewFlag.No
                anchorFlag = AnchorFlag.Yes
                pulseFlag = PulseFlag.Yes
                muteToggle = MuteToggle.Yes
                velocityLimit = VelocityLimit.Max10
                retriggerToggle = RetriggerToggle.Yes
                defaultRangeMode = DefaultRangeMode.Default64
                minMaxThreeMode = MinMaxThreeMode.No
                toggleSettingC2 = ToggleSettingC2.No
                softHardMode = SoftHardMode.SoftHard2
                toggleSettingE2 = ToggleSettingE2.No
                toggleSettingF2 = ToggleSettingF2.No
                toggleSettingG2 = ToggleSettingG2.No
                toggleSettingH2 = ToggleSettingH2.Yes
                toggleSettingI2 = ToggleSettingI2.No
                toggleSettingJ2 = ToggleSettingJ2.Yes
                tremoloFlag = TremoloFlag.Yes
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
                bendToggle = BendToggle.Yes
                velocityToggle = VelocityToggle.No
                pauseBehavior = PauseBehavior.Yes
                // This is a multi-way choice rather than Yes/No; the default picks SendAndReceive.
                receiveSendMode = ReceiveSendMode.SendAndReceive
                toggleSettingC3 = ToggleSettingC3.Yes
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
                tagFlag = TagFlag.Yes
                glowFlag = GlowFlag.Yes
                autoSaveToggle = AutoSaveToggle.Yes
                dampToggle = DampToggle.No
                arpToggle = ArpToggle.No
                attackToggle = AttackToggle.No
                aftertouchToggle = AftertouchToggle.Yes
                toggleSettingF4 = ToggleSettingF4.Yes
                toggleSettingG4 = ToggleSettingG4.Yes
                toggleSettingH4 = ToggleSettingH4.Yes
                toggleSettingI4 = ToggleSettingI4.Yes
                toggleSettingJ4 = ToggleSettingJ4.Yes
                loopFlag = LoopFlag.Yes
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
                // The constant is written exactly as the JapanOverseasMode enum declares it, so
                // any rename in that enum must be matched here.
                japanOverseasMode = JapanOverseasMode.Oversease
                maxCountMode = MaxCountMode.No
                // The default for mapTypeMode is OneOriginToZeroOrigin. This function only stores
                // that choice and does not convert any values itself.
                mapTypeMode = MapTypeMode.OneOriginToZeroOrigin
                toggleSettingG5 = ToggleSettingG5.No
                // keyCountMode and keyRange, set further down, both default to Key88. They are
                // distinct properties of distinct enums, so changing one default leaves the other
                // at Key88.
                keyCountMode = KeyCountMode.Key88
                // Several defaults, here and further down, pick constants ending in WhenLayerOn or
                // WhenLeftOn. layerToggle and triStateLeftOn themselves are assigned near the end
                // of the block. This function only stores each choice and never checks these
                // settings against each other.
                minLayerMode = MinLayerMode.Min0WhenLayerOn
                minLeftOnMode = MinLeftOnMode.Min0WhenLeftOn
                minLevelSetting = MinLevelSetting.Min0
                echoFlag = EchoFlag.No
                fadeFlag = FadeFlag.No
                // Every connection-related default in this block is No. That covers
                // connectionRequiredSetting, connectionPolicy, connectionMode,
                // ConnectionRequiredModeD/E/H/I, connectionMasterMode and connectionPolicyAlt.
                connectionRequiredSetting = ConnectionRequiredSetting.No
                connectionPolicy = ConnectionPolicy.No
                breakFlag = BreakFlag.No
                // layerMinMaxMode, leftOnMode and minMaxMode are three separate enums. Their
                // defaults are chosen independently here, though their constant names mirror one
                // another.
                layerMinMaxMode = LayerMinMaxMode.MinMax2WhenLayerOn
                leftOnMode = LeftOnMode.YesWhenLeftOn
                minMaxMode = MinMaxMode.MinMax2
                observationMode = ObservationMode.Yes
                sustainMode = SustainMode.Yes
                thruMode = ThruMode.No
                overdriveToggle = OverdriveToggle.No
                swingToggle = SwingToggle.No
                connectionMode = ConnectionMode.No
                timbreToggle = TimbreToggle.Yes
                toggleSettingA6 = ToggleSettingA6.Yes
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
                // Center100 is a named constant of CenterMode. As elsewhere, only the constant is
                // stored, and nothing here turns it into a number.
                centerMode = CenterMode.Center100
                // controllerRangeMode, sustainRangeMode and controllerMaxMode each default to
                // their Max127 variant, one per layer, left-on or plain case. Keep them in step
                // when changing any of them, since nothing here links them.
                controllerRangeMode = ControllerRangeMode.Max127WhenLayerOn
                sustainRangeMode = SustainRangeMode.Max127WhenLeftOn
                controllerMaxMode = ControllerMaxMode.Max127
                toggleSettingA8 = ToggleSettingA8.No
                toggleSettingB8 = ToggleSettingB8.No
                toggleSettingC8 = ToggleSettingC8.No
                connectionRequiredModeD = ConnectionRequiredModeD.No
                connectionRequiredModeE = ConnectionRequiredModeE.No
                toggleSettingF8 = ToggleSettingF8.Yes
                toggleSettingG8 = ToggleSettingG8.No
                toggleSettingH8 = ToggleSettingH8.Yes
                toggleSettingI8 = ToggleSettingI8.Yes
                visibleFlag = VisibleFlag.Yes
                shuffleFlag = ShuffleFlag.Yes
                monoFlag = MonoFlag.Yes
                timestampFlag = TimestampFlag.Yes
                pcrMode = PcrMode.Yes
                outlineFlag = OutlineFlag.Yes
                // arabicShapingMode and, further down, textEncodingMode are multi-way enums. Their
                // defaults are WithoutArabic and Latin1OrShiftJIS rather than a Yes/No value.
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
                toggleSettingF9 = ToggleSettingF9.Yes
                toggleSettingH9 = ToggleSettingH9.Yes
                toggleSettingI9 = ToggleSettingI9.No
                type1ConversionMode = Type1ConversionMode.No
                defaultDoorState = DefaultDoorState.No
                captionFlag = CaptionFlag.No
                spellFlag = SpellFlag.No
                borderFlag = BorderFlag.No
                hintFlag = HintFlag.Yes
                // This is the second Key88 default, on keyRange. It is assigned separately from
                // keyCountMode above.
                keyRange = KeyRange.Key88
                phaseToggle = PhaseToggle.No
                portamentoToggle = PortamentoToggle.Yes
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
                // The numbers in this constant's name are not used as values by this code. Only
                // the ClockRange constant is stored, so any minimum, maximum or default it stands
                // for is applied elsewhere, if at all.
                clockRange = ClockRange.Min5max500default120
                soloToggle = SoloToggle.Yes
                muteGroupToggle = MuteGroupToggle.No
                pedalToggle = PedalToggle.No
                strumToggle = StrumToggle.No
                // bendRangeMode and minMaxTwelveMode both default to MinMax12, while
                // minMaxSixOrOff, between them, defaults to No. The three are independent
                // properties.
                bendRangeMode = BendRangeMode.MinMax12
                minMaxSixOrOff = MinMaxSixOrOff.No
                minMaxTwelveMode = MinMaxTwelveMode.MinMax12
                toggleSettingCB = ToggleSettingCB.Yes
                toggleSettingFB = ToggleSettingFB.No
                toggleSettingGB = ToggleSettingGB.Yes
                toggleSettingHB = ToggleSettingHB.Yes
                toggleSettingIB = ToggleSettingIB.Yes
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
                // voiceMode2 defaults to ByMultipleVoice while monoToggle just above defaults to
                // Yes. This function does not reconcile the two; it stores each default as
                // written.
                voiceMode2 = VoiceMode2.ByMultipleVoice
                omniToggle = OmniToggle.No
                // layerToggle uses the three-way constant YesWhenLayerOn rather than plain Yes.
                // triStateLeftOn below likewise uses YesWhenLeftOn.
                layerToggle = LayerToggle.YesWhenLayerOn
                triStateLeftOn = TriStateLeftOn.YesWhenLeftOn
                toggleSettingBC = ToggleSettingBC.No
                toggleSettingCC = ToggleSettingCC.No
                toggleSettingDC = ToggleSettingDC.Yes
                toggleSettingEC = ToggleSettingEC.No
                toggleSettingFC = ToggleSettingFC.No
                // maxSixtyFourMode takes its Max64 constant. As with the other Max constants, no
                // numeric check is made here.
                maxSixtyFourMode = MaxSixtyFourMode.Max64
                connectionRequiredModeH = ConnectionRequiredModeH.No
                connectionRequiredModeI = ConnectionRequiredModeI.No
                // levelPreset uses Default100, a named constant stored as is, like centerMode's
                // Center100 above.
                levelPreset = LevelPreset.Default100
                compressorFlag = CompressorFlag.No
                vibratoFlag = VibratoFlag.Yes
                gridFlag = GridFlag.Yes
                wrapFlag = WrapFlag.Yes
                // This is the final assignment. When the block ends, apply returns the AbilitySpec
                // itself, not the value of this line, and that object becomes the result of
                // createDefaults.
                emojiFlag = EmojiFlag.Yes
        }
    }
}
