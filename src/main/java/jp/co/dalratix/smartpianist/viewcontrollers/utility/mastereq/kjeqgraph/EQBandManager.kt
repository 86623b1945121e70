/*
 * Supplies the list of EQ band parameters that the graph reads and edits.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

interface EQBandManager {
    val bands: List<KJEQBandParameter>
}
