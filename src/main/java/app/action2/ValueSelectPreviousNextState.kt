/*
 * An immutable protobuf message built on pbandk that holds a previous, selected and next string
 * value, three boolean flags and two optional nested SPAction messages. The companion builds one
 * shared MessageDescriptor lazily, listing the eight fields with their wire field numbers, types
 * and getters. Every instance returns that shared descriptor, and each instance caches its own
 * encoded size after the first request. Decoding goes through the companion's decodeWith, which
 * hands the decoder to decodeValueSelectPreviousNextState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults are empty strings, false, null and an empty map, so a no-argument instance matches a
 * message with no fields set; unknownFields keeps entries whose numbers the descriptor does not
 * list.
 */
data class ValueSelectPreviousNextState(
    val previousValue: String = "",
    val selectedValue: String = "",
    val nextValue: String = "",
    val isEnabled: Boolean = false,
    val isDispPreviousValue: Boolean = false,
    val isDispNextValue: Boolean = false,
    val previousTapAction: SPAction? = null,
    val nextTapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Every instance returns the companion's single descriptor, so the field table is built at
     * most once per process.
     */
    override val descriptor: MessageDescriptor<ValueSelectPreviousNextState>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = this.protoSizeLazy.value

    /**
     * The size is computed by the Message default on first access and then reused; because every
     * property is a val, the cached value cannot go stale, and copy() yields a new instance with
     * its own cache.
     */
    private val protoSizeLazy: Lazy<Int> = lazy {
        super.protoSize
    }

    companion object : Message.Companion<ValueSelectPreviousNextState> {
        /**
         * Declared without an initializer and assigned in the init block below, so it is set
         * before the companion can be used.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<ValueSelectPreviousNextState>>

        override val descriptor: MessageDescriptor<ValueSelectPreviousNextState>
            get() = this.descriptorLazy.value

        /**
         * A single shared default instance, created on first access.
         */
        val defaultState: ValueSelectPreviousNextState by lazy {
            ValueSelectPreviousNextState()
        }

        override fun decodeWith(u: MessageDecoder): ValueSelectPreviousNextState = decodeValueSelectPreviousNextState(this, u)

        init {
            // Deferred so the field list, which references Companion::descriptor and
            // SPAction.Companion, is only built when the descriptor is first read.
            descriptorLazy = lazy {
                val varfieldDescriptors = mutableListOf<FieldDescriptor<ValueSelectPreviousNextState, *>>()

                // Fields are added in ascending field-number order; each entry carries the
                // back-reference, proto name, number, wire type, getter, a false flag and the JSON
                // name.
                varfieldDescriptors.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "is_disp_next_value",
                        317467,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectPreviousNextState::isDispNextValue,
                        false,
                        "isDispNextValue"
                    )
                )

                // A Message type backed by SPAction.Companion lets the nested action be decoded;
                // null stands for an absent action.
                varfieldDescriptors.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "next_tap_action",
                        419558,
                        FieldDescriptor.Type.Message(SPAction.Companion),
                        ValueSelectPreviousNextState::nextTapAction,
                        false,
                        "nextTapAction"
                    )
                )

                varfieldDescriptors.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "is_disp_previous_value",
                        515743,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectPreviousNextState::isDispPreviousValue,
                        false,
                        "isDispPreviousValue"
                    )
                )

                varfieldDescriptors.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "previous_value",
                        692574,
                        FieldDescriptor.Type.Primitive.String(),
                        ValueSelectPreviousNextState::previousValue,
                        false,
                        "previousValue"
                    )
                )

                varfieldDescriptors.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "previous_tap_action",
                        836256,
                        FieldDescriptor.Type.Message(SPAction.Companion),
                        ValueSelectPreviousNextState::previousTapAction,
                        false,
                        "previousTapAction"
                    )
                )

                varfieldDescriptors.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "next_value",
                        846743,
                        FieldDescriptor.Type.Primitive.String(),
                        ValueSelectPreviousNextState::nextValue,
                        false,
                        "nextValue"
                    )
                )

                varfieldDescriptors.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "is_enabled",
                        875464,
                        FieldDescriptor.Type.Primitive.Bool(),
                        ValueSelectPreviousNextState::isEnabled,
                        false,
                        "isEnabled"
                    )
                )

                varfieldDescriptors.add(
                    FieldDescriptor(
                        Companion::descriptor,
                        "selected_value",
                        951246,
                        FieldDescriptor.Type.Primitive.String(),
                        ValueSelectPreviousNextState::selectedValue,
                        false,
                        "selectedValue"
                    )
                )

                // Combines the type name, Kotlin class, companion and field list into the
                // descriptor returned by every instance.
                MessageDescriptor(
                    "ValueSelectPreviousNextState",
                    ValueSelectPreviousNextState::class,
                    Companion,
                    varfieldDescriptors
                )
            }
        }
    }
}
