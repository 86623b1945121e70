/*
 * Supplies the pbandk message descriptor for ResultMessage.Object. Calling this function object
 * builds a MessageDescriptor that names the message, its Kotlin class and companion, and seven
 * fields. Each field entry pairs a proto field name and tag number with its wire type, its JSON
 * name and a property reference that reads the value from a message instance. Encoding and
 * decoding can then walk this list instead of carrying per-field logic.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * A singleton function object of type () -> MessageDescriptor, so it can be passed wherever a
 * descriptor supplier is expected; each call constructs a new descriptor rather than returning a
 * cached one.
 */
internal object ObjectDescriptorLambda : () -> MessageDescriptor<ResultMessage.Object> {
    /**
     * Tags 1 to 7 identify fields on the wire, so renumbering or reusing them breaks data that is
     * already encoded. font_group is read through the FontGroup enum companion, the two counts are
     * Int64 and the four geometry values are Float. messageDescriptor is a function reference to
     * the companion's descriptor, so each field points back to its owner without that descriptor
     * having to exist while this list is built.
     */
    override fun invoke(): MessageDescriptor<ResultMessage.Object> = MessageDescriptor(
        fullName = "ResultMessage.Object",
        messageClass = ResultMessage.Object::class,
        messageCompanion = ResultMessage.Object,
        fields =
            listOf(
                FieldDescriptor(
                    messageDescriptor = ResultMessage.Object.Companion::descriptor,
                    name = "font_group",
                    number = 1,
                    type = FieldDescriptor.Type.Enum(
                        enumCompanion = FontGroup.Companion
                    ),
                    jsonName = "fontGroup",
                    value = ResultMessage.Object::fontGroup
                ),

                FieldDescriptor(
                    messageDescriptor = ResultMessage.Object.Companion::descriptor,
                    name = "font_num",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Int64(),
                    jsonName = "fontNum",
                    value = ResultMessage.Object::fontNum
                ),

                FieldDescriptor(
                    messageDescriptor = ResultMessage.Object.Companion::descriptor,
                    name = "x_pos",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "xPos",
                    value = ResultMessage.Object::xPos
                ),

                FieldDescriptor(
                    messageDescriptor = ResultMessage.Object.Companion::descriptor,
                    name = "y_pos",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "yPos",
                    value = ResultMessage.Object::yPos
                ),

                FieldDescriptor(
                    messageDescriptor = ResultMessage.Object.Companion::descriptor,
                    name = "width",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "width",
                    value = ResultMessage.Object::width
                ),

                FieldDescriptor(
                    messageDescriptor = ResultMessage.Object.Companion::descriptor,
                    name = "height",
                    number = 6,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    jsonName = "height",
                    value = ResultMessage.Object::height
                ),

                FieldDescriptor(
                    messageDescriptor = ResultMessage.Object.Companion::descriptor,
                    name = "staff_number",
                    number = 7,
                    type = FieldDescriptor.Type.Primitive.Int64(),
                    jsonName = "staffNumber",
                    value = ResultMessage.Object::staffNumber
                )
            )
    )
}
