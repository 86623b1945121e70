/*
 * Holds the drawn content of one score staff as five repeated message lists (images, lines, texts,
 * tuplets and ties), plus unrecognized fields, under the pbandk Message contract. The companion
 * builds the field table lazily once, and every instance reads that shared descriptor. Decoding
 * hands the decoder to decodeSpan with the companion. Equality, hashing and the cached wire size
 * all derive from the same six properties.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.action2.SPScoreTuplet as ScoreTuplet2

/**
 * Detail of a staff as drawn in the score
 */
public class ScoreDrawStaffDetailState(
    public val images: List<ScoreImage2> = listOf<ScoreImage2>(),
    public val lines: List<ScoreLine2> = listOf<ScoreLine2>(),
    public val texts: List<SPScoreText> = listOf<SPScoreText>(),
    public val tuplets: List<ScoreTuplet2> = listOf<ScoreTuplet2>(),
    public val ties: List<SPScoreTie> = listOf<SPScoreTie>(),
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
  override val descriptor: MessageDescriptor<ScoreDrawStaffDetailState>
    get() = Companion.descriptor

  /**
   * The encoded size is computed once, on first access, from the Message default and then reused;
   * caching holds because every property is a read-only val.
   */
  private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

  override val protoSize: Int
    get() = this.protoSizeLazy.value

  /**
   * Compares the six properties in declaration order and stops at the first mismatch; lists
   * compare element by element, so the same items in a different order make two states unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if(this === other) {
      return true
    }
    if(other !is ScoreDrawStaffDetailState) {
      return false
    }
    if(this.images != other.images) {
      return false
    }
    if(this.lines != other.lines) {
      return false
    }
    if(this.texts != other.texts) {
      return false
    }
    if(this.tuplets != other.tuplets) {
      return false
    }
    if(this.ties != other.ties) {
      return false
    }
    if(this.unknownFields != other.unknownFields) {
      return false
    }
    return true
  }

  /**
   * Mixes the six hashes with multiplier 31 in the same order equals uses. Example: the default
   * instance has empty lists (hash 1 each) and an empty map (hash 0), giving 1, 32, 993, 30784,
   * 954305 and finally 29583455.
   */
  public override fun hashCode(): Int {
    var result = this.images.hashCode()
    result = result * 31 + this.lines.hashCode()
    result = result * 31 + this.texts.hashCode()
    result = result * 31 + this.tuplets.hashCode()
    result = result * 31 + this.ties.hashCode()
    return result * 31 + this.unknownFields.hashCode()
  }

  public override fun toString(): String {
    return """SPScoreDrawStaffDetailState(images=${this.images}, lines=${this.lines}, texts=${this.texts}, tuplets=${this.tuplets}, ties=${this.ties}, unknownFields=${this.unknownFields})"""
  }

  public companion object : Message.Companion<ScoreDrawStaffDetailState> {
    private val defaultInstanceLazy: Lazy<ScoreDrawStaffDetailState> =
        lazy { ScoreDrawStaffDetailState() }

    private val descriptorLazy: Lazy<MessageDescriptor<ScoreDrawStaffDetailState>> =
        lazy {
    // Capacity 5 matches the entries added below, tags 1 to 5, each a repeated message field
    // paired with its getter. Passing this::descriptor as a reference lets each field point back
    // without reading descriptorLazy while it is still being built.
    val fieldsList = ArrayList<FieldDescriptor<ScoreDrawStaffDetailState, *>>(5)
    fieldsList.add(FieldDescriptor(this::descriptor, "images", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ScoreImage2.ScoreImageCompanion)), ScoreDrawStaffDetailState::images, jsonName = "images"))
    fieldsList.add(FieldDescriptor(this::descriptor, "lines", 2, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ScoreLine2.Companion)), ScoreDrawStaffDetailState::lines, jsonName = "lines"))
    fieldsList.add(FieldDescriptor(this::descriptor, "texts", 3, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SPScoreText.Companion)), ScoreDrawStaffDetailState::texts, jsonName = "texts"))
    fieldsList.add(FieldDescriptor(this::descriptor, "tuplets", 4, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ScoreTuplet2.COMPANION)), ScoreDrawStaffDetailState::tuplets, jsonName = "tuplets"))
    fieldsList.add(FieldDescriptor(this::descriptor, "ties", 5, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SPScoreTie.SPScoreTieCompanion)), ScoreDrawStaffDetailState::ties, jsonName = "ties"))
    MessageDescriptor("SPScoreDrawStaffDetailState", ScoreDrawStaffDetailState::class, this, fieldsList)
    }

    /**
     * The companion passed here carries the field table above, which the decoder needs to map tags
     * to properties.
     */
    public override fun decodeWith(u: MessageDecoder): ScoreDrawStaffDetailState =
        decodeSpan(this, u)

    public override val descriptor: MessageDescriptor<ScoreDrawStaffDetailState>
      get() = this.descriptorLazy.value
  }
}
