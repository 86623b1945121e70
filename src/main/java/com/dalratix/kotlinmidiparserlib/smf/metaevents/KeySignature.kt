/*
 * Represents the key signature meta event, made of a sharp or flat count from -7 to 7 and a major
 * or minor mode. In file form it is FF 59 02, then the count as a signed byte, then the mode byte.
 * The range is checked by init when an instance is built and by the setter on each assignment, and
 * both throw AssertionError. parse instead reports bad input as a failure. Mode maps between the
 * enum and its byte.
 */
package com.dalratix.kotlinmidiparserlib.smf.metaevents

import com.dalratix.kotlinmidiparserlib.smf.MetaEventParsing
import com.dalratix.kotlinmidiparserlib.smf.MetaEventParsingCompanion
import com.dalratix.kotlinmidiparserlib.smf.ParseFailed
import com.dalratix.kotlinmidiparserlib.smf.ParseResult
import com.dalratix.kotlinmidiparserlib.smf.ParseSucceeded
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/** 調号 */
data class KeySignature(
    private var _numberOfSharpsOrFlats: Long,
    var mode: Mode)
    : MetaEventParsing, DeepCopyable {
    // region Mode

    /** モード */
    enum class Mode(val smfValue: UByte) {
        /** メジャー */
        Major(0x00u.toUByte()),

        /** マイナー */
        Minor(0x01u.toUByte());

        companion object {
            /** 生成 (Byte 表現値) */
            fun fromSMFValue(smfValue: UByte): Mode? =
                if (smfValue == Major.smfValue) {
                    Major
                } else if (smfValue == Minor.smfValue) {
                    Minor
                } else {
                    // Any byte other than 0 or 1 yields null, which parse turns into a failure.
                    null
                }
        }
    }

    // endregion

    /** シャープ・フラット数 (シャープ数は正・フラット数は負・非シャープ・フラットはゼロ) */
    var numberOfSharpsOrFlats: Long = this._numberOfSharpsOrFlats
        set(newValue) {
            // The check runs before assignment, so a rejected value leaves both fields unchanged.
            KeySignature.checkNumberOfSharpsOrFlatsRange(newValue)
            field = newValue
            // The constructor property must stay in step, because equals, copy and deepCopy read
            // _numberOfSharpsOrFlats rather than this backing field.
            this._numberOfSharpsOrFlats = newValue
        }

    // region Parsing

    init {
        // The property initializer does not go through the setter, so this is where a constructor
        // argument gets its range check.
        KeySignature.checkNumberOfSharpsOrFlatsRange(this._numberOfSharpsOrFlats)
    }

    companion object: MetaEventParsingCompanion {
        /** シャープ・フラット数の範囲チェック */
        private fun checkNumberOfSharpsOrFlatsRange(numberOfSharpsOrFlats: Long) {
            // The range is inclusive: -7 and 7 pass, while 8 or -8 throws.
            if (numberOfSharpsOrFlats !in -7..7) {
                throw AssertionError("numberOfSharpsOrFlats must be -7 ~ 0 ~ +7")
            }
        }

        /** Byte 列から生成 */
        override fun <SSType: SequencerSpecific> parse(smfBytes: List<UByte>
        ): ParseResult<MetaEvent<SSType>> {
             val prefix = KeySignature.prefix

             // The prefix includes the length byte 02, so only the two-byte form is accepted.
             if (smfBytes.take(prefix.size) != prefix) {
                return ParseResult.Failure.from(ParseFailed.length(0L))
            }
            val smfBytes1 = smfBytes.drop(prefix.size)
            // If fewer than two bytes follow the prefix, the failure reports the full five-byte
            // event length.
            if (smfBytes1.size < 2) {
                return ParseResult.Failure.from(ParseFailed.length((prefix.size + 2).toLong()))
            }

            // toByte reads the count as signed, so 0xFD becomes -3, meaning three flats. Bytes
            // 0x80 to 0xF8 become -128 to -8, and bytes 0x08 to 0x7F stay 8 to 127; both fall
            // outside the range and are rejected.
            val sharpOrFlat = smfBytes1[0].toByte()
            if (sharpOrFlat !in -7..7) {
                return ParseResult.Failure.from(ParseFailed.length((prefix.size + 2).toLong()))
            }

            val mode = Mode.fromSMFValue(smfBytes1[1])
            if (mode == null) {
                return ParseResult.Failure.from(ParseFailed.length((prefix.size + 2).toLong()))
            }

            // Consumes five bytes: the three prefix bytes, then the count and the mode.
            return ParseResult.Success.from(
                ParseSucceeded.from(
                    prefix.size + 2L,
                    MetaEvent.keySignature(sharpOrFlat.toLong(), mode)))
         }

        /** Byte 表現値接頭辞 */
        private val prefix = listOf(
            0xffu.toUByte(),
            0x59u.toUByte(),
            0x02u.toUByte())
    }

    // endregion

    // region Parsing

    /** Byte 列表現値 */
    override val smfBytes: List<UByte> get() =
            KeySignature.prefix + listOf(
                this.numberOfSharpsOrFlats.toByte().toUByte(),
                this.mode.smfValue
            )

    // endregion

    // region DeepCopyable

    /** ディープコピー */
    override fun deepCopy(): KeySignature = this.copy()

    // endregion
}
