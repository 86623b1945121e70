package app.platform

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.dalratix.sp_front.SettingScreenType
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

/**
 * Opens the device's setting screens and answers what the connection wizard asks of the device:
 * observeDevice opens a screen and completes when the app comes back to the foreground (the
 * foreground step calls observeState); isSupported is Bluetooth LE on the device, isReady its
 * adapter switched on, isEnabled2 the permissions of the Bluetooth scan granted.
 */
class AndroidSettingScreen(private val activity: Activity) : AppStateProvider {
    private val foreground = PublishSubject.create<Unit>()

    override fun observeDevice(device: SettingScreenType): Completable =
        foreground.take(1).ignoreElements().doOnSubscribe {
            activity.startActivity(Intent(action(device)).apply {
                if (device == SettingScreenType.ApplicationDetailsLocation || device == SettingScreenType.ApplicationDetailsStorage) {
                    data = Uri.fromParts("package", activity.packageName, null)
                }
            })
        }

    override fun observeState(): Completable = Completable.fromAction { foreground.onNext(Unit) }

    override fun isSupported(): Boolean = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    override fun isReady(): Boolean =
        (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true

    override fun isEnabled2(): Boolean = PermissionGroup.Location.permissionsAndRequestCode.first.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun action(device: SettingScreenType): String = when (device) {
        SettingScreenType.Wifi -> Settings.ACTION_WIFI_SETTINGS
        SettingScreenType.Bluetooth -> Settings.ACTION_BLUETOOTH_SETTINGS
        SettingScreenType.Location -> Settings.ACTION_LOCATION_SOURCE_SETTINGS
        SettingScreenType.ApplicationDetailsLocation, SettingScreenType.ApplicationDetailsStorage ->
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    }
}
