/*
 * Errors the server demo refresh can end with, thrown as Exception subclasses.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

sealed class UpdateDemoRepositoryForServerUCError : Exception() {
    /**
     * インターネット未接続なのでサーバデモリストが更新されなかったことを示すエラー。
     */
    object notConnectedToInternet : UpdateDemoRepositoryForServerUCError()
}
