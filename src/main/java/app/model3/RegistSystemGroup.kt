/*
 * Defines an immutable protobuf message on the pbandk runtime that carries one group of system
 * settings: 62 fields numbered 100 through 161, plus whatever unknown fields arrive. Instances
 * only hold values. Reading, merging and describing them all go through the companion's lazily
 * built descriptor, which ties each field number to a name, a wire type and a property getter. The
 * constructor parameters, the descriptor entries and their numbers therefore have to stay in step
 * whenever a field is added or changed. Nested settings are other generated messages and enums,
 * referenced through their companions.
 */
package app.model3

import com.dalratix.sp_front.presentation.proto.core.ApplicablePart
import com.dalratix.sp_front.presentation.proto.core.AudioPartVolume
import com.dalratix.sp_front.presentation.proto.core.MixerPartVolume
import com.dalratix.sp_front.presentation.proto.core.PBAutoUseClosingRef
import com.dalratix.sp_front.presentation.proto.core.PBLastTrainerMode
import com.dalratix.sp_front.presentation.proto.core.PBMasterEqType
import com.dalratix.sp_front.presentation.proto.core.PBPadPartVolume
import com.dalratix.sp_front.presentation.proto.core.PBPsrCsesPreset
import com.dalratix.sp_front.presentation.proto.core.PBPsrQuickChordMode
import com.dalratix.sp_front.presentation.proto.core.PBRelativeKeyAssign
import com.dalratix.sp_front.presentation.proto.core.PBRfChordGenSource
import com.dalratix.sp_front.presentation.proto.core.PBScaleTuneBaseValue
import com.dalratix.sp_front.presentation.proto.core.PBScaleTuneMicro
import com.dalratix.sp_front.presentation.proto.core.PBScaleTuneTypeValue
import com.dalratix.sp_front.presentation.proto.core.PBSoundBoostTypeValue
import com.dalratix.sp_front.presentation.proto.core.PBTempoSource
import com.dalratix.sp_front.presentation.proto.core.PBUSmartPad
import com.dalratix.sp_front.presentation.proto.core.PedalGlideSetting
import com.dalratix.sp_front.presentation.proto.core.PedalMacroSwSetting
import com.dalratix.sp_front.presentation.proto.core.PedalPitchBendSetting
import com.dalratix.sp_front.presentation.proto.core.PedalSoftSetting
import com.dalratix.sp_front.presentation.proto.core.PedalVolumeSetting
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so RegistSystemGroup() is the empty message. Nullable scalars
 * such as rehearsalMarkIndex, playMidiIn and recommendTyleName pair with hasPresence = true in the
 * descriptor: null means absent, while a set 0L, false or "" is still a present value. Non-null
 * scalars such as masterTranspose or playBass default to 0L or false and have no presence, so
 * under proto3 rules a stored 0 cannot be told from an unset one. Enums and nested messages are
 * nullable and lists start empty. masterEqTypeUserMid is nullable while masterEqTypeUserHigh and
 * masterEqTypeUserLow are not, so each of the three needs its own handling.
 */
class RegistSystemGroup (
    val masterTranspose: Long = 0L,
    val pitchBendSetting: PedalPitchBendSetting? = null,
    val keyboardTranspose: Long = 0L,
    val volumes: List<AudioPartVolume> = emptyList(),
    val scaleTuneBaseNote: PBScaleTuneBaseValue? = null,
    val sustainSetting: ApplicablePart? = null,
    val sostenuto: ApplicablePart? = null,
    val mixerVolumes: List<MixerPartVolume> = emptyList(),
    val portamento: ApplicablePart? = null,
    val softSetting: PedalSoftSetting? = null,
    val pedalTurnScore: Boolean = false,
    val soundBoostType: PBSoundBoostTypeValue? = null,
    val rhythmIndex: Long = 0L,
    val volumeSetting: PedalVolumeSetting? = null,
    val playBass: Boolean = false,
    val harmonyVolume: Long = 0L,
    val systemTempo: Long = 0L,
    val tempoSource: PBTempoSource? = null,
    val beatRhythmIndex: Long = 0L,
    val rehearsalMarkIndex: Long? = null,
    val uSmartPad: PBUSmartPad? = null,
    val lastTrainerMode: PBLastTrainerMode? = null,
    val lastTrainerPhraseNo: Long? = null,
    val intro1Point: Long? = null,
    val fill1Point: Long? = null,
    val endingPoint: Long? = null,
    val relativeKeyAssign: PBRelativeKeyAssign? = null,
    val scaleTuneType: PBScaleTuneTypeValue? = null,
    val macro1Switch: PedalMacroSwSetting? = null,
    val macro2Switch: PedalMacroSwSetting? = null,
    val macro3Switch: PedalMacroSwSetting? = null,
    val macro4Switch: PedalMacroSwSetting? = null,
    val masterEqTypeHigh: PBMasterEqType? = null,
    val masterEqTypeMid: PBMasterEqType? = null,
    val masterEqTypeLow: PBMasterEqType? = null,
    val autoUseClosingRef: PBAutoUseClosingRef? = null,
    val rfChordGenSource: PBRfChordGenSource? = null,
    val macroCsesPedal: PedalMacroSwSetting? = null,
    val macroCsesAssign: PedalMacroSwSetting? = null,
    val psrCsesPreset: PBPsrCsesPreset? = null,
    val quickChordMode: PBPsrQuickChordMode? = null,
    val playMidiIn: Boolean? = null,
    val micPartOnOff: Boolean = false,
    val recommendPsrVersion: Long? = null,
    val recommendTyleName: String? = null,
    val masterEqTypeUserHigh: Long = 0L,
    val masterEqTypeUserMid: Long? = null,
    val masterEqTypeUserLow: Long = 0L,
    val psrCsesC1LayerOnLink: ApplicablePart? = null,
    val psrCsesC1LayerOffLink: ApplicablePart? = null,
    val psrCsesC2LayerOnLink: ApplicablePart? = null,
    val psrCsesC2LayerOffLink: ApplicablePart? = null,
    val psrCsesC3LayerOnLink: ApplicablePart? = null,
    val psrCsesC3LayerOffLink: ApplicablePart? = null,
    val psrCsesC4LayerOnLink: ApplicablePart? = null,
    val psrCsesC4LayerOffLink: ApplicablePart? = null,
    val musicFinderRecord: String? = null,
    val padVolumes: List<PBPadPartVolume> = emptyList(),
    val scaleTuneMicro: List<PBScaleTuneMicro> = emptyList(),
    val playIntroSection: Boolean = false,
    val playEndingSection: Boolean = false,
    val glideSetting: PedalGlideSetting? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {

    // Each instance returns the single descriptor held by the companion rather than building its
    // own. The field table is therefore created once, on the first access from any instance or
    // from the companion, and shared from then on. Generic code that sees only a Message reaches
    // the field numbers, names and getters of this type through this property.
    override val descriptor: MessageDescriptor<RegistSystemGroup> get() = Companion.descriptor

    // Lets two messages be combined with the + operator by delegating to protoMergeImpl. The
    // argument is typed as any Message and may be null. Because every property here is a val and
    // unknownFields is a read-only Map, this instance cannot be altered through its own
    // properties. The merged values come back typed as RegistSystemGroup.
    override operator fun plus(other: Message?): RegistSystemGroup = protoMergeImpl(other)

    // The companion implements Message.Companion, so the class name alone can be passed wherever a
    // message type is expected, as decodeWith does when it hands RegistSystemGroup to readRecord.
    // It owns the shared descriptor and the default instance. Both are lazy, so neither is built
    // until something first asks for it, and after that the same objects are reused.
    companion object : Message.Companion<RegistSystemGroup> {
        // Instance with every field at its default value.
        val defaultInstance: RegistSystemGroup by lazy { RegistSystemGroup() }

        // Decodes by passing the decoder and this companion to readRecord. The companion is what
        // supplies the descriptor and the Message.Companion contract, so the field list below
        // describes every field this type declares while decoding. Callers reach it through the
        // class name, for example RegistSystemGroup.decodeWith(decoder).
        override fun decodeWith(u: MessageDecoder): RegistSystemGroup = readRecord(RegistSystemGroup, u)

        // Runs once, on the first read of descriptor from an instance or from the companion. Each
        // FieldDescriptor receives this@Companion::descriptor as a property reference, not its
        // value. Reading the value here would re-enter this same lazy initializer before it had
        // produced anything. Nested types are likewise passed as companions, such as
        // PedalPitchBendSetting.Companion and ApplicablePart.Companion, so their descriptors are
        // not forced while this one is being built.
        override val descriptor: MessageDescriptor<RegistSystemGroup> by lazy {
            // Lists all 62 fields in ascending number order, the same order as the constructor
            // parameters. fullName carries no package prefix, and jsonName always equals name, so
            // JSON keys match the Kotlin property names. The numbers are the wire contract, and
            // changing one changes which stored data lands in which property. Every tag here needs
            // two bytes: masterTranspose, an Int64 at 100, has tag (100 << 3) | 0 = 800, written
            // 0xA0 0x06. Because the type is Int64 rather than a zigzag type, a masterTranspose of
            // -1 takes ten bytes. Repeated fields hold messages, so each element is written as its
            // own record.
            MessageDescriptor(
                fullName = "RegistSystemGroup",
                messageClass = RegistSystemGroup::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 100,
                        name = "masterTranspose",
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "masterTranspose",
                        value = RegistSystemGroup::masterTranspose
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 101,
                        name = "pitchBendSetting",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalPitchBendSetting.Companion),
                        jsonName = "pitchBendSetting",
                        value = RegistSystemGroup::pitchBendSetting
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 102,
                        name = "keyboardTranspose",
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "keyboardTranspose",
                        value = RegistSystemGroup::keyboardTranspose
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 103,
                        name = "volumes",
                        type = FieldDescriptor.Type.Repeated<AudioPartVolume>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = AudioPartVolume.Companion),
                            packed = false
                        ),
                        jsonName = "volumes",
                        value = RegistSystemGroup::volumes
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 104,
                        name = "scaleTuneBaseNote",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBScaleTuneBaseValue.Companion,
                            hasPresence = true
                        ),
                        jsonName = "scaleTuneBaseNote",
                        value = RegistSystemGroup::scaleTuneBaseNote
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 105,
                        name = "sustainSetting",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "sustainSetting",
                        value = RegistSystemGroup::sustainSetting
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 106,
                        name = "sostenuto",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "sostenuto",
                        value = RegistSystemGroup::sostenuto
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 107,
                        name = "mixerVolumes",
                        type = FieldDescriptor.Type.Repeated<MixerPartVolume>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = MixerPartVolume.Companion),
                            packed = false
                        ),
                        jsonName = "mixerVolumes",
                        value = RegistSystemGroup::mixerVolumes
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 108,
                        name = "portamento",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "portamento",
                        value = RegistSystemGroup::portamento
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 109,
                        name = "softSetting",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalSoftSetting.Companion),
                        jsonName = "softSetting",
                        value = RegistSystemGroup::softSetting
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 110,
                        name = "pedalTurnScore",
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "pedalTurnScore",
                        value = RegistSystemGroup::pedalTurnScore
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 111,
                        name = "soundBoostType",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBSoundBoostTypeValue.Companion,
                            hasPresence = true
                        ),
                        jsonName = "soundBoostType",
                        value = RegistSystemGroup::soundBoostType
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 112,
                        name = "rhythmIndex",
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "rhythmIndex",
                        value = RegistSystemGroup::rhythmIndex
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 113,
                        name = "volumeSetting",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalVolumeSetting.Companion),
                        jsonName = "volumeSetting",
                        value = RegistSystemGroup::volumeSetting
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 114,
                        name = "playBass",
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "playBass",
                        value = RegistSystemGroup::playBass
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 115,
                        name = "harmonyVolume",
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "harmonyVolume",
                        value = RegistSystemGroup::harmonyVolume
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 116,
                        name = "systemTempo",
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "systemTempo",
                        value = RegistSystemGroup::systemTempo
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 117,
                        name = "tempoSource",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBTempoSource.Companion,
                            hasPresence = true
                        ),
                        jsonName = "tempoSource",
                        value = RegistSystemGroup::tempoSource
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 118,
                        name = "beatRhythmIndex",
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "beatRhythmIndex",
                        value = RegistSystemGroup::beatRhythmIndex
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 119,
                        name = "rehearsalMarkIndex",
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "rehearsalMarkIndex",
                        value = RegistSystemGroup::rehearsalMarkIndex
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 120,
                        name = "uSmartPad",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBUSmartPad.Companion,
                            hasPresence = true
                        ),
                        jsonName = "uSmartPad",
                        value = RegistSystemGroup::uSmartPad
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 121,
                        name = "lastTrainerMode",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBLastTrainerMode.Companion,
                            hasPresence = true
                        ),
                        jsonName = "lastTrainerMode",
                        value = RegistSystemGroup::lastTrainerMode
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 122,
                        name = "lastTrainerPhraseNo",
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "lastTrainerPhraseNo",
                        value = RegistSystemGroup::lastTrainerPhraseNo
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 123,
                        name = "intro1Point",
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "intro1Point",
                        value = RegistSystemGroup::intro1Point
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 124,
                        name = "fill1Point",
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "fill1Point",
                        value = RegistSystemGroup::fill1Point
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 125,
                        name = "endingPoint",
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "endingPoint",
                        value = RegistSystemGroup::endingPoint
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 126,
                        name = "relativeKeyAssign",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBRelativeKeyAssign.Companion,
                            hasPresence = true
                        ),
                        jsonName = "relativeKeyAssign",
                        value = RegistSystemGroup::relativeKeyAssign
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 127,
                        name = "scaleTuneType",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBScaleTuneTypeValue.Companion,
                            hasPresence = true
                        ),
                        jsonName = "scaleTuneType",
                        value = RegistSystemGroup::scaleTuneType
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 128,
                        name = "macro1Switch",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalMacroSwSetting.Companion),
                        jsonName = "macro1Switch",
                        value = RegistSystemGroup::macro1Switch
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 129,
                        name = "macro2Switch",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalMacroSwSetting.Companion),
                        jsonName = "macro2Switch",
                        value = RegistSystemGroup::macro2Switch
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 130,
                        name = "macro3Switch",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalMacroSwSetting.Companion),
                        jsonName = "macro3Switch",
                        value = RegistSystemGroup::macro3Switch
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 131,
                        name = "macro4Switch",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalMacroSwSetting.Companion),
                        jsonName = "macro4Switch",
                        value = RegistSystemGroup::macro4Switch
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 132,
                        name = "masterEqTypeHigh",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBMasterEqType.Companion,
                            hasPresence = true
                        ),
                        jsonName = "masterEqTypeHigh",
                        value = RegistSystemGroup::masterEqTypeHigh
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 133,
                        name = "masterEqTypeMid",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBMasterEqType.Companion,
                            hasPresence = true
                        ),
                        jsonName = "masterEqTypeMid",
                        value = RegistSystemGroup::masterEqTypeMid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 134,
                        name = "masterEqTypeLow",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBMasterEqType.Companion,
                            hasPresence = true
                        ),
                        jsonName = "masterEqTypeLow",
                        value = RegistSystemGroup::masterEqTypeLow
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 135,
                        name = "autoUseClosingRef",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBAutoUseClosingRef.Companion,
                            hasPresence = true
                        ),
                        jsonName = "autoUseClosingRef",
                        value = RegistSystemGroup::autoUseClosingRef
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 136,
                        name = "rfChordGenSource",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBRfChordGenSource.Companion,
                            hasPresence = true
                        ),
                        jsonName = "rfChordGenSource",
                        value = RegistSystemGroup::rfChordGenSource
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 137,
                        name = "macroCsesPedal",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalMacroSwSetting.Companion),
                        jsonName = "macroCsesPedal",
                        value = RegistSystemGroup::macroCsesPedal
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 138,
                        name = "macroCsesAssign",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalMacroSwSetting.Companion),
                        jsonName = "macroCsesAssign",
                        value = RegistSystemGroup::macroCsesAssign
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 139,
                        name = "psrCsesPreset",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBPsrCsesPreset.Companion,
                            hasPresence = true
                        ),
                        jsonName = "psrCsesPreset",
                        value = RegistSystemGroup::psrCsesPreset
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 140,
                        name = "quickChordMode",
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PBPsrQuickChordMode.Companion,
                            hasPresence = true
                        ),
                        jsonName = "quickChordMode",
                        value = RegistSystemGroup::quickChordMode
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 141,
                        name = "playMidiIn",
                        type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "playMidiIn",
                        value = RegistSystemGroup::playMidiIn
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 142,
                        name = "micPartOnOff",
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "micPartOnOff",
                        value = RegistSystemGroup::micPartOnOff
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 143,
                        name = "recommendPsrVersion",
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "recommendPsrVersion",
                        value = RegistSystemGroup::recommendPsrVersion
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 144,
                        name = "recommendTyleName",
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "recommendTyleName",
                        value = RegistSystemGroup::recommendTyleName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 145,
                        name = "masterEqTypeUserHigh",
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "masterEqTypeUserHigh",
                        value = RegistSystemGroup::masterEqTypeUserHigh
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 146,
                        name = "masterEqTypeUserMid",
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "masterEqTypeUserMid",
                        value = RegistSystemGroup::masterEqTypeUserMid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 147,
                        name = "masterEqTypeUserLow",
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "masterEqTypeUserLow",
                        value = RegistSystemGroup::masterEqTypeUserLow
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 148,
                        name = "psrCsesC1LayerOnLink",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "psrCsesC1LayerOnLink",
                        value = RegistSystemGroup::psrCsesC1LayerOnLink
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 149,
                        name = "psrCsesC1LayerOffLink",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "psrCsesC1LayerOffLink",
                        value = RegistSystemGroup::psrCsesC1LayerOffLink
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 150,
                        name = "psrCsesC2LayerOnLink",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "psrCsesC2LayerOnLink",
                        value = RegistSystemGroup::psrCsesC2LayerOnLink
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 151,
                        name = "psrCsesC2LayerOffLink",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "psrCsesC2LayerOffLink",
                        value = RegistSystemGroup::psrCsesC2LayerOffLink
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 152,
                        name = "psrCsesC3LayerOnLink",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "psrCsesC3LayerOnLink",
                        value = RegistSystemGroup::psrCsesC3LayerOnLink
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 153,
                        name = "psrCsesC3LayerOffLink",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "psrCsesC3LayerOffLink",
                        value = RegistSystemGroup::psrCsesC3LayerOffLink
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 154,
                        name = "psrCsesC4LayerOnLink",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "psrCsesC4LayerOnLink",
                        value = RegistSystemGroup::psrCsesC4LayerOnLink
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 155,
                        name = "psrCsesC4LayerOffLink",
                        type = FieldDescriptor.Type.Message(messageCompanion = ApplicablePart.Companion),
                        jsonName = "psrCsesC4LayerOffLink",
                        value = RegistSystemGroup::psrCsesC4LayerOffLink
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 156,
                        name = "musicFinderRecord",
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "musicFinderRecord",
                        value = RegistSystemGroup::musicFinderRecord
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 157,
                        name = "padVolumes",
                        type = FieldDescriptor.Type.Repeated<PBPadPartVolume>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = PBPadPartVolume.Companion),
                            packed = false
                        ),
                        jsonName = "padVolumes",
                        value = RegistSystemGroup::padVolumes
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 158,
                        name = "scaleTuneMicro",
                        type = FieldDescriptor.Type.Repeated<PBScaleTuneMicro>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = PBScaleTuneMicro.Companion),
                            packed = false
                        ),
                        jsonName = "scaleTuneMicro",
                        value = RegistSystemGroup::scaleTuneMicro
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 159,
                        name = "playIntroSection",
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "playIntroSection",
                        value = RegistSystemGroup::playIntroSection
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 160,
                        name = "playEndingSection",
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "playEndingSection",
                        value = RegistSystemGroup::playEndingSection
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        number = 161,
                        name = "glideSetting",
                        type = FieldDescriptor.Type.Message(messageCompanion = PedalGlideSetting.Companion),
                        jsonName = "glideSetting",
                        value = RegistSystemGroup::glideSetting
                    )
                )
            )
        }

    }
}
