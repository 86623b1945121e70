/*
 * Carries the outcome of a communicator confirmation as a pbandk message with one enum field,
 * result, at wire number 1, plus any unknown fields. Equality, hashing and the printed form cover
 * both. The companion lazily builds the descriptor and a default instance whose result is the enum
 * entry for value 0. It decodes through CommunicatorDecoders.decodeStateHeader.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class CommunicatorAskResult(
  result: CommunicatorConfirmationResult =
      CommunicatorConfirmationResult.Companion.fromValue(0),
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  public override val descriptor: MessageDescriptor<app.action2.CommunicatorAskResult>
    get() = CommunicatorAskResult.descriptor

  public val result: CommunicatorConfirmationResult

  /**
   * Encoded size is computed once, on first access, rather than during construction, so
   * super.protoSize runs only on a fully initialized instance.
   */
  @Suppress("LeakingThis")
  public override val protoSize: Int by lazy { super.protoSize }

  init {
    this.result = result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommunicatorAskResult) return false


    if (result != other.result) {
	    return false
    }

    if (unknownFields != other.unknownFields) {
	    return false
    }

    return true
  }

  public override fun hashCode(): Int {
    // The this. prefix names the property, because the local var result shadows it from here on.
    var result = this.result.hashCode()
    result = result * 31 + unknownFields.hashCode()
    return result
  }

  public override fun toString(): String {
    val elements = mutableListOf<String>()

    elements += "result=$result"

    elements += "unknownFields=$unknownFields"

    return elements.joinToString(prefix = "CommunicatorAskResult(", separator = ", ", postfix =
        ")")
  }

  public companion object : Message.Companion<app.action2.CommunicatorAskResult> {
    @JvmField
    public val defaultInstanceLazy: Lazy<app.action2.CommunicatorAskResult> = lazy {
        app.action2.CommunicatorAskResult() }

    @JvmField
    public val descriptorLazy: Lazy<MessageDescriptor<app.action2.CommunicatorAskResult>> =
        lazy {
      val fields = mutableListOf<FieldDescriptor<app.action2.CommunicatorAskResult, *>>()

      // Enum field whose wire values are mapped through the CommunicatorConfirmationResult
      // companion.
      run {
      run { fields.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name =
        "result", number = 1, type = FieldDescriptor.Type.Enum(enumCompanion =
        app.action2.CommunicatorConfirmationResult.Companion),
        value = app.action2.CommunicatorAskResult::result, jsonName = "result")) }
      }

      MessageDescriptor(fullName = "CommunicatorAskResult", messageClass =
        app.action2.CommunicatorAskResult::class, messageCompanion = this@Companion, fields = fields)
    }

    /**
     * Decoding is delegated to CommunicatorDecoders.decodeStateHeader, which receives this
     * companion and the decoder.
     */
    public override fun decodeWith(u: MessageDecoder): app.action2.CommunicatorAskResult =
        CommunicatorDecoders.decodeStateHeader(this, u)

    public override val descriptor: MessageDescriptor<app.action2.CommunicatorAskResult>
        get() = descriptorLazy.value
  }
}
