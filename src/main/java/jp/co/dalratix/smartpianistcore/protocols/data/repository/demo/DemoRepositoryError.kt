/*
 * Errors for demo repository downloads, for adds or updates, and for removals.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

sealed class DemoRepositoryError : Exception() {
    object downloadFailed : DemoRepositoryError()
    object addOrUpdateFailed : DemoRepositoryError()
    object removeFailed : DemoRepositoryError()
}
