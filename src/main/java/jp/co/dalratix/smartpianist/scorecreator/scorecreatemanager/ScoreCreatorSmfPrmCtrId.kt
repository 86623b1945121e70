/*
 * Lists the parameter controls used in score creation: three single settings, the right and left
 * score channels, then pan, volume and reverb depth for each of channels 1 to 16, giving 53
 * entries.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

enum class ScoreCreatorSmfPrmCtrId {
    CtrId_KeySignature,
    CtrId_Quantize,
    CtrId_Tempo,
    CtrId_ScoreCh_Right,
    CtrId_ScoreCh_Left,
    /**
     * Each per-channel group runs in channel order, so Pan_Ch1 has ordinal 5 and channel n is
     * ordinal 4 + n.
     */
    CtrId_Pan_Ch1,
    CtrId_Pan_Ch2,
    CtrId_Pan_Ch3,
    CtrId_Pan_Ch4,
    CtrId_Pan_Ch5,
    CtrId_Pan_Ch6,
    CtrId_Pan_Ch7,
    CtrId_Pan_Ch8,
    CtrId_Pan_Ch9,
    CtrId_Pan_Ch10,
    CtrId_Pan_Ch11,
    CtrId_Pan_Ch12,
    CtrId_Pan_Ch13,
    CtrId_Pan_Ch14,
    CtrId_Pan_Ch15,
    CtrId_Pan_Ch16,
    /**
     * Volume_Ch1 has ordinal 21, so channel n of this group is ordinal 20 + n.
     */
    CtrId_Volume_Ch1,
    CtrId_Volume_Ch2,
    CtrId_Volume_Ch3,
    CtrId_Volume_Ch4,
    CtrId_Volume_Ch5,
    CtrId_Volume_Ch6,
    CtrId_Volume_Ch7,
    CtrId_Volume_Ch8,
    CtrId_Volume_Ch9,
    CtrId_Volume_Ch10,
    CtrId_Volume_Ch11,
    CtrId_Volume_Ch12,
    CtrId_Volume_Ch13,
    CtrId_Volume_Ch14,
    CtrId_Volume_Ch15,
    CtrId_Volume_Ch16,
    /**
     * ReverbDepth_Ch1 has ordinal 37, and ReverbDepth_Ch16, the last entry, has ordinal 52.
     */
    CtrId_ReverbDepth_Ch1,
    CtrId_ReverbDepth_Ch2,
    CtrId_ReverbDepth_Ch3,
    CtrId_ReverbDepth_Ch4,
    CtrId_ReverbDepth_Ch5,
    CtrId_ReverbDepth_Ch6,
    CtrId_ReverbDepth_Ch7,
    CtrId_ReverbDepth_Ch8,
    CtrId_ReverbDepth_Ch9,
    CtrId_ReverbDepth_Ch10,
    CtrId_ReverbDepth_Ch11,
    CtrId_ReverbDepth_Ch12,
    CtrId_ReverbDepth_Ch13,
    CtrId_ReverbDepth_Ch14,
    CtrId_ReverbDepth_Ch15,
    CtrId_ReverbDepth_Ch16;

    companion object {

    }
}
