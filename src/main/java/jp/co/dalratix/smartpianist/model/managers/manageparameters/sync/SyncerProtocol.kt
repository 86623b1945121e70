/*
 * Contract for syncing the given registration categories, reporting progress as a Float and errors
 * through a callback that may receive null.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface SyncerProtocol {
    fun sync(categories: List<RegistCategory>, onProgress: (Float) -> Unit, onError: (KotlinErrorType?) -> Unit)
}
