/*
 * Represents a position in a PDF score as a pbandk protobuf message: a measure number, a beat
 * offset and the current time signature, each optional and defaulting to null. The companion's
 * lazily built descriptor links each property to its wire number and JSON name, and the inherited
 * size calculation and decodeFrom both work through it. Equality and hashing treat beats as a
 * boxed Double, which keeps them consistent with each other.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.action2.PdfScoreTimeSignatureState as PDFScoreTimeSignatureState

/**
 * Null means the field is unset, which is different from zero. For example, measure = 0L and beats
 * = 0.0 are both present values.
 */
public class PDFScoreSetPositionState(
    public open val measure: Long? = null,
    public open val beats: Double? = null,
    public open val currentTimeSignature: PDFScoreTimeSignatureState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  public override val descriptor: MessageDescriptor<PDFScoreSetPositionState>
    get() = PDFScoreSetPositionState.descriptor

  /**
   * Computed once per instance on first access. All properties are read-only vals, so the cached
   * size does not go stale.
   */
  public override val protoSize: Int by lazy {
      super.protoSize
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PDFScoreSetPositionState) return false
    if (this.measure != other.measure) return false
    // compared through equals(), so NaN matches NaN and 0.0 differs from -0.0
    if ((this.beats as Any?) != (other.beats as Any?)) return false
    if (this.currentTimeSignature != other.currentTimeSignature) return false
    if (this.unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Folds the hashes with a multiplier of 31, and null adds 0. beats is hashed with
   * Double.hashCode, which matches the boxed equals comparison: two NaNs hash alike. The default
   * instance hashes to 0.
   */
  public override fun hashCode(): Int {
    var result = this.measure?.hashCode() ?: 0
    result = result * 31 + (this.beats?.hashCode() ?: 0)
    result = result * 31 + (this.currentTimeSignature?.hashCode() ?: 0)
    result = result * 31 + (this.unknownFields?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "PDFScoreSetPositionState(measure=" + this.measure + ", beats=" + this.beats + ", currentTimeSignature=" + this.currentTimeSignature + ", unknownFields=" + this.unknownFields + ")"

  public companion object : Message.Companion<PDFScoreSetPositionState> {
    public val defaultInstance: Lazy<PDFScoreSetPositionState> = lazy{
        PDFScoreSetPositionState()
    }

    /**
     * Entries are ordered by wire number (93255, 883627, 999899), so beats comes first even though
     * measure is the first constructor parameter.
     */
    public override val descriptor: MessageDescriptor<PDFScoreSetPositionState> by lazy {
        val fieldsList = ArrayList<FieldDescriptor<PDFScoreSetPositionState, *>>(3)
        fieldsList.apply {
            // The true argument marks the field as having presence, which fits the nullable
            // property. An unset beats therefore stays distinct from 0.0.
            add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "beats",
                    number = 93255,
                    type = FieldDescriptor.Type.Primitive.Double(true),
                    value = PDFScoreSetPositionState::beats,
                    jsonName = "beats",
                )
            )
            // Unlike the other entries, both the proto name and the JSON name here are camelCase.
            add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "currentTimeSignature",
                    number = 883627,
                    type = FieldDescriptor.Type.Message(PDFScoreTimeSignatureState.Companion),
                    value = PDFScoreSetPositionState::currentTimeSignature,
                    jsonName = "currentTimeSignature",
                )
            )
            // Int64 matches the Long property. It carries the same presence flag, so an unset
            // measure is kept apart from 0.
            add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "measure",
                    number = 999899,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int64(true),
                    value = PDFScoreSetPositionState::measure,
                    jsonName = "measure",
                )
            )
        }
        MessageDescriptor(
            fullName = "PDFScoreSetPositionState",
            messageClass = PDFScoreSetPositionState::class,
            messageCompanion = this,
            fields = fieldsList
        )
    }

    /**
     * decodeFrom reads the fields using this companion's descriptor and builds the message from
     * the decoded values.
     */
    public override fun decodeWith(u: MessageDecoder): PDFScoreSetPositionState =
        decodeFrom(u)
  }
}
