package com.dalratix.kotlinpaalib.protobuf

import app.model.d_2
import app.model.h_2

/** Builds the message descriptor of [ResultMessage.DrawPoint]. */
internal object DrawPointDescriptorLambda : Function0<h_2<ResultMessage.DrawPoint>> {
    /**
     * Each call constructs a new descriptor and does not reuse an earlier one.
     */
    override fun invoke(): h_2<ResultMessage.DrawPoint> {
        // x and y take the same field type, but each field gets its own instance. Tags 1 and 2
        // must stay fixed so that data already written stays readable.
        return h_2(
                fullName = "ResultMessage.DrawPoint",
                messageCompanion = ResultMessage.DrawPoint,
                messageClass = ResultMessage.DrawPoint::class,
                fields = arrayListOf(
                        d_2(
                                messageDescriptor = ResultMessage.DrawPoint.Companion::descriptor,
                                name = "x",
                                number = 1,
                                type = d_2.a_2.c_2.f_2(),
                                jsonName = "x",
                                value = ResultMessage.DrawPoint::x
                        ),
                        d_2(
                                messageDescriptor = ResultMessage.DrawPoint.Companion::descriptor,
                                name = "y",
                                number = 2,
                                type = d_2.a_2.c_2.f_2(),
                                jsonName = "y",
                                value = ResultMessage.DrawPoint::y
                        )
                )
        )
    }
}
