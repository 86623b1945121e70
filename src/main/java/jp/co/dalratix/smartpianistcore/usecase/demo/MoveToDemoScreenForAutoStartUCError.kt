/*
 * Errors reported by the move to the demo screen for auto-start.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

sealed class MoveToDemoScreenForAutoStartUCError : Exception() {
    // デモリストが無いときのエラー。
    object noDemoList : MoveToDemoScreenForAutoStartUCError()
}
