/*
 * Carries an image slider's state: a list of image keys, optional actions for right and left
 * swipes, and a page index, with unrecognized fields held in unknownFields. The companion lazily
 * assembles a four-entry descriptor table that all instances share, and decodeWith hands the
 * decoder to readCounter. equals, hashCode and the cached protoSize all rest on the same five
 * properties.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Image slider state. Indicates the pictures to display
 * and what should be done if the user swipes
 */
public class SlidePicturesTileState(
    public val imageKeys: List<ImageKey> = listOf<ImageKey>(),
    public val swipeRightAction: SPAction? = null,
    public val swipeLeftAction: SPAction? = null,
    public val pageIndex: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
  /**
   * @param imageKeys: Image identifiers of the pictures
   * @param swipeRightAction: An action, which should be executed
   * when the user swipes to the right
   * @param swipeLeftAction: An action, which should be executed
   * when the user swipes to the left
   * @param pageIndex: Index of the page which the picture slider
   * represents
   */
  override val descriptor: MessageDescriptor<SlidePicturesTileState>
    get() = Companion.descriptor

  /**
   * The encoded size is computed on first read from the Message default and reused afterwards,
   * which holds since every property is read-only.
   */
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  override val protoSize: Int
    get() = this.protoSizeLazy.value

  public override fun equals(other: Any?): Boolean {
    if(this === other) {
      return true
    }
    if(other !is SlidePicturesTileState) {
      return false
    }
    if(this.imageKeys != other.imageKeys) {
      return false
    }
    // A null action equals only another null, so a state with no right-swipe action differs from
    // one that has any action.
    if(this.swipeRightAction != other.swipeRightAction) {
      return false
    }
    if(this.swipeLeftAction != other.swipeLeftAction) {
      return false
    }
    if(this.pageIndex != other.pageIndex) {
      return false
    }
    if(this.unknownFields != other.unknownFields) {
      return false
    }
    return true
  }

  /**
   * Null actions hash to 0 through Kotlin's nullable hashCode. Example: the default state starts
   * at 1 for the empty key list, then gives 31, 961, 29791 and 923521, since both actions and a
   * pageIndex of 0 each add 0.
   */
  public override fun hashCode(): Int {
    var result = this.imageKeys.hashCode()
    result = result * 31 + this.swipeRightAction.hashCode()
    result = result * 31 + this.swipeLeftAction.hashCode()
    result = result * 31 + this.pageIndex.hashCode()
    return result * 31 + this.unknownFields.hashCode()
  }

  public override fun toString(): String {
    return """SlidePicturesTileState(imageKeys=${this.imageKeys}, swipeRightAction=${this.swipeRightAction}, swipeLeftAction=${this.swipeLeftAction}, pageIndex=${this.pageIndex}, unknownFields=${this.unknownFields})"""
  }

  public companion object : Message.Companion<SlidePicturesTileState> {
    private val defaultLazy: Lazy<SlidePicturesTileState> =
        lazy { SlidePicturesTileState() }

    private val descriptorLazy: Lazy<MessageDescriptor<SlidePicturesTileState>> =
        lazy {
    val fieldsList = ArrayList<FieldDescriptor<SlidePicturesTileState, *>>(4)
    // image_keys is a repeated enum, and the true argument marks it as packed, so the keys are
    // written together as one length-delimited run instead of one tag per key.
    fieldsList.add(FieldDescriptor(this::descriptor, "image_keys", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Enum(ImageKey.Companion), true), SlidePicturesTileState::imageKeys, jsonName = "imageKeys"))
    fieldsList.add(FieldDescriptor(this::descriptor, "swipe_right_action", 2, FieldDescriptor.Type.Message(SPAction.Companion), SlidePicturesTileState::swipeRightAction, jsonName = "swipeRightAction"))
    fieldsList.add(FieldDescriptor(this::descriptor, "swipe_left_action", 3, FieldDescriptor.Type.Message(SPAction.Companion), SlidePicturesTileState::swipeLeftAction, jsonName = "swipeLeftAction"))
    // page_index is tag 4 with the Int64 primitive type, matching the Long property it is read
    // from.
    fieldsList.add(FieldDescriptor(this::descriptor, "page_index", 4, pbandk.FieldDescriptor.Type.Primitive.Int64(), SlidePicturesTileState::pageIndex, jsonName = "pageIndex"))
    MessageDescriptor("SlidePicturesTileState", SlidePicturesTileState::class, this, fieldsList)
    }

    /**
     * readCounter receives this companion so it can use the four-entry field table above when
     * decoding.
     */
    public override fun decodeWith(u: MessageDecoder): SlidePicturesTileState =
        readCounter(this, u)

    public override val descriptor: MessageDescriptor<SlidePicturesTileState>
      get() = this.descriptorLazy.value
  }
}
