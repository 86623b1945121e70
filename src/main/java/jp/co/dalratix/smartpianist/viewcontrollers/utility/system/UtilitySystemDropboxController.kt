package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxManager
import jp.co.dalratix.smartpianist.networksupport.YamahaReachabilityChecker
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import kotlin.jvm.internal.Ref

class UtilitySystemDropboxController {

    var backFromDropboxCallback: (() -> Unit)? = null
    var userNameListener: ((String) -> Unit)? = null
    var onLogoutDone: (() -> Unit)? = null
    internal var userName: String? = null
    val lifeDetector = LifeDetector("UtilitySystemDropboxController")
    private var pollHandler: Handler? = null
    var fetchingUserName = false
    private var notificationObserver: Any? = null

    init {
        val weakThis = WeakReference(this)
        // Runs on the main looper. The weak capture lets this controller be collected, and
        // finalize then removes the observer.
        notificationObserver = NotificationCenter.shared.addObserver(  "backFromDropboxApp", Handler(Looper.getMainLooper())) { payload ->
            val that = weakThis.get() ?: return@addObserver
            that.backFromDropboxCallback?.invoke()
        }
    }

    /** The linked account's name, once it has been fetched. */
    val accountName: String? get() = userName

    /**
     * Checks that the service can be reached, then starts the Dropbox login; the completion gets
     * whether it started.
     */
    fun startAuthorize(activity: AppCompatActivity, completion: ((Boolean) -> Unit)?) {
        YamahaReachabilityChecker.checkForHomepage(StartAuthorizeCallback(completion, this, activity))
    }

    /**
     * Back from the Dropbox app: CommonActivity.onResume has stored its token, so the account's
     * name is fetched once the account is linked.
     */
    fun getAccessTokenAfterAuthorize(activity: Activity?) {
        if (isLinked()) startPolling()
    }

    /** Checks that the service can be reached, then logs the account out. */
    fun logout(fragment: UtilitySystemFragment) {
        YamahaReachabilityChecker.checkForHomepage(LogoutCallback(this))
    }

    fun isLinked(): Boolean {
        return DropboxManager.isLoggedIn()
    }

    /** Dropbox import and export are available while the account is linked. */
    fun isAvailable() = isLinked()

    fun setUserName(userName: String?) {
        val originalName = this.userName
        this.userName = userName

        // The listener fires only when the name changes to a non-null value. Clearing to null
        // updates the field silently.
        if (originalName == userName) return

        val newName = this.userName ?: return
        val listener = userNameListener ?: return

        listener(newName)
    }

    inner class PollRunnable(
        val thisRef: UtilitySystemDropboxController,
        private val selfRef: Ref.ObjectRef<PollRunnable?>
    ) : Runnable {
        /**
         * Each tick skips work while a fetch is in flight. It requests the name when logged in
         * with none known, and stops once logged in with a name. While logged out it keeps
         * polling.
         */
        override fun run() {
            if (!thisRef.fetchingUserName) {
                val isLoggedIn = DropboxManager.isLoggedIn()
                if (isLoggedIn && (thisRef.userName.isNullOrEmpty())) {
                    //分からないからとりあえず取得要求
                    getDropboxUserName()
                } else if (isLoggedIn) {
                    //ログイン済みでユーザー名済みならおわる
                    stopPolling()
                }
            }
            // Re-posts itself one second later, unless stopPolling already cleared pollHandler.
            selfRef.element?.let {
                pollHandler?.postDelayed(it, 1000)
            }
        }
    }


    fun startPolling() {
        // Drops any pending tick so only one polling chain runs at a time.
        pollHandler?.removeCallbacksAndMessages(null)
        pollHandler = Handler(Looper.getMainLooper())

        // Pass a reference so inside run() you can re-queue this same runnable
        val selfRef = Ref.ObjectRef<PollRunnable?>()
        val runnable = PollRunnable(this, selfRef)
        selfRef.element = runnable
        pollHandler!!.postDelayed(runnable, 1000)
    }

    fun stopPolling() {
        pollHandler?.let { h ->
            h.removeCallbacksAndMessages(null)
            h.let { looper ->
                if (looper.looper != Looper.getMainLooper()) looper.looper.quit()
            }
        }
        pollHandler = null
    }

    private fun getDropboxUserName() {
        // Keeps a single account request in flight; the callback clears the flag.
        if (fetchingUserName) return
        fetchingUserName = true
        val weakThis = WeakReference(this)
        DropboxManager.getUserAccount(DropboxUserNameCallback(weakThis))
    }

    // Stops polling and unregisters the notification observer when collected
    fun finalize() {
        stopPolling()
        notificationObserver?.let {
            NotificationCenter.shared.removeObserver(it)
        }
    }

}
