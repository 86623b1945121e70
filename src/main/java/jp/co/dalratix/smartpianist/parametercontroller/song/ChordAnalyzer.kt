/*
 * Declares a single check for whether chord analysis is possible.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

interface ChordAnalyzer {
    fun isChordAnalyzable(): Boolean
}
