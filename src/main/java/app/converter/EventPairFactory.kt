/*
 * Bundles a matched parameter change with a CharsetType into one Pair, so later steps receive both
 * together.
 */
package app.converter

import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.BinaryFunction
import app.state.CharsetType

/**
 * [ParameterChangeMatchResult] と [CharsetType] を組み合わせてペア化する関数
 * **/
object EventPairFactory : BinaryFunction<ParameterChangeMatchResult, CharsetType, Pair<ParameterChangeMatchResult, CharsetType>> {
    /**
     * Neither input is changed; the parameter change is always first and the charset second.
     */
    override fun combine(first: ParameterChangeMatchResult, second: CharsetType): Pair<ParameterChangeMatchResult, CharsetType> =
        Pair(first, second)
}
