/*
 * Holds an immutable pbandk protobuf message with two strings, two flags and an optional nested
 * slider message, plus any unknown fields kept from decoding. Equality, hashing and toString cover
 * every constructor property. The companion supplies a lazily built descriptor that lists the five
 * fields by name, number and type, which pbandk reads to encode the message and measure its size.
 * The companion's decode entry point passes the decoder to readHeader.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to an empty string, false, or null for slider, so calling the
 * constructor with no arguments gives the all-default message.
 */
class LeftOriginSliderTileState(
  val title: String = "",
  val valueText: String = "",
  val isCenterValue: Boolean = false,
  val slider: LeftOriginSliderState? = null,
  val isEnabledValue: Boolean = false,
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /**
   * Each instance returns the one descriptor owned by the companion rather than building its own.
   */
  override val descriptor: MessageDescriptor<app.action2.LeftOriginSliderTileState>
    get() = Companion.descriptor

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.action2.LeftOriginSliderTileState) return false
    // Because unknownFields is compared too, two messages with the same known fields but different
    // unknown entries are unequal; slider uses Kotlin ==, so two null sliders count as equal.
    return this.title == other.title &&
        this.valueText == other.valueText &&
        this.isCenterValue == other.isCenterValue &&
        this.slider == other.slider &&
        this.isEnabledValue == other.isEnabledValue &&
        this.unknownFields == other.unknownFields
  }

  override fun hashCode(): Int {
    // Worked case: empty title and valueText, isCenterValue true, slider null, isEnabledValue
    // false and no unknown fields give 0, then 1, 31, 961 and finally 29791, since an empty map
    // hashes to 0.
    var result = this.title.hashCode() * 31 + this.valueText.hashCode()
    // booleans hash as 1 or 0
    result = result * 31 + (if (this.isCenterValue) 1 else 0)
    result = result * 31 + (this.slider?.hashCode() ?: 0)
    result = result * 31 + (if (this.isEnabledValue) 1 else 0)
    return result * 31 + this.unknownFields.hashCode()
  }

  override fun toString(): String = "LeftOriginSliderTileState(" +
      "title=" + this.title + ", " +
      "valueText=" + this.valueText + ", " +
      "isCenterValue=" + this.isCenterValue + ", " +
      "slider=" + this.slider + ", " +
      "isEnabledValue=" + this.isEnabledValue + ", " +
      "unknownFields=" + this.unknownFields + ")"

  /**
   * Computed once, on first read, and reused afterwards; every property here is a val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<app.action2.LeftOriginSliderTileState> {
    /**
     * Built on first use and then shared, so all callers get the same all-default instance.
     */
    val defaultInstance: app.action2.LeftOriginSliderTileState by lazy {
        app.action2.LeftOriginSliderTileState()
    }

    override fun decodeWith(u: MessageDecoder): app.action2.LeftOriginSliderTileState =
        readHeader(this, u)

    /**
     * Built lazily; each field points back through a reference to this property rather than its
     * value, because reading descriptor inside its own initializer would recurse.
     */
    override val descriptor: MessageDescriptor<app.action2.LeftOriginSliderTileState> by lazy {
      MessageDescriptor<app.action2.LeftOriginSliderTileState>(
        fullName = "LeftOriginSliderTileState",
        messageClass = app.action2.LeftOriginSliderTileState::class,
        messageCompanion = this,
        fields = ArrayList<FieldDescriptor<app.action2.LeftOriginSliderTileState, *>>(5).apply {
          // The capacity of 5 matches the five add calls; names use snake_case while jsonName
          // keeps the camelCase property names.
          add(
            FieldDescriptor<app.action2.LeftOriginSliderTileState, String>(
              messageDescriptor = this@Companion::descriptor,
              name = "title",
              number = 1,
              type = FieldDescriptor.Type.Primitive.String(),
              jsonName = "title",
              value = app.action2.LeftOriginSliderTileState::title,
            )
          )
          add(
            FieldDescriptor<app.action2.LeftOriginSliderTileState, String>(
              messageDescriptor = this@Companion::descriptor,
              name = "value_text",
              number = 2,
              type = FieldDescriptor.Type.Primitive.String(),
              jsonName = "valueText",
              value = app.action2.LeftOriginSliderTileState::valueText,
            )
          )
          add(
            FieldDescriptor<app.action2.LeftOriginSliderTileState, Boolean>(
              messageDescriptor = this@Companion::descriptor,
              name = "is_center_value",
              number = 3,
              type = FieldDescriptor.Type.Primitive.Bool(),
              jsonName = "isCenterValue",
              value = app.action2.LeftOriginSliderTileState::isCenterValue,
            )
          )
          // Declared as a nullable message field, so a missing slider stays null instead of
          // becoming a default instance.
          add(
            FieldDescriptor<app.action2.LeftOriginSliderTileState, LeftOriginSliderState?>(
              messageDescriptor = this@Companion::descriptor,
              name = "slider",
              number = 4,
              type = FieldDescriptor.Type.Message(LeftOriginSliderState),
              jsonName = "slider",
              value = app.action2.LeftOriginSliderTileState::slider,
            )
          )
          // This number has to match the one the encoding side uses, or the value is decoded into
          // unknownFields instead of this property.
          add(
            FieldDescriptor<app.action2.LeftOriginSliderTileState, Boolean>(
              messageDescriptor = this@Companion::descriptor,
              name = "is_enabled_value",
              number = 742467,
              type = FieldDescriptor.Type.Primitive.Bool(),
              jsonName = "isEnabledValue",
              value = app.action2.LeftOriginSliderTileState::isEnabledValue,
            )
          )
        },
      )
    }
  }
}
