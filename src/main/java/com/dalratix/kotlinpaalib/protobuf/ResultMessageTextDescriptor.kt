package com.dalratix.kotlinpaalib.protobuf

import app.model.d_2
import app.model.h_2

// Builds the field and message descriptors for ResultMessage.Text.
internal object ResultMessageTextDescriptor : Function0<h_2<ResultMessage.Text>> {
  override fun invoke(): h_2<ResultMessage.Text>  {
    // Sized for the seven fields added below, so the list never has to grow.
    val fields = ArrayList<d_2<ResultMessage.Text, *>>(7)
    val container = ResultMessage.Text
    // Field numbers 1 to 7 are the protobuf wire tags. Changing or reusing one breaks decoding of
    // messages already encoded.
    fields += d_2(
      container::descriptor,
      "x_pos",
      1,
      d_2.a_2.c_2.d_3(),
      ResultMessage.Text::xPos,
      false,
      "xPos"
    )

    fields += d_2(
      container::descriptor,
      "y_pos",
      2,
      d_2.a_2.c_2.d_3(),
      ResultMessage.Text::yPos,
      false,
      "yPos"
    )

    fields += d_2(
      container::descriptor,
      "text",
      3,
      d_2.a_2.c_2.b_2(),
      ResultMessage.Text::text,
      false,
      "text"
    )

    fields += d_2(
      container::descriptor,
      "font_size",
      4,
      d_2.a_2.a_3(FontSize.Companion),
      ResultMessage.Text::fontSize,
      false,
      "fontSize"
    )

    fields += d_2(
      container::descriptor,
      "encode",
      5,
      d_2.a_2.a_3(TextEncode.Companion),
      ResultMessage.Text::encode,
      false,
      "encode"
    )

    fields += d_2(
      container::descriptor,
      "text_type",
      6,
      d_2.a_2.a_3(TextType.Companion),
      ResultMessage.Text::textType,
      false,
      "textType"
    )

    fields += d_2(
      container::descriptor,
      "staff_number",
      7,
      d_2.a_2.c_2.f_2(),
      ResultMessage.Text::staffNumber,
      false,
      "staffNumber"
    )

    // Fields are passed in tag order, and the name string names this nested message.
    return h_2(
      "ResultMessage.Text",
      ResultMessage.Text::class,
      container,
      fields
    )
  }
}
