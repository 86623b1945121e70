/*
 * Declares that sequencer-specific payloads expose their encoded SMF bytes.
 */
package com.dalratix.kotlinmidiparserlib.smf.metaevents

interface SequencerSpecific {
    val smfBytes: List<UByte>
}
