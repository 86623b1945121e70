/*
 * Waits once for change notifications of a set of pids, then calls completion a single time: true
 * with all values when the last pending pid arrives, or false with the values gathered so far if
 * the timer fires first. One handler is registered per pid. The handlers and the timer share
 * pendingPids, receivedValues and completion under one lock.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterLogger
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock

class OneTimePCWaiter(
	private val pcReceiver: ParameterChangeReceivable = ParameterChangeReceiver(),
	private val timer: OneShotTimerProtocol = OneShotTimer) : ParameterChangeWaiting {

	private var completion: ((received: Boolean, values: Map<Pid, Any?>) -> Unit)? = null
	private var started = false

	private val lock = NSLock()
	private var pendingPids = mutableListOf<Pid>()
	private var receivedValues = mutableMapOf<Pid, Any?>()

	override fun waitForParameters(pids: List<Pid>,
								   timeout: Double,
								   completion: (received: Boolean, values: Map<Pid, Any?>) -> Unit
	) {
		if (started) MediaSessionCompat.D0("waitPC()は1インスタンスにつき1回しか使用することができません。")
		started = true

		// OneTimePCハンドラの実体は、以下の処理ですべての受信が通知された時に実行されます
		this.pendingPids = pids.toMutableList()
		this.completion = completion

		for (pid in pendingPids) {

			// The handlers and the timer hold the waiter only weakly, so the caller must keep a
			// reference until completion; otherwise the callbacks find nothing and completion
			// never runs.
			val weakSelf = WeakReference<OneTimePCWaiter?>(this)
			// このcompletionが実行されると、その直後にnilが代入され、以後waitPC()には使用されないようにします
			pcReceiver.registerHandler(pid = pid, callback = { pid: Pid, value: Any? ->
				// メモリーリークにならないように気を付けます。
				weakSelf.get()?.apply {
					try {
						// 複数の同じパラメータ変更受信で重複して処理が行われないようにします
						lock.lock.lock()

						// Only the first pending entry identical (===) to the notified pid is
						// removed, so a pid listed twice needs two notifications. A repeat for a
						// pid that is no longer pending only overwrites its value.
						var i = pendingPids.indexOfFirst { it === pid }
						if (i != -1) pendingPids.removeAt(i)

						receivedValues[pid] = value
						if (pendingPids.isEmpty()) {

							this.completion?.invoke(true, receivedValues)
							this.completion = null
						}
					} finally {
						lock.lock.unlock()
						if (pendingPids.isEmpty()) pcReceiver.unregisterNotification()
					}
				}
			})

		}

		// タイムアウト時はcompletionをリセットし、以後waitPC()に使用されるのを防止します
		val weakSelf = WeakReference<OneTimePCWaiter?>(this)

		// 指定された時間内にすべてのパラメータ通知が行われなければタイムアウトとして、completionをfalseで呼びます
		timer.scheduleOnce(timeoutInSeconds = timeout, handler = {
			// メモリーリークにならないように気を付けます。
			weakSelf.get()?.apply {
				try {
					// 複数の同じパラメータ変更受信で重複して処理が行われないようにします
					lock.lock.lock()

					// Null once every pid has arrived, so a late timer does nothing. When pids is
					// empty, no handler is registered, and this path reports false with an empty
					// map.
					if (this.completion != null) {
						for (pid in pendingPids) {
							ParameterLogger.logValue(title = "⁉️PCWaiter - Timeout⁉️", value = null, pid = pid)
						}

						this.completion?.invoke(false, receivedValues)
						this.completion = null
					}

				} finally {
					lock.lock.unlock()
				}
			}
		})
	}
}
