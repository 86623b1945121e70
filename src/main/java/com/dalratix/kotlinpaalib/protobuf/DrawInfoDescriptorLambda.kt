/*
 * Supplies the pbandk message descriptor for ResultMessage.DrawInfo when invoked as a
 * zero-argument function. The descriptor names the message and links its companion and Kotlin
 * class. It lists seven field descriptors numbered 1 to 7: one singular DrawRect message field and
 * six repeated message lists. Each field pairs its proto name, number, wire type and JSON name
 * with two references: a property reference that reads the value from a DrawInfo, and a reference
 * back to the companion's descriptor.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** Builds the message descriptor of [ResultMessage.DrawInfo]. */
internal object DrawInfoDescriptorLambda : Function0<MessageDescriptor<ResultMessage.DrawInfo>> {
    /**
     * Each call builds a fresh descriptor object, and nothing here caches it. The field list runs
     * in ascending field-number order, and each jsonName is the lowerCamelCase form of its proto
     * name, e.g. bezier_infos becomes bezierInfos.
     */
    override fun invoke(): MessageDescriptor<ResultMessage.DrawInfo> {
        // The messageDescriptor arguments are references to Companion::descriptor rather than its
        // value, so building these fields never reads the descriptor that is still being built. A
        // field number sets the wire key, and a message field is length-delimited (wire type 2),
        // so maximum_staff_rect's key is (1 << 3) | 2 = 10 and object_infos' key is (2 << 3) | 2 =
        // 18. Repeated message fields are not packed, so each list element is written under its
        // own key; three objects, for example, give three entries tagged 18.
        return MessageDescriptor(
                fullName = "ResultMessage.DrawInfo",
                messageCompanion = ResultMessage.DrawInfo,
                messageClass = ResultMessage.DrawInfo::class,
                fields = arrayListOf(
                        FieldDescriptor(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "maximum_staff_rect",
                                number = 1,
                                type = FieldDescriptor.Type.Message(ResultMessage.DrawRect),
                                jsonName = "maximumStaffRect",
                                value = ResultMessage.DrawInfo::maximumStaffRect
                        ),
                        FieldDescriptor(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "object_infos",
                                number = 2,
                                type = FieldDescriptor.Type.Repeated<ResultMessage.Object>(FieldDescriptor.Type.Message(ResultMessage.Object)),
                                jsonName = "objectInfos",
                                value = ResultMessage.DrawInfo::objectInfos
                        ),
                        FieldDescriptor(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "line_infos",
                                number = 3,
                                type = FieldDescriptor.Type.Repeated<ResultMessage.Line>(FieldDescriptor.Type.Message(ResultMessage.Line)),
                                jsonName = "lineInfos",
                                value = ResultMessage.DrawInfo::lineInfos
                        ),
                        FieldDescriptor(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "staff_infos",
                                number = 4,
                                type = FieldDescriptor.Type.Repeated<ResultMessage.Staff>(FieldDescriptor.Type.Message(ResultMessage.Staff)),
                                jsonName = "staffInfos",
                                value = ResultMessage.DrawInfo::staffInfos
                        ),
                        FieldDescriptor(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "text_infos",
                                number = 5,
                                type = FieldDescriptor.Type.Repeated<ResultMessage.Text>(FieldDescriptor.Type.Message(ResultMessage.Text)),
                                jsonName = "textInfos",
                                value = ResultMessage.DrawInfo::textInfos
                        ),
                        FieldDescriptor(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "tuplet_infos",
                                number = 6,
                                type = FieldDescriptor.Type.Repeated<ResultMessage.Tuplet>(FieldDescriptor.Type.Message(ResultMessage.Tuplet)),
                                jsonName = "tupletInfos",
                                value = ResultMessage.DrawInfo::tupletInfos
                        ),
                        FieldDescriptor(
                                messageDescriptor = ResultMessage.DrawInfo.Companion::descriptor,
                                name = "bezier_infos",
                                number = 7,
                                type = FieldDescriptor.Type.Repeated<ResultMessage.Bezier>(FieldDescriptor.Type.Message(ResultMessage.Bezier)),
                                jsonName = "bezierInfos",
                                value = ResultMessage.DrawInfo::bezierInfos
                        )
                )
        )
    }
}
