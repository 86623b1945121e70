/*
 * Builds the pbandk message descriptor for BeatLine each time the lambda is called. It lists four
 * field descriptors, each pairing a proto field name and tag number with its wire type, property
 * getter and JSON name.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal val beatLineDescriptor: () -> MessageDescriptor<ResultMessage.BeatLine> = {
    val fields = ArrayList<FieldDescriptor<ResultMessage.BeatLine, *>>(4)
    val companion = ResultMessage.BeatLine.Companion
    fields.add(FieldDescriptor(companion::descriptor, "is_error", 1, FieldDescriptor.Type.Primitive.Bool(), ResultMessage.BeatLine::isError, jsonName = "isError"))
    fields.add(FieldDescriptor(companion::descriptor, "staff_number", 2, FieldDescriptor.Type.Primitive.Int64(), ResultMessage.BeatLine::staffNumber, jsonName = "staffNumber"))
    fields.add(FieldDescriptor(companion::descriptor, "start_point", 3, FieldDescriptor.Type.Message(ResultMessage.DrawPoint.Companion), ResultMessage.BeatLine::startPoint, jsonName = "startPoint"))
    fields.add(FieldDescriptor(companion::descriptor, "end_point", 4, FieldDescriptor.Type.Message(ResultMessage.DrawPoint.Companion), ResultMessage.BeatLine::endPoint, jsonName = "endPoint"))
    MessageDescriptor("ResultMessage.BeatLine", ResultMessage.BeatLine::class, companion, fields)
}
