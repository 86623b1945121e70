/*
 * Enumerates text encodings by name only. No constant carries a charset, code or any other data.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

enum class Encoding {
    ascii,
    nextstep,
    japaneseEUC,
    utf8,
    isoLatin1,
    symbol,
    nonLossyASCII,
    shiftJIS,
    isoLatin2,
    unicode,
    windowsCP1251,
    windowsCP1252,
    windowsCP1253,
    windowsCP1254,
    windowsCP1250,
    iso2022JP,
    macOSRoman,
    utf16,
    utf16BigEndian,
    utf16LittleEndian,
    utf32,
    utf32BigEndian,
    utf32LittleEndian;
}
