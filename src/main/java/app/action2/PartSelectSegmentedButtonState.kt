/*
 * Holds an immutable pbandk protobuf message made of a title and an ordered list of
 * segmented-control cell messages, plus unknown fields kept from decoding. Equality, hashing and
 * toString cover all three properties. The companion provides a lazily built two-field descriptor
 * and a decode entry point that passes the decoder to readGroup.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * With the defaults, the message has an empty title and no cells; the secondary constructor sets
 * the same two properties and an empty unknown-field map.
 */
class PartSelectSegmentedButtonState(
  val title: String = "",
  val cells: List<app.action2.SegmentedControlCellState> = emptyList(),
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  /** The song setting sections' names. */
  constructor(titleText: String, segments: List<app.action2.SegmentedControlCellState>) : this(titleText, segments, emptyMap())
  override val descriptor: MessageDescriptor<app.action2.PartSelectSegmentedButtonState>
    get() = Companion.descriptor

  /**
   * cells is compared as a list, so the same cells in a different order make the messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.action2.PartSelectSegmentedButtonState) return false
    return this.title == other.title &&
        this.cells == other.cells &&
        this.unknownFields == other.unknownFields
  }

  /**
   * Worked case: an empty title, no cells and no unknown fields give (0*31 + 1)*31 + 0 = 31,
   * because an empty list hashes to 1 and an empty map to 0.
   */
  override fun hashCode(): Int =
      (this.title.hashCode() * 31 + this.cells.hashCode()) * 31 + this.unknownFields.hashCode()

  override fun toString(): String = "PartSelectSegmentedButtonState(" +
      "title=" + this.title + ", " +
      "cells=" + this.cells + ", " +
      "unknownFields=" + this.unknownFields + ")"

  /**
   * Cached after the first read; all properties are val.
   */
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<app.action2.PartSelectSegmentedButtonState> {
    val defaultInstance: app.action2.PartSelectSegmentedButtonState by lazy {
        app.action2.PartSelectSegmentedButtonState()
    }

    override fun decodeWith(u: MessageDecoder): app.action2.PartSelectSegmentedButtonState =
        readGroup(this, u)

    /**
     * Lazy, so the fields can refer back to it through a property reference without recursing
     * while it is built.
     */
    override val descriptor: MessageDescriptor<app.action2.PartSelectSegmentedButtonState> by lazy {
      MessageDescriptor<app.action2.PartSelectSegmentedButtonState>(
        fullName = "PartSelectSegmentedButtonState",
        messageClass = app.action2.PartSelectSegmentedButtonState::class,
        messageCompanion = this,
        fields = ArrayList<FieldDescriptor<app.action2.PartSelectSegmentedButtonState, *>>(2).apply {
          add(
            FieldDescriptor<app.action2.PartSelectSegmentedButtonState, String>(
              messageDescriptor = this@Companion::descriptor,
              name = "title",
              number = 1,
              type = FieldDescriptor.Type.Primitive.String(),
              jsonName = "title",
              value = app.action2.PartSelectSegmentedButtonState::title,
            )
          )
          // This is a repeated message field: each list element is written as its own
          // SegmentedControlCellState entry under number 2, in list order.
          add(
            FieldDescriptor<app.action2.PartSelectSegmentedButtonState, List<app.action2.SegmentedControlCellState>>(
              messageDescriptor = this@Companion::descriptor,
              name = "cells",
              number = 2,
              type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SegmentedControlCellState)),
              jsonName = "cells",
              value = app.action2.PartSelectSegmentedButtonState::cells,
            )
          )
        },
      )
    }
  }
}
