/*
 * Returns one fixed model name regardless of the connected device.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

internal class MockModelNameProvider : ModelNameProviding {
    override fun getModelName(): String {
        return "CSP-170"
    }
}
