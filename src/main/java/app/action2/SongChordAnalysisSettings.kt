/*
 * Holds a song chord analysis settings state as an immutable pbandk protobuf message made of a
 * boolean flag, two optional tab button states, two optional nested state messages and any unknown
 * fields. Equality, hashing and text output are written out by hand over these six properties. The
 * companion supplies the shared descriptor that maps each property to its field number and JSON
 * name, a lazily built all-default instance, and decoding.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import wc.SongChordReAnalysisState

/**
 * Every property has a default, so a no-argument call gives the same values as defaultInstance.
 */
class SongChordAnalysisSettings(

    val screenIsReAnalysis: Boolean = false,

    val reAnalysisTab: TextButtonState? = null,

    val detailSettingTab: TextButtonState? = null,



    val reAnalysisState: SongChordReAnalysisState? = null,

    val detailSettingState: SongChordDetailSettingState? = null,

    override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {

    /**
     * The size comes from the Message default implementation and is computed on first access, then
     * reused. Every property is a val, so the cached value keeps matching the fields.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Compares the same six properties that hashCode mixes. Adding a field means updating equals,
     * hashCode, toString and the descriptor list together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongChordAnalysisSettings) return false
        if (screenIsReAnalysis != other.screenIsReAnalysis) return false
        if (reAnalysisTab != other.reAnalysisTab) return false
        if (detailSettingTab != other.detailSettingTab) return false
        if (reAnalysisState != other.reAnalysisState) return false
        if (detailSettingState != other.detailSettingState) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // The flag contributes 1 or 0 rather than Boolean.hashCode()
        var result = if (screenIsReAnalysis) 1 else 0
        // Each step multiplies by 31 and adds the next property's hash, with null counting as 0.
        // For example, a true flag with every other field null and empty unknownFields (an empty
        // map hashes to 0) gives 31^5 = 28629151.
        result = result * 31 + (reAnalysisTab?.hashCode() ?: 0)
        result = result * 31 + (detailSettingTab?.hashCode() ?: 0)
        result = result * 31 + (reAnalysisState?.hashCode() ?: 0)
        result = result * 31 + (detailSettingState?.hashCode() ?: 0)
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    /**
     * Chains String.plus, so null properties print as "null". The label matches the descriptor's
     * fullName rather than the Kotlin class name.
     */
    override fun toString(): String = "SongChordAnalysisSettingState("
        .plus("screenIsReAnalysis=")
        .plus(screenIsReAnalysis)
        .plus(", reAnalysisTab=")
        .plus(reAnalysisTab)
        .plus(", detailSettingTab=")
        .plus(detailSettingTab)
        .plus(", reAnalysisState=")
        .plus(reAnalysisState)
        .plus(", detailSettingState=")
        .plus(detailSettingState)
        .plus(", unknownFields=")
        .plus(unknownFields)
        .plus(')')

    /**
     * Every instance returns the companion's single descriptor, so all messages of this type share
     * one field table.
     */
    override val descriptor: MessageDescriptor<SongChordAnalysisSettings>
        get() = Companion.descriptor

    companion object : Message.Companion<SongChordAnalysisSettings> {

        /**
         * This is lazy because each FieldDescriptor receives a reference to this property rather
         * than its value, so fields can point back to a descriptor that is still being built.
         * Fields are listed in ascending field-number order, not constructor order.
         */
        override val descriptor: MessageDescriptor<SongChordAnalysisSettings> by lazy {
            MessageDescriptor(
                fullName = "SongChordAnalysisSettingState",
                messageClass = SongChordAnalysisSettings::class,
                messageCompanion = this,
                fields = listOf(

                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "detail_setting_tab",
                        number = 179451,
                        type = FieldDescriptor.Type.Message(TextButtonState.Companion),
                        jsonName = "detailSettingTab",
                        value = SongChordAnalysisSettings::detailSettingTab,
                    ),

                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "detail_setting_state",
                        number = 336471,
                        type = FieldDescriptor.Type.Message(SongChordDetailSettingState),
                        jsonName = "detailSettingState",
                        value = SongChordAnalysisSettings::detailSettingState,
                    ),

                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "screen_is_re_analysis",
                        number = 380699,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "screenIsReAnalysis",
                        value = SongChordAnalysisSettings::screenIsReAnalysis,
                    ),

                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "re_analysis_state",
                        number = 456373,
                        type = FieldDescriptor.Type.Message(SongChordReAnalysisState),
                        jsonName = "reAnalysisState",
                        value = SongChordAnalysisSettings::reAnalysisState,
                    ),

                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "re_analysis_tab",
                        number = 809273,
                        type = FieldDescriptor.Type.Message(TextButtonState.Companion),
                        jsonName = "reAnalysisTab",
                        value = SongChordAnalysisSettings::reAnalysisTab,
                    )
                )
            )
        }

        /**
         * Holds a false flag, null sub-messages and an empty unknownFields map, and is created
         * once on first use.
         */
        val defaultInstance: SongChordAnalysisSettings by lazy { SongChordAnalysisSettings() }

        /**
         * Decoding is handed to decodeRecord with the given decoder.
         */
        override fun decodeWith(u: MessageDecoder): SongChordAnalysisSettings =
            decodeRecord(u)
    }
}
