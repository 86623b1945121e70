package com.dalratix.sp_front.audio.systemaudio

import app.wifi.AudioOutput
import app.wifi.Referenceable
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Adds the onRenderd hook to AudioOutput; implementations must override the property under this
 * exact spelling.
 */
interface SystemAudioOut : AudioOutput {
    /**
     * オーディオのレンダリング完了時に呼ばれます。
     */
    var onRenderd: (() -> Unit)?

    /**
     * オーディオをレンダリングするオブジェクトを設定します。
     *
     * @param renderable レンダリングするオブジェクト
     * @return 設定が完了したら発火する Completable
     */
    override fun setAudioRenderable(renderable: Referenceable): Completable

    /**
     * オーディオ出力を開始して、出力停止用の Single を返します。
     *
     * @param useLargeSendBuffer バッファサイズを広げるかどうか
     * @return オーディオ出力停止を検知する `Single<Unit>`
     */
    override fun startOutput(useLargeSendBuffer: Boolean): Single<Completable>

    /**
     * オーディオ出力を停止します。
     *
     * @return オーディオ出力が停止したら `onComplte` を発火する Completable
     */
    override fun stopOutput(): Completable
}
