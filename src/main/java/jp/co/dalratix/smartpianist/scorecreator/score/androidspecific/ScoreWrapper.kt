package jp.co.dalratix.smartpianist.scorecreator.score.androidspecific

import android.graphics.Point
import android.graphics.Rect
import android.util.ArrayMap
import android.util.Size
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI

/**
 * Score wrapper.
 * Wrapper of the native score library.
 */
class ScoreWrapper() {
    /**
     * ScoreWrapper Handle
     */
    val handle: Long
    /**
     * スコアデータを解析する。
     */
    fun analyzeDataInfo(): Long {
        // Returns the native Long result unchanged. No conversion to a result code happens here.
        return native_analyzeDataInfo(handle)
    }


    /**
     * スコアラッパークラスのハンドラからインスタンスのオブジェクトを削除する。
     *
     */
    fun clearInstance() {
        // handle is a val and keeps its value after this call, so later calls still pass the same
        // number.
        native_clearInstance(handle)
    }

    /**
     * ベジェ曲線を書く為のポイントを取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              ベジェ曲線を書く為のポイント。
     */
    fun getBezierPoints(index: Int): ArrayList<Point> {
        val ret = ArrayList<Point>()
        // The !! throws NullPointerException when native returns null for this index. Each point
        // is scaled and rounded to whole pixels, and the points go into a new list.
        for (p in native_getBezierisPoints(handle, index)!!) {
            // スコアオブジェクトの単位をdpからpxに変換
            ret.add(Point(floatToPixels(p.x.toFloat()), floatToPixels(p.y.toFloat())))
        }
        return ret
    }

    /**
     * 描画情報の数を取得。
     *
     * @return              描画情報の数。
     */
    val drawInfoListSize : Long
        get() {
            // Asked from native on every read. Nothing is cached on this side.
            return native_getDrawInfoListSize(handle)
        }

    /**
     * 一番多いページ数を取得。
     *
     * @return 一番多いページ数。
     */
    val drawInfoMaxPage : Int
        get() {
            return native_getDrawInfoMaxPage(handle)
        }


    /**
     * 表示する段数を数値で返す。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return                  段数を数値で返す
     */
    fun getDrawInfoStaffNumber(index: Int): Int {
        // Counts, types and flags come back unconverted. Only positions and sizes go through pixel
        // scaling.
        return native_getDrawInfoStaffNumber(handle, index)
    }

    /**
     * 表示する五線譜のタイプを数値で返す。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              五線譜のタイプ
     */
    fun getDrawInfoType(index: Int): Int {
        return native_getDrawInfoType(handle, index)
    }

    /**
     * 五線譜を描画するオフセット値を返す。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return                  五線譜を描画するオフセット値を返す。
     */
    fun getDrawInfoYOffset(index: Int): Int {
        // Native returns an Int. It is widened to Float only so it can reuse floatToPixels and its
        // rounding.
        val ret: Float = native_getDrawInfoYOffset(handle, index).toFloat()
        return floatToPixels(ret)
    }

    /**
     * スコアオブジェクトの描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              スコアオブジェクトの描画位置。
     */
    fun getScoreObjectXPos(index: Int): Float {
        // Scaled, rounded to Int, then widened back to Float, so the result never has a fractional
        // part. For example, a scaled 12.6 comes back as 13.0.
        val ret: Float = native_getScoreObjectXPos(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * スコアオブジェクトの描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              スコアオブジェクトの描画位置。
     */
    fun getScoreObjectYPos(index: Int): Float {
        val ret: Float = native_getScoreObjectYPos(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * スコアオブジェクトの描画サイズを取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              スコアオブジェクトの描画サイズ。
     */
    fun getScoreObjectSize(index: Int): Size {
        // The !! throws when native returns null. Width and height are each scaled and rounded
        // with Math.round, the same way as floatToPixels.
        val viewSize:android.util.Size = native_getScoreObjectSize(handle, index)!!
        val common = CommonUI
        val app = SmartPianistApplication.getInstance()

        val ret: Size = Size(
                Math.round(common.dpToPx(app.applicationContext, viewSize.getWidth().toFloat())),
                Math.round(common.dpToPx(app.applicationContext, viewSize.getHeight().toFloat())))
        // スコアオブジェクトの単位をdpからpxに変換
        return ret
    }

    /**
     * スコアオブジェクトの描画するテキストを取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              スコアオブジェクトの描画するテキスト。
     */
    fun getText(index: Int): String {
        // The !! turns a null from native into NullPointerException, so callers never receive
        // null.
        return native_getText(handle, index)!!
    }

    /**
     * 描画するテキスト時のフォントサイズを取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              スコアオブジェクトの描画するテキストサイズ。
     */
    fun getTextFontSize(index: Int): Int {
        return native_getTextFontSize(handle, index)
    }

    /**
     * 描画するテキスト時の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              スコアオブジェクトの描画するテキストの描画位置。
     */
    fun getTextXPos(index: Int): Float {
        // Text positions follow the same scale-then-round rule as object positions, so both land
        // on whole pixels.
        val ret: Float = native_getTextXPos(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 描画するテキスト時の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              スコアオブジェクトの描画するテキストの描画位置。
     */
    fun getTextYPos(index: Int): Float {
        val ret: Float = native_getTextYPos(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 小節テキストであるかを取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              小節テキストの場合->true、そうじゃない場合->false
     */
    fun isMeasText(index: Int): Boolean {
        return native_isMeasText(handle, index)
    }

    /**
     * 各段ごとの小節線を引く描画データのxEnd値を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              各段ごとの小節線を引く描画データのxEnd値。
     */
    fun getLineXEnd(index: Int): Float {
        // Each line endpoint is rounded on its own. The drawn length can therefore differ by one
        // pixel from the rounded scaled length, as in the worked numbers in getPlayLineRect.
        val ret: Float = native_getLineXEnd(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 各段ごとの小節線を引く描画データのxStart値を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              各段ごとの小節線を引く描画データのxStart値。
     */
    fun getLineXStart(index: Int): Float {
        val ret: Float = native_getLineXStart(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 各段ごとの小節線を引く描画データのyEnd値を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              各段ごとの小節線を引く描画データのyEnd値。
     */
    fun getLineYEnd(index: Int): Float {
        val ret: Float = native_getLineYEnd(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 各段ごとの小節線を引く描画データのyStart値を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              各段ごとの小節線を引く描画データのyStart値。
     */
    fun getLineYStart(index: Int): Float {
        val ret: Float = native_getLineYStart(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 各段ごとの小節線を引く描画データの描画スタイルを取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              点線スタイルの場合true。
     */
    fun isLineDotStyle(index: Int): Boolean {
        return native_getLineisDotStyle(handle, index)
    }

    /**
     * 1ページの段数を返す。
     */
    val onePageStaffNum : Int
        get() {
            // Read from native on every access. The staff count needs no pixel conversion.
            return native_getOnePageStaffNum(handle)
        }

    /**
     * 一段の高さ(px)を返す。
     */
    val oneStaffHeight : Int
        get() {
            // Native returns an Int. It is widened to Float only to reuse floatToPixels.
            val f: Float = native_getOneStaffHeight(handle).toFloat()
            return floatToPixels(f)
        }

    /**
     * 再生ラインの位置を計算して返す
     *
     * @param      midiTick       MIDIのtickの値
     * @param      midiResolution MIDIの分解能
     * @return              再生ラインになる該当する線の座標
     */
    fun getPlayLineRect(midiTick: Int, midiResolution: Int): Rect {
        // MIDIのtickからスコア内の座標計算してRectで返す
        val rectF: Rect = native_getPlayLineRect(handle, midiTick, midiResolution)!!

        // スコアオブジェクトの単位をdpからpxに変換
        val ret: Rect = Rect()
        // The !! above throws if native gives no rectangle for this tick.
        val common: CommonUI = CommonUI
        val app: SmartPianistApplication = SmartPianistApplication.getInstance()

        // Each edge is scaled and rounded separately, so the width may be off by one. For example,
        // left 1.4 and right 3.6 give 1 and 4, a width of 3, while the scaled width 2.2 rounds to
        // 2.
        ret.left = Math.round(common.dpToPx(app.applicationContext, rectF.left.toFloat()))
        ret.top = Math.round(common.dpToPx(app.applicationContext, rectF.top.toFloat()))

        ret.right = Math.round(common.dpToPx(app.applicationContext, rectF.right.toFloat()))
        ret.bottom = Math.round(common.dpToPx(app.applicationContext, rectF.bottom.toFloat()))

        return ret
    }

    /**
     * MIDIのtickの値からスコアでの表示ページを返す。
     *
     * @param      playTick       MIDIのtickの値
     * @param      midiResolution MIDIの分解能
     * @return              MIDIのtickの値からスコアでの表示ページを返す。
     */
    fun getPlayTickPage(playTick: Int, midiResolution: Int): Int {
        return native_getPlayTickPage(handle, playTick, midiResolution)
    }

    /**
     * MIDIのtickの値からスコアでの表示段数を返す。
     *
     * @param      playTick       MIDIのtickの値
     * @param      midiResolution MIDIの分解能
     * @return              MIDIのtickの値からスコアでの表示段数を返す。
     */
    fun getPlayTickStaff(playTick: Int, midiResolution: Int): Int {
        return native_getPlayTickStaff(handle, playTick, midiResolution)
    }

    /**
     * MIDIのtickの値からスコアでのページ内の表示段数を返す。
     *
     * @param      playTick       MIDIのtickの値
     * @param      midiResolution MIDIの分解能
     * @return          表示段数
     */
    fun getPlayTickStaffInPage(useNamed: Array<Void>, playTick: Int, midiResolution: Int): Int {
        return native_getPlayTickStaffInPage(handle, playTick, midiResolution)
    }

    /**
     * 連符の高さを取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              連符の高さ。
     */
    fun getRenpuHeight(index: Int): Float {
        // Renpu heights and positions are scaled and rounded like the other coordinates, so the
        // height is also a whole number.
        val ret: Float = native_getRenpuHeight(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 連符の枠を描画するか否かを取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              連符の枠を描画するか否か。
     */
    fun isRenpuDrawFrame(index: Int): Boolean {
        return native_getRenpuisDrawFrame(handle, index)
    }

    /**
     * 連符を表示の数字を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              連符表示の数字。
     */
    fun getRenpuNum(index: Int): Int {
        return native_getRenpuNum(handle, index)
    }

    /**
     * 連符の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              連符の描画位置。
     */
    fun getRenpuXEnd(index: Int): Float {
        val ret: Float = native_getRenpuXEnd(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 連符の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              連符の描画位置。
     */
    fun getRenpuXStart(index: Int): Float {
        val ret: Float = native_getRenpuXStart(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 連符の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              連符の描画位置。
     */
    fun getRenpuYEnd(index: Int): Float {
        val ret: Float = native_getRenpuYEnd(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 連符の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              連符の描画位置。
     */
    fun getRenpuYStart(index: Int): Float {
        val ret: Float = native_getRenpuYStart(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * フォントグループの種類を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              フォントグループの種類。
     */
    fun getScoreObjectFontGroup(index: Int): Int {
        return native_getScoreObjectFontGroup(handle, index)
    }

    /**
     * フォント種類を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              フォント種類。
     */
    fun getScoreObjectFontNum(index: Int): Int {
        return native_getScoreObjectFontNum(handle, index)
    }

    /**
     * 小節の設定tickを取得。
     *
     * @return              小節の設定tick。
     */
    val setupMeasTick : Int
        get() {
            // Returned as the native Int, with no pixel conversion.
            return native_getSetupMeasTick(handle)
        }


    /** The score's first tick, the tick of its set-up measure; the screen's ticks count from it. */
    fun startTick(): Int = setupMeasTick

    /** The index of the score's last page. */
    fun lastPageIndex(): Int = drawInfoMaxPage - 1

    /** A tick counted from the top of the score, as a MIDI tick of the given resolution. */
    fun songTick(tick: Int, midiResolution: Int): Int = convertToMidiTick(tick, midiResolution)

    /** The tick a staff starts at. */
    fun tickOfStaff(staffIndex: Int): Int = getTickOfStaff(staffIndex)

    /** A staff's height (px). */
    fun staffHeight(): Float = oneStaffHeight.toFloat()

    /** A staff's top (px) on its page: the staves of a page stand one under the other. */
    fun staffTop(staffIndex: Int): Float = (staffIndex % onePageStaffNum) * staffHeight()

    /**
     * スコアラッパーにパラメータを設定する。
     *
     * @param prmMap        パラメータ格納マップ。
     */
    fun setupScoreWrapper(prmMap: ArrayMap<String, Any>): Long {
        // prmMap is passed to native as is, and the Long result is returned unchanged.
        return native_setupScoreWrapper(handle, prmMap)
    }

    /**
     * スコアラッパークラスのピクセルサイズを設定する。
     */
    fun setupViewSize(reqSize:Size) {
        // Width and height both go through intToPixels before reaching native.
        return native_setupViewSize(handle,
                intToPixels(reqSize.getWidth()), intToPixels(reqSize.getHeight()))
    }

    /**
     * 縦の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              縦の描画位置。
     */
    fun getStaffY(index: Int): Float {
        val ret: Float = native_getStaffY(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 開始の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              開始の描画位置。
     */
    fun getStaffXStart(index: Int): Float {
        val ret: Float = native_getStaffXStart(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 終端の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              終端の描画位置。
     */
    fun getStaffXEnd(index: Int): Float {
        val ret: Float = native_getStaffXEnd(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * カッコの高さを取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              カッコの高さ。
     */
    fun getKakkoHeight(index: Int): Float {
        val ret: Float = native_getKakkoHeight(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * カッコの縦の描画位置を取得。
     *
     * @param      index       取得するオブジェクトの配列Index。
     * @return              カッコの縦の描画位置。
     */
    fun getKakkoYPos(index: Int): Float {
        val ret: Float = native_getKakkoYPos(handle, index)
        // スコアオブジェクトの単位をdpからpxに変換
        return floatToPixels(ret).toFloat()
    }

    /**
     * 段のtickを取得。
     *
     * @param      staffIndex      段のIndex。
     *
     * @return              段のtick
     */
    fun getTickOfStaff(staffIndex: Int): Int {
        return native_getTickOfStaff(handle, staffIndex)
    }

    /**
     * タッチ位置に該当するtickを取得。
     *
     * @param      touchPoint      タッチ位置。
     * @param      staffIndex      段のIndex。
     *
     * @return              タッチ位置に該当するtick
     */
    fun getTickOfTouchPoint(touchPoint: Point, staffIndex: Int): Int {
        // スコア上の座標はpxであるためdpに変換
        val density: Float = SmartPianistApplication.getInstance().applicationContext.resources.displayMetrics.density
        val x: Int = Math.round(touchPoint.x / density)
        val y: Int = Math.round(touchPoint.y / density)
        // x and y are in dp, the unit native uses for score coordinates.
        return native_getTickOfTouchPoint(handle, x, y, staffIndex)
    }

    /**
     * 五線譜のtickを指定されたMIDI分解能のMIDI tickに変換してその値を返す。
     *
     * @param      tick            五線譜のtickの値。
     * @param      midiResolution  MIDIの分解能
     *
     * @return              tickの値に該当するMIDIのtick値
     */
    fun convertToMidiTick(tick: Int, midiResolution: Int): Int {
        // The tick and midiResolution pass through unchanged. Only native code does the
        // conversion.
        return native_midiTickWithScoreTick(handle, tick, midiResolution)
    }

    /**
     * ビューのサイズを設定する。
     */
    private external fun native_setupViewSize(mInstance: Long, width: Int, height: Int)

    /**
     * ベジェ曲線を書く為のポイントを取得。
     */
    private external fun native_getBezierisPoints(instance: Long, resultIndex: Int): ArrayList<Point>?

    private external fun native_clearInstance(instance: Long)

    /**
     * Every native call takes the handle from native_initScoreWrapper. Index arguments reach
     * native without a range check on this side.
     */
    private external fun native_getScoreObjectXPos(mInstance: Long, resultIndex: Int): Float
    private external fun native_getScoreObjectYPos(mInstance: Long, resultIndex: Int): Float
    private external fun native_getScoreObjectSize(mInstance: Long, resultIndex: Int): Size?
    private external fun native_getText(mInstance: Long, resultIndex: Int): String?

    private external fun native_getScoreObjectFontGroup(instance: Long, resultIndex: Int): Int
    private external fun native_getScoreObjectFontNum(instance: Long, resultIndex: Int): Int

    private external fun native_getTextType(handle: Long, resultIndex: Int): Int
    private external fun native_getTextFontSize(handle: Long, resultIndex: Int): Int
    private external fun native_getTextXPos(handle: Long, resultIndex: Int): Float
    private external fun native_getTextYPos(mInstance: Long, resultIndex: Int): Float
    private external fun native_isMeasText(mInstance: Long, resultIndex: Int): Boolean
    private external fun native_getLineXEnd(mInstance: Long, resultIndex: Int): Float
    private external fun native_getLineXStart(mInstance: Long, resultIndex: Int): Float
    private external fun native_getLineYEnd(mInstance: Long, resultIndex: Int): Float
    private external fun native_getLineYStart(mInstance: Long, resultIndex: Int): Float
    private external fun native_getLineisDotStyle(mInstance: Long, resultIndex: Int): Boolean
    private external fun native_getLineisMeasLine(mInstance: Long, resultIndex: Int): Boolean

    private external fun native_getOnePageStaffNum(instance: Long): Int
    private external fun native_getOneStaffHeight(instance: Long): Int
    private external fun native_getPlayLineRect(instance: Long, midiTick: Int, midiResolution: Int): Rect?
    private external fun native_getPlayTickPage(instance: Long, midiTick: Int, midiResolution: Int): Int

    /**
     * MIDIのtickの値からスコアでの表示段数を返す。
     */
    private external fun native_getPlayTickStaff(mInstance: Long, midiTick: Int, midiResolution: Int): Int
    private external fun native_getPlayTickStaffInPage(instance: Long, midiTick: Int, midiResolution: Int): Int
    private external fun native_getRenpuHeight(instance: Long, resultIndex: Int): Float
    private external fun native_getRenpuisDrawFrame(instance: Long, resultIndex: Int): Boolean
    private external fun native_getRenpuNum(instance: Long, resultIndex: Int): Int
    private external fun native_getRenpuXEnd(instance: Long, resultIndex: Int): Float
    private external fun native_getRenpuXStart(instance: Long, resultIndex: Int): Float
    private external fun native_getRenpuYEnd(instance: Long, resultIndex: Int): Float
    private external fun native_getRenpuYStart(instance: Long, resultIndex: Int): Float

    /**
     * Unlike the other counts here, this one returns Long.
     */
    private external fun native_getDrawInfoListSize(instance: Long): Long

    /**
     * スコアラッパーを生成し、ハンドルを返す。
     */
    private external fun native_initScoreWrapper(): Long

    /**
     * スコアラッパーにパラメータを設定する。
     *
     * @param prmMap        パラメータ格納マップ。
     */
    private external fun native_setupScoreWrapper(instance: Long, prmMap: ArrayMap<String, Any>): Long

    private external fun native_getSetupMeasTick(mInstance: Long): Int

    /**
     * 一番多いページ数を取得。
     *
     * @return 一番多いページ数。
     */
    private external fun native_getDrawInfoMaxPage(instance: Long): Int

    /**
     * 表示する段数を数値で返す。
     */
    private external fun native_getDrawInfoStaffNumber(instance: Long, resultIndex: Int): Int

    /**
     * 表示する五線譜のタイプを数値で返す。
     */
    private external fun native_getDrawInfoType(instance: Long, resultIndex: Int): Int

    /**
     * 五線譜を描画するオフセット値を返す。
     */
    private external fun native_getDrawInfoYOffset(instance: Long, resultIndex: Int): Int

    /**
     * スコアデータを解析する。
     */
    private external fun native_analyzeDataInfo(instance: Long): Long

    /**
     * 描画情報をクリア。
     *
     * @param      mInstance     インスタンス値
     */
    private external fun native_clearDrawInfoList(mInstance: Long)

    private external fun native_copyDrawInfoList(mInstance: Long)

    /**
     * 設定したスコア情報の出力ファイル名を設定する。
     *
     * @param fileName      スコアの出力のファイル名。
     */
    private external fun native_setupOutputFileName(mInstance: Long, fileName: String)

    private external fun native_getStaffXEnd(mInstance: Long, index: Int): Float
    private external fun native_getStaffXStart(mInstance: Long, index: Int): Float
    private external fun native_getStaffY(mInstance: Long, index: Int): Float
    private external fun native_getTickOfStaff(mInstance: Long, staffNumber:Int): Int
    private external fun native_getTickOfTouchPoint(mInstance: Long, x:Int, y:Int, staffNumber:Int): Int
    private external fun native_getKakkoHeight(mInstance: Long, staffNumber:Int): Float
    private external fun native_getKakkoYPos(mInstance: Long, staffNumber:Int): Float
    private external fun native_midiTickWithScoreTick(mInstance: Long, scorePlayTick:Int, midiResolution:Int): Int

    companion object{
        /** The score that the score creator sets up and the score view draws. */
        val instance: ScoreWrapper by lazy { create() }

        fun current(): ScoreWrapper = instance

        /**
         * Each call builds a new wrapper with its own native handle. Nothing is cached or shared.
         */
        fun create():ScoreWrapper{
            return ScoreWrapper()
        }
    }

    /**
     * Looks up CommonUI and the application on every call. Math.round on a Float rounds halves
     * upward: 2.5 gives 3 and -2.5 gives -2.
     */
    private fun floatToPixels(f: Float): Int {
        val common:CommonUI = CommonUI
        val app:SmartPianistApplication = SmartPianistApplication.getInstance()

        // スコアオブジェクトの単位をdpからpxに変換
        return Math.round(common.dpToPx(app.applicationContext, f))
    }
    /**
     * Same path as floatToPixels but through intToDP. The result is rounded via Float with the
     * same half-up rule.
     */
    private fun intToPixels(i:Int):Int{
        val common: CommonUI = CommonUI
        val app: SmartPianistApplication = SmartPianistApplication.getInstance()
        return Math.round(common.dpToPx(app.applicationContext, i.toFloat())
                .toFloat())
    }
    /**
     * The only assignment of handle. It runs once per construction, before any method can use the
     * handle.
     */
    init{
        handle = native_initScoreWrapper()
    }
}
