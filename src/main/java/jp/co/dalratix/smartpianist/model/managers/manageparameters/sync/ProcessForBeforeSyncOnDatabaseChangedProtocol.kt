package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

/**
 * Interface of class to process that should be executed before database sync.
 */
interface ProcessForBeforeSyncOnDatabaseChangedProtocol {

    /**
     * Called on the main thread after database setup, before sync starts.
     */
    fun doProcess()
}
