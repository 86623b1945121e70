/*
 * Lists the filter shapes an EQ band can take.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

enum class KJBandType {
    lowShelving,
    highShelving,
    peakDip,
}
