/*
 * SerialStore hands each new state to save before publishing it.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.store

interface StateBank<SType> {
    fun save(state: SType)
}
