/*
 * The kinds that RecParamID.getKind assigns; getKindIndex counts positions within each kind.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

enum class RecParamKind
{
    voiceNum,
    voiceNumSongCh,
    voiceNumStyleCh,
    recExistCh,
    recPartCh,
    part,
    partSongCh,
    partStyleCh,
    selectStyle,
    other
}
