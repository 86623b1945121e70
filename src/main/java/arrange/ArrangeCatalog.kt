/*
 * Serves a fixed, in-memory table of 60 accompaniment patterns through the ArrangePatternRepo
 * interface. Each table row is an ArrangeInfo holding an id, a display rank, a category, a
 * feeling, Japanese and English names, a repeat flag and a four-row step grid. The toPattern
 * extension turns a row into an ArrangePattern by binding the grid rows to the RightHigh,
 * RightMid, RightLow and Left fingers. Every lookup reads the same infos list, scans it linearly
 * and converts the match on demand, so nothing is cached and nothing changes after construction.
 * getPatternLength builds on getById, getDefault and getDefaultTripleTime, and the last two need
 * ids 0 and 25 to be present.
 */
package arrange

import app.repository.ArrangePatternRepo
import app.ralrerix.ArrangeBlockElement
import app.ralrerix.ArrangeBlockElement.Continue
import app.ralrerix.ArrangeBlockElement.None
import app.ralrerix.ArrangeBlockElement.Play
import app.ralrerix.ArrangeCategory
import app.ralrerix.ArrangeCategory.Arpeggio
import app.ralrerix.ArrangeCategory.Block
import app.ralrerix.ArrangeCategory.Combination
import app.ralrerix.ArrangeFeeling
import app.ralrerix.ArrangeFeeling.QuadrupleTime
import app.ralrerix.ArrangeFeeling.QuadrupleTimeTriplet
import app.ralrerix.ArrangeFeeling.TripleTime
import app.ralrerix.ArrangeFeeling.TripleTimeTriplet
import app.ralrerix.ArrangeFinger.Left
import app.ralrerix.ArrangeFinger.RightHigh
import app.ralrerix.ArrangeFinger.RightLow
import app.ralrerix.ArrangeFinger.RightMid
import app.ralrerix.ArrangeNotePattern
import app.ralrerix.ArrangePattern
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * Implements ArrangePatternRepo purely from the infos list declared below. No method writes to
 * that list, so the answer for a given id stays the same for the life of an instance. Each
 * instance evaluates listOf afresh and so owns its own ArrangeInfo objects, equal in value to
 * those of any other instance. The conversion helper toPattern is a member extension, callable
 * only where an ArrangeCatalog is in scope as a receiver, such as inside these methods.
 */
class ArrangeCatalog : ArrangePatternRepo {

    /**
     * One catalog row. id is the key read by getById, getDefault, getDefaultTripleTime and
     * getFeaturedIds, while displayOrder is a separate rank. The ids run 0 to 59 in list order,
     * and the displayOrder values reuse the same 0 to 59 in another order: id 17 (8Beat Triplet 1)
     * ranks 37, and id 25 (triple-time Basic 1) ranks 17. notePattern needs at least four rows,
     * because toPattern reads indexes 0 to 3 without a check and a shorter grid throws
     * IndexOutOfBoundsException. The two names are plain display strings, passed on unchanged.
     */
    data class ArrangeInfo(
        val id: Long,
        val displayOrder: Long,
        val category: ArrangeCategory,
        val feeling: ArrangeFeeling,
        val nameJp: String,
        val nameEn: String,
        val isRepeat: Boolean,
        val notePattern: List<List<ArrangeBlockElement>>,
    ) : DeepCopyable {
        /**
         * Fulfils DeepCopyable by returning copy(), the generated data class copy. The result
         * holds the same values in all eight properties, so it is equal to this row under the
         * generated equals and hashCode.
         */
        override fun deepCopy(): ArrangeInfo = copy()
    }

    /**
     * The whole catalog in ascending id order, grouped by category and within each category by
     * feeling: Block takes ids 0 to 34, Arpeggio 35 to 48 and Combination 49 to 59. Each grid step
     * is Play, Continue or None, and the row length follows the feeling: id 0 (QuadrupleTime) has
     * 16 steps per row, id 17 (QuadrupleTimeTriplet) 12, id 25 (TripleTime) 12 and id 30
     * (TripleTimeTriplet) 9. In id 2, for instance, the first three rows repeat Play every fourth
     * step, while the fourth row has a single Play. A new row needs an unused id, since lookups
     * stop at the first match.
     */
    val infos = listOf(
        ArrangeInfo(0 , 0 , Block         , QuadrupleTime       , "ベーシック 1" , "Basic 1"            , true , listOf(listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(1 , 1 , Block         , QuadrupleTime       , "ベーシック 2" , "Basic 2"            , true , listOf(listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(2 , 2 , Block         , QuadrupleTime       , "ベーシック 3" , "Basic 3"            , true , listOf(listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(3 , 3 , Block         , QuadrupleTime       , "ベーシック 4" , "Basic 4"            , true , listOf(listOf(Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue), listOf(Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue), listOf(Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(4 , 4 , Block         , QuadrupleTime       , "8ビート 1" , "8Beat 1"           , true , listOf(listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(5 , 5 , Block         , QuadrupleTime       , "8ビート 2" , "8Beat 2"           , false, listOf(listOf(None, None, None, None, Play, Continue, Continue, Continue, None, None, None, None, Play, Continue, Continue, Continue), listOf(None, None, None, None, Play, Continue, Continue, Continue, None, None, None, None, Play, Continue, Continue, Continue), listOf(None, None, None, None, Play, Continue, Continue, Continue, None, None, None, None, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(6 , 6 , Block         , QuadrupleTime       , "8ビート 3" , "8Beat 3"           , true , listOf(listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Play, Continue, Continue, Continue, Continue, Continue, Play, Continue))),

        ArrangeInfo(7 , 7 , Block         , QuadrupleTime       , "16ビート 1" , "16Beat 1"          , true , listOf(listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Play, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(8 , 8 , Block         , QuadrupleTime       , "16ビート 2" , "16Beat 2"          , true , listOf(listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Play, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(9 , 9 , Block         , QuadrupleTime       , "ポップロック" , "Pop Rock"           , true , listOf(listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue, Play, Continue))),
        ArrangeInfo(10, 10, Block         , QuadrupleTime       , "ディスコ" , "Disco"              , false, listOf(listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(11, 11, Block         , QuadrupleTime       , "ツイスト" , "Twist"              , true , listOf(listOf(Play, Continue, Continue, Continue, None, None, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, None, None, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, None, None, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, None, None, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(12, 12, Block         , QuadrupleTime       , "スカ" , "Ska"                , false, listOf(listOf(Play, Continue, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(13, 13, Block         , QuadrupleTime       , "ビギン" , "Beguin"             , false, listOf(listOf(None, None, Play, Continue, Continue, Continue, Play, Continue, None, None, Play, Continue, Continue, Continue, Play, Continue), listOf(None, None, Play, Continue, Continue, Continue, Play, Continue, None, None, Play, Continue, Continue, Continue, Play, Continue), listOf(None, None, Play, Continue, Continue, Continue, Play, Continue, None, None, Play, Continue, Continue, Continue, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue))),
        ArrangeInfo(14, 14, Block         , QuadrupleTime       , "ボサ" , "Bossa"               , false, listOf(listOf(Play, Continue, Play, Continue, None, None, None, None, None, None, Play, Continue, None, None, None, None), listOf(Play, Continue, Play, Continue, None, None, None, None, None, None, Play, Continue, None, None, None, None), listOf(Play, Continue, Play, Continue, None, None, None, None, None, None, Play, Continue, None, None, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Play, Continue, Continue, Continue, Continue, Continue, Play, Continue))),
        ArrangeInfo(15, 15, Block         , QuadrupleTime       , "サンバ" , "Samba"              , false, listOf(listOf(Play, Continue, Play, Continue, Play, Continue, Continue, Play, None, Play, None, Play, Play, Continue, Continue, Continue), listOf(Play, Continue, Play, Continue, Play, Continue, Continue, Play, None, Play, None, Play, Play, Continue, Continue, Continue), listOf(Play, Continue, Play, Continue, Play, Continue, Continue, Play, None, Play, None, Play, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, None, Continue, Continue, Play, Continue, Continue, Continue))),
        ArrangeInfo(16, 16, Block         , QuadrupleTime       , "マーチ" , "March"              , false, listOf(listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, None, Continue, Continue, Play, Continue, Continue, Continue))),

        ArrangeInfo(17, 37, Block, QuadrupleTimeTriplet, "8ビートトリプレット 1" , "8Beat Triplet 1"       , true , listOf(listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Play, Play, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(18, 38, Block, QuadrupleTimeTriplet, "8ビートトリプレット 2" , "8Beat Triplet 2"       , false, listOf(listOf(None, None, None, Play, Continue, Continue, None, None, None, Play, Continue, Continue), listOf(None, None, None, Play, Continue, Continue, None, None, None, Play, Continue, Continue), listOf(None, None, None, Play, Continue, Continue, None, None, None, Play, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Play, Play, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(19, 39, Block, QuadrupleTimeTriplet, "トリプレットバラード" , "Triplet Ballade"      , true , listOf(listOf(Play, Play, Play, Play, Play, Play, Play, Play, Play, Play, Play, Play), listOf(Play, Play, Play, Play, Play, Play, Play, Play, Play, Play, Play, Play), listOf(Play, Play, Play, Play, Play, Play, Play, Play, Play, Play, Play, Play), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(20, 40, Block, QuadrupleTimeTriplet, "ジャズ 1" , "Jazz 1"       , true , listOf(listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue), listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue), listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Play, Play, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(21, 41, Block, QuadrupleTimeTriplet, "ジャズ 2" , "Jazz 2"       , false, listOf(listOf(Play, Continue, Continue, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(22, 42, Block, QuadrupleTimeTriplet, "ジャズ 3" , "Jazz 3"       , false, listOf(listOf(None, None, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue), listOf(None, None, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue), listOf(None, None, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(23, 43, Block, QuadrupleTimeTriplet, "ブルース" , "Blues"            , true , listOf(listOf(Play, Continue, Play, Play, Continue, Play, Play, Continue, Play, Play, Continue, Play), listOf(Play, Continue, Play, Play, Continue, Play, Play, Continue, Play, Play, Continue, Play), listOf(Play, Continue, Play, Play, Continue, Play, Play, Continue, Play, Play, Continue, Play), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(24, 44, Block, QuadrupleTimeTriplet, "マーチトリプレット" , "March Triplet"      , true , listOf(listOf(Play, Continue, Play, Play, Continue, Play, Play, Continue, Play, Play, Continue, Play), listOf(Play, Continue, Play, Play, Continue, Play, Play, Continue, Play, Play, Continue, Play), listOf(Play, Continue, Play, Play, Continue, Play, Play, Continue, Play, Play, Continue, Play), listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue))),

        ArrangeInfo(25, 17, Block,         TripleTime          , "ベーシック 1" , "Basic 1"            , true , listOf(listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(26, 18, Block,         TripleTime          , "ベーシック 2" , "Basic 2"            , true , listOf(listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(27, 19, Block,         TripleTime          , "ワルツ 1" , "Waltz 1"         , false, listOf(listOf(None, None, None, None, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(None, None, None, None, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(None, None, None, None, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(28, 20, Block,         TripleTime          , "ワルツ 2" , "Waltz 2"         , false, listOf(listOf(None, None, None, None, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(None, None, None, None, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(None, None, None, None, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(29, 21, Block,         TripleTime          , "ワルツ 3" , "Waltz 3"         , false, listOf(listOf(None, None, None, None, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(None, None, None, None, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(None, None, None, None, Play, Continue, Continue, Continue, Play, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play, Continue))),

        ArrangeInfo(30, 45, Block, TripleTimeTriplet, "トリプレットワルツ 1" , "Triplet Waltz 1"        , true , listOf(listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play))),
        ArrangeInfo(31, 46, Block, TripleTimeTriplet, "トリプレットワルツ 2" , "Triplet Waltz 2"        , true , listOf(listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue), listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue), listOf(Play, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play))),
        ArrangeInfo(32, 47, Block, TripleTimeTriplet, "トリプレットワルツ 3" , "Triplet Waltz 3"        , true , listOf(listOf(Play, Play, Play, Play, Play, Play, Play, Play, Play), listOf(Play, Play, Play, Play, Play, Play, Play, Play, Play), listOf(Play, Play, Play, Play, Play, Play, Play, Play, Play), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play))),
        ArrangeInfo(33, 48, Block, TripleTimeTriplet, "ジャズワルツ 1" , "Jazz Waltz 1"         , false, listOf(listOf(None, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue), listOf(None, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue), listOf(None, Continue, Continue, Play, Continue, Continue, Play, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play))),
        ArrangeInfo(34, 49, Block, TripleTimeTriplet, "ジャズワルツ 2" , "Jazz Waltz 2"         , false, listOf(listOf(None, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue), listOf(None, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue), listOf(None, Continue, Play, Continue, Continue, Continue, Play, Continue, Continue), listOf(Play, Continue, Continue, Continue, Continue, Play, Continue, Continue, Continue))),

        ArrangeInfo(35, 22, Arpeggio, QuadrupleTime, "イージーアルペジオ 1", "Easy Arpeggio 1"     , true , listOf(listOf(None, None, None, None, None, None, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue), listOf(None, None, None, None, Play, Continue, None, None, None, None, None, None, None, None, None, None), listOf(None, None, Play, Continue, None, None, None, None, None, None, None, None, None, None, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(36, 23, Arpeggio, QuadrupleTime, "イージーアルペジオ 2", "Easy Arpeggio 2"     , false, listOf(listOf(None, None, None, None, Play, Continue, None, None, None, None, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, None, None, None, None, None, None, Play, Continue, None, None, None, None, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(37, 24, Arpeggio, QuadrupleTime, "イージーアルペジオ 3", "Easy Arpeggio 3"     , false, listOf(listOf(None, None, None, None, None, None, None, None, Play, Continue, None, None, None, None, None, None), listOf(None, None, None, None, Play, Continue, None, None, None, None, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(38, 25, Arpeggio, QuadrupleTime, "イージーアルペジオ 4", "Easy Arpeggio 4"     , false, listOf(listOf(Play, Continue, None, None, None, None, None, None, Play, Continue, None, None, None, None, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(None, None, None, None, Play, Continue, None, None, None, None, None, None, Play, Continue, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(39, 26, Arpeggio, QuadrupleTime, "8ビートアルペジオ 1" , "8Beat Arpeggio 1"     , false, listOf(listOf(None, None, None, None, None, None, None, None, Play, Continue, None, None, None, None, None, None), listOf(None, None, None, None, Play, Continue, None, None, None, None, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(40, 27, Arpeggio, QuadrupleTime, "8ビートアルペジオ 2" , "8Beat Arpeggio 2"     , false, listOf(listOf(None, None, None, None, None, None, Play, Continue, None, None, None, None, Play, Continue, None, None), listOf(None, None, None, None, Play, Continue, None, None, None, None, Play, Continue, None, None, Play, Continue), listOf(None, None, Play, Continue, None, None, None, None, None, None, None, None, None, None, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(41, 28, Arpeggio, QuadrupleTime, "8ビートアルペジオ 3" , "8Beat Arpeggio 3"     , false, listOf(listOf(None, None, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, None, None, None, None, None, None, None, None, None, None, None, None, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(42, 50, Arpeggio, QuadrupleTimeTriplet, "スローロック 1", "Slow Rock 1"       , true , listOf(listOf(None, None, Play, None, None, Play, None, None, Play, None, None, Play), listOf(None, Play, None, None, Play, None, None, Play, None, None, Play, None), listOf(Play, None, None, Play, None, None, Play, None, None, Play, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(43, 51, Arpeggio, QuadrupleTimeTriplet, "スローロック 2", "Slow Rock 2"       , false, listOf(listOf(None, None, None, Play, None, None, None, None, None, Play, None, None), listOf(None, None, Play, None, Play, None, None, None, Play, None, Play, None), listOf(None, Play, None, None, None, Play, None, Play, None, None, None, Play), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(44, 29, Arpeggio, TripleTime, "イージーワルツ 1", "Easy Waltz 1"      , false, listOf(listOf(None, None, None, None, None, None, Play, Continue, None, None, None, None), listOf(None, None, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, None, None, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(45, 30, Arpeggio, TripleTime, "イージーワルツ 2", "Easy Waltz 2"      , false, listOf(listOf(None, None, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, None, None, None, None, None, None, None, None, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(46, 52, Arpeggio, TripleTimeTriplet, "9_8バラード 1" , "9_8Ballade 1"        , true , listOf(listOf(None, None, Play, None, None, Play, None, None, Play), listOf(None, Play, None, None, Play, None, None, Play, None), listOf(Play, None, None, Play, None, None, Play, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(47, 53, Arpeggio, TripleTimeTriplet, "9_8バラード 2" , "9_8Ballade 2"        , false, listOf(listOf(None, None, None, Play, None, None, Play, None, None), listOf(None, None, Play, None, Play, None, None, Play, None), listOf(None, Play, None, None, None, Play, None, None, Play), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(48, 54, Arpeggio, TripleTimeTriplet, "スイングワルツ 1" , "Swing Waltz 1"      , false, listOf(listOf(None, None, None, None, None, Play, Continue, Continue, None), listOf(None, None, None, Play, Continue, None, None, None, Play), listOf(None, None, Play, None, None, None, None, None, None), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(49, 31, Combination, QuadrupleTime, "イージーポップ 1" , "Easy Pop 1" , false, listOf(listOf(None, None, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(50, 32, Combination, QuadrupleTime, "イージーポップ 2" , "Easy Pop 2" , true, listOf(listOf(Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(51, 33, Combination, QuadrupleTime, "8ビートポップ 1" , "8Beat Pop 1" , false, listOf(listOf(None, None, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(52, 34, Combination, QuadrupleTime, "8ビートポップ 2" , "8Beat Pop 2" , true, listOf(listOf(Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Play, Continue, Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(53, 55, Combination, QuadrupleTimeTriplet, "スイングジャズ" , "Swing Jazz" , false, listOf(listOf(None, None, None, Play, Continue, None, Play, Continue, None, Play, Continue, None), listOf(None, None, None, Play, Continue, None, Play, Continue, None, Play, Continue, None), listOf(None, None, Play, None, None, Play, None, None, Play, None, None, Play), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(54, 56, Combination, QuadrupleTimeTriplet, "スロージャズ" , "Slow Jazz" , true , listOf(listOf(Play, Continue, None, Play, Continue, None, Play, Continue, None, Play, Continue, None), listOf(Play, Continue, None, Play, Continue, None, Play, Continue, None, Play, Continue, None), listOf(None, None, Play, None, None, Play, None, None, Play, None, None, Play), listOf(Play, Continue, Continue, Continue, Continue, Play, Play, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(55, 35, Combination, TripleTime, "ポップワルツ 1" , "Pop Waltz 1"      , true , listOf(listOf(Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(Play, Continue, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play, Continue))),
        ArrangeInfo(56, 36, Combination, TripleTime, "ポップワルツ 2" , "Pop Waltz 2"      , false, listOf(listOf(None, None, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, None, None, Play, Continue, None, None, Play, Continue, None, None), listOf(None, None, Play, Continue, None, None, Play, Continue, None, None, Play, Continue), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),

        ArrangeInfo(57, 57, Combination, TripleTimeTriplet, "スイングワルツ 2" , "Swing Waltz 2"      , false, listOf(listOf(None, None, None, Play, Continue, None, Play, Continue, None), listOf(None, None, None, Play, Continue, None, Play, Continue, None), listOf(None, None, Play, None, None, Play, None, None, Play), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Continue))),
        ArrangeInfo(58, 58, Combination, TripleTimeTriplet, "スイングワルツ 3" , "Swing Waltz 3"      , true , listOf(listOf(Play, Continue, None, Play, Continue, None, Play, Continue, None), listOf(Play, Continue, None, Play, Continue, None, Play, Continue, None), listOf(None, None, Play, None, None, Play, None, None, Play), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play))),
        ArrangeInfo(59, 59, Combination, TripleTimeTriplet, "スイングワルツ 4" , "Swing Waltz 4"      , false, listOf(listOf(None, None, None, Play, Continue, None, Play, Continue, None), listOf(None, None, None, Play, Continue, None, Play, Continue, None), listOf(None, None, Play, None, None, Play, None, None, Play), listOf(Play, Continue, Continue, Continue, Continue, Continue, Continue, Continue, Play))),
    )

    /**
     * Builds the full list by converting every row, giving one ArrangePattern per entry. The list
     * comes out in id order, not displayOrder order; displayOrder is passed into each pattern, and
     * ranking by it is left to whoever consumes the list. Nothing is cached, so every call runs
     * ArrangePattern.create again for all 60 rows.
     */
    override fun getArrangements(): List<ArrangePattern> {
        // map keeps list order and calls toPattern once per row. An exception in one conversion,
        // such as a grid with fewer than four rows, aborts the whole call rather than skipping
        // that entry. With the 60 rows here, the result has exactly 60 elements.
        return infos.map { it.toPattern() }
    }

    /**
     * Linear scan of the 60 rows by id; the ids here are unique, so the first match is the only
     * one. Any id outside 0 to 59, such as -1 or 60, yields null rather than an exception. Only
     * the matching row is converted, so a miss creates no pattern. getPatternLength relies on this
     * null to fall back to QuadrupleTime.
     */
    override fun getById(id: Long): ArrangePattern? {
        // find returns the first row whose Long id equals the argument; the integer literals in
        // infos are Long values because ArrangeInfo declares id as Long. The ?. operator stops at
        // a miss, so toPattern never runs on a null receiver.
        return infos.find{ it.id == id }?.toPattern()
    }

    /**
     * Returns the pattern with id 0, the QuadrupleTime Block entry Basic 1. In each of its four
     * 16-step rows, a single Play opens the row and 15 Continue steps follow. The !! turns a
     * missing id 0 into a NullPointerException instead of a null result, so this row has to stay
     * in infos. getPatternLength also returns this pattern's id for every feeling that is not one
     * of the two triple ones.
     */
    override fun getDefault(): ArrangePattern {
        // find compares against 0L, and the L suffix keeps both sides Long. The ?. before
        // toPattern means a miss reaches the !! assertion as null and throws there, not inside
        // toPattern.
        return infos.find{ it.id == 0L }?.toPattern()!!
    }

    /**
     * Returns the pattern with id 25, the TripleTime Block entry Basic 1. Each of its four 12-step
     * rows starts with Play and holds for the remaining 11 steps. It is picked by id, not by
     * displayOrder, which is 17 for this row. Like getDefault it asserts with !!, so removing or
     * renumbering row 25 makes this call throw NullPointerException, and so does getPatternLength
     * for any triple feeling.
     */
    override fun getDefaultTripleTime(): ArrangePattern {
        // Same find-then-assert shape as getDefault, keyed to 25L. Row 25 is the first TripleTime
        // row in infos; it comes directly after the Block QuadrupleTimeTriplet rows, which end at
        // id 24.
        return infos.find{ it.id == 25L }?.toPattern()!!
    }

    /**
     * Returns a fixed list of six ids in the order written, unsorted: 19 Triplet Ballade, 24 March
     * Triplet, 3 Basic 4, 15 Samba, 23 Blues and 32 Triplet Waltz 3. The ids mix feelings: 3 and
     * 15 are QuadrupleTime, 19, 23 and 24 are QuadrupleTimeTriplet, and 32 is TripleTimeTriplet.
     * They are not checked against infos here, so renumbering a row means editing this list too.
     * Each of them currently resolves through getById.
     */
    override fun getFeaturedIds(): List<Long> {
        // The values are written as Int literals and widened with toLong, so the result matches
        // the Long ids that getById compares against.
        return listOf(19, 24, 3, 15, 23, 32).map { it.toLong() }
    }

    // Triple-time feelings map to the triple-time default, everything else to the standard default.
    override fun getPatternLength(id: Long): Long {
        // Resolves the full pattern only to read its feeling. When getById returns null, the elvis
        // operator substitutes QuadrupleTime, which sends unknown ids to the else branch. Worked
        // cases: id 30 is TripleTimeTriplet and yields the triple-time default's id, taken from
        // row 25; id 27 is TripleTime and yields the same. id 17 is QuadrupleTimeTriplet and is
        // not listed with the triple feelings, so it yields the standard default's id from row 0.
        // So does id 999, which has no row. The step counts in the grids play no part in the
        // answer.
        return when (getById(id)?.feeling ?: QuadrupleTime) {
            // Only TripleTime and TripleTimeTriplet choose the triple-time default. QuadrupleTime,
            // QuadrupleTimeTriplet and any other feeling reach else, so a triplet feel in four
            // does not count as triple. Each branch builds a whole default pattern through
            // getDefault or getDefaultTripleTime and keeps only its id, so rows 0 and 25 must both
            // be present for this method to return rather than throw.
            TripleTime,
            TripleTimeTriplet   -> getDefaultTripleTime().id
            else                -> getDefault().id
        }
    }

    /**
     * Member extension that turns one catalog row into the repository's ArrangePattern, reading
     * all eight properties of the receiver. It does no validation of its own, so any grid problem
     * surfaces as an exception from the indexing below. It is the single conversion point used by
     * getArrangements, getById, getDefault and getDefaultTripleTime. A change here therefore
     * affects every pattern the catalog hands out, including those that getPatternLength builds to
     * read a feeling.
     */
    fun ArrangeInfo.toPattern(): ArrangePattern {
        // create receives its values by position, and isRepeat comes before nameJp and nameEn even
        // though ArrangeInfo declares it after them. The two names share a type, so swapping them
        // would still compile. The grid is bound by index: row 0 to RightHigh, 1 to RightMid, 2 to
        // RightLow and 3 to Left, all wrapped in an ArrangeNotePattern. For id 35 this gives
        // RightHigh its first Play at step 6, RightMid at step 4, RightLow at step 2 and Left at
        // step 0. Rows past index 3 would be ignored.
        return ArrangePattern.create(
            id,
            displayOrder,
            category,
            feeling,
            isRepeat,
            nameJp,
            nameEn,
            ArrangeNotePattern(
                mapOf(
                    RightHigh to notePattern[0],
                    RightMid  to notePattern[1],
                    RightLow  to notePattern[2],
                    Left      to notePattern[3],
                )
            )
        )
    }
}
