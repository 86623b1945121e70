/*
 * Supplies the pbandk descriptor for ResultMessage.DrawPoint, which declares x (number 1) and y
 * (number 2) as int64 fields. Each field is read through a property reference and points back to
 * the companion's descriptor.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** Builds the message descriptor of [ResultMessage.DrawPoint]. */
internal object DrawPointDescriptorLambda : Function0<MessageDescriptor<ResultMessage.DrawPoint>> {
    override fun invoke(): MessageDescriptor<ResultMessage.DrawPoint> {
        // Int64 fields use varint wire type 0, so x's key is (1 << 3) | 0 = 8 and y's key is 16. A
        // negative value such as -1 is sign-extended and takes ten bytes.
        return MessageDescriptor(
                fullName = "ResultMessage.DrawPoint",
                messageCompanion = ResultMessage.DrawPoint,
                messageClass = ResultMessage.DrawPoint::class,
                fields = arrayListOf(
                        FieldDescriptor(
                                messageDescriptor = ResultMessage.DrawPoint.Companion::descriptor,
                                name = "x",
                                number = 1,
                                type = FieldDescriptor.Type.Primitive.Int64(),
                                jsonName = "x",
                                value = ResultMessage.DrawPoint::x
                        ),
                        FieldDescriptor(
                                messageDescriptor = ResultMessage.DrawPoint.Companion::descriptor,
                                name = "y",
                                number = 2,
                                type = FieldDescriptor.Type.Primitive.Int64(),
                                jsonName = "y",
                                value = ResultMessage.DrawPoint::y
                        )
                )
        )
    }
}
