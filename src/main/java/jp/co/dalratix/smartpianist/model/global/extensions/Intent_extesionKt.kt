package jp.co.dalratix.smartpianist.model.global.extensions

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat

/** Puts a parameter value under its own type (dataType: the parameter's value type). */
fun Intent.putTypedExtra(name: String, value: Any?, dataType: Any?) = MediaSessionCompat.E3(this, name, value, dataType)
