/*
 * Shows an agreement screen for a EULA and a privacy policy, each identified by its URL. The
 * companion holds the locale and both URLs, which the caller sets before launch; attachBaseContext
 * and onCreate read them. hasConsented compares the URLs with URL sets kept in preferences and
 * answers true while agreement is still needed. The screen renders both documents as links and
 * shows the next button only while both boxes are ticked. Pressing next adds both URLs to the
 * stored sets and finishes with RESULT_OK.
 */
package jp.co.dalratix.emi.ppeulalibrary

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.LocaleList
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import eula.ConsentPreferences
import jp.co.dalratix.smartpianist.R.layout as LayoutIds
import jp.co.dalratix.smartpianist.R.string as StringIds
import jp.co.dalratix.smartpianist.R.id as ViewIds
import androidx.core.text.HtmlCompat
import java.util.HashSet
import java.util.Locale

class PpEulaAgreementActivity : BaseActivity() {
    companion object {
        /**
         * Kept in the companion, so values set before launch reach the new instance's
         * attachBaseContext and onCreate.
         */
        private var locale = Locale.ENGLISH
        private var eulaUrl = ""
        private var privacyUrl = ""

        // The agreement's locale and URLs under the names the starting activity sets them.
        var LOCALE: Locale
            get() = locale
            set(value) { locale = value }
        var EULA_URL: String
            get() = eulaUrl
            set(value) { eulaUrl = value }
        var PP2_URL: String
            get() = privacyUrl
            set(value) { privacyUrl = value }

        /** The EULA and the privacy policy at these URLs still wait for the user's agreement. */
        fun isNeedAgree(ctx: Context, eulaUrl: String, privacyUrl: String): Boolean = hasConsented(ctx, eulaUrl, privacyUrl)

        /**
         * Stores the locale and URLs only when hasConsented reports that agreement is still
         * needed, and returns that answer; e.g. with both URLs already stored it returns false and
         * leaves the companion values unchanged.
         */
        fun saveAgreement(ctx: Context, locale: Locale, eulaUrl: String, privacyUrl: String): Boolean {
            if (hasConsented(ctx, eulaUrl, privacyUrl))
            {
                Companion.locale = locale
                Companion.eulaUrl = eulaUrl
                Companion.privacyUrl = privacyUrl
                return true
            }

            return false
        }

        /**
         * Returns true while the given EULA and privacy policy URLs have not both been agreed to.
         */
        fun hasConsented(ctx: Context, eulaUrl: String, privacyUrl: String): Boolean {
            val prefs = ConsentPreferences.getPreferences(
                ctx,
                "Eula_Privacy_Policy_Consent"
            )

            // The null default makes a missing key count like an empty set.
            val eulaSet = prefs.getStringSet("eula_set", null)
            val privacySet = prefs.getStringSet("privacy_set", null)
            if (eulaSet == null || eulaSet.isEmpty() ||
                privacySet == null || privacySet.isEmpty()
            ) {
                //no consent has been stored yet.
                return true
            }
            else {
                //eulaUrl or privacyUrl not stored yet.
                if (!(eulaSet.contains(eulaUrl) && privacySet.contains(privacyUrl))) {
                    return true
                }
            }

            return false
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null)
            // Runs before onCreate, so the companion locale must already be set for this screen's
            // resources to use it.
            super.attachBaseContext(wrapWithLocale(newBase, locale))
        else
            super.attachBaseContext(newBase);
    }

    private fun wrapWithLocale(ctx: Context, newLocale: Locale): ContextWrapper {
        val res = ctx.resources
        val configuration = res.configuration
        // Sets the locale on the given context's configuration and builds a new context from it;
        // LocaleList.setDefault also changes the default locale list for the whole process.
        configuration.setLocale(newLocale)

        val localeList = LocaleList(newLocale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)

        val updatedContext = ctx.createConfigurationContext(configuration)
        return ContextWrapper(updatedContext)
    }

    private fun setupViews(
        eulaUrl: String,
        privacyUrl: String
    ) {
        //first check if exists in EulaPrivacyPolicyConsent SharedPreferences
        if (!hasConsented(this, eulaUrl, privacyUrl)) {
            // Taken when both URLs are already in the stored sets, so the caller receives
            // RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // The string resource takes the URL as its format argument and is rendered as HTML; the
        // movement method set below makes its links respond to taps.
        val eulaText = getString(StringIds.sla_body, eulaUrl)
        findViewById<TextView>(ViewIds.textView_eula_link).text =
            HtmlCompat.fromHtml(eulaText, 0)

        findViewById<TextView>(ViewIds.textView_eula_link).movementMethod =
            LinkMovementMethod.getInstance()

        val ppText = getString(StringIds.pp_body, privacyUrl)
        findViewById<TextView>(ViewIds.textView_pp_link).text =
            HtmlCompat.fromHtml(ppText, 0)

        findViewById<TextView>(ViewIds.textView_pp_link).movementMethod =
            LinkMovementMethod.getInstance()

        findViewById<CheckBox>(ViewIds.checkBox_eula)
            .setOnCheckedChangeListener {
                    // Each listener reads the other box's current state, so the button shows only
                    // with both ticked; e.g. ticking the EULA box while the privacy box is clear
                    // keeps it INVISIBLE, which still holds its layout space.
                    _, isChecked ->
                val visibility = if (isChecked &&
                    findViewById<CheckBox>(ViewIds.checkBox_pp).isChecked) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                findViewById<Button>(ViewIds.button_next).visibility = visibility
            }

        findViewById<CheckBox>(ViewIds.checkBox_pp)
            .setOnCheckedChangeListener {
                    _, isChecked ->
                val visibility = if (isChecked &&
                    findViewById<CheckBox>(ViewIds.checkBox_eula).isChecked) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                findViewById<Button>(ViewIds.button_next).visibility = visibility
            }

        // Both boxes are checked again here, so a click counts only with both ticked.
        findViewById<Button>(ViewIds.button_next).setOnClickListener { view ->
            if (findViewById<CheckBox>(ViewIds.checkBox_eula).isChecked &&
                findViewById<CheckBox>(ViewIds.checkBox_pp).isChecked
            ) {
                val prefs = ConsentPreferences.getPreferences(
                    this,
                    "Eula_Privacy_Policy_Consent"
                )

                val prevEulaSet = prefs.getStringSet("eula_set", HashSet<String>())
                // The stored set is copied before adding, since a set returned by getStringSet
                // must not be modified in place; URLs agreed to earlier stay in the set.
                val eulaSet = HashSet<String>(prevEulaSet)

                val prevPrivacySet =
                    prefs.getStringSet("privacy_set", HashSet<String>())
                val privacySet =
                    HashSet<String>(prevPrivacySet)

                eulaSet.add(eulaUrl)
                privacySet.add(privacyUrl)

                // Each set is written by its own apply(), which saves asynchronously; afterwards
                // hasConsented finds both URLs.
                val editor = prefs.edit()
                editor.putStringSet("eula_set", eulaSet)
                editor.apply()

                val privacyEditor = prefs.edit()
                privacyEditor.putStringSet("privacy_set", privacySet)
                privacyEditor.apply()

                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_eula_agreement)
        // Reads the companion URLs, so EULA_URL and PP2_URL, or saveAgreement, must be set before
        // the activity starts.
        setupViews(eulaUrl, privacyUrl)
    }

    /**
     * The screen is then left through the finish calls in setupViews.
     */
    override fun onBackPressed() {
        // do not call super to forbid back.
    }

    /**
     * Handler() posts to the looper of the thread calling onStart; the copy runs 100 ms later and
     * is posted again on every onStart.
     */
    override fun onStart() {
        super.onStart()

        //sync the text sizes of the 4 TextViews after a short delay.
        android.os.Handler().postDelayed({
            // Sizes are copied in pixels because textSize returns pixels.
            findViewById<TextView>(ViewIds.textView_eula_i_agree).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                findViewById<TextView>(ViewIds.textView_eula_link).textSize
            )

            findViewById<TextView>(ViewIds.textView_pp_title).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                findViewById<TextView>(ViewIds.textView_eula_title).textSize
            )

            findViewById<TextView>(ViewIds.textView_pp_link).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                findViewById<TextView>(ViewIds.textView_eula_link).textSize
            )

            // Order matters: eula_i_agree has just taken the EULA link's size, so pp_i_agree ends
            // equal to that link too.
            findViewById<TextView>(ViewIds.textView_pp_i_agree).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                findViewById<TextView>(ViewIds.textView_eula_i_agree).textSize
            )
        }, 100)

    }
}
