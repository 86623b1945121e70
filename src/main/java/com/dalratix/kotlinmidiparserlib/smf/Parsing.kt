/*
 * Marks parsed SMF values that can give back their SMF bytes.
 */
package com.dalratix.kotlinmidiparserlib.smf

sealed interface Parsing {
    val smfBytes: List<UByte>
}
