/*
 * Holds shared score constants: a display-size enum whose values run from 0 to 4, minimum to
 * maximum, and an empty voice-info class.
 */
package jp.co.dalratix.smartpianist.scorecreator.score.envcommon;

/**
 *  共通定数クラス
 */
public class ScoreComnDefine {
    public enum SCORE_COMN_DISP_SIZE {                /**< 画面表示サイズ */
        SCORE_COMN_DISP_SIZE_MINIMUM(0),            /**< 最小 */
        SCORE_COMN_DISP_SIZE_LESS(1),            /**< 小さい方 */
        SCORE_COMN_DISP_SIZE_NORMAL(2),            /**< 元のサイズ */
        SCORE_COMN_DISP_SIZE_GREATER(3),            /**< 大きい方 */
        SCORE_COMN_DISP_SIZE_MAXIMUM(4);            /**< 最大 */

        /**
         * Equals the ordinal for every constant, for example NORMAL is 2, so either can index the
         * five sizes.
         */
        public final int value;

        SCORE_COMN_DISP_SIZE(int value) {
            this.value = value;
        }
    }

    public static class SCORE_COMN_VOICE_INFO {
    }
}
