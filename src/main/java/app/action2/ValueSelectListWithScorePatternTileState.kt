/*
 * Carries an arrangement list, its title, a pattern feeling and four lists of pattern notes as an
 * immutable pbandk protobuf message. The companion lazily builds one MessageDescriptor with seven
 * fields, and the instance descriptor forwards to it, so encoding and sizing follow those field
 * entries. Decoding goes to readViewConfig with the companion. The descriptors are listed in
 * ascending field-number order, not in constructor order, and the encoded size is computed once
 * per instance and cached.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so the no-argument call is the empty message kept in
 * defaultInstance. In that message, patternFeeling is whatever PatternFeeling.fromValue maps 0 to.
 */
data class ValueSelectListWithScorePatternTileState(
    val list: List<ArrangeListTileState> = emptyList(),
    val arrangeTitle: String = "",
    val patternFeeling: PatternFeeling = PatternFeeling.fromValue(0),
    val rightHighPatternNote: List<PatternNote> = emptyList(),
    val rightMidPatternNote: List<PatternNote> = emptyList(),
    val rightLowPatternNote: List<PatternNote> = emptyList(),
    val leftPatternNote: List<PatternNote> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The arrangement pattern view's names, in the fields' order. */
    constructor(options: List<ArrangeListTileState>, selectedOption: String, meter: PatternFeeling, rightHighScorePattern: List<PatternNote>,
        rightMidScorePattern: List<PatternNote>, rightLowScorePattern: List<PatternNote>, leftScorePattern: List<PatternNote>,
    ) : this(options, selectedOption, meter, rightHighScorePattern, rightMidScorePattern, rightLowScorePattern, leftScorePattern, emptyMap())

    companion object : Message.Companion<ValueSelectListWithScorePatternTileState> {

        val defaultInstance: ValueSelectListWithScorePatternTileState by lazy {
            ValueSelectListWithScorePatternTileState()
        }

        override val descriptor: MessageDescriptor<ValueSelectListWithScorePatternTileState>
            get() = descriptorLazy.value

        // Built on the first read of descriptor. Each FieldDescriptor points back through the
        // property reference this@Companion::descriptor, so no field reads the descriptor while
        // this lazy is still being initialized. The four note lists are packed: a non-empty list
        // is written as one length-delimited record of enum varints rather than one tagged record
        // per note. The list field carries messages and is not packed.
        private val descriptorLazy: Lazy<MessageDescriptor<ValueSelectListWithScorePatternTileState>> = lazy {
            // Field numbers run from 123213 to 421453, all below the protobuf limit of 536870911,
            // so each tag takes several bytes. For example, the varint tag of field 123213 is
            // 123213 × 8 = 985704, which fits in three bytes. Field 421453 with a length-delimited
            // record gives 421453 × 8 + 2 = 3371626, which is over 2097151 and so takes four
            // bytes. Changing any number changes the wire format, and data already encoded under
            // the old number would no longer map to this field.
            MessageDescriptor(
                fullName = "ValueSelectListWithScorePatternTileState",
                messageClass = ValueSelectListWithScorePatternTileState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pattern_feeling",
                        number = 123213,
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = PatternFeeling.PatternFeelingCompanion,
                        ),
                        value = ValueSelectListWithScorePatternTileState::patternFeeling,
                        jsonName = "patternFeeling",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_pattern_note",
                        number = 123345,
                        type = FieldDescriptor.Type.Repeated<PatternNote>(
                            valueType = FieldDescriptor.Type.Enum(
                                enumCompanion = PatternNote.Companion,
                            ),
                            packed = true,
                        ),
                        value = ValueSelectListWithScorePatternTileState::leftPatternNote,
                        jsonName = "leftPatternNote",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "arrange_title",
                        number = 132122,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = ValueSelectListWithScorePatternTileState::arrangeTitle,
                        jsonName = "arrangeTitle",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_high_pattern_note",
                        number = 213332,
                        type = FieldDescriptor.Type.Repeated<PatternNote>(
                            valueType = FieldDescriptor.Type.Enum(
                                enumCompanion = PatternNote.Companion,
                            ),
                            packed = true,
                        ),
                        value = ValueSelectListWithScorePatternTileState::rightHighPatternNote,
                        jsonName = "rightHighPatternNote",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_mid_pattern_note",
                        number = 234324,
                        type = FieldDescriptor.Type.Repeated<PatternNote>(
                            valueType = FieldDescriptor.Type.Enum(
                                enumCompanion = PatternNote.Companion,
                            ),
                            packed = true,
                        ),
                        value = ValueSelectListWithScorePatternTileState::rightMidPatternNote,
                        jsonName = "rightMidPatternNote",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "right_low_pattern_note",
                        number = 345534,
                        type = FieldDescriptor.Type.Repeated<PatternNote>(
                            valueType = FieldDescriptor.Type.Enum(
                                enumCompanion = PatternNote.Companion,
                            ),
                            packed = true,
                        ),
                        value = ValueSelectListWithScorePatternTileState::rightLowPatternNote,
                        jsonName = "rightLowPatternNote",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "list",
                        number = 421453,
                        type = FieldDescriptor.Type.Repeated<ArrangeListTileState>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = ArrangeListTileState.Companion),
                        ),
                        value = ValueSelectListWithScorePatternTileState::list,
                        jsonName = "list",
                    ),
                ),
            )
        }

        // Decoding is delegated to readViewConfig with this companion, whereas TextWithIncdecState
        // uses readRange.
        override fun decodeWith(u: MessageDecoder): ValueSelectListWithScorePatternTileState =
            readViewConfig(this, u)
    }

    override val descriptor: MessageDescriptor<ValueSelectListWithScorePatternTileState>
        get() = Companion.descriptor

    /**
     * Computed on the first read of protoSize and reused after that. Because it is a body
     * property, equals, hashCode and copy leave it out.
     */
    private val sizeLazy: Lazy<Int> = lazy { super.protoSize }

    override val protoSize: Int
        get() = sizeLazy.value
}
