/*
 * Tracks whether the system audio route is USB, Bluetooth or the device speaker and publishes it
 * as an Observable. A BehaviorSubject is seeded with the route at construction. The init block
 * then registers a USB state callback and an AudioDeviceCallback, and each attach, detach, add or
 * remove recomputes the route and pushes it into the subject. currentRouteValue bypasses the
 * subject and computes the route fresh on every read. close removes both callbacks.
 */
package com.dalratix.sp_front.audio.systemaudio

import android.content.Context
import android.hardware.usb.UsbDevice
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import app.filter.AudioRoute
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.Optional
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.Scheduler

class SystemAudioRouteProviderImpl private constructor(val context: Context, val notifyScheduler: Scheduler) : SystemAudioRouteProvider, Closeable {

    /**
     * shared builds a new instance on every call; nothing is cached.
     */
    companion object {
        /**
         * システムで使用するオーディオのルートを提供するインスタンスを返します。
         *
         * @param context コンテキスト
         * @param notifyScheduler 変更があった際にイベントを発火するスケジューラ
         * @return インスタンス
         */
        fun shared(context: Context, notifyScheduler: Scheduler) = SystemAudioRouteProviderImpl(context, notifyScheduler)
    }

    /**
     * システム使用中のオーディオルート
     */
    override val currentRouteValue: AudioRoute? get() = currentSystemAudioRoute(context).orElse(null)

    /**
     * システム使用中のオーディオルート
     * 変更があった際にイベントが発火します。
     */
    override val currentRoute: Observable<Optional<AudioRoute>>
        get() {
            // A new chain is built on each read. The BehaviorSubject gives each subscriber the
            // latest route at once, and distinctUntilChanged on hashCode drops repeated
            // recomputations of an unchanged route before delivery on notifyScheduler.
            return currentRouteSubject.distinctUntilChanged { it.hashCode() }.observeOn(this.notifyScheduler)
        }

    override fun close() {
        stopObserveRouteChangeNotification()
    }

    /**
     * usb, bt, interの切り替えを検知して currentRouteSubject に反映
     */
    private fun observeRouteChangeNotification() {
        // Callbacks hold the provider only weakly, so registration does not keep it alive; once it
        // is collected, events are ignored. The context is captured separately for recomputing the
        // route.
        val ref = WeakReference(this)
        val context = this.context
        // close removes this registration by passing null to the same setter.
        UsbUtil.setStateChangeCallback(object: UsbUtil.IStateChangeCallback {
            override fun onAttachDevice(device: UsbDevice) {
                ref.get()?.currentRouteSubject?.onNext(currentSystemAudioRoute(context))
            }
            override fun onDetachDevice(device: UsbDevice) {
                ref.get()?.currentRouteSubject?.onNext(currentSystemAudioRoute(context))
            }
        })
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // An existing callback object is reused instead of creating a second one.
        if (audioDeviceCallback == null) {
            audioDeviceCallback = object : AudioDeviceCallback() {
                override fun onAudioDevicesAdded(addedDevices: Array<AudioDeviceInfo>?) {
                    ref.get()?.currentRouteSubject?.onNext(currentSystemAudioRoute(context))
                }

                override fun onAudioDevicesRemoved(removedDevices: Array<AudioDeviceInfo>?) {
                    ref.get()?.currentRouteSubject?.onNext(currentSystemAudioRoute(context))
                }
            }
        }
        // Android calls onAudioDevicesAdded with the current devices right after registration, so
        // the seeded route is pushed again; distinctUntilChanged absorbs it. Events arrive on the
        // main thread.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, Handler(Looper.getMainLooper()))
    }

    private fun stopObserveRouteChangeNotification() {
        UsbUtil.setStateChangeCallback(null)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Unregisters only if a callback exists and then clears it, so a second close skips the
        // audio unregistration.
        audioDeviceCallback?.let {
            audioManager?.unregisterAudioDeviceCallback(it)
            audioDeviceCallback = null
        }
    }

    var audioDeviceCallback: AudioDeviceCallback? = null
    /**
     * Must stay above the init block: initializers run in order, so the subject exists before any
     * callback can push into it.
     */
    private val currentRouteSubject = BehaviorSubject.createDefault(currentSystemAudioRoute(context))

    init {
        observeRouteChangeNotification()
    }
}
