package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * The descriptor of the result message itself; the nested messages' descriptors are built in the
 * files beside this one.
 */
internal fun ResultMessageDescriptor(): MessageDescriptor<ResultMessage> = MessageDescriptor(
    fullName = "ResultMessage",
    messageClass = ResultMessage::class,
    messageCompanion = ResultMessage,
    fields = listOf(
        FieldDescriptor(ResultMessage.Companion::descriptor, "draw_info", 1, FieldDescriptor.Type.Message(ResultMessage.DrawInfo), ResultMessage::drawInfo, jsonName = "drawInfo"),
        FieldDescriptor(ResultMessage.Companion::descriptor, "start_beat_lines", 2, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ResultMessage.BeatLine)), ResultMessage::startBeatLines, jsonName = "startBeatLines"),
        FieldDescriptor(ResultMessage.Companion::descriptor, "end_beat_lines", 3, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ResultMessage.BeatLine)), ResultMessage::endBeatLines, jsonName = "endBeatLines"),
        FieldDescriptor(ResultMessage.Companion::descriptor, "error_code", 4, FieldDescriptor.Type.Primitive.UInt64(), ResultMessage::errorCode, jsonName = "errorCode"),
    )
)

/**
 * The descriptor of a Bezier curve: four x/y points under the numbers 1 to 8, then its vertical
 * shift and staff.
 */
internal fun BezierDescriptor(): MessageDescriptor<ResultMessage.Bezier> = MessageDescriptor(
    fullName = "ResultMessage.Bezier",
    messageClass = ResultMessage.Bezier::class,
    messageCompanion = ResultMessage.Bezier,
    fields = listOf(
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "x1", 1, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::x1, jsonName = "x1"),
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "y1", 2, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::y1, jsonName = "y1"),
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "x2", 3, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::x2, jsonName = "x2"),
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "y2", 4, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::y2, jsonName = "y2"),
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "x3", 5, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::x3, jsonName = "x3"),
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "y3", 6, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::y3, jsonName = "y3"),
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "x4", 7, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::x4, jsonName = "x4"),
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "y4", 8, FieldDescriptor.Type.Primitive.Float(), ResultMessage.Bezier::y4, jsonName = "y4"),
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "shift_y", 9, FieldDescriptor.Type.Primitive.Int64(), ResultMessage.Bezier::shiftY, jsonName = "shiftY"),
        FieldDescriptor(ResultMessage.Bezier.Companion::descriptor, "staff_number", 10, FieldDescriptor.Type.Primitive.Int64(), ResultMessage.Bezier::staffNumber, jsonName = "staffNumber"),
    )
)
