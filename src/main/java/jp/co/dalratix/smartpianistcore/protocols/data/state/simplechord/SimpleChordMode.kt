/*
 * Two simple chord modes, off and on, listed through a CaseIterable companion.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord

import jp.co.dalratix.smartpianistcore.android.CaseIterable

enum class SimpleChordMode {
    off,
    simpleChord;

    companion object: CaseIterable {
        fun values(): Array<*> {
            return SimpleChordMode.values()
        }
    }
}
