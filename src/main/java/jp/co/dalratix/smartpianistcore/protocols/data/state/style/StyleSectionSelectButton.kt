/*
 * Lists the eleven style section buttons: three intros, four mains, one break and three endings.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.style

import jp.co.dalratix.smartpianistcore.android.CaseIterable

enum class StyleSectionSelectButton {
    intro1, intro2, intro3,
    mainA, mainB, mainC, mainD,
    aBreak,
    ending1, ending2, ending3;

    companion object : CaseIterable
}
