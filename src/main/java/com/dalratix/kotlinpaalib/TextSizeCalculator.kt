package com.dalratix.kotlinpaalib

import android.util.SizeF

//TODO : インターフェースの配置は適正か。
/**
 * テキストの表示幅および文字サイズを計算する関数
 */
interface TextSizeCalculator
{
    /**
     * テキストの表示幅および文字サイズを計算する
     * @param text 計測したい対象のテキスト
     * @param fontSize フォントサイズ
     * @return 計算したサイズ
     */
    @Throws(InterruptedException::class)
    fun calculate(text: String, fontSize: Double): SizeF
}
