/*
 * Builds the pbandk message descriptor for ResultMessage.Text. It holds seven fields, added in
 * field-number order. Each field ties its protobuf name and number to a wire type, a Kotlin
 * property getter and a JSON name, and none of them is marked as a oneof member.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the field and message descriptors for ResultMessage.Text.
internal object ResultMessageTextDescriptor : Function0<MessageDescriptor<ResultMessage.Text>> {
  override fun invoke(): MessageDescriptor<ResultMessage.Text>  {
    // The capacity of 7 matches the number of fields added below; adding an eighth field would
    // only make the list grow.
    val fields = ArrayList<FieldDescriptor<ResultMessage.Text, *>>(7)
    // Each field gets the companion's descriptor as a bound property reference rather than as a
    // value, because the descriptor being built here does not exist yet.
    val container = ResultMessage.Text
    fields += FieldDescriptor(
      container::descriptor,
      "x_pos",
      1,
      FieldDescriptor.Type.Primitive.Float(),
      ResultMessage.Text::xPos,
      false,
      "xPos"
    )

    fields += FieldDescriptor(
      container::descriptor,
      "y_pos",
      2,
      FieldDescriptor.Type.Primitive.Float(),
      ResultMessage.Text::yPos,
      false,
      "yPos"
    )

    fields += FieldDescriptor(
      container::descriptor,
      "text",
      3,
      FieldDescriptor.Type.Primitive.Bytes(),
      ResultMessage.Text::text,
      false,
      "text"
    )

    // An enum field is given its enum's companion, which converts between wire numbers and enum
    // values.
    fields += FieldDescriptor(
      container::descriptor,
      "font_size",
      4,
      FieldDescriptor.Type.Enum(FontSize.Companion),
      ResultMessage.Text::fontSize,
      false,
      "fontSize"
    )

    fields += FieldDescriptor(
      container::descriptor,
      "encode",
      5,
      FieldDescriptor.Type.Enum(TextEncode.Companion),
      ResultMessage.Text::encode,
      false,
      "encode"
    )

    fields += FieldDescriptor(
      container::descriptor,
      "text_type",
      6,
      FieldDescriptor.Type.Enum(TextType.Companion),
      ResultMessage.Text::textType,
      false,
      "textType"
    )

    // staff_number is a 64-bit integer on the wire, so staffNumber is read as a Long.
    fields += FieldDescriptor(
      container::descriptor,
      "staff_number",
      7,
      FieldDescriptor.Type.Primitive.Int64(),
      ResultMessage.Text::staffNumber,
      false,
      "staffNumber"
    )

    // The qualified name and the Kotlin class identify this nested message, and container is the
    // companion that decodes it.
    return MessageDescriptor(
      "ResultMessage.Text",
      ResultMessage.Text::class,
      container,
      fields
    )
  }
}
