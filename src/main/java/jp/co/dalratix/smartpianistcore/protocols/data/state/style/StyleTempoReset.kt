/*
 * Names the two tempo-reset modes, lock and reset.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.style

enum class StyleTempoReset() {
    lock,
    reset,
    ;

    companion object {}
}
