/*
 * Lists three simple-chord template choices; the companion implements CaseIterable.
 */
package jp.co.dalratix.smartpianistcore.usecase.simplechord

import jp.co.dalratix.smartpianistcore.android.CaseIterable

enum class SimpleChordTemplate {
    majorMinor,
    majorMinorSeventh,
    withoutOnBass;

    companion object : CaseIterable
}
