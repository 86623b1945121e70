package com.dalratix.kotlinmidiparserlib.smf

/**
 * Exposes the SMF bytes of a meta event regardless of its type.
 */
interface MetaEventParsing {
    /**
     * Lets callers serialize a meta event without knowing its type.
     */
    val smfBytes: List<UByte>
}
