/*
 * Abstracts the pedal flag follow-up so DependsOnSender can take any implementation.
 */
package jp.co.dalratix.smartpianist.parametercontroller

interface AfterDependsOnMainProcessProtocol {
    fun applyDependsOnMain(enabled: Boolean)
}
