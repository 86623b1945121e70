/*
 * Defines ArrangeListTileState, an immutable pbandk protobuf message for a tile. It holds a title,
 * selected and enabled flags, two optional SPAction values, an optional section header, and flags
 * for the icon-and-arrow style and for showing the header. Hand-written equals, hashCode and
 * toString each cover the same nine properties, unknownFields included. The companion links the
 * class to pbandk: its lazily built descriptor maps each property to a field number and wire type,
 * and decodeWith passes decoding to readServerOptions.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every primary constructor parameter has a default, so ArrangeListTileState() gives the all-empty
 * instance. The secondary constructor leaves leadingIconAction, useIconInformationAndArrow and
 * unknownFields at those defaults.
 */
class ArrangeListTileState(
  val title: String = "",
  val isSelected: Boolean = false,
  val isEnabled: Boolean = false,
  val tileTapAction: SPAction? = null,
  val leadingIconAction: SPAction? = null,
  val useIconInformationAndArrow: Boolean = false,
  val header: SectionHeaderTileState? = null,
  val showHeader: Boolean = false,
  override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
  /** The arrangement pattern list's names (ChordViewFactory). */
  constructor(name: String, isSelected: Boolean, canChangeSelection: Boolean, onClick: SPAction?, needToAddHeader: Boolean,
      sectionHeader: SectionHeaderTileState?,
  ) : this(title = name, isSelected = isSelected, isEnabled = canChangeSelection, tileTapAction = onClick, header = sectionHeader,
      showHeader = needToAddHeader)

  /**
   * Computed on first access and then reused. Because every property is a val, the cached size
   * stays correct for the whole life of the instance.
   */
  override val protoSize: Int by lazy { super.protoSize }

  /**
   * Returns the companion's shared descriptor, so all instances share one field table.
   */
  override val descriptor: MessageDescriptor<ArrangeListTileState>
    get() = Companion.descriptor

  /**
   * Checks reference identity first, then compares each property in the same order hashCode folds
   * them. Instances that are equal therefore always hash equally.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArrangeListTileState) return false
    if (title != other.title) return false
    if (isSelected != other.isSelected) return false
    if (isEnabled != other.isEnabled) return false
    if (tileTapAction != other.tileTapAction) return false
    if (leadingIconAction != other.leadingIconAction) return false
    if (useIconInformationAndArrow != other.useIconInformationAndArrow) return false
    if (header != other.header) return false
    if (showHeader != other.showHeader) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  // Booleans contribute 1 or 0 to the hash.
  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next property's hash, counting null as 0. For the
    // default instance, the title "" hashes to 0, every step stays 0 and the empty map adds 0, so
    // the result is 0.
    var result = title.hashCode()
    result = 31 * result + (if (isSelected) 1 else 0)
    result = 31 * result + (if (isEnabled) 1 else 0)
    result = 31 * result + (tileTapAction?.hashCode() ?: 0)
    result = 31 * result + (leadingIconAction?.hashCode() ?: 0)
    result = 31 * result + (if (useIconInformationAndArrow) 1 else 0)
    result = 31 * result + (header?.hashCode() ?: 0)
    result = 31 * result + (if (showHeader) 1 else 0)
    return 31 * result + unknownFields.hashCode()
  }

  /**
   * Prints all nine properties, with nested messages rendered by their own toString.
   */
  override fun toString(): String {
    return "ArrangeListTileState(title=$title, isSelected=$isSelected, isEnabled=$isEnabled, tileTapAction=$tileTapAction, " +
        "leadingIconAction=$leadingIconAction, useIconInformationAndArrow=$useIconInformationAndArrow, header=$header, " +
        "showHeader=$showHeader, unknownFields=$unknownFields)"
  }

  /**
   * Acts as the pbandk Message.Companion, so pbandk can decode this type and read its descriptor
   * without an instance.
   */
  companion object : Message.Companion<ArrangeListTileState> {
    override fun decodeWith(u: MessageDecoder): ArrangeListTileState {
      return readServerOptions(this, u)
    }

    /**
     * Lists eight fields in ascending field-number order, from 324333 for header to 753562 for
     * is_selected, and gives unknownFields no entry. The false argument marks a field as outside
     * any oneof, and the last string is its JSON name.
     */
    override val descriptor: MessageDescriptor<ArrangeListTileState> by lazy {
      MessageDescriptor(
          "ArrangeListTileState",
          ArrangeListTileState::class,
          this,
          listOf<FieldDescriptor<ArrangeListTileState, *>>(
              FieldDescriptor(
                  this::descriptor,
                  "header",
                  324333,
                  FieldDescriptor.Type.Message(SectionHeaderTileState),
                  ArrangeListTileState::header,
                  false,
                  "header"
              ),
              FieldDescriptor(
                  this::descriptor,
                  "use_icon_information_and_arrow",
                  356411,
                  FieldDescriptor.Type.Primitive.Bool(),
                  ArrangeListTileState::useIconInformationAndArrow,
                  false,
                  "useIconInformationAndArrow"
              ),
              FieldDescriptor(
                  this::descriptor,
                  "tile_tap_action",
                  413532,
                  FieldDescriptor.Type.Message(SPAction),
                  ArrangeListTileState::tileTapAction,
                  false,
                  "tileTapAction"
              ),
              FieldDescriptor(
                  this::descriptor,
                  "showHeader",
                  498237,
                  FieldDescriptor.Type.Primitive.Bool(),
                  ArrangeListTileState::showHeader,
                  false,
                  "showHeader"
              ),
              FieldDescriptor(
                  this::descriptor,
                  "title",
                  525624,
                  FieldDescriptor.Type.Primitive.String(),
                  ArrangeListTileState::title,
                  false,
                  "title"
              ),
              FieldDescriptor(
                  this::descriptor,
                  "leading_icon_action",
                  636112,
                  FieldDescriptor.Type.Message(SPAction),
                  ArrangeListTileState::leadingIconAction,
                  false,
                  "leadingIconAction"
              ),
              FieldDescriptor(
                  this::descriptor,
                  "is_enabled",
                  753113,
                  FieldDescriptor.Type.Primitive.Bool(),
                  ArrangeListTileState::isEnabled,
                  false,
                  "isEnabled"
              ),
              FieldDescriptor(
                  this::descriptor,
                  "is_selected",
                  753562,
                  FieldDescriptor.Type.Primitive.Bool(),
                  ArrangeListTileState::isSelected,
                  false,
                  "isSelected"
              )
          )
      )
    }

    /**
     * Built once on first use with every default: an empty title, false flags and null messages.
     */
    val defaultInstance: ArrangeListTileState by lazy { ArrangeListTileState() }
  }
}
