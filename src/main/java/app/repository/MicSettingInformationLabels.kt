/*
 * Maps an instrument type to its demo JSON file name; Csp150 and Csp170 share one, the Csp2xx
 * models another, CspP its own, and any other type throws AssertionError.
 */
package app.repository

import app.model3.InstrumentType

internal fun InstrumentType.demoFileNameFor(): String =
    when (this) {
        InstrumentType.Csp150, InstrumentType.Csp170 -> "demos_csp_schema2.json"
        InstrumentType.Csp255, InstrumentType.Csp275, InstrumentType.Csp295, InstrumentType.Csp295Gp -> "demos_csp200.json"
        InstrumentType.CspP -> "demos_p_s500.json"
        else -> throw AssertionError("指定された楽器に対応するデモJSONファイル名は現状未定義です。")
    }
