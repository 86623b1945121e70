/*
 * The three categories that RecParamID.getCategory sorts each parameter into.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

enum class RecCategory
{
    voice,
    song,
    style;

    companion object
}
