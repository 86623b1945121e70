/*
 * Matches a byte message against an ordered list of message parts, moving a single cursor forward
 * through the bytes and returning null as soon as a part does not fit. Header and command parts
 * must equal fixed bytes. Target, size, data, result-code and footer parts are decoded with the
 * MIDI 7-bit encoder and collected into a CommonMatchResult. A size part stores its value in
 * dataSize, and later ByteArray and LengthFromValue parts read that value, so a size part has to
 * come before them. Every pattern needs a command part, because the final command!! throws
 * otherwise.
 */
package app.midi.parameter

import app.util.require as precondition
import com.dalratix.kotlinutilitylib.MIDI7bitEncoder
import result.Result2

data class SpcMessagePattern(
    var patternElements: List<MessagePart>,
    val encoder: MIDI7bitEncoder = MIDI7bitEncoder()
) {
    /**
     * Returns null when any part fails or would read past the end. Bytes after the last part are
     * not examined, so a longer message that begins with a matching sequence still matches.
     */
    fun match(message: List<UByte>): CommonMatchResult? {
        val targets = mutableListOf<ParameterValue>()
        val datas = mutableListOf<MidiValue>()
        var command: ParameterAddress? = null
        var result: Result2? = null
        var validity: Boolean? = null
        var dataSize: ULong? = null
        // Cursor into message; each part reads from here and then advances it by the number of
        // bytes it consumed.
        var index = 0

        for (element in patternElements) {
            when (element) {
                is MessagePart.MessagePartHeader -> {
                    // bytesAt gives null when too few bytes remain, so a short message is rejected
                    // here instead of throwing.
                    val headerBytes = bytesAt(message, index, element.bytes.size) ?: return null
                    if (element.bytes != headerBytes) {
                        return null
                    }
                    index += element.bytes.size
                }
                is MessagePart.MessagePartTarget -> {
                    when (element.targetSpec) {
                        TargetSpec.None -> {
                            // Expects exactly the bytes 1, 0; a null from bytesAt also compares
                            // unequal and rejects the message.
                            if (bytesAt(message, index, 2) != listOf<UByte>(1u, 0u)) {
                                return null
                            }
                            targets.add(ParameterValue.EmptyValue)
                            index += 2
                        }
                        is TargetSpec.Sized -> {
                            val size = element.targetSpec.targetSize
                            // The byte at index is skipped without being checked, and the value
                            // starts one byte later. With targetSize 2 this reads index+1 and
                            // index+2 and moves the cursor 3 bytes.
                            val b = bytesAt(message, index + 1, size.toInt()) ?: return null
                            val a = encoder.decodeToULong(b)
                            targets.add(ParameterValue.IntegerValue(size, a))
                            index += size.toInt() + 1
                        }
                    }
                }
                is MessagePart.MessagePartSize -> {
                    val s = element.sizeSpec
                    // Size fields always take two bytes, which are decoded into one value.
                    val byteCount = 2
                    val sizeBytes = bytesAt(message, index, byteCount) ?: return null
                    val size = encoder.decodeToULong(sizeBytes)
                    when (s) {
                        is SizeSpec.FixedSize -> {
                            // A FixedSize pattern rejects any other decoded size; for example,
                            // fixedSize 4 against a decoded 5 returns null.
                            if (s.fixedSize.toULong() != size) {
                                return null
                            }
                        }
                        SizeSpec.VariableSize -> {}
                    }
                    // Kept for later ByteArray or LengthFromValue parts in the same pattern.
                    dataSize = size
                    index += byteCount
                }
                is MessagePart.MessagePartData -> {
                    val spec = element.element
                    when (spec) {
                        ElementSpec.NullTerminated -> {
                            // Consumes no bytes and only records an empty value in datas.
                            datas.add(MidiValue.EmptyValue)
                        }
                        ElementSpec.LengthFromValue -> {
                            // dataSize!! throws if no size part came earlier. The skipped bytes
                            // add nothing to datas.
                            val skip = dataSize!!.toInt()
                            // With 20 bytes, index 15 and skip 6, the check is 15 > 14, so the
                            // match fails.
                            if (skip < 0 || index > message.size - skip) {
                                return null
                            }
                            index += skip
                        }
                        is ElementSpec.Integer -> {
                            val size = spec.dataSize
                            val length = size.toInt()
                            val bytes = bytesAt(message, index, length) ?: return null
                            val integer = encoder.decodeToULong(bytes)
                            datas.add(MidiValue.IntegerValue(size = size, value = integer))
                            index += length
                        }
                        is ElementSpec.IntegerArray -> {
                            val elementSize = spec.elementSize
                            // The total length is count times element size: 4 elements of 2 bytes
                            // read 8 bytes and decode them into four values.
                            val s = (spec.elementCount * elementSize).toInt()
                            val bytes = bytesAt(message, index, s) ?: return null
                            val integers = encoder.decodeToULongList(bytes, elementSize)
                            datas.add(
                                MidiValue.IntegerArrayValue(
                                    elementSize = elementSize,
                                    array = integers,
                                )
                            )
                            index += s
                        }
                        ElementSpec.BooleanElement -> {
                            val i = message.getOrNull(index) ?: return null
                            // Only 0, 1 and 127 pass the precondition, and both 1 and 127 become
                            // true.
                            precondition(i == 0.toUByte() || i == 1.toUByte() || i == 127.toUByte())
                            val b = i > 0u
                            datas.add(MidiValue.BooleanValue(b))
                            index += 1
                        }
                        ElementSpec.ByteArray -> {
                            // Reads exactly the length given by the earlier size part and decodes
                            // those bytes into a string value.
                            val length = dataSize!!.toInt()
                            val d = bytesAt(message, index, length) ?: return null
                            val e = encoder.decode(d)
                            datas.add(MidiValue.StringValue(e))
                            index += dataSize.toInt()
                        }
                    }
                }
                MessagePart.MessagePartEmpty -> {
                    // The result code is two bytes, decoded and turned into a Result2 through
                    // fromLong.
                    val size = 2
                    val p = bytesAt(message, index, size) ?: return null
                    val r = encoder.decodeToULong(p)
                    result = Result2.fromLong(r.toLong())
                    index += size
                }
                MessagePart.MessagePartFooter -> {
                    val data = message.getOrNull(index) ?: return null
                    // Only 0 and 1 pass, and 1 means valid.
                    precondition(data == 0u.toUByte() || data == 1u.toUByte())
                    validity = (data == 1u.toUByte())
                    index += 1
                }
                is MessagePart.MessagePartCommand -> {
                    val c = element.bytes
                    // The three command bytes must equal the pattern's bytes exactly; the address
                    // is built from the pattern's own copy.
                    val s = bytesAt(message, index, 3) ?: return null
                    if (c == s) {
                        command = ParameterAddress.fromAddress(c)
                    } else {
                        return null
                    }
                    index += 3
                }
            }
        }

        // Throws if the pattern had no command part; the other fields may stay null or empty.
        command!!
        return CommonMatchResult(
            command = command,
            targets = targets,
            datas = datas,
            result = result,
            validity = validity,
        )
    }

    /**
     * Returns a subList view of length bytes starting at from, or null if that range leaves the
     * list. For example, size 10 with from 8 and length 3 gives 8 > 7 and returns null.
     */
    private fun bytesAt(message: List<UByte>, from: Int, length: Int): List<UByte>? {
        if (from < 0 || length < 0 || from > message.size - length) {
            return null
        }
        return message.subList(from, from + length)
    }
}
