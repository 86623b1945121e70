/*
 * Why a recording stopped; RecordingControlSelector.resetRecWindow sets none again.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

enum class RecStopFactor
{
    none,
    songRecStop,
    memoryFull,
    saveError,
    songDelete,
    failedToReceive,
    failedWriteFile,
    undefined
}
