/*
 * Holds an EQ graph's four gesture actions (tap, pinch in, pinch out and scale) as an immutable
 * pbandk protobuf message. The companion builds the descriptor that maps each property to its
 * field number and JSON name, and decodeWith passes decoding to decodeEqGraphState. equals,
 * hashCode and toString all cover the same five properties, unknown fields included, so equal
 * messages always hash alike.
 */
package app.action2

/**
 * Absent fields default to a null tap action and value 0 of ActionType for the three enum actions.
 */
class EqGraphState(
    val tapAction: SPAction? = null,
    val pinchInAction: ActionType = ActionType.CONVERTER.fromValue(0),
    val pinchOutAction: ActionType = ActionType.CONVERTER.fromValue(0),
    val scaleAction: ActionType = ActionType.CONVERTER.fromValue(0),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {
    /**
     * The master EQ screen's names (UtilityMasterEqPresenter), in the fields' order: a pinch in
     * raises the closest band's Q, a pinch out lowers it.
     */
    constructor(
        graphTapAction: SPAction?, selectClosestBandQIncrementAction: ActionType,
        selectClosestBandQDecrementAction: ActionType, graphScaleAction: ActionType,
    ) : this(tapAction = graphTapAction, pinchInAction = selectClosestBandQIncrementAction,
        pinchOutAction = selectClosestBandQDecrementAction, scaleAction = graphScaleAction)

    override val descriptor: pbandk.MessageDescriptor<EqGraphState> get() = Companion.descriptor

    /**
     * Computed once on first access and then reused, which holds only because every property is a
     * val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EqGraphState) {
            return false
        }

        // Unknown fields count toward equality, so two messages whose known actions match but
        // which carried different unrecognised fields are not equal.
        return when {
            tapAction != other.tapAction -> false
            pinchInAction != other.pinchInAction -> false
            pinchOutAction != other.pinchOutAction -> false
            scaleAction != other.scaleAction -> false
            unknownFields != other.unknownFields -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // A null tapAction contributes 0, and each later field is folded in with the usual
        // multiplier of 31, over the same fields equals compares.
        var result = tapAction?.hashCode() ?: 0
        result = 31 * result + pinchInAction.hashCode()
        result = 31 * result + pinchOutAction.hashCode()
        result = 31 * result + scaleAction.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    /**
     * Prints the descriptor's full name rather than the Kotlin class name.
     */
    override fun toString(): String = "UtilityMasterEQGraphState(" +
            "tapAction=$tapAction, pinchInAction=$pinchInAction, " +
            "pinchOutAction=$pinchOutAction, scaleAction=$scaleAction, " +
            "unknownFields=$unknownFields)"

    companion object : pbandk.Message.Companion<EqGraphState> {
        override fun decodeWith(u: pbandk.MessageDecoder): EqGraphState {
            return decodeEqGraphState(Companion, u)
        }

        /**
         * Each field descriptor points back to descriptor through a property reference, and the
         * lazy block delays building this list until descriptor is first read.
         */
        private val descriptorLazy = lazy {
            pbandk.MessageDescriptor(
                fullName = "UtilityMasterEQGraphState",
                messageClass = EqGraphState::class,
                messageCompanion = Companion,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "scale_action",
                        number = 387131,
                        type = pbandk.FieldDescriptor.Type.Enum(ActionType, false),
                        value = EqGraphState::scaleAction,
                        oneofMember = false,
                        jsonName = "scaleAction",
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pinch_in_action",
                        number = 413267,
                        type = pbandk.FieldDescriptor.Type.Enum(ActionType, false),
                        value = EqGraphState::pinchInAction,
                        oneofMember = false,
                        jsonName = "pinchInAction",
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tap_action",
                        number = 684219,
                        type = pbandk.FieldDescriptor.Type.Message(SPAction.Companion),
                        value = EqGraphState::tapAction,
                        oneofMember = false,
                        jsonName = "tapAction",
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pinch_out_action",
                        number = 914372,
                        type = pbandk.FieldDescriptor.Type.Enum(ActionType, false),
                        value = EqGraphState::pinchOutAction,
                        oneofMember = false,
                        jsonName = "pinchOutAction",
                    )
                )
            )
        }

        override val descriptor: pbandk.MessageDescriptor<EqGraphState> by descriptorLazy

        /**
         * Built once from the primary constructor's defaults: no tap action, all three enum
         * actions at value 0 and no unknown fields.
         */
        val defaultInstance: EqGraphState by lazy { EqGraphState() }
    }
}
