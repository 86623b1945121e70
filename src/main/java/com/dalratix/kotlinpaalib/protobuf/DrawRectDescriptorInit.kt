/*
 * Builds pbandk's descriptor for ResultMessage.DrawRect: its full name, class, companion and four
 * Int64 fields, x, y, width and height, numbered 1 to 4. Each call builds a new descriptor.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Builds the message descriptor of [ResultMessage.DrawRect] and its four fields.
 */
internal object DrawRectDescriptorInit : () -> MessageDescriptor<ResultMessage.DrawRect> {
  /**
   * The order of the adds below sets the order of fields in the descriptor.
   */
  override fun invoke(): MessageDescriptor<ResultMessage.DrawRect> = MessageDescriptor(
      fullName = "ResultMessage.DrawRect",
      messageClass = ResultMessage.DrawRect::class,
      messageCompanion = ResultMessage.DrawRect,
      fields = ArrayList<FieldDescriptor<ResultMessage.DrawRect, *>>(4).apply {
      // The companion's descriptor is passed as a callable reference, so it is read only when
      // invoked; varint field 1 is tagged (1 << 3) | 0 = 0x08 on the wire.
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.DrawRect.Companion::descriptor,
          name = "x",
          number = 1,
          type = FieldDescriptor.Type.Primitive.Int64(),
          value = ResultMessage.DrawRect::x,
          jsonName = "x"
      ))
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.DrawRect.Companion::descriptor,
          name = "y",
          number = 2,
          type = FieldDescriptor.Type.Primitive.Int64(),
          value = ResultMessage.DrawRect::y,
          jsonName = "y"
      ))
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.DrawRect.Companion::descriptor,
          name = "width",
          number = 3,
          type = FieldDescriptor.Type.Primitive.Int64(),
          value = ResultMessage.DrawRect::width,
          jsonName = "width"
      ))
      // The binary encoding carries field numbers, so changing one breaks data already encoded;
      // height is tagged (4 << 3) | 0 = 0x20.
      add(FieldDescriptor(
          messageDescriptor = ResultMessage.DrawRect.Companion::descriptor,
          name = "height",
          number = 4,
          type = FieldDescriptor.Type.Primitive.Int64(),
          value = ResultMessage.DrawRect::height,
          jsonName = "height"
      ))
  })
}
