/*
 * Gives app-wide access to the SharedPreferences file named SmartPianistPrefs, opened through the
 * application singleton, along with an enum of its string keys.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.content.SharedPreferences
import jp.co.dalratix.smartpianist.SmartPianistApplication

object SmartPianistSharedPreferences {
  
  enum class PreferencesKeys(val key : String) {
    SectionAutoDetection("enableSectionEstimator"),
    CrowdChordUnsentData("crowdChordUnsentData"),
    WelcomeMessageShown("welcomeMessageShown"),
    DnnModelsTimestamp("dnnModelsTimestamp"),
    LastAppVersion("lastAppVersion")
  }
  
  /** The app's preferences, as most callers read them. */
  @JvmStatic
  val sharedPreferences: SharedPreferences
    get() = getSharedPreferences2()

  @JvmStatic
  fun getSharedPreferences2(): SharedPreferences {
    val applicationContext = SmartPianistApplication.getInstance().applicationContext
    // Mode 0 is Context.MODE_PRIVATE, and both properties call this on every access.
    return applicationContext.getSharedPreferences("SmartPianistPrefs", 0)
  }

  /** The app's preferences under the names callers read them. */
  @get:JvmName("sharedPreferences2")
  val sharedPreferences2: SharedPreferences get() = getSharedPreferences2()
}
