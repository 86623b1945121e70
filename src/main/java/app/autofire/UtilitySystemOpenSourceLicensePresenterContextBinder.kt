/*
 * Each invoke builds a new UtilitySystemOpenSourceLicensePresenter from
 * FeatureContainer.getCoreFc(f) and the container's store, nothing else.
 */
package app.autofire

import app.utility.UtilitySystemOpenSourceLicensePresenter

class UtilitySystemOpenSourceLicensePresenterContextBinder(private val f: FeatureContainer) : () -> UtilitySystemOpenSourceLicensePresenter {
    override fun invoke() = UtilitySystemOpenSourceLicensePresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
