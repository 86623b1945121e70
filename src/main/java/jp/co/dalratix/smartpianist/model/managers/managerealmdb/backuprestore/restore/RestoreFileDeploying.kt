/*
 * Contract for moving staged restore files into place, declared to throw RestoreError.unexpected.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

interface RestoreFileDeploying {

    @Throws(RestoreError.unexpected::class)
    fun deploy()

}
