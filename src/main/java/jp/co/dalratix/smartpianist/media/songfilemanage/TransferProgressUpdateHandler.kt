/*
 * Forwards progress to the registered progress callback, if there is one, in the doing state,
 * dividing the value by 100 so that 50 becomes 0.5.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.os.Bundle
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState

internal object TransferProgressUpdateHandler : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        MediaFileManager.progressCallback?.also {
            val data = bundle.get("data") as Int
            it(data / 100f, SendParamState.doing, null)
        }
    }
}
