package com.dalratix.kotlinpaalib.protobuf

import app.model.d_2
import app.model.h_2

/** Builds the message descriptor of [ResultMessage.DrawInfo]. */
internal object DrawInfoDescriptorLambda : Function0<h_2<ResultMessage.DrawInfo>> {
    /**
     * Each call constructs a new descriptor, so any caller that needs one shared instance must
     * keep the result itself.
     */
    override fun invoke(): h_2<ResultMessage.DrawInfo> {
        // The field numbers 1 to 7 are the wire tags, so renumbering one breaks reading data
        // written under the old number. Each name is the snake_case field name, and each jsonName
        // is its lowerCamelCase form used for JSON. Every field points back to this message
        // through the DrawInfo companion's descriptor rather than the descriptor of the type it
        // holds. Field 1 takes the DrawRect type form directly. Fields 2 to 7 wrap their element
        // type's form once more in d_3. Keep the same shape when adding a field of either kind.
        return h_2(
                fullName = "ResultMessage.DrawInfo",
                messageCompanion = ResultMessage.DrawInfo,
                messageClass = ResultMessage.DrawInfo::class,
                fields = arrayListOf(
                        d_2(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "maximum_staff_rect",
                                number = 1,
                                type = d_2.a_2.b_2(ResultMessage.DrawRect),
                                jsonName = "maximumStaffRect",
                                value = ResultMessage.DrawInfo::maximumStaffRect
                        ),
                        d_2(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "object_infos",
                                number = 2,
                                type = d_2.a_2.d_3<ResultMessage.Object>(d_2.a_2.b_2(ResultMessage.Object)),
                                jsonName = "objectInfos",
                                value = ResultMessage.DrawInfo::objectInfos
                        ),
                        d_2(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "line_infos",
                                number = 3,
                                type = d_2.a_2.d_3<ResultMessage.Line>(d_2.a_2.b_2(ResultMessage.Line)),
                                jsonName = "lineInfos",
                                value = ResultMessage.DrawInfo::lineInfos
                        ),
                        d_2(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "staff_infos",
                                number = 4,
                                type = d_2.a_2.d_3<ResultMessage.Staff>(d_2.a_2.b_2(ResultMessage.Staff)),
                                jsonName = "staffInfos",
                                value = ResultMessage.DrawInfo::staffInfos
                        ),
                        d_2(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "text_infos",
                                number = 5,
                                type = d_2.a_2.d_3<ResultMessage.Text>(d_2.a_2.b_2(ResultMessage.Text)),
                                jsonName = "textInfos",
                                value = ResultMessage.DrawInfo::textInfos
                        ),
                        d_2(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "tuplet_infos",
                                number = 6,
                                type = d_2.a_2.d_3<ResultMessage.Tuplet>(d_2.a_2.b_2(ResultMessage.Tuplet)),
                                jsonName = "tupletInfos",
                                value = ResultMessage.DrawInfo::tupletInfos
                        ),
                        d_2(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "bezier_infos",
                                number = 7,
                                type = d_2.a_2.d_3<ResultMessage.Bezier>(d_2.a_2.b_2(ResultMessage.Bezier)),
                                jsonName = "bezierInfos",
                                value = ResultMessage.DrawInfo::bezierInfos
                        )
                )
        )
    }
}
