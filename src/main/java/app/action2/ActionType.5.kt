package app.action2

import app.model.Message.ProtoEnum

// Action type objects for re-analysis, master EQ, metronome, mic, MIDI edit, mixer reverb, recording
// and part octave, pan, reverb depth and volume settings.
sealed class ActionType(value: Int, name: String) : ProtoEnum {

    /**
     * Each object passes its own explicit value and name to ActionType, so reordering objects in
     * this list never changes any value. The values are neither sequential nor sorted. Each one
     * here is distinct and lies between 0x018F13 and 0x0F066F, so all are positive and fit in 20
     * bits. A new object needs a value that no other object uses.
     */
    object CancelReAnalysis : ActionType(value = 0x0B3933, name = "ActionType_CANCEL_RE_ANALYSIS")

    /**
     * The name strings are literals and are not built from the object names. Renaming an object
     * leaves its string unchanged, and editing a string leaves the object name unchanged, so the
     * two have to be kept in step by hand.
     */
    object SetMasterEqTypeUserHigh : ActionType(value = 0x0EE437, name = "ActionType_SET_MASTER_EQ_TYPE_USER_High")

    object SetMasterEqTypeUserLow : ActionType(value = 0x058FFC, name = "ActionType_SET_MASTER_EQ_TYPE_USER_LOW")

    object SetMasterEqTypeUserMid : ActionType(value = 0x046927, name = "ActionType_SET_MASTER_EQ_TYPE_USER_MID")

    object SetMetronomeRhythmVolume : ActionType(value = 0x0A0858, name = "ActionType_SET_METRONOME_RHYTHM_VOLUME")

    object SetMetronomeTapTempo : ActionType(value = 0x0D4F30, name = "ActionType_SET_METRONOME_TAP_TEMPO")

    object SetMetronomeTempo : ActionType(value = 0x018F13, name = "ActionType_SET_METRONOME_TEMPO")

    object SetMetronomeVolume : ActionType(value = 0x0776E5, name = "ActionType_SET_METRONOME_VOLUME")

    /**
     * Each AndShowInformation variant has its own value, unrelated to its plain counterpart. For
     * example, SetMicType is 0x0D6ADC and SetMicTypeAndShowInformation is 0x0D9583, so code that
     * checks for one does not match the other.
     */
    object SetMicAndShowInformation : ActionType(value = 0x030856, name = "ActionType_SET_MIC_AND_SHOW_INFORMATION")

    object SetMicReverbDepth : ActionType(value = 0x039591, name = "ActionType_SET_MIC_REVERB_DEPTH")

    object SetMicSetting : ActionType(value = 0x0CDCB9, name = "ActionType_SET_MIC_SETTING")

    object SetMicSettingAndShowInformation : ActionType(value = 0x0F04A7, name = "ActionType_SET_MIC_SETTING_AND_SHOW_INFORMATION")

    object SetMicType : ActionType(value = 0x0D6ADC, name = "ActionType_SET_MIC_TYPE")

    object SetMicTypeAndShowInformation : ActionType(value = 0x0D9583, name = "ActionType_SET_MIC_TYPE_AND_SHOW_INFORMATION")

    object SetMicVolume : ActionType(value = 0x0D9E28, name = "ActionType_SET_MIC_VOLUME")

    object SetMidieditMixBaseChannel : ActionType(value = 0x075AFA, name = "ActionType_SET_MIDIEDIT_MIX_BASE_CHANNEL")

    object SetMidieditMixDestinationChannel : ActionType(value = 0x0A42A9, name = "ActionType_SET_MIDIEDIT_MIX_DESTINATION_CHANNEL")

    object SetMidieditQuantizeRate : ActionType(value = 0x05578F, name = "ActionType_SET_MIDIEDIT_QUANTIZE_RATE")

    object SetMidieditQuantizeValue : ActionType(value = 0x0D8895, name = "ActionType_SET_MIDIEDIT_QUANTIZE_VALUE")

    object SetMidiSongAbsoluteTempo : ActionType(value = 0x0D008E, name = "ActionType_SET_MIDI_SONG_ABSOLUTE_TEMPO")

    object SetMidiSongRelativeTempo : ActionType(value = 0x086929, name = "ActionType_SET_MIDI_SONG_RELATIVE_TEMPO")

    object SetMidiTransposeSongViaSlider : ActionType(value = 0x05189F, name = "ActionType_SET_MIDI_TRANSPOSE_SONG_VIA_SLIDER")

    /**
     * The Keyboard variant is a separate object with its own value (0x03EFA2 against 0x0D83CE). A
     * check for SetMixerReverbType does not cover it.
     */
    object SetMixerReverbType : ActionType(value = 0x0D83CE, name = "ActionType_SET_MIXER_REVERB_TYPE")

    object SetMixerReverbTypeKeyboard : ActionType(value = 0x03EFA2, name = "ActionType_SET_MIXER_REVERB_TYPE_KEYBOARD")

    object SetNewRecording : ActionType(value = 0x02B9D2, name = "ActionType_SET_NEW_RECORDING")

    object SetPartOctaveLayer : ActionType(value = 0x0778CB, name = "ActionType_SET_PART_OCTAVE_LAYER")

    object SetPartOctaveLeft : ActionType(value = 0x057A03, name = "ActionType_SET_PART_OCTAVE_LEFT")

    object SetPartOctaveMain : ActionType(value = 0x0F066F, name = "ActionType_SET_PART_OCTAVE_MAIN")

    object SetPartPanKeyboardLayer : ActionType(value = 0x0E5F31, name = "ActionType_SET_PART_PAN_KEYBOARD_LAYER")

    object SetPartPanKeyboardLeft : ActionType(value = 0x0241F4, name = "ActionType_SET_PART_PAN_KEYBOARD_LEFT")

    object SetPartPanKeyboardMain : ActionType(value = 0x0A5CF2, name = "ActionType_SET_PART_PAN_KEYBOARD_MAIN")

    /**
     * The channel objects are listed in text order, so Ch10 to Ch16 come between Ch1 and Ch2.
     * Channel numbers run from 1 to 16. The values say nothing about channel order: Ch1 is
     * 0x04B4DC, Ch2 is 0x069707 and Ch10 is 0x023D7D.
     */
    object SetPartPanSongCh1 : ActionType(value = 0x04B4DC, name = "ActionType_SET_PART_PAN_SONG_CH1")

    object SetPartPanSongCh10 : ActionType(value = 0x023D7D, name = "ActionType_SET_PART_PAN_SONG_CH10")

    object SetPartPanSongCh11 : ActionType(value = 0x075A9A, name = "ActionType_SET_PART_PAN_SONG_CH11")

    object SetPartPanSongCh12 : ActionType(value = 0x0CA084, name = "ActionType_SET_PART_PAN_SONG_CH12")

    object SetPartPanSongCh13 : ActionType(value = 0x09970D, name = "ActionType_SET_PART_PAN_SONG_CH13")

    object SetPartPanSongCh14 : ActionType(value = 0x0DB9DE, name = "ActionType_SET_PART_PAN_SONG_CH14")

    object SetPartPanSongCh15 : ActionType(value = 0x068BE9, name = "ActionType_SET_PART_PAN_SONG_CH15")

    object SetPartPanSongCh16 : ActionType(value = 0x075CA9, name = "ActionType_SET_PART_PAN_SONG_CH16")

    object SetPartPanSongCh2 : ActionType(value = 0x069707, name = "ActionType_SET_PART_PAN_SONG_CH2")

    object SetPartPanSongCh3 : ActionType(value = 0x0D2B17, name = "ActionType_SET_PART_PAN_SONG_CH3")

    object SetPartPanSongCh4 : ActionType(value = 0x0D5C40, name = "ActionType_SET_PART_PAN_SONG_CH4")

    object SetPartPanSongCh5 : ActionType(value = 0x0449DD, name = "ActionType_SET_PART_PAN_SONG_CH5")

    object SetPartPanSongCh6 : ActionType(value = 0x04AF3E, name = "ActionType_SET_PART_PAN_SONG_CH6")

    object SetPartPanSongCh7 : ActionType(value = 0x0E4C69, name = "ActionType_SET_PART_PAN_SONG_CH7")

    object SetPartPanSongCh8 : ActionType(value = 0x0BD01A, name = "ActionType_SET_PART_PAN_SONG_CH8")

    object SetPartPanSongCh9 : ActionType(value = 0x067F68, name = "ActionType_SET_PART_PAN_SONG_CH9")

    /**
     * Overall is its own object with its own value. It is not derived from the sixteen per-channel
     * objects above.
     */
    object SetPartPanSongOverall : ActionType(value = 0x09C860, name = "ActionType_SET_PART_PAN_SONG_OVERALL")

    object SetPartPanStyleBass : ActionType(value = 0x0B6593, name = "ActionType_SET_PART_PAN_STYLE_BASS")

    object SetPartPanStyleChord1 : ActionType(value = 0x095E29, name = "ActionType_SET_PART_PAN_STYLE_CHORD1")

    object SetPartPanStyleChord2 : ActionType(value = 0x068EE1, name = "ActionType_SET_PART_PAN_STYLE_CHORD2")

    /**
     * As with the song objects, Overall sits among the style parts in text order and has an
     * unrelated value of its own.
     */
    object SetPartPanStyleOverall : ActionType(value = 0x0CC99A, name = "ActionType_SET_PART_PAN_STYLE_OVERALL")

    object SetPartPanStylePad : ActionType(value = 0x0D5E9D, name = "ActionType_SET_PART_PAN_STYLE_PAD")

    object SetPartPanStylePhrase1 : ActionType(value = 0x0201F3, name = "ActionType_SET_PART_PAN_STYLE_PHRASE1")

    object SetPartPanStylePhrase2 : ActionType(value = 0x06914B, name = "ActionType_SET_PART_PAN_STYLE_PHRASE2")

    object SetPartPanStyleRhythm1 : ActionType(value = 0x06EC40, name = "ActionType_SET_PART_PAN_STYLE_RHYTHM1")

    object SetPartPanStyleRhythm2 : ActionType(value = 0x0E9A0B, name = "ActionType_SET_PART_PAN_STYLE_RHYTHM2")

    object SetPartReverbDepthKeyboardLayer : ActionType(value = 0x0E6F23, name = "ActionType_SET_PART_REVERB_DEPTH_KEYBOARD_LAYER")

    object SetPartReverbDepthKeyboardLeft : ActionType(value = 0x081C13, name = "ActionType_SET_PART_REVERB_DEPTH_KEYBOARD_LEFT")

    object SetPartReverbDepthKeyboardMain : ActionType(value = 0x04A03B, name = "ActionType_SET_PART_REVERB_DEPTH_KEYBOARD_MAIN")

    /**
     * These follow the same 1-to-16 channel layout and text ordering as the pan objects. No reverb
     * depth value equals the pan value for the same channel.
     */
    object SetPartReverbDepthSongCh1 : ActionType(value = 0x04CC6C, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH1")

    object SetPartReverbDepthSongCh10 : ActionType(value = 0x08CBF9, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH10")

    object SetPartReverbDepthSongCh11 : ActionType(value = 0x078837, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH11")

    object SetPartReverbDepthSongCh12 : ActionType(value = 0x08D271, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH12")

    object SetPartReverbDepthSongCh13 : ActionType(value = 0x0B9512, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH13")

    object SetPartReverbDepthSongCh14 : ActionType(value = 0x0B257D, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH14")

    object SetPartReverbDepthSongCh15 : ActionType(value = 0x0E120C, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH15")

    object SetPartReverbDepthSongCh16 : ActionType(value = 0x0C89D0, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH16")

    object SetPartReverbDepthSongCh2 : ActionType(value = 0x048E49, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH2")

    object SetPartReverbDepthSongCh3 : ActionType(value = 0x0D9F9C, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH3")

    object SetPartReverbDepthSongCh4 : ActionType(value = 0x0A956A, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH4")

    object SetPartReverbDepthSongCh5 : ActionType(value = 0x046F8D, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH5")

    object SetPartReverbDepthSongCh6 : ActionType(value = 0x078146, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH6")

    object SetPartReverbDepthSongCh7 : ActionType(value = 0x0E1AE1, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH7")

    object SetPartReverbDepthSongCh8 : ActionType(value = 0x0DC386, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH8")

    object SetPartReverbDepthSongCh9 : ActionType(value = 0x0675CF, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH9")

    /**
     * Like the pan Overall object, this is a separate entry alongside the per-channel ones.
     */
    object SetPartReverbDepthSongOverall : ActionType(value = 0x0977A6, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_OVERALL")

    object SetPartReverbDepthStyleBass : ActionType(value = 0x069315, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_BASS")

    object SetPartReverbDepthStyleChord1 : ActionType(value = 0x0A75D0, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_CHORD1")

    object SetPartReverbDepthStyleChord2 : ActionType(value = 0x0D5DF4, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_CHORD2")

    object SetPartReverbDepthStyleOverall : ActionType(value = 0x0BB67B, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_OVERALL")

    object SetPartReverbDepthStylePad : ActionType(value = 0x06708B, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_PAD")

    object SetPartReverbDepthStylePhrase1 : ActionType(value = 0x04F6BC, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_PHRASE1")

    object SetPartReverbDepthStylePhrase2 : ActionType(value = 0x0494C9, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_PHRASE2")

    object SetPartReverbDepthStyleRhythm1 : ActionType(value = 0x0301A4, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_RHYTHM1")

    object SetPartReverbDepthStyleRhythm2 : ActionType(value = 0x04F782, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_RHYTHM2")

    object SetPartVolumeAuxIn : ActionType(value = 0x02408C, name = "ActionType_SET_PART_VOLUME_AUX_IN")

    object SetPartVolumeKeyboardLayer : ActionType(value = 0x05A4B7, name = "ActionType_SET_PART_VOLUME_KEYBOARD_LAYER")

    object SetPartVolumeKeyboardLeft : ActionType(value = 0x06580D, name = "ActionType_SET_PART_VOLUME_KEYBOARD_LEFT")

    object SetPartVolumeKeyboardMain : ActionType(value = 0x01EB5D, name = "ActionType_SET_PART_VOLUME_KEYBOARD_MAIN")

    /**
     * Same text ordering as the other song channel groups, so Ch10 directly follows Ch1 here.
     */
    object SetPartVolumeSongCh1 : ActionType(value = 0x0B86FC, name = "ActionType_SET_PART_VOLUME_SONG_CH1")

    object SetPartVolumeSongCh10 : ActionType(value = 0x0B831C, name = "ActionType_SET_PART_VOLUME_SONG_CH10")

    object SetPartVolumeSongCh11 : ActionType(value = 0x076C4D, name = "ActionType_SET_PART_VOLUME_SONG_CH11")

}
