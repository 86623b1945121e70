package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.NanoDouble
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * テンポ・楽譜位置対応クラス。
 * @constructor 引数を指定して、オブジェクトを生成します。
 * @property [musicalPosition] [MusicalPosition] 楽譜位置
 * @property [nanoTime] [NanoDouble] 時間(ナノ秒)
 * @property [tempo] [Tempo] テンポ
 */
@InternalArrayElement
data class TempoInfo private constructor(
    // --------------------- フィールド ---------------------
    private var _musicalPosition: MusicalPosition,
    private var _nanoTime: NanoDouble,
    private var _tempo: Tempo,
    private var _timeSignature: TimeSignature
) : DeepCopyable {

    /**
     * The constructor is private, so from() is the way to build one. It stores the deepCopy()
     * results of the arguments rather than the caller's own objects.
     */
    companion object {
        // --------------------- ファクトリーメソッド ---------------------
        /**
         * インスタンスを生成します。
         * @param musicalPosition [MusicalPosition] 楽譜位置
         * @param nanoTime [NanoDouble] 時間(ナノ秒)
         * @param tempo [Tempo] テンポ
         * @return [TempoInfo] テンポ・楽譜位置対応クラス
         */
        fun from(
            musicalPosition: MusicalPosition,
            nanoTime: NanoDouble,
            tempo: Tempo,
            timeSignature: TimeSignature
        ): TempoInfo {
            // 引数のミュータブルを排除する
            return TempoInfo(
                musicalPosition.deepCopy(),
                nanoTime.deepCopy(),
                tempo.deepCopy(),
                timeSignature.deepCopy()
            )
        } // fun from
    } // companion object

    // --------------------- オーバーライドメソッド ---------------------
    // ============ インターフェース [DeepCopyable] ============
    override fun deepCopy(): TempoInfo {
        // 保持する値のミュータブルを排除する
        return TempoInfo(
            musicalPosition.deepCopy(),
            nanoTime.deepCopy(),
            tempo.deepCopy(),
            timeSignature.deepCopy()
        )
    } // fun deepCopy

    // --------------------- プロパティ ---------------------
    /** @property [musicalPosition] 楽譜位置 */
    var musicalPosition: MusicalPosition
        get() {
            // Returns the stored instance itself; only the setter, from() and deepCopy() take
            // copies.
            return _musicalPosition
        }
        set(value) {
            // Stores a copy so the caller's object and the held value stay separate.
            _musicalPosition = value.deepCopy()
        }

    /** @property [nanoTime] 時間(ナノ秒) */
    var nanoTime: NanoDouble
        get() {
            return _nanoTime
        }
        set(value) {
            _nanoTime = value.deepCopy()
        }

    /** @property [tempo] テンポ */
    var tempo: Tempo
        get() {
            return _tempo
        }
        set(value) {
            _tempo = value.deepCopy()
        }

    /** @property [timeSignature] 拍子 */
    var timeSignature: TimeSignature
        get() {
            return _timeSignature
        }
        set(value) {
            _timeSignature = value.deepCopy()
        }
} // class TempoInfo
