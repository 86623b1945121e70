/*
 * Each invoke builds a new SelectNoteKeyboardConfirmPresenter from FeatureContainer.getCoreFc(f)
 * and the container's store.
 */
package app.autofire

import piano.settings.SelectNoteKeyboardConfirmPresenter

class SelectNoteKeyboardConfirmPresenterContextBinder(private val f: FeatureContainer) : () -> SelectNoteKeyboardConfirmPresenter {
    override fun invoke() = SelectNoteKeyboardConfirmPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
