/*
 * Imports a preset song by id and returns an error, or null; the call can be interrupted while it
 * waits.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface PresetSongFileImporting {
    @Throws(InterruptedException::class)
    fun importPresetSongFile(id: String): KotlinErrorType?
}
