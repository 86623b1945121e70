/*
 * Thin Kotlin front for native routines that build and delete temporary wave files. One call
 * builds a file from a source string and a name and returns a string-boolean pair. The others
 * remove one file by path, or all of them.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific

import android.util.Pair

object MRMakeTemporaryWaveFileWrapper {

    //MRMakeTemporaryWaveFileWrapper.makeTemporaryWaveFile
    fun makeTemporaryWaveFile(urlStr: String, temporaryFileName: String): Pair<String, Boolean> {
        // The !! turns a null native result into a NullPointerException instead of handing null to
        // callers.
        return native_makeTemporaryWaveFile(urlStr, temporaryFileName)!!
    }

    //MRMakeTemporaryWaveFileWrapper.removeAllTemporaryFiles
    fun removeAllTemporaryFiles() {
        native_removeAllTemporaryFiles()
    }

    //MRMakeTemporaryWaveFileWrapper.removeTemporaryFile
    fun removeTemporaryFile(tempFilePath: String) {
        native_removeTemporaryFilePath(tempFilePath)
    }



    private external fun native_makeTemporaryWaveFile(urlStr: String, temporaryFileName: String): Pair<String, Boolean>?
    private external fun native_removeAllTemporaryFiles()
    private external fun native_removeTemporaryFilePath(tempFilePath: String)
}
