/*
 * Turns a raw message into a ParsedMessage by reading its two command bytes and then trying only
 * the matcher for that command type. Most matchers walk a pattern list, with one SpcMessagePattern
 * per ParameterTable entry, in table order and wrap the first pattern that matches. The two "all"
 * validity commands are instead compared whole against a fixed header, one 0 or 1 byte and 0xF7.
 * The pattern lists are built once, when the parser is constructed. parse returns null for an
 * unknown command, for ParameterResetRequest, or when nothing matches.
 */
package app.midi.parameter

import app.midi.parameter.PCRMatchResult as PcrMatchResult
import app.midi.parameter.PCRReplyMatchResult as PcrReplyMatchResult

class SpcMessageParser : ResultParser {
    /**
     * Requires at least 10 bytes and takes the bytes at positions 7 and 8 as the command. The
     * result is null when the message is too short or when fromBytes gives null.
     */
    fun identifyType(message: List<UByte>): ParameterCommand? {
        if (message.size <= 9) {
            return null
        }
        val c = message.subList(7, 9)
        return ParameterCommand.fromBytes(c)
    }

    private val setNotifyValidityPatterns = ParameterTable.parameters.map { it.toSetParameterChangeNotifyValidity() }

    /**
     * The first match in table order wins; validity!! requires these patterns to contain a footer
     * part.
     */
    fun matchSetNotifyValidity(message: List<UByte>): NotifyValidityMatchResult? {
        setNotifyValidityPatterns.forEach {
            val matched = it.match(message)
            if (matched != null) {
                    return NotifyValidityMatchResult(
                        matched.command,
                        matched.validity!!
                    )
            }
        }
        return null
    }

    fun matchSetAllValidity(message: List<UByte>): NotifyValidityAllMatchResult? {
        // The message must equal this header plus one flag byte plus 0xF7 exactly. For example,
        // header+[1]+[0xF7] yields true, and any other flag value or any extra byte gives null.
        val header = signatureBytes + ParameterCommand.SetParameterChangeNotifyValidityAll.bytes
        val footer = listOf<UByte>(0xf7u)
        if (message == header + listOf<UByte>(0u) + footer) {
            return NotifyValidityAllMatchResult(false)
        }
        if (message == header + listOf<UByte>(1u) + footer) {
            return NotifyValidityAllMatchResult(true)
        }
        return null
    }

    /**
     * Built once like the other lists and used by matchSetNotifyValidityReply below.
     */
    private val setNotifyValidityReplyPatterns =
        ParameterTable.parameters.map { it.toSetParameterChangeNotifyValidityReply() }

    fun matchSetAllValidityReply(message: List<UByte>): NotifyValidityAllReplyMatchResult? {
        // Same whole-message comparison as matchSetAllValidity, using the reply command bytes.
        val header = signatureBytes + ParameterCommand.SetParameterChangeNotifyValidityAllReply.bytes
        val footer = listOf<UByte>(0xf7u)
        if (message == header + listOf<UByte>(0u) + footer) {
            return NotifyValidityAllReplyMatchResult(false)
        }
        if (message == header + listOf<UByte>(1u) + footer) {
            return NotifyValidityAllReplyMatchResult(true)
        }
        return null
    }

    /**
     * The first match wins; validity!! relies on every reply pattern carrying a footer part.
     */
    fun matchSetNotifyValidityReply(message: List<UByte>): NotifyValidityReplyMatchResult? {
        setNotifyValidityReplyPatterns.forEach {
            val matched = it.match(message)
            if (matched != null) {
                return NotifyValidityReplyMatchResult(
                    matched.command,
                    matched.validity!!
                )
            }
        }
        return null
    }

    /**
     * Change patterns carry data parts, so their matches supply both targets and datas.
     */
    private val parameterChangePatterns = ParameterTable.parameters.map { a -> a.toParameterChange() }
    fun matchParameterChange(message: List<UByte>): ParameterChangeMatchResult? {
        parameterChangePatterns.forEach {
            val matched = it.match(message)
            if (matched != null) {
                return ParameterChangeMatchResult(
                matched.command,
                matched.targets,
                matched.datas
                )
            }
        }

        return null
    }

    private val parameterChangeRequestPatterns = ParameterTable.parameters.map { a -> a.toParameterChangeRequest() }
    /**
     * Same first-match search over the request patterns, wrapped as PcrMatchResult.
     */
    fun matchParameterChangeRequest(message: List<UByte>): PcrMatchResult? {
        parameterChangeRequestPatterns.forEach {
            val matched = it.match(message)
            if (matched != null) {
                return PcrMatchResult(
                    matched.command,
                    matched.targets,
                    matched.datas
                )
            }
        }

        return null
    }

    private val parameterChangeRequestReplyPatterns =
        ParameterTable.parameters.map { a -> a.toParameterChangeRequestReply() }
    /**
     * result!! requires each reply pattern to include a MessagePartEmpty part, which is the only
     * place match sets result.
     */
    fun matchParameterChangeRequestReply(message: List<UByte>): PcrReplyMatchResult? {
        parameterChangeRequestReplyPatterns.forEach {
            val matched = it.match(message)
            if (matched != null) {
                return PcrReplyMatchResult(
                    matched.command,
                    matched.targets,
                    matched.result!!
                )
            }
        }

        return null
    }

    private val parameterRequestPatterns = ParameterTable.parameters.map { it.toParameterRequest() }
    /**
     * Keeps only the command and targets, so any decoded data is dropped.
     */
    fun matchParameterRequest(message: List<UByte>): ParameterRequestMatchResult? {
        parameterRequestPatterns.forEach {
            val matched = it.match(message)
            if (matched != null) {
                return ParameterRequestMatchResult(matched.command, matched.targets)
            }
        }
        return null
    }

    private val parameterResetPatterns = ParameterTable.parameters.map { it.toParameterReset() }
    /**
     * Same first-match search as matchParameterRequest, over the reset patterns.
     */
    fun matchParameterReset(message: List<UByte>): ParameterResetRequestMatchResult? {
        parameterResetPatterns.forEach {
            val matched = it.match(message)
            if (matched != null) {
                return ParameterResetRequestMatchResult(matched.command, matched.targets)
            }
        }

        return null
    }

    private val parameterResetReplyPatterns = ParameterTable.parameters.map { it.toParameterResetReply() }
    /**
     * result!! again needs a MessagePartEmpty part in every reset reply pattern.
     */
    fun matchParameterResetReply(message: List<UByte>): ParameterResetRequestReplyMatchResult? {
        parameterResetReplyPatterns.forEach {
            val matched = it.match(message)
            if (matched != null) {
                return ParameterResetRequestReplyMatchResult(
                    matched.command,
                    matched.targets,
                    matched.result!!
                )
            }
        }

        return null
    }

    /**
     * Dispatch goes by command type only, so a message is never tried against another type's
     * patterns.
     */
    override fun parse(message: List<UByte>): ParsedMessage? {
        val commandType = identifyType(message)
        return when (commandType) {
            null -> null
            ParameterCommand.ParameterChange -> matchParameterChange(message)?.let(ParsedMessage::ParameterChange)
            ParameterCommand.ParameterChangeRequest -> matchParameterChangeRequest(message)?.let(ParsedMessage::PcrSend)
            ParameterCommand.ParameterChangeRequestReply -> matchParameterChangeRequestReply(message)?.let(ParsedMessage::PcrReply)
            ParameterCommand.ParameterRequest -> matchParameterRequest(message)?.let(ParsedMessage::ParameterRequest)
            ParameterCommand.ParameterReset -> matchParameterReset(message)?.let(ParsedMessage::ParameterResetRequest)
            ParameterCommand.ParameterResetReply -> matchParameterResetReply(message)?.let(ParsedMessage::ParameterResetRequestReply)
            // No matcher exists for this type, so parse always returns null for it.
            ParameterCommand.ParameterResetRequest -> null
            ParameterCommand.SetParameterChangeNotifyVaidity -> matchSetNotifyValidity(message)?.let(ParsedMessage::NvSend)
            ParameterCommand.SetParameterChangeNotifyVaidityReply -> matchSetNotifyValidityReply(message)?.let(
                ParsedMessage::NvReply
            )
            ParameterCommand.SetParameterChangeNotifyValidityAll -> matchSetAllValidity(message)?.let(ParsedMessage::NvAllSend)
            ParameterCommand.SetParameterChangeNotifyValidityAllReply -> matchSetAllValidityReply(message)?.let(
                ParsedMessage::NvAllReply
            )
        }
    }
}
