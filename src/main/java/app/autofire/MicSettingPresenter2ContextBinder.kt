package app.autofire

import app.utility.MicSettingPresenter2

class MicSettingPresenter2ContextBinder(private val f: FeatureContainer) : () -> MicSettingPresenter2 {
    /**
     * Each call constructs a new presenter from core and store; no state is kept.
     */
    override fun invoke() = MicSettingPresenter2(FeatureContainer.getCoreFc(f), f.getStore())
}
