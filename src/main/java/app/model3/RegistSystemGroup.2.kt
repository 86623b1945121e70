/*
 * Holds one immutable group of settings values and builds a pbandk protobuf message descriptor
 * that maps each of them to a wire field. The constructor takes every value at once: submessages
 * are nullable references, while enums, Long integers, Booleans and the single String are
 * non-nullable. Reading the companion's descriptor for the first time runs the provider object,
 * which pairs each Kotlin property with a wire name, field number, protobuf type and JSON name.
 * Adding a property therefore takes both a constructor parameter and a FieldDescriptor entry, or
 * the descriptor will not list it.
 */
package app.model3

/**
 * All 48 properties are read-only vals set by the constructor, so a changed setting means building
 * a new instance. The two List properties are repeated message fields and keep their elements in
 * the order given. Each nullable message-typed property stands for a submessage that may be
 * absent.
 */
class RegistSystemGroup(
    val pedalAssigns: List<PedalPartPedalAssignValue>,
    val articulation1: ApplicablePart?,
    val articulation2: ApplicablePart?,
    val volumeSetting: PedalVolumeSetting?,
    val sustainSetting: ApplicablePart?,
    val sostenuto: ApplicablePart?,
    val softSetting: PedalSoftSetting?,
    val glideSetting: PedalGlideSetting?,
    val portamento: ApplicablePart?,
    val pitchBendSetting: PedalPitchBendSetting?,
    val modulation: ApplicablePart?,
    val modulationAlt: ApplicablePart?,
    val modulationMinus: ApplicablePart?,
    val modulationMinusAlt: ApplicablePart?,
    val effectVariationOnOff: ApplicablePart?,
    val vibeRotorOnOff: ApplicablePart?,
    val scaleTuneType: ScaleTuneType,
    val scaleTuneBaseNote: ScaleTuneBaseValue,
    val systemTempo: Long,
    val keyboardTranspose: Long,
    val volumes: List<PartInt>,
    val micPartOnOff: Boolean,
    val micReverbDepth: Long,
    val micNoiseGateOnOff: Boolean,
    val vocalHarmonyId: Long,
    val micVocalHarmonyOnOff: Boolean,
    val micVocalEffectOnOff: Boolean,
    val leadVocalVolume: Long,
    val harmonyVolume: Long,
    val pedalTurnScore: Boolean,
    val rhythmIndex: Long,
    val playIntroSection: Boolean,
    val playEndingSection: Boolean,
    val playBass: Boolean,
    val recordingRhythm: Boolean,
    val useSynchroStart: Boolean,
    val selectedMeqId: String,
    val meqIsEdited: Boolean,
    val micId: Long,
    val soundBoostOnOff: Boolean,
    val soundBoostType: SoundBoostTypeValue,
    val masterTranspose: Long,
    val beatRhythmIndex: Long,
    val masterEqTypeUserHigh: Long,
    val masterEqTypeUserLow: Long,
    val organRotarySlowFast: ApplicablePart?,
    val masterEqType: EqType,
    val masterEqTypeUserMid: Long
) {
    public companion object {
        /**
         * by lazy(RegistSystemGroupProvider) calls the provider's invoke only on the first read
         * and caches the result. Kotlin's default lazy mode is synchronized, so concurrent first
         * reads still build just one descriptor.
         */
        val descriptor: pbandk.MessageDescriptor<RegistSystemGroup> by lazy(RegistSystemGroupProvider)

        // Builds the descriptor listing every field of RegistSystemGroup.
        private object RegistSystemGroupProvider : () -> pbandk.MessageDescriptor<RegistSystemGroup> {
            // Builds the field list in constructor order, which here is also ascending
            // field-number order, from 40001 up to 758924. The list is then wrapped in a
            // MessageDescriptor.
            override fun invoke(): pbandk.MessageDescriptor<RegistSystemGroup> {
                // The capacity of 48 equals the number of add calls below, one per constructor
                // property. It is only a starting size, so an extra entry still works; the list
                // simply grows.
                val ret = ArrayList<pbandk.FieldDescriptor<RegistSystemGroup, *>>(48)
                // Companion::descriptor is passed as a property reference and is not read, so
                // building this list does not re-enter the lazy initializer that is running. The
                // false argument marks the field as outside any oneof, and the final string is the
                // JSON name, which is the camelCase property name.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "pedal_assigns", 40001,
                        pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(PedalPartPedalAssignValue)),
                        RegistSystemGroup::pedalAssigns, false, "pedalAssigns"))
                // Message entries wrap the submessage's companion, here ApplicablePart, which
                // pbandk uses to read and write that submessage. Because the property is nullable,
                // an absent submessage is held as null.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "articulation1", 40002,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::articulation1, false,
                        "articulation1"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "articulation2", 40003,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::articulation2, false,
                        "articulation2"))
                // Numbers in the 400xx run take three-byte tags on the wire. For example, 40004
                // shifted left by 3 is 320032, which is above 16383, the largest value a two-byte
                // varint holds, and below 2097151.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "volume_setting", 40004,
                        pbandk.FieldDescriptor.Type.Message(PedalVolumeSetting), RegistSystemGroup::volumeSetting, false,
                        "volumeSetting"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "sustain_setting", 40005,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::sustainSetting, false,
                        "sustainSetting"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "sostenuto", 40006,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::sostenuto, false,
                        "sostenuto"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "soft_setting", 40007,
                        pbandk.FieldDescriptor.Type.Message(PedalSoftSetting), RegistSystemGroup::softSetting, false,
                        "softSetting"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "glide_setting", 40008,
                        pbandk.FieldDescriptor.Type.Message(PedalGlideSetting), RegistSystemGroup::glideSetting, false,
                        "glideSetting"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "portamento", 40009,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::portamento, false,
                        "portamento"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "pitch_bend_setting", 40010,
                        pbandk.FieldDescriptor.Type.Message(PedalPitchBendSetting), RegistSystemGroup::pitchBendSetting, false,
                        "pitchBendSetting"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "modulation", 40011,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::modulation, false,
                        "modulation"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "modulation_alt", 40012,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::modulationAlt, false,
                        "modulationAlt"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "modulation_minus", 40013,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::modulationMinus, false,
                        "modulationMinus"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "modulation_minus_alt", 40014,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::modulationMinusAlt, false,
                        "modulationMinusAlt"))
                // The numbering goes from 40014 straight to 40016. Field numbers only need to be
                // unique within the message, and no entry in this list uses 40015.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "effect_variation_on_off", 40016,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::effectVariationOnOff, false,
                        "effectVariationOnOff"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "vibe_rotor_on_off", 40017,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::vibeRotorOnOff, false,
                        "vibeRotorOnOff"))
                // Enum entries take the enum's companion to map between wire integers and values.
                // The property is non-nullable, so it always holds some ScaleTuneType value.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "scale_tune_type", 40018,
                        pbandk.FieldDescriptor.Type.Enum(ScaleTuneType), RegistSystemGroup::scaleTuneType, false,
                        "scaleTuneType"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "scale_tune_base_note", 40019,
                        pbandk.FieldDescriptor.Type.Enum(ScaleTuneBaseValue), RegistSystemGroup::scaleTuneBaseNote, false,
                        "scaleTuneBaseNote"))
                // Int64 entries back Kotlin Long properties. A non-nullable Long gives this type
                // no way to mark a tempo as unset apart from the value itself.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "system_tempo", 40020,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::systemTempo, false,
                        "systemTempo"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "keyboard_transpose", 40021,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::keyboardTranspose, false,
                        "keyboardTranspose"))
                // This is a repeated message field like pedalAssigns. Since the List is not
                // nullable, having no entries is represented by an empty list.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "volumes", 40022,
                        pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(PartInt)), RegistSystemGroup::volumes, false,
                        "volumes"))
                // Bool entries back the non-nullable Boolean properties, so each flag is either
                // true or false, with no third state.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_part_on_off", 40023,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::micPartOnOff, false,
                        "micPartOnOff"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_reverb_depth", 40024,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::micReverbDepth, false,
                        "micReverbDepth"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_noise_gate_on_off", 40025,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::micNoiseGateOnOff, false,
                        "micNoiseGateOnOff"))
                // This identifier is stored as a plain Int64, and nothing in this class checks it
                // against a list of valid IDs.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "vocal_harmony_id", 40026,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::vocalHarmonyId, false,
                        "vocalHarmonyId"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_vocal_harmony_on_off", 40027,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::micVocalHarmonyOnOff, false,
                        "micVocalHarmonyOnOff"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_vocal_effect_on_off", 40028,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::micVocalEffectOnOff, false,
                        "micVocalEffectOnOff"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "lead_vocal_volume", 40029,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::leadVocalVolume, false,
                        "leadVocalVolume"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "harmony_volume", 40030,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::harmonyVolume, false,
                        "harmonyVolume"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "pedal_turn_score", 40031,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::pedalTurnScore, false,
                        "pedalTurnScore"))
                // rhythmIndex and beatRhythmIndex, further down, are separate Int64 fields, and
                // nothing here ties one to the other.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "rhythm_index", 40032,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::rhythmIndex, false,
                        "rhythmIndex"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "play_intro_section", 40033,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::playIntroSection, false,
                        "playIntroSection"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "play_ending_section", 40034,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::playEndingSection, false,
                        "playEndingSection"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "play_bass", 40035,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::playBass, false,
                        "playBass"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "recording_rhythm", 40036,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::recordingRhythm, false,
                        "recordingRhythm"))
                // Wire names are used exactly as written, including the mixed case in
                // use_synchroStart and meq_is_Edited. Renaming one changes what name-based lookups
                // see, while the binary encoding uses only the field number.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "use_synchroStart", 40037,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::useSynchroStart, false,
                        "useSynchroStart"))
                // This is the only String field in the message, and its value is stored and
                // written as given, without any validation here.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "selected_meq_id", 40038,
                        pbandk.FieldDescriptor.Type.Primitive.String(), RegistSystemGroup::selectedMeqId, false,
                        "selectedMeqId"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "meq_is_Edited", 40039,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::meqIsEdited, false,
                        "meqIsEdited"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_id", 40040,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::micId, false,
                        "micId"))
                // The numbering jumps from 40040 to 40044, and no entry in this list uses 40041 to
                // 40043. Reusing any number that is already listed would make two fields share one
                // wire tag.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "sound_boost_on_off", 40044,
                        pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::soundBoostOnOff, false,
                        "soundBoostOnOff"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "sound_boost_type", 40045,
                        pbandk.FieldDescriptor.Type.Enum(SoundBoostTypeValue), RegistSystemGroup::soundBoostType, false,
                        "soundBoostType"))
                // masterTranspose and keyboardTranspose are independent Int64 fields, each carried
                // with its own field number.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_transpose", 40046,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::masterTranspose, false,
                        "masterTranspose"))
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "beat_rhythm_index", 40047,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::beatRhythmIndex, false,
                        "beatRhythmIndex"))
                // From here the numbers leave the 400xx run, but they still rise, matching the
                // constructor order. For example, 109492 times 8 is 875936, which still fits a
                // three-byte tag.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_eq_type_user_high", 109492,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::masterEqTypeUserHigh, false,
                        "masterEqTypeUserHigh"))
                // 315843 times 8 is 2526744, which is past 2097151, so this field and the three
                // after it take four-byte tags. Every number in the list stays below the protobuf
                // maximum of 536870911 and outside the reserved 19000 to 19999 range.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_eq_type_user_low", 315843,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::masterEqTypeUserLow, false,
                        "masterEqTypeUserLow"))
                // This is the last nullable submessage, again built with the ApplicablePart
                // companion, so an absent value reads as null.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "organ_rotary_slow_fast", 397861,
                        pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::organRotarySlowFast, false,
                        "organRotarySlowFast"))
                // masterEqType is a non-nullable EqType enum, decoded through that enum's
                // companion.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_eq_type", 756239,
                        pbandk.FieldDescriptor.Type.Enum(EqType), RegistSystemGroup::masterEqType, false,
                        "masterEqType"))
                // This is the highest field number in the message, so any field appended later
                // needs a number not already used in this list.
                ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_eq_type_user_mid", 758924,
                        pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::masterEqTypeUserMid, false,
                        "masterEqTypeUserMid"))
                // Bundles the message name, the Kotlin class, the companion and the 48 field
                // descriptors. The descriptor reports the name string as the message's protobuf
                // name.
                return pbandk.MessageDescriptor("RegistSystemGroup", RegistSystemGroup::class, RegistSystemGroup.Companion, ret)
            }
        }
    }
}
