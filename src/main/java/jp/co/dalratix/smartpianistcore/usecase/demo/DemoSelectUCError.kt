/*
 * Errors that a demo selection can fail with.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

sealed class DemoSelectUCError: Exception() {
    /**
     * A singleton case, so it is compared by identity.
     */
    object listEmpty: DemoSelectUCError()
}
