/*
 * Holds the state of a touch curve graph tile as an immutable pbandk protobuf message: three
 * ImageKey images, three axis label strings, a flag with its value text, an optional nested slider
 * state and a percentage, plus any unrecognised wire fields. Instances come from the primary
 * constructor, from the secondary constructor with its alternative parameter names, or from
 * decoding, where Companion.decodeWith passes the decoder to the top-level decodeMessage. The
 * companion's lazily built descriptor ties each property to its wire field number 1 to 10 and its
 * JSON name. equals, hashCode and toString cover all ten fields and unknownFields, so two messages
 * match only when their unknown fields match too.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Every property has a default, so the no-argument call yields a message with each field at its
 * proto default: ImageKey.fromValue(0), empty strings, false, 0.0, a null slider and no unknown
 * fields. selectFixVelocity is the only nullable field; null means the nested message is absent.
 */
class PianoSettingTouchCurveGraphTileState(
    val imageGraph: ImageKey = ImageKey.Companion.fromValue(0),
    val imageGraphVerticalAxis: ImageKey = ImageKey.Companion.fromValue(0),
    val verticalAxisValueHigh: String = "",
    val verticalAxisValueMiddle: String = "",
    val verticalAxisValueLow: String = "",
    val imageGraphHorizontalAxis: ImageKey = ImageKey.Companion.fromValue(0),
    val isSelectFixed: Boolean = false,
    val valueText: String = "",
    val selectFixVelocity: VerticalSliderWithIncDecTileState? = null,
    val valuePercentage: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The touch curve screen's names (PianoSettingTouchSections): the graph's image and its axes'
     * images and texts, the fixed velocity's switch, value, slider and position.
     */
    constructor(
        icon: ImageKey, iconLabel: ImageKey, yScaleTop: String, yScaleMiddle: String, yScaleBottomOffset: String,
        xScaleLabel: ImageKey, isTouchCurveCustomizable: Boolean, selectedValue: String,
        slider: VerticalSliderWithIncDecTileState?, sliderEndVolume: Double,
    ) : this(imageGraph = icon, imageGraphVerticalAxis = iconLabel, verticalAxisValueHigh = yScaleTop,
        verticalAxisValueMiddle = yScaleMiddle, verticalAxisValueLow = yScaleBottomOffset, imageGraphHorizontalAxis = xScaleLabel,
        isSelectFixed = isTouchCurveCustomizable, valueText = selectedValue, selectFixVelocity = slider, valuePercentage = sliderEndVolume)

    /**
     * Returns the companion's single descriptor, so all instances share one field table instead of
     * each building its own.
     */
    override val descriptor: MessageDescriptor<PianoSettingTouchCurveGraphTileState> get() = Companion.descriptor

    // Computed once on first access using the interface's default size calculation
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Compares all eleven properties in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only instances of this exact class, and it
        // smart-casts other so its fields can be read below.
        if (other !is PianoSettingTouchCurveGraphTileState) return false
        if (imageGraph != other.imageGraph) return false
        if (imageGraphVerticalAxis != other.imageGraphVerticalAxis) return false
        if (verticalAxisValueHigh != other.verticalAxisValueHigh) return false
        if (verticalAxisValueMiddle != other.verticalAxisValueMiddle) return false
        if (verticalAxisValueLow != other.verticalAxisValueLow) return false
        if (imageGraphHorizontalAxis != other.imageGraphHorizontalAxis) return false
        if (isSelectFixed != other.isSelectFixed) return false
        if (valueText != other.valueText) return false
        // The nested slider is compared with its own equals; two nulls are equal, a null and a
        // non-null are not.
        if (selectFixVelocity != other.selectFixVelocity) return false
        // compareTo rather than == gives a total order: NaN equals NaN here, while 0.0 and -0.0
        // count as different, which keeps equals consistent with Double.hashCode below.
        if (valuePercentage.compareTo(other.valuePercentage) != 0) return false
        // Unknown fields take part, so two messages with the same known values but different
        // unrecognised wire data are unequal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Folds each property into a running Int with the multiply-by-31 scheme, in the same order
     * equals checks them; overflow simply wraps. For example, two fields hashing to 2 and 5 give
     * 2, then 62, then 67.
     */
    override fun hashCode(): Int {
        var hash = imageGraph.hashCode()
        hash *= 31
        hash += imageGraphVerticalAxis.hashCode()
        hash *= 31
        hash += verticalAxisValueHigh.hashCode()
        hash *= 31
        hash += verticalAxisValueMiddle.hashCode()
        hash *= 31
        hash += verticalAxisValueLow.hashCode()
        hash *= 31
        hash += imageGraphHorizontalAxis.hashCode()
        hash *= 31
        // Booleans contribute 1 or 0
        hash += if (isSelectFixed) 1 else 0
        hash *= 31
        hash += valueText.hashCode()
        hash *= 31
        // A missing slider contributes 0, so a null field never throws here.
        hash += (selectFixVelocity?.hashCode() ?: 0)
        hash *= 31
        // Double.hashCode follows the bit pattern, treating NaN values alike and separating 0.0
        // from -0.0, just as compareTo does in equals.
        hash += valuePercentage.hashCode()
        hash *= 31
        hash += unknownFields.hashCode()
        return hash
    }

    override fun toString(): String {
        // The nested slider prints through its own toString, or as null when absent.
        return "PianoSettingTouchCurveGraphTileState(imageGraph=$imageGraph, imageGraphVerticalAxis=$imageGraphVerticalAxis, verticalAxisValueHigh=$verticalAxisValueHigh, verticalAxisValueMiddle=$verticalAxisValueMiddle, verticalAxisValueLow=$verticalAxisValueLow, imageGraphHorizontalAxis=$imageGraphHorizontalAxis, isSelectFixed=$isSelectFixed, valueText=$valueText, selectFixVelocity=$selectFixVelocity, valuePercentage=$valuePercentage, unknownFields=$unknownFields)"
    }

    companion object : Message.Companion<PianoSettingTouchCurveGraphTileState> {
        /**
         * Built on first use and then reused; it equals any instance made with no arguments, since
         * equality is by value.
         */
        val defaultInstance: PianoSettingTouchCurveGraphTileState by lazy { PianoSettingTouchCurveGraphTileState() }

        /**
         * Delegates to the top-level decodeMessage, which builds a new instance from the decoder's
         * fields.
         */
        override fun decodeWith(u: MessageDecoder): PianoSettingTouchCurveGraphTileState = decodeMessage(Companion, u)

        /**
         * Built once on first access; each entry pairs a proto field name, number and type with
         * the property that holds it and its JSON name.
         */
        override val descriptor: MessageDescriptor<PianoSettingTouchCurveGraphTileState> by lazy {
            // The field numbers 1 to 10 here must stay in step with the array indexes
            // decodeMessage reads. Each messageDescriptor is passed as a property reference,
            // because reading the descriptor value here would re-enter its own lazy initializer.
            MessageDescriptor(
                fullName = "PianoSettingTouchCurveGraphTileState",
                messageClass = PianoSettingTouchCurveGraphTileState::class,
                messageCompanion = this@Companion,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "image_graph",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey.Companion),
                        value = PianoSettingTouchCurveGraphTileState::imageGraph,
                        jsonName = "imageGraph"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "image_graph_vertical_axis",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey.Companion),
                        value = PianoSettingTouchCurveGraphTileState::imageGraphVerticalAxis,
                        jsonName = "imageGraphVerticalAxis"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "vertical_axis_value_high",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = PianoSettingTouchCurveGraphTileState::verticalAxisValueHigh,
                        jsonName = "verticalAxisValueHigh"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "vertical_axis_value_middle",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = PianoSettingTouchCurveGraphTileState::verticalAxisValueMiddle,
                        jsonName = "verticalAxisValueMiddle"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "vertical_axis_value_low",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = PianoSettingTouchCurveGraphTileState::verticalAxisValueLow,
                        jsonName = "verticalAxisValueLow"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "image_graph_horizontal_axis",
                        number = 6,
                        type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey.Companion),
                        value = PianoSettingTouchCurveGraphTileState::imageGraphHorizontalAxis,
                        jsonName = "imageGraphHorizontalAxis"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_select_fixed",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = PianoSettingTouchCurveGraphTileState::isSelectFixed,
                        jsonName = "isSelectFixed"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value_text",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = PianoSettingTouchCurveGraphTileState::valueText,
                        jsonName = "valueText"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "select_fix_velocity",
                        number = 9,
                        type = FieldDescriptor.Type.Message(messageCompanion = VerticalSliderWithIncDecTileState),
                        value = PianoSettingTouchCurveGraphTileState::selectFixVelocity,
                        jsonName = "selectFixVelocity"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value_percentage",
                        number = 10,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = PianoSettingTouchCurveGraphTileState::valuePercentage,
                        jsonName = "valuePercentage"
                    )
                )
            )
        }
    }
}

/**
 * Decodes one message in two steps: collect the field values the decoder reports, then build the
 * instance in a single constructor call.
 */
fun decodeMessage(companion: PianoSettingTouchCurveGraphTileState.Companion, u: MessageDecoder): PianoSettingTouchCurveGraphTileState {
    // Fields 1 to 10 in constructor order; a field that never arrives keeps its default.
    val values = arrayOfNulls<Any>(11)
    // The callback receives each decoded field with its number; numbers outside 1..10 are ignored
    // here, and a number seen twice keeps only its last value, so a repeated slider field replaces
    // the earlier one rather than merging. The call's result becomes unknownFields.
    val unknownFields = u.readMessage(companion) { fieldNumber, value ->
        if (fieldNumber in 1..10) values[fieldNumber] = value
    }
    // A fresh default instance supplies the ImageKey defaults, so they match the primary
    // constructor's.
    val defaults = PianoSettingTouchCurveGraphTileState()
    // Each slot is cast to its field's type; a value of another type would throw
    // ClassCastException, while an empty slot falls back to the default. For example, a message
    // carrying only field 3 = "100" and field 7 = true decodes to verticalAxisValueHigh "100" and
    // isSelectFixed true, with every other field at its default and selectFixVelocity null.
    return PianoSettingTouchCurveGraphTileState(
        imageGraph = values[1] as ImageKey? ?: defaults.imageGraph,
        imageGraphVerticalAxis = values[2] as ImageKey? ?: defaults.imageGraphVerticalAxis,
        verticalAxisValueHigh = values[3] as String? ?: "",
        verticalAxisValueMiddle = values[4] as String? ?: "",
        verticalAxisValueLow = values[5] as String? ?: "",
        imageGraphHorizontalAxis = values[6] as ImageKey? ?: defaults.imageGraphHorizontalAxis,
        isSelectFixed = values[7] as Boolean? ?: false,
        valueText = values[8] as String? ?: "",
        selectFixVelocity = values[9] as VerticalSliderWithIncDecTileState?,
        valuePercentage = values[10] as Double? ?: 0.0,
        unknownFields = unknownFields,
    )
}
