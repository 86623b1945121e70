/*
 * Declares a protobuf message holding a boolean flag and a string, using the pbandk runtime. The
 * companion lazily builds a descriptor that ties each field number to a property and keeps one
 * shared default instance. Decoding is handed to decodeConfig with the decoder the runtime passes
 * in.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public data class DevAnalysisIndexState(
  val isShow: Boolean = false,
  val analysisString: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
  override val descriptor: MessageDescriptor<DevAnalysisIndexState>
    get() = Companion.descriptor

  // Computed once from the interface's default size calculation.
  override val protoSize: Int by lazy { super.protoSize }

  public companion object : Message.Companion<DevAnalysisIndexState> {
    /**
     * Created on first access and then reused; it equals a new instance with false, the empty
     * string and no unknown fields.
     */
    public val defaultInstance: DevAnalysisIndexState by lazy { DevAnalysisIndexState() }

    override fun decodeWith(u: MessageDecoder): DevAnalysisIndexState =
        DevAnalysisIndexState.decodeConfig(u)

    override val descriptor: MessageDescriptor<DevAnalysisIndexState> by lazy {
      // The capacity of two matches the two fields added below. The descriptor is passed as a
      // property reference, so it is not read while this lazy block is still running.
      val fieldsList = ArrayList<FieldDescriptor<DevAnalysisIndexState, *>>(2)
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "is_show",
          number = 911112,
          type = FieldDescriptor.Type.Primitive.Bool(),
          jsonName = "isShow",
          value = DevAnalysisIndexState::isShow
        )
      )
      fieldsList.add(
        FieldDescriptor(
          messageDescriptor = this@Companion::descriptor,
          name = "analysis_string",
          number = 911113,
          type = FieldDescriptor.Type.Primitive.String(),
          jsonName = "analysisString",
          value = DevAnalysisIndexState::analysisString
        )
      )
      MessageDescriptor(
        fullName = "DevAnalysisIndexState",
        messageClass = DevAnalysisIndexState::class,
        messageCompanion = this,
        fields = fieldsList
      )
    }
  }
}
