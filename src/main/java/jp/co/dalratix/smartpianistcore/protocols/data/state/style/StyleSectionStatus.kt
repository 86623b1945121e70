/*
 * Enumerates eighteen style section states: four intros, four mains, four fill-ins, one break,
 * four endings, and None.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.style

import jp.co.dalratix.smartpianistcore.android.CaseIterable

enum class StyleSectionStatus {
    // Intro
    Intro1, Intro2, Intro3, Intro4,
    // Main
    MainA, MainB, MainC, MainD,
    // Fill-In
    FillInAA, FillInBB, FillInCC, FillInDD,
    // Break
    Break,
    // Ending
    Ending1, Ending2, Ending3, Ending4,
    None;

    companion object : CaseIterable
}
