/*
 * Turns parts of parsed MIDI messages into log text. It renders a raw payload as bracketed hex and
 * a Result2 as a success or failure label, with failure text from SpcResultConverter. MidiValue
 * and ParameterValue become plain strings. Empty variants give null, which joinToString in
 * MidiMessageLogger prints as "null".
 */
package app.firmware

import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterValue
import result.Result2
import java.nio.charset.Charset

object MidiLogFormatter {

    /**
     * 生の SysEx バイト列 (UByte の羅列) を "[F0,08,...,F7]" 形式の16進文字列に変換します。
     * パケット全体を構成するバイトコードをロギングなどに利用するために使用されます。
     *
     * @param data 送受信された生の MIDI バイト列。
     */
    fun formatPayload(data: List<UByte>): String {
        // For example, bytes 0xF0 and 0x08 give "[F0,08]", and an empty list gives "[]".
        return "[" + data.joinToString(",", transform = ByteHexFormatter) + "]"
    }

    /** 送受信結果（Result2）を人間が読める文字列に変換する */
    fun formatResult(isSuccess: Result2, errorTranslator: SpcResultConverter): String = when (isSuccess) {
        is Result2.Success -> "成功"
        is Result2.Failure -> "❌❌ 失敗(${errorTranslator.convert(isSuccess.value)}) ❌❌"
    }

    /** 値（MidiValue）を文字列に変換する */
    fun formatValue(midiValue: MidiValue, charset: Charset): String? = when (midiValue) {
        is MidiValue.EmptyValue -> null
        is MidiValue.IntegerValue -> midiValue.value.toULong().toString()
        is MidiValue.IntegerArrayValue -> midiValue.array.toString()
        is MidiValue.BooleanValue -> midiValue.boolValue.toString()
        is MidiValue.StringValue -> {
            // With no bytes, a fixed message is returned instead of decoding, so last() below
            // never runs on an empty list.
            if(midiValue.data.size <= 0){
                "空文字です。"
            }else{
                // 末尾の終端文字 (0x00) を取り除いてから文字列化する
                val moji = (if(midiValue.data.last() == 0x00u.toUByte()) midiValue.data.dropLast(1) else midiValue.data).toUByteArray().toByteArray()
                moji.toString(charset)
            }
        }
    }

    /** ID（ParameterValue）を文字列に変換する */
    fun formatId(target: ParameterValue): String? = when (target) {
        is ParameterValue.EmptyValue -> null
        is ParameterValue.IntegerValue -> target.value.toULong().toString()
    }

}
