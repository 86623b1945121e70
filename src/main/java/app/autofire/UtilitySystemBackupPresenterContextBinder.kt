/*
 * Each invoke builds a new UtilitySystemBackupPresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.utility.UtilitySystemBackupPresenter

class UtilitySystemBackupPresenterContextBinder(private val f: FeatureContainer) : () -> UtilitySystemBackupPresenter {
    override fun invoke() = UtilitySystemBackupPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
