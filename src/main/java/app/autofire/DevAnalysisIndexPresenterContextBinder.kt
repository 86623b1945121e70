/*
 * Each invoke builds a new DevAnalysisIndexPresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.presenter.DevAnalysisIndexPresenter

class DevAnalysisIndexPresenterContextBinder(private val f: FeatureContainer) : () -> DevAnalysisIndexPresenter {
    override fun invoke() = DevAnalysisIndexPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
