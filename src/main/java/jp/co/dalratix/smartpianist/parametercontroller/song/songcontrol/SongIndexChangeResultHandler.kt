/*
 * Has the same callback shape as the id handler, but on success it stores songId under
 * SONG_SELECT_INDEX before running AfterSongSelectProcess. An error goes directly to completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SongIndexChangeResultHandler(
    private val selectorRef: WeakReference<SongSelector>,
    private val songId: String,
    private val previousSongId: String,
    private val completion: (KotlinErrorType?) -> Unit
) : (PCRResult) -> Unit {

    override fun invoke(result: PCRResult) {
        // If the weakly held selector is gone, nothing happens and completion is never invoked.
        val selector = selectorRef.get() ?: return
        val error = result.error
        if (error == null) {

            selector.parameterStore.updateValue(Pid.SONG_SELECT_INDEX, songId)
            AfterSongSelectProcess().doProcess(previousSongId, songId, completion)
        } else {
            completion(error)
        }
    }
}
