/*
 * True for any type1ConversionMode value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.Type1ConversionMode
import app.state.AppState

internal class MinMaxQuinaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.type1ConversionMode != Type1ConversionMode.No
}
