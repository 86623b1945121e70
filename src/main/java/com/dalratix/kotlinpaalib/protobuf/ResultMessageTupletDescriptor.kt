/*
 * Builds the pbandk MessageDescriptor for ResultMessage.Tuplet. invoke puts eight
 * FieldDescriptors, tags 1 through 8, into one list and wraps that list with the message name,
 * class and companion. Each field passes companion::descriptor as a callable reference, so the
 * owning descriptor is not read while this one is being built.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Lazily builds the descriptor of ResultMessage.Tuplet.
// Field arguments: owning descriptor, proto name, tag, type, getter, oneof member, JSON name.
internal object ResultMessageTupletDescriptor : kotlin.jvm.functions.Function0<MessageDescriptor<ResultMessage.Tuplet>> {
  override fun invoke(): MessageDescriptor<ResultMessage.Tuplet> {
    // The capacity of 8 matches the eight fields added below, so the list never resizes; adding a
    // field means raising it.
    val messageDescriptor_fields = ArrayList<FieldDescriptor<ResultMessage.Tuplet, *>>(8)
    // The companion is the owner that every field points back to, and it is also passed to
    // MessageDescriptor at the end.
    val companion = ResultMessage.Tuplet.Companion
    messageDescriptor_fields += FieldDescriptor(
        companion::descriptor,
        "x_start",
        1,
        FieldDescriptor.Type.Primitive.Float(),
        ResultMessage.Tuplet::xStart,
        false,
        "xStart"
    )
    messageDescriptor_fields += FieldDescriptor(
        companion::descriptor,
        "y_start",
        2,
        FieldDescriptor.Type.Primitive.Float(),
        ResultMessage.Tuplet::yStart,
        false,
        "yStart"
    )
    messageDescriptor_fields += FieldDescriptor(
        companion::descriptor,
        "x_end",
        3,
        FieldDescriptor.Type.Primitive.Float(),
        ResultMessage.Tuplet::xEnd,
        false,
        "xEnd"
    )
    messageDescriptor_fields += FieldDescriptor(
        companion::descriptor,
        "y_end",
        4,
        FieldDescriptor.Type.Primitive.Float(),
        ResultMessage.Tuplet::yEnd,
        false,
        "yEnd"
    )
    messageDescriptor_fields += FieldDescriptor(
        companion::descriptor,
        "height",
        5,
        FieldDescriptor.Type.Primitive.Float(),
        ResultMessage.Tuplet::height,
        false,
        "height"
    )
    // num and staff_number are int64, so their getters must return Long; the other fields are
    // float or bool.
    messageDescriptor_fields += FieldDescriptor(
        companion::descriptor,
        "num",
        6,
        FieldDescriptor.Type.Primitive.Int64(),
        ResultMessage.Tuplet::num,
        false,
        "num"
    )
    messageDescriptor_fields += FieldDescriptor(
        companion::descriptor,
        "is_draw_frame",
        7,
        FieldDescriptor.Type.Primitive.Bool(),
        ResultMessage.Tuplet::isDrawFrame,
        false,
        "isDrawFrame"
    )
    messageDescriptor_fields += FieldDescriptor(
        companion::descriptor,
        "staff_number",
        8,
        FieldDescriptor.Type.Primitive.Int64(),
        ResultMessage.Tuplet::staffNumber,
        false,
        "staffNumber"
    )

    // The list keeps tag order 1 to 8, the same order the fields were appended above.
    return MessageDescriptor(
        "ResultMessage.Tuplet",
        ResultMessage.Tuplet::class,
        companion,
        messageDescriptor_fields
    )
  }
}
