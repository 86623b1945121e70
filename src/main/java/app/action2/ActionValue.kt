/*
 * Wraps one action payload as a protobuf message that pbandk decodes and encodes. The payload
 * lives in the sealed Value oneof. Each typed getter casts it to its own holder class and yields
 * null for every other case, and several extra getters expose the int64 and string payloads under
 * other names. The companion's descriptor maps each oneof case to a proto field number and a
 * getter, which pbandk reads when encoding, while decoding goes through decodeActionValue.
 * Equality, hashing and the cached size cover only value and unknownFields.
 */
package app.action2

import app.model3.AppMode
import app.model3.ScreenInfo
import app.model3.SPSize as SpSize
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A null value means no payload is set. unknownFields keeps fields whose numbers are not in the
 * descriptor, so they survive a decode and re-encode.
 */
class ActionValue(
    val `value`: Value<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Non-null only when value is an AppModeHolder. Like every typed getter here, at most one
     * returns non-null at a time, apart from the getters that reuse intValue or stringValue.
     */
    val appMode: AppMode?
        get() = (value as? Value.AppModeHolder)?.value

    val divisionSliderValue: DivisionSliderValue?
        get() = (value as? Value.DivisionSliderValueHolder)?.value

    val floatValue: Float?
        get() = (value as? Value.FloatValueHolder)?.value

    /**
     * Source for longValue, value10, value1 and int, so all five are null or equal together. For
     * an IntValueHolder(0) each of them returns 0, not null.
     */
    val intValue: Long?
        get() = (value as? Value.IntValueHolder)?.value

    // The handlers read the int64 payload under this name too
    val longValue: Long?
        get() = intValue

    // and under this one, as SPAction.payload's value10
    val value10: Long?
        get() = intValue

    val musicLibraryItemPointer: MusicLibraryItemPointer?
        get() = (value as? Value.MusicLibraryItemPointerHolder)?.value

    val musicalPosition: SPMusicalPosition?
        get() = (value as? Value.MusicalPositionHolder)?.value

    val ratioRange: SPRatioRange?
        get() = (value as? Value.RatioRangeHolder)?.value

    val reorder: SPReorder?
        get() = (value as? Value.ReorderHolder)?.value

    val screenInfo: ScreenInfo?
        get() = (value as? Value.ScreenInfoHolder)?.value

    val simpleMessage: SimpleMessageState?
        get() = (value as? Value.SimpleMessageHolder)?.value

    val sliderValue: SliderValue?
        get() = (value as? Value.SliderValueHolder)?.value

    val songDisplayAreaSize: SpSize?
        get() = (value as? Value.SongDisplayAreaSizeHolder)?.value

    /**
     * string and text read through this getter, so they agree with it in every case.
     */
    val stringValue: String?
        get() = (value as? Value.StringValueHolder)?.value

    // The int64 and string payloads under the names the settings and style handlers read them by
    val value1: Long? get() = intValue
    val int: Long? get() = intValue
    val string: String? get() = stringValue
    val text: String? get() = stringValue

    override val descriptor: MessageDescriptor<ActionValue>
        get() = Companion.descriptor

    /**
     * Both constructor parameters are vals, so the size is computed once on first access and then
     * reused.
     */
    override val protoSize: Int
        get() = protoSizeLazy.value

    /**
     * The derived getters all come from value, so comparing value and unknownFields covers them.
     * The value comparison relies on the OneOf's own equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionValue) return false
        if (value != other.value) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * With no payload and no unknown fields, result starts at 0 and becomes 31*0 plus the empty
     * map's hash. Using the same two fields as equals keeps equal messages hashing alike.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionValue(value=${value}, unknownFields=${unknownFields})"
    }

    /**
     * super.protoSize is the Message default, computed from the descriptor's field entries.
     */
    private val protoSizeLazy: Lazy<Int> = lazy {
        super.protoSize
    }

    companion object : Message.Companion<ActionValue> {
        /**
         * The default instance has no payload and no unknown fields.
         */
        private val defaultLazy: Lazy<ActionValue> = lazy { ActionValue() }

        /**
         * Each entry gives the proto name, the field number, the wire type, the getter read when
         * encoding, the oneof-member flag and the JSON name. Fields 1 to 8 have tags that fit in
         * one byte, but a field such as 398693 needs a four-byte tag: 398693 shifted left by
         * three, plus wire type 2, is 3189546, which lies between 2^21 and 2^28. A new Value case
         * needs a holder, a getter and an entry here.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<ActionValue>> = lazy {
            MessageDescriptor("ActionValue", ActionValue::class, Companion, mutableListOf(
            FieldDescriptor(
                ::descriptor,
                "int_value",
                1,
                FieldDescriptor.Type.Primitive.Int64(true),
                ActionValue::intValue,
                true,
                "intValue"
            ),
            FieldDescriptor(
                ::descriptor,
                "float_value",
                2,
                FieldDescriptor.Type.Primitive.Float(true),
                ActionValue::floatValue,
                true,
                "floatValue"
            ),
            FieldDescriptor(
                ::descriptor,
                "slider_value",
                3,
                FieldDescriptor.Type.Message(SliderValue),
                ActionValue::sliderValue,
                true,
                "sliderValue"
            ),
            FieldDescriptor(
                ::descriptor,
                "division_slider_value",
                4,
                FieldDescriptor.Type.Message(DivisionSliderValue),
                ActionValue::divisionSliderValue,
                true,
                "divisionSliderValue"
            ),
            FieldDescriptor(
                ::descriptor,
                "app_mode",
                5,
                FieldDescriptor.Type.Enum(AppMode, true),
                ActionValue::appMode,
                true,
                "appMode"
            ),
            FieldDescriptor(
                ::descriptor,
                "screen_info",
                6,
                FieldDescriptor.Type.Message(ScreenInfo),
                ActionValue::screenInfo,
                true,
                "screenInfo"
            ),
            FieldDescriptor(
                ::descriptor,
                "string_value",
                7,
                FieldDescriptor.Type.Primitive.String(true),
                ActionValue::stringValue,
                true,
                "stringValue"
            ),
            FieldDescriptor(
                ::descriptor,
                "song_display_area_size",
                8,
                FieldDescriptor.Type.Message(SpSize),
                ActionValue::songDisplayAreaSize,
                true,
                "songDisplayAreaSize"
            ),
            FieldDescriptor(
                ::descriptor,
                "simple_message",
                398693,
                FieldDescriptor.Type.Message(SimpleMessageState),
                ActionValue::simpleMessage,
                true,
                "simpleMessage"
            ),
            FieldDescriptor(
                ::descriptor,
                "music_library_item_pointer",
                440201,
                FieldDescriptor.Type.Message(MusicLibraryItemPointer),
                ActionValue::musicLibraryItemPointer,
                true,
                "musicLibraryItemPointer"
            ),
            FieldDescriptor(
                ::descriptor,
                "ratio_range",
                560814,
                FieldDescriptor.Type.Message(SPRatioRange),
                ActionValue::ratioRange,
                true,
                "ratioRange"
            ),
            FieldDescriptor(
                ::descriptor,
                "musical_position",
                946454,
                FieldDescriptor.Type.Message(SPMusicalPosition),
                ActionValue::musicalPosition,
                true,
                "musicalPosition"
            ),
            FieldDescriptor(
                ::descriptor,
                "reorder",
                946455,
                FieldDescriptor.Type.Message(SPReorder),
                ActionValue::reorder,
                true,
                "reorder"
            )
            ))
        }

        /**
         * Built lazily once and shared, so callers get the same instance each time.
         */
        val defaultInstance: ActionValue
            get() = defaultLazy.value

        override val descriptor: MessageDescriptor<ActionValue>
            get() = descriptorLazy.value

        /**
         * Lets pbandk decode an ActionValue through the companion.
         */
        override fun decodeWith(u: MessageDecoder): ActionValue = ActionValue.decodeActionValue(u)
    }

    // Oneof carrying exactly one kind of action payload.
    sealed class Value<V>(`value`: V) : Message.OneOf<V>(`value`) {
        /**
         * AppMode is encoded as an enum field, number 5.
         */
        class AppModeHolder(appMode: AppMode) : Value<AppMode>(appMode)

        class DivisionSliderValueHolder(divisionSliderValue: DivisionSliderValue) : Value<DivisionSliderValue>(divisionSliderValue)

        class FloatValueHolder(floatValue: Float) : Value<Float>(floatValue)

        /**
         * The only holder behind intValue and the getters derived from it.
         */
        class IntValueHolder(intValue: Long) : Value<Long>(intValue)

        class MusicLibraryItemPointerHolder(musicLibraryItemPointer: MusicLibraryItemPointer) : Value<MusicLibraryItemPointer>(musicLibraryItemPointer)

        class MusicalPositionHolder(musicalPosition: SPMusicalPosition) : Value<SPMusicalPosition>(musicalPosition)

        class RatioRangeHolder(ratioRange: SPRatioRange) : Value<SPRatioRange>(ratioRange)

        class ReorderHolder(reorder: SPReorder) : Value<SPReorder>(reorder)

        class ScreenInfoHolder(screenInfo: ScreenInfo) : Value<ScreenInfo>(screenInfo)

        class SimpleMessageHolder(simpleMessage: SimpleMessageState) : Value<SimpleMessageState>(simpleMessage)

        class SliderValueHolder(sliderValue: SliderValue) : Value<SliderValue>(sliderValue)

        class SongDisplayAreaSizeHolder(songDisplayAreaSize: SpSize) : Value<SpSize>(songDisplayAreaSize)

        /**
         * The only holder behind stringValue, string and text.
         */
        class StringValueHolder(stringValue: String) : Value<String>(stringValue)
    }
}
