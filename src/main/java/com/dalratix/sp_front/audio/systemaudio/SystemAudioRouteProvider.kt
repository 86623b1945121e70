package com.dalratix.sp_front.audio.systemaudio

import app.filter.AudioRoute
import java.util.Optional
import io.reactivex.Observable

/**
 * システムで使用するオーディオのルートを提供します。
 */
interface SystemAudioRouteProvider {

    /**
     * システム使用中のオーディオルート
     */
    val currentRouteValue: AudioRoute?

    /**
     * システム使用中のオーディオルート
     * 変更があった際にイベントが発火します。
     */
    val currentRoute: Observable<Optional<AudioRoute>>
}
