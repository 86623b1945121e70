/*
 * Returns true for every arabicShapingMode value except No, on each call.
 */
package app.sync3

import app.settings7.ArabicShapingMode
import app.state.AppState

class GateNeK2(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.arabicShapingMode != ArabicShapingMode.No
}
