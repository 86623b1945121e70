package jp.co.dalratix.smartpianist.scorecreator.score.androidspecific

/**
 * \~english
 * PAA font group.
 * <br>
 * \~japanese
 * PAA字体グループ。
 *
 */
//!< PAA font group type.
enum class PAAFontGroup(id: Int)  {
    /* 1st font. */
    PAAFontGroup_1(0),
    /* 2nd font. */
    PAAFontGroup_2(1),
    PAAFontGroup_Num(2);        //!< num of font group type.

    companion object {
        /**
         * Returns three entries, PAAFontGroup_Num included. id is not stored, so the ordinal is
         * the only readable number.
         */
        fun allGroups(): Array<PAAFontGroup?> {
            return arrayOf(PAAFontGroup_1,
                    PAAFontGroup_2,PAAFontGroup_Num)
        }
    }
}
