/*
 * StateBank whose save discards each state, so nothing is kept.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.store

class MemoryStateBank<StateType> : StateBank<StateType> {
    override fun save(state: StateType) {
        // Do nothing.
    }
}
