package com.dalratix.kotlinpaalib.protobuf

import app.model.d_2
import app.model.h_2

// Lazily builds the descriptor of ResultMessage.Tuplet.
// Field arguments: owning descriptor, proto name, tag, type, getter, oneof member, JSON name.
internal object ResultMessageTupletDescriptor : kotlin.jvm.functions.Function0<h_2<ResultMessage.Tuplet>> {
  override fun invoke(): h_2<ResultMessage.Tuplet> {
    // Capacity 8 matches the eight fields appended below, so the list never resizes. Change it if
    // a field is added.
    val messageDescriptor_fields = ArrayList<d_2<ResultMessage.Tuplet, *>>(8)
    val companion = ResultMessage.Tuplet.Companion
    // companion::descriptor is passed as a property reference, so the property is not read while
    // these fields are built. It is read only when the reference is invoked.
    messageDescriptor_fields += d_2(
        companion::descriptor,
        "x_start",
        1,
        d_2.a_2.c_2.d_3(),
        ResultMessage.Tuplet::x_start,
        false,
        "xStart"
    )
    messageDescriptor_fields += d_2(
        companion::descriptor,
        "y_start",
        2,
        d_2.a_2.c_2.d_3(),
        ResultMessage.Tuplet::y_start,
        false,
        "yStart"
    )
    messageDescriptor_fields += d_2(
        companion::descriptor,
        "x_end",
        3,
        d_2.a_2.c_2.d_3(),
        ResultMessage.Tuplet::x_end,
        false,
        "xEnd"
    )
    messageDescriptor_fields += d_2(
        companion::descriptor,
        "y_end",
        4,
        d_2.a_2.c_2.d_3(),
        ResultMessage.Tuplet::y_end,
        false,
        "yEnd"
    )
    messageDescriptor_fields += d_2(
        companion::descriptor,
        "height",
        5,
        d_2.a_2.c_2.d_3(),
        ResultMessage.Tuplet::height,
        false,
        "height"
    )
    messageDescriptor_fields += d_2(
        companion::descriptor,
        "num",
        6,
        d_2.a_2.c_2.f_2(),
        ResultMessage.Tuplet::num,
        false,
        "num"
    )
    // Each JSON name is the proto name in lowerCamelCase: is_draw_frame becomes isDrawFrame. Keep
    // both in step when renaming.
    messageDescriptor_fields += d_2(
        companion::descriptor,
        "is_draw_frame",
        7,
        d_2.a_2.c_2.a_3(),
        ResultMessage.Tuplet::is_draw_frame,
        false,
        "isDrawFrame"
    )
    messageDescriptor_fields += d_2(
        companion::descriptor,
        "staff_number",
        8,
        d_2.a_2.c_2.f_2(),
        ResultMessage.Tuplet::staff_number,
        false,
        "staffNumber"
    )

    return h_2(
        "ResultMessage.Tuplet",
        ResultMessage.Tuplet::class,
        companion,
        messageDescriptor_fields
    )
  }
}
