/*
 * Holds a nullable, mutable package-level CompositeDisposable that starts as null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import io.reactivex.disposables.CompositeDisposable

var compositeDisposable: CompositeDisposable? = null
