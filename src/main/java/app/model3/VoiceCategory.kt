/*
 * Holds one registration's voice settings as an immutable pbandk protobuf message, and tells
 * pbandk how to encode, decode and size it. The data class carries the values, each defaulting to
 * zero, false, an empty list or the enum entry for 0. The companion lazily builds one descriptor
 * that maps the twenty properties to field numbers 10001 to 10020 and to JSON names, keeps a
 * single shared default instance, and routes decoding through decodeWith. The file-level opt-in
 * lets the code here call pbandk APIs that carry the PbandkInternal annotation.
 */
@file:OptIn(pbandk.PbandkInternal::class)

package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.model3.LidPositionValue as PBLidPositionValue
import app.model3.Pitch as PBSplitpointValue

/**
 * Per-part settings such as volumes, pans, reverbDepths, octaves and partOnOffs are lists of
 * PartInt or PartBool messages, so an empty list is their unset state. unknownFields holds wire
 * fields that are not in the descriptor.
 */
data class RegistVoiceCategory(
    val keyboardOctave: Long = 0L,
    val voiceIds: List<VoiceIdValue> = emptyList(),
    val vrm: Boolean = false,
    val damperResonance: Long = 0L,
    val stringResonance: Long = 0L,
    val vrmReverbDepth: Long = 0L,
    val keyOffSampling: Long = 0L,
    val lidPosition: PBLidPositionValue = PBLidPositionValue.fromValue(0),
    val splitpointLeft: PBSplitpointValue = PBSplitpointValue.fromValue(0),
    val volumes: List<PartInt> = emptyList(),
    val partOnOffs: List<PartBool> = emptyList(),
    val pans: List<PartInt> = emptyList(),
    val reverbDepths: List<PartInt> = emptyList(),
    val brightness: Long = 0L,
    val octaves: List<PartInt> = emptyList(),
    val aliquotResonance: Long = 0L,
    val bodyResonance: Long = 0L,
    val damperResonanceOnOff: Boolean = false,
    val damperNoise: Boolean = false,
    val apv: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Each instance returns the companion's descriptor, so every message of this type shares one
     * descriptor object.
     */
    override val descriptor: MessageDescriptor<RegistVoiceCategory> get() = Companion.descriptor

    /**
     * The size is computed on first access and then reused, which is valid only because every
     * property is a val. A copy() gets its own fresh cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<RegistVoiceCategory> {
        /**
         * Built once, on first use. Because data-class equality compares every property, it equals
         * a freshly constructed RegistVoiceCategory().
         */
        val default: RegistVoiceCategory by lazy {
            RegistVoiceCategory()
        }
        // default under the names the other messages give it and the registration migration reads it by
        val defaultInstance: RegistVoiceCategory get() = default
        fun defaultValue(): RegistVoiceCategory = default

        override val descriptor: MessageDescriptor<RegistVoiceCategory> by lazy {
            // The capacity of 20 matches the twenty fields added below, so the list never has to
            // grow.
            val fields = ArrayList<FieldDescriptor<RegistVoiceCategory, *>>(20)
            // this::descriptor is passed as a property reference, not its value. That lets a field
            // reach its owning descriptor later without re-entering this lazy block while it is
            // still initializing. The field numbers and names must stay fixed, or data already
            // encoded will no longer decode into the same properties.
            fields.add(FieldDescriptor(this::descriptor, "keyboard_octave", 10001, FieldDescriptor.Type.Primitive.Int64(), RegistVoiceCategory::keyboardOctave, jsonName = "keyboardOctave"))
            fields.add(FieldDescriptor(this::descriptor, "voice_ids", 10002, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(VoiceIdValue.Companion)), RegistVoiceCategory::voiceIds, jsonName = "voiceIds"))
            fields.add(FieldDescriptor(this::descriptor, "vrm", 10003, FieldDescriptor.Type.Primitive.Bool(), RegistVoiceCategory::vrm, jsonName = "vrm"))
            fields.add(FieldDescriptor(this::descriptor, "damper_resonance", 10004, FieldDescriptor.Type.Primitive.Int64(), RegistVoiceCategory::damperResonance, jsonName = "damperResonance"))
            fields.add(FieldDescriptor(this::descriptor, "string_resonance", 10005, FieldDescriptor.Type.Primitive.Int64(), RegistVoiceCategory::stringResonance, jsonName = "stringResonance"))
            fields.add(FieldDescriptor(this::descriptor, "vrm_reverb_depth", 10006, FieldDescriptor.Type.Primitive.Int64(), RegistVoiceCategory::vrmReverbDepth, jsonName = "vrmReverbDepth"))
            fields.add(FieldDescriptor(this::descriptor, "key_off_sampling", 10007, FieldDescriptor.Type.Primitive.Int64(), RegistVoiceCategory::keyOffSampling, jsonName = "keyOffSampling"))
            // The Kotlin default for this enum is fromValue(0), which matches the proto3 zero
            // value, so an unset field and the default agree.
            fields.add(FieldDescriptor(this::descriptor, "lid_position", 10008, FieldDescriptor.Type.Enum(PBLidPositionValue.Companion), RegistVoiceCategory::lidPosition, jsonName = "lidPosition"))
            // PBSplitpointValue is the import alias for Pitch. Written without .Companion, the
            // class name still resolves to its companion object, just as the call on the line
            // above does explicitly.
            fields.add(FieldDescriptor(this::descriptor, "splitpoint_left", 10009, FieldDescriptor.Type.Enum(PBSplitpointValue), RegistVoiceCategory::splitpointLeft, jsonName = "splitpointLeft"))
            fields.add(FieldDescriptor(this::descriptor, "volumes", 10010, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(PartInt.Companion)), RegistVoiceCategory::volumes, jsonName = "volumes"))
            fields.add(FieldDescriptor(this::descriptor, "part_on_offs", 10011, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(PartBool.Companion)), RegistVoiceCategory::partOnOffs, jsonName = "partOnOffs"))
            fields.add(FieldDescriptor(this::descriptor, "pans", 10012, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(PartInt.Companion)), RegistVoiceCategory::pans, jsonName = "pans"))
            fields.add(FieldDescriptor(this::descriptor, "reverb_depths", 10013, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(PartInt.Companion)), RegistVoiceCategory::reverbDepths, jsonName = "reverbDepths"))
            fields.add(FieldDescriptor(this::descriptor, "brightness", 10014, FieldDescriptor.Type.Primitive.Int64(), RegistVoiceCategory::brightness, jsonName = "brightness"))
            fields.add(FieldDescriptor(this::descriptor, "octaves", 10015, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(PartInt.Companion)), RegistVoiceCategory::octaves, jsonName = "octaves"))
            fields.add(FieldDescriptor(this::descriptor, "aliquot_resonance", 10016, FieldDescriptor.Type.Primitive.Int64(), RegistVoiceCategory::aliquotResonance, jsonName = "aliquotResonance"))
            fields.add(FieldDescriptor(this::descriptor, "body_resonance", 10017, FieldDescriptor.Type.Primitive.Int64(), RegistVoiceCategory::bodyResonance, jsonName = "bodyResonance"))
            fields.add(FieldDescriptor(this::descriptor, "damper_resonance_on_off", 10018, FieldDescriptor.Type.Primitive.Bool(), RegistVoiceCategory::damperResonanceOnOff, jsonName = "damperResonanceOnOff"))
            fields.add(FieldDescriptor(this::descriptor, "damper_noise", 10019, FieldDescriptor.Type.Primitive.Bool(), RegistVoiceCategory::damperNoise, jsonName = "damperNoise"))
            fields.add(FieldDescriptor(this::descriptor, "apv", 10020, FieldDescriptor.Type.Primitive.Bool(), RegistVoiceCategory::apv, jsonName = "apv"))
            // The descriptor ties the message name, the Kotlin class, this companion and the field
            // list together, so pbandk can construct and inspect instances.
            MessageDescriptor(
                "RegistVoiceCategory",
                RegistVoiceCategory::class,
                this,
                fields
            )
        }

        /**
         * Decoding is handed straight to decodeSession with the decoder it was given.
         */
        override fun decodeWith(u: MessageDecoder): RegistVoiceCategory = decodeSession(u)
    }
}
