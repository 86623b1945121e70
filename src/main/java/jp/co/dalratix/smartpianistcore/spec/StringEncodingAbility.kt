/*
 * Lists the text encodings an instrument may support, as three enum states.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StringEncodingAbility {
    /**
     * ISO-8859-1（またはLatin1、もしくはEnglish）
     */
    latin1,

    /**
     * latin1、ないしはShiftJIS（日本語）をLatin1（or英語）以外のロケールの代わりに使う
     */
    latin1OrShiftJIS,

    utf8
}
