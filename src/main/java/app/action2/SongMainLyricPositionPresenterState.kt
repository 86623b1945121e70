/*
 * Defines an immutable pbandk message that pairs an optional TatumIndex with the flag
 * isScrollLyricByPlayback, plus unknown fields kept from decoding. All three properties take part
 * in equals, hashCode and toString. The companion's lazily built descriptor declares index as
 * field 1 and the flag as field 2 for the library's encoding and decoding. Decoding is forwarded
 * to decodeLease.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class SongMainLyricPositionPresenterState(
    public val index: TatumIndex? = null,
    public val isScrollLyricByPlayback: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<SongMainLyricPositionPresenterState> get() = COMPANION.descriptor

  // Computed once; the message is immutable.
  override val protoSize: Int by lazy { super.protoSize }

  /**
   * Compares index, the flag and unknownFields in that order and returns false at the first
   * difference.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SongMainLyricPositionPresenterState) return false
    if (index != other.index) return false
    if (isScrollLyricByPlayback != other.isScrollLyricByPlayback) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The Boolean counts as 1 or 0. Example: a null index, the flag true and no unknown fields give
   * (0 * 31 + 1) * 31 + 0 = 31, while the default instance gives 0.
   */
  public override fun hashCode(): Int = ((((index?.hashCode() ?: 0) * 31) + (if (isScrollLyricByPlayback) 1 else 0)) * 31) + unknownFields.hashCode()

  public override fun toString(): String = "SongMainLyricPositionPresenterState(index=$index, isScrollLyricByPlayback=$isScrollLyricByPlayback, unknownFields=$unknownFields)"

  public companion object COMPANION : Message.Companion<SongMainLyricPositionPresenterState> {
    private val DESCRIPTOR_LAZY: Lazy<MessageDescriptor<SongMainLyricPositionPresenterState>> = lazy { MessageDescriptor(fullName = "SongMainLyricPositionPresenterState", messageClass = SongMainLyricPositionPresenterState::class, messageCompanion = COMPANION, fields = ArrayList<FieldDescriptor<SongMainLyricPositionPresenterState, *>>(2).apply {
          add(FieldDescriptor(messageDescriptor = COMPANION::descriptor, name = "index", number = 1, type = FieldDescriptor.Type.Message(TatumIndex.Companion), value = SongMainLyricPositionPresenterState::index, jsonName = "index"))
          add(FieldDescriptor(messageDescriptor = COMPANION::descriptor, name = "is_scroll_lyric_by_playback", number = 2, type = FieldDescriptor.Type.Primitive.Bool(), value = SongMainLyricPositionPresenterState::isScrollLyricByPlayback, jsonName = "isScrollLyricByPlayback"))
      }) }

    // Default instance, created on first use.
    private val DEFAULT_LAZY: Lazy<SongMainLyricPositionPresenterState> = lazy { SongMainLyricPositionPresenterState() }

    override val descriptor: MessageDescriptor<SongMainLyricPositionPresenterState> get() = DESCRIPTOR_LAZY.value

    /**
     * Passes this companion as decoder and u as source, both by name.
     */
    public override fun decodeWith(u: MessageDecoder): SongMainLyricPositionPresenterState = decodeLease(decoder = COMPANION, source = u)
  }
}
