/*
 * Stores the given instrument language in the app state's system state; the argument must be an
 * InOutWrapper, or the cast throws ClassCastException.
 */
package jp.co.dalratix.smartpianistcore.usecase.connection

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.InstrumentLanguageValue

class SetLanguageAction(private val language: InstrumentLanguageValue) : (Any) -> Unit {
    override fun invoke(inout: Any) {
        with(inout as InOutWrapper<AppState>) {
            value.systemState.instrumentLanguage = language
        }
    }
}
