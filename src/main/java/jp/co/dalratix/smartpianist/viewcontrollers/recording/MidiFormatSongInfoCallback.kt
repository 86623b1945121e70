/*
 * Wraps an optional callback as a no-argument function that calls it only when non-null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

class MidiFormatSongInfoCallback(
    private val callback: (() -> Unit)?
): () -> Unit {
    override fun invoke(){
        if (callback != null){
            callback.invoke()
        }
    }
}
