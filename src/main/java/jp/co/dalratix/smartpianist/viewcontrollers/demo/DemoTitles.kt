package jp.co.dalratix.smartpianist.viewcontrollers.demo

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

/** The demo's title in the app's language. */
fun Demo.localizedTitle(): String = MediaSessionCompat.c2(this)

/** The demo's subtitle (its genre) in the app's language, English for any but Japanese. */
fun Demo.localizedSubtitle(): String = if (CommonUtility.locale.language == "ja") jpsubtitle else ensubtitle
