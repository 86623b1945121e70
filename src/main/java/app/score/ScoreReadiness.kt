package app.score

import app.di.InjectorHolder
import app.store.AppStore

// Ready when a valid source is present and the current state differs from its default.
class ScoreReadiness(
    store: AppStore = InjectorHolder.injector.appStore(),
    creator: ScoreAnalyzerConfigSource = InjectorHolder.injector.scoreAnalyzerConfigCreator(),
) : ReadinessSource {
    /**
     * Reads the store on every call; custom state is only checked once a valid source exists.
     */
    private val check: () -> Boolean = {
        val state = store.state()
        if (!ScoreChecks.isReady(state, creator)) false
        else ScoreChecks.hasCustomState(state)
    }

    override fun isSatisfied(): Boolean = check()
}
