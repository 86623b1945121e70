/*
 * Supplies SyncManaging instances so callers need not build their dependencies.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

interface SyncManagerProviding {
    fun create(): SyncManaging
}
