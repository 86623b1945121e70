/*
 * Describes the five master EQ bands, giving each its 1-based number, whether it lies between the
 * two outer bands, a display color from AppColor and its selectable frequencies; allCases returns
 * them in ascending order.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianistcore.android.CaseIterable

enum class MasterEqBand(val rawValue: String) {
    band1("1"),
    band2("2"),
    band3("3"),
    band4("4"),
    band5("5");

    companion object : CaseIterable {
        val allCases: List<MasterEqBand>
            get() = listOf(band1, band2, band3, band4, band5)
    }

    val bandNumber: Int
        get() = when(this) {
            band1 -> 1
            band2 -> 2
            band3 -> 3
            band4 -> 4
            band5 -> 5
        }

    /**
     * Only band1 and band5 give false.
     */
    val isMiddleBand: Boolean
        get() = when(this) {
            band1 -> false
            band5 -> false
            else -> true
        }

    val color: Int
        get() = when(this){
            band1 -> AppColor.eqBand1Color
            band2 -> AppColor.eqBand2Color
            band3 -> AppColor.eqBand3Color
            band4 -> AppColor.eqBand4Color
            band5 -> AppColor.eqBand5Color
        }

    /**
     * Bands 2 to 4 share the MasterEqFreqBand234 range while the outer bands have their own; each
     * read builds a fresh list from values().
     */
    val frequencies: List<EqFreqEnum>
        get() = when(this){
            band1 -> MasterEqFreqBand1.values().toList()
            band2 -> MasterEqFreqBand234.values().toList()
            band3 -> MasterEqFreqBand234.values().toList()
            band4 -> MasterEqFreqBand234.values().toList()
            band5 -> MasterEqFreqBand5.values().toList()
        }
}
