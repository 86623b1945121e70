/*
 * Writes one log line for each outgoing or incoming MIDI byte list. Both directions share
 * logParsed, which parses the bytes with its own SpcMessageParser and picks a heading for each
 * ParsedMessage kind. buildLogLine then joins the heading, command, result, targets, data values,
 * validity and hex payload. The mutable charset is read on every call to decode string values.
 * Messages the parser returns null for are not logged.
 */
package app.firmware

import app.logging.Logger
import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterValue
import app.midi.parameter.ParsedMessage
import app.midi.parameter.PCRReplyMatchResult as PcrReplyMatchResult
import app.midi.parameter.PCRMatchResult as PcrSendMatchResult
import app.midi.parameter.ResultParser
import app.midi.parameter.SpcMessageParser
import result.Result2
import java.nio.charset.Charset

/**
 * MIDIメッセージ送受信時のログを出力する。
 */
class MidiMessageLogger(private val logger: Logger,private val errorTranslator: SpcResultConverter) : KeyboardOptionsProvider{

    /**
     * The ISO-8859-1 default maps each byte to one character. Changing the property only affects
     * lines logged after the change.
     */
    override var charset: Charset = Charsets.ISO_8859_1

    /**
     * This parser is separate from the one passed to ChangeAudioFineTuneUseCase, so each incoming
     * message is parsed once there and again here for logging.
     */
    private val parser: ResultParser = SpcMessageParser()

    /**
     * Outgoing and incoming data are handled the same way. The send or receive label in the
     * heading comes from the parsed message kind, not from which method was called.
     */
    override fun logOutgoing(data: List<UByte>) {
        logParsed(data)
    }

    override fun logIncoming(data: List<UByte>) {
        logParsed(data)
    }

    private fun logParsed(data: List<UByte>) {
        // Each branch chooses which fields go into the line. Kinds with no targets, data or result
        // pass empty lists or null.
        when (val parseResult: ParsedMessage? = parser.parse(data)) {
            is ParsedMessage.PcrSend -> {
                // A PCR send has data values but no result, so isSuccess is null.
                val result: PcrSendMatchResult = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83D\uDC9C PCR 送信",
                        command = result.command,
                        targets = result.targets,
                        datas = result.datas,
                        isSuccess = null,
                        charset = charset
                    )
                )
            }
            is ParsedMessage.PcrReply -> {
                // A PCR reply carries a Result2 but no data values.
                val result: PcrReplyMatchResult = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83D\uDD39 PCR-Reply 受信",
                        command = result.command,
                        targets = result.targets,
                        datas = emptyList(),
                        isSuccess = result.result,
                        charset = charset
                    )
                )
            }

            is ParsedMessage.ParameterChange -> {
                // A parameter change carries both targets and data values.
                val result = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83E\uDDE2 PC 受信",
                        command = result.command,
                        targets = result.targets,
                        datas = result.datas,
                        isSuccess = null,
                        charset =charset
                    )
                )
            }

            is ParsedMessage.ParameterRequest -> {
                // A parameter request lists targets only.
                val result = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83D\uDC9A PR 送信",
                        command = result.command,
                        targets = result.targets,
                        datas = emptyList(),
                        isSuccess = null,
                        charset =charset
                    )
                )
            }

            is ParsedMessage.ParameterResetRequest -> {
                // A reset request lists targets only, with no data or result.
                val result = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83C\uDF56 ResetRequest 送信",
                        command = result.command,
                        targets = result.targets,
                        datas = emptyList(),
                        isSuccess = null,
                        charset =charset
                    )
                )
            }

            is ParsedMessage.ParameterResetRequestReply -> {
                // A reset reply also logs its Result2 as success or failure.
                val result  = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83C\uDF59 ResetRequestReply 受信",
                        command = result.command,
                        targets = result.targets,
                        datas = emptyList(),
                        isSuccess = result.result,
                        charset =charset
                    )
                )
            }

            is ParsedMessage.NvSend -> {
                // NV messages log only the command and the validity flag.
                val result = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83C\uDF32 NV 送信",
                        command = result.command,
                        targets = emptyList(),
                        datas = emptyList(),
                        isSuccess = null,
                        isValidity = result.validity,
                        charset =charset
                    )
                )
            }

            is ParsedMessage.NvReply -> {
                // The reply is formatted like the NV send: command and validity only.
                val result = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83C\uDF55 NV-Reply 受信",
                        command = result.command,
                        targets = emptyList(),
                        datas = emptyList(),
                        isSuccess = null,
                        isValidity = result.validity,
                        charset =charset
                    )
                )
            }

            is ParsedMessage.NvAllSend -> {
                // NVAll messages have no command, so the heading is followed by a single space.
                val result = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83C\uDF32 NVAll 送信",
                        command = null,
                        targets = emptyList(),
                        datas = emptyList(),
                        isSuccess = null,
                        isValidity = result.validity,
                        charset =charset
                    )
                )
            }

            is ParsedMessage.NvAllReply -> {
                // The reply is formatted like the NVAll send, with validity only.
                val result = parseResult.result
                logger.log(
                    buildLogLine(
                        data = data,
                        head = "\uD83C\uDF55 NVAll-Reply 受信",
                        command = null,
                        targets = emptyList(),
                        datas = emptyList(),
                        isSuccess = null,
                        isValidity = result.validity,
                        charset =charset
                    )
                )
            }

            // Bytes the parser does not recognise produce no log line.
            null -> Unit
        }
    }

    /**
     * Assembles the line from fixed pieces. Empty parts become empty strings, so their separators
     * disappear too.
     */
    private fun buildLogLine(
        data: List<UByte>,
        head: String,
        command: ParameterAddress?,
        targets: List<ParameterValue>,
        datas: List<MidiValue>,
        isSuccess: Result2?,
        isValidity: Boolean? = null,
        charset: Charset
    ): String {
        // With a null command the line starts "head : ...". Otherwise it uses ParameterAddress's
        // toString, as in "head cmd: ...".
        val commandExpression =
            if (command == null) {
                "$head "
            } else {
                "$head $command"
            }

        // For example, targets 1 and 2 give "1, 2". An EmptyValue target appears as "null".
        val targetText: CharSequence = targets.map { MidiLogFormatter.formatId(it) }.joinToString(", ")
        // An empty target list drops the whole "target: ...: " section.
        val targetExpression = if (targetText == "") "" else "target: $targetText: "

        // Each value is decoded with the charset passed in, which is the logger's charset at the
        // time of the call.
        val dataText = datas.map{MidiLogFormatter.formatValue(it,charset)}.joinToString(", ")

        // A result appears only for reply kinds, followed by ": ".
        val resultText = if (isSuccess == null) "" else MidiLogFormatter.formatResult(isSuccess,errorTranslator) + ": "

        // Validity follows dataText with no separator. It is only non-null in the NV branches,
        // where datas is empty.
        val validityText = isValidity?.toString() ?: ""

        // The hex payload always goes on its own indented line.
        val payloadExpression = " \n    " + MidiLogFormatter.formatPayload(data)

        // For example, a parameter request with command c, target 3 and no data gives "head c:
        // target: 3: ", then a newline and the bracketed hex.
        return commandExpression + ": " + resultText + targetExpression + dataText + validityText + payloadExpression
    }
}
