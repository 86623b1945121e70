/*
 * Describes one parameter message layout and turns it into an `SpcMessagePattern` for each message
 * kind. The parameter has an address, two target specs, one size spec and five data element specs.
 * Every pattern starts with the signature bytes, then that kind's `ParameterCommand` bytes, then
 * the address, and ends with the SysEx end byte 0xF7. The kinds differ only in what comes between
 * the address and 0xF7. Notify patterns add a footer part. Change and change-request patterns add
 * the targets, the size and the data. Request and reset patterns add only the targets. The reply
 * patterns add an empty part, and most of their parts are fixed.
 */
package app.midi.parameter

import app.midi.parameter.MessagePart.MessagePartCommand
import app.midi.parameter.MessagePart.MessagePartData
import app.midi.parameter.MessagePart.MessagePartEmpty
import app.midi.parameter.MessagePart.MessagePartFooter
import app.midi.parameter.MessagePart.MessagePartHeader
import app.midi.parameter.MessagePart.MessagePartSize
import app.midi.parameter.MessagePart.MessagePartTarget

/**
 * All nine fields are specs that say how each message part is shaped, not the values sent. There
 * are always exactly two target slots and five data slots. A message that uses fewer must be
 * described through its spec values.
 */
data class ParameterDefinition(
    val command: ParameterAddress,
    val target1: TargetSpec,
    val target2: TargetSpec,
    val totalDataSize: SizeSpec,
    val data1: ElementSpec,
    val data2: ElementSpec,
    val data3: ElementSpec,
    val data4: ElementSpec,
    val data5: ElementSpec
) {
  /**
   * Parameter Change Notify Validity
   */
  fun toSetParameterChangeNotifyValidity(): SpcMessagePattern =
      SpcMessagePattern(
          patternElements =
              listOf(
                  MessagePartHeader(signatureBytes),
                  MessagePartHeader(ParameterCommand.SetParameterChangeNotifyVaidity.bytes),
                  MessagePartCommand(command.address),
                  MessagePartFooter,
                  MessagePartHeader(listOf<UByte>(0xF7u))))

  /**
   * Same layout as the notify pattern above, with only the command bytes changed to the reply
   * command. A message with the notify command therefore never matches this pattern.
   */
  fun toSetParameterChangeNotifyValidityReply(): SpcMessagePattern =
      SpcMessagePattern(
          patternElements =
              listOf(
                  MessagePartHeader(signatureBytes),
                  MessagePartHeader(ParameterCommand.SetParameterChangeNotifyVaidityReply.bytes),
                  MessagePartCommand(command.address),
                  MessagePartFooter,
                  MessagePartHeader(listOf<UByte>(0xF7u))))

  /**
   * The order is targets, then size, then data. `totalDataSize` comes before the five data parts
   * so that the size is read before the data it covers.
   */
  fun toParameterChange(): SpcMessagePattern =
      SpcMessagePattern(
          patternElements =
              listOf(
                  MessagePartHeader(signatureBytes),
                  MessagePartHeader(ParameterCommand.ParameterChange.bytes),
                  MessagePartCommand(command.address),
                  MessagePartTarget(target1),
                  MessagePartTarget(target2),
                  MessagePartSize(totalDataSize),
                  MessagePartData(data1),
                  MessagePartData(data2),
                  MessagePartData(data3),
                  MessagePartData(data4),
                  MessagePartData(data5),
                  MessagePartHeader(listOf<UByte>(0xF7u))))

  /**
   * Part for part the same layout as `toParameterChange`. Only the command bytes differ, so one
   * definition describes both the change and its request.
   */
  fun toParameterChangeRequest(): SpcMessagePattern =
      SpcMessagePattern(
          patternElements =
              listOf(
                  MessagePartHeader(signatureBytes),
                  MessagePartHeader(ParameterCommand.ParameterChangeRequest.bytes),
                  MessagePartCommand(command.address),
                  MessagePartTarget(target1),
                  MessagePartTarget(target2),
                  MessagePartSize(totalDataSize),
                  MessagePartData(data1),
                  MessagePartData(data2),
                  MessagePartData(data3),
                  MessagePartData(data4),
                  MessagePartData(data5),
                  MessagePartHeader(listOf<UByte>(0xF7u))))

  /**
   * Ignores this definition's `totalDataSize` and `data1`–`data5`. It always uses a variable size,
   * one `LengthFromValue` element and four `NullTerminated` elements. `MessagePartEmpty` sits
   * between the targets and the size, so the reply layout does not follow the definition's own
   * data specs.
   */
  fun toParameterChangeRequestReply(): SpcMessagePattern =
      SpcMessagePattern(
          patternElements =
              listOf(
                  MessagePartHeader(signatureBytes),
                  MessagePartHeader(ParameterCommand.ParameterChangeRequestReply.bytes),
                  MessagePartCommand(command.address),
                  MessagePartTarget(target1),
                  MessagePartTarget(target2),
                  MessagePartEmpty,
                  MessagePartSize(SizeSpec.VariableSize),
                  MessagePartData(ElementSpec.LengthFromValue),
                  MessagePartData(ElementSpec.NullTerminated),
                  MessagePartData(ElementSpec.NullTerminated),
                  MessagePartData(ElementSpec.NullTerminated),
                  MessagePartData(ElementSpec.NullTerminated),
                  MessagePartHeader(listOf<UByte>(0xF7u))))

  /**
   * Carries only the address and the two targets. It has no size part and no data parts, unlike
   * the change-request pattern.
   */
  fun toParameterRequest(): SpcMessagePattern =
      SpcMessagePattern(
          patternElements =
              listOf(
                  MessagePartHeader(signatureBytes),
                  MessagePartHeader(ParameterCommand.ParameterRequest.bytes),
                  MessagePartCommand(command.address),
                  MessagePartTarget(target1),
                  MessagePartTarget(target2),
                  MessagePartHeader(listOf<UByte>(0xF7u))))

  /**
   * Same layout as `toParameterRequest`, with the reset command bytes in place of the request
   * command.
   */
  fun toParameterReset(): SpcMessagePattern =
      SpcMessagePattern(
          patternElements =
              listOf(
                  MessagePartHeader(signatureBytes),
                  MessagePartHeader(ParameterCommand.ParameterReset.bytes),
                  MessagePartCommand(command.address),
                  MessagePartTarget(target1),
                  MessagePartTarget(target2),
                  MessagePartHeader(listOf<UByte>(0xF7u))))

  /**
   * Like `toParameterReset`, with one `MessagePartEmpty` placed after the targets and before the
   * 0xF7 end byte.
   */
  fun toParameterResetReply(): SpcMessagePattern =
      SpcMessagePattern(
          patternElements =
              listOf(
                  MessagePartHeader(signatureBytes),
                  MessagePartHeader(ParameterCommand.ParameterResetReply.bytes),
                  MessagePartCommand(command.address),
                  MessagePartTarget(target1),
                  MessagePartTarget(target2),
                  MessagePartEmpty,
                  MessagePartHeader(listOf<UByte>(0xF7u))))
}
