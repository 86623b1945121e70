package jp.co.dalratix.smartpianistcore.protocols.data.state.system

/**
 * Declaration order fixes ordinals: isoLatin1 0, shiftJIS 1, utf8 2.
 */
enum class StringEncoding {
    isoLatin1,
    shiftJIS,
    utf8
}
