package app.firmware

/**
 * UByte の内容をログに表示しやすい **2 桁の 16 進 (Hex) 文字列** に変換します。
 *
 * - MIDI SysEx パケットのバイトコードを整形する際に使用されます。
 * - 出力は `%02X` に準じ、例：`0A`、`1F` のように出力されます。
 *
 * @see MidiLogFormatter.formatPayload
 */
internal object ByteHexFormatter : Function1<UByte, CharSequence> {
    /**
     * Negative bytes print as unsigned, so 0xF7 (byte -9) gives "F7".
     */
    private fun formatHex(it: UByte): CharSequence = "%02X".format(it.toByte())

    override fun invoke(p1: UByte): CharSequence {
        return formatHex(p1)
    }
}
