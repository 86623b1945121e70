/*
 * Builds pbandk's descriptor for ResultMessage.Line: its full name, class, companion and seven
 * fields with wire numbers, protobuf names and JSON names. Four Float fields hold start and end
 * coordinates, two Bool fields are is_dot_style and is_meas_line, and one Int64 holds
 * staff_number. Each call builds a new descriptor.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Builds the message descriptor of [ResultMessage.Line] and its seven fields.
 */
internal object LineDescriptorInit : () -> MessageDescriptor<ResultMessage.Line> {
  /**
   * The capacity of seven matches the adds below; name keeps the snake_case proto spelling, while
   * jsonName holds the camelCase key used in JSON.
   */
  override fun invoke(): MessageDescriptor<ResultMessage.Line> = MessageDescriptor(
      fullName = "ResultMessage.Line", messageClass = ResultMessage.Line::class, messageCompanion = ResultMessage.Line, fields = ArrayList<FieldDescriptor<ResultMessage.Line, *>>(7).apply {
      // Float fields use the fixed32 wire type 5, so x_start is tagged (1 << 3) | 5 = 0x0D,
      // followed by four bytes.
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.Line.Companion::descriptor,
          name = "x_start",
          number = 1,
          type = FieldDescriptor.Type.Primitive.Float(),
          value = ResultMessage.Line::xStart,
          jsonName = "xStart"
      ))
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.Line.Companion::descriptor,
          name = "y_start",
          number = 2,
          type = FieldDescriptor.Type.Primitive.Float(),
          value = ResultMessage.Line::yStart,
          jsonName = "yStart"
      ))
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.Line.Companion::descriptor,
          name = "x_end",
          number = 3,
          type = FieldDescriptor.Type.Primitive.Float(),
          value = ResultMessage.Line::xEnd,
          jsonName = "xEnd"
      ))
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.Line.Companion::descriptor,
          name = "y_end",
          number = 4,
          type = FieldDescriptor.Type.Primitive.Float(),
          value = ResultMessage.Line::yEnd,
          jsonName = "yEnd"
      ))
      // Bool fields encode as varints: is_dot_style is tagged (5 << 3) | 0 = 0x28, followed by one
      // byte, 0 or 1.
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.Line.Companion::descriptor,
          name = "is_dot_style",
          number = 5,
          type = FieldDescriptor.Type.Primitive.Bool(),
          value = ResultMessage.Line::isDotStyle,
          jsonName = "isDotStyle"
      ))
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.Line.Companion::descriptor,
          name = "is_meas_line",
          number = 6,
          type = FieldDescriptor.Type.Primitive.Bool(),
          value = ResultMessage.Line::isMeasLine,
          jsonName = "isMeasLine"
      ))
      // staff_number is the only Int64 field here; its varint tag is (7 << 3) | 0 = 0x38.
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.Line.Companion::descriptor,
          name = "staff_number",
          number = 7,
          type = FieldDescriptor.Type.Primitive.Int64(),
          value = ResultMessage.Line::staffNumber,
          jsonName = "staffNumber"
      ))
  })
}
