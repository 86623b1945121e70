/*
 * Builds the pbandk MessageDescriptor for ResultMessage.Staff, which is the metadata pbandk
 * consults to reach the message's four fields. Each call to invoke creates the descriptor afresh.
 * The descriptor lists each field's proto name, tag number, wire type and JSON name, along with
 * the property reference that reads the field's value.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object StaffDescriptorLambda : () -> MessageDescriptor<ResultMessage.Staff> {
    /**
     * Tags 1 to 3 are the Float positions x_start, x_end and y_pos, and tag 4 is the Int64
     * staff_number. Each messageDescriptor is a reference to Staff.Companion.descriptor that is
     * read only when called, not while this list is built.
     */
    override fun invoke() = MessageDescriptor(
        fullName = "ResultMessage.Staff",
        messageClass = ResultMessage.Staff::class,
        messageCompanion = ResultMessage.Staff,
        fields =
            listOf(
                FieldDescriptor(
                    messageDescriptor = ResultMessage.Staff.Companion::descriptor,
                    name = "x_start",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "xStart",
                    value = ResultMessage.Staff::xStart
                ),

                FieldDescriptor(
                    messageDescriptor = ResultMessage.Staff.Companion::descriptor,
                    name = "x_end",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "xEnd",
                    value = ResultMessage.Staff::xEnd
                ),

                FieldDescriptor(
                    messageDescriptor = ResultMessage.Staff.Companion::descriptor,
                    name = "y_pos",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "yPos",
                    value = ResultMessage.Staff::yPos
                ),

                FieldDescriptor(
                    messageDescriptor = ResultMessage.Staff.Companion::descriptor,
                    name = "staff_number",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Int64(),
                    jsonName = "staffNumber",
                    value = ResultMessage.Staff::staffNumber
                )
            )
    )
}
