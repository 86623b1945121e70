/*
 * Builds the closing message of the connection wizard from localized captions, picked by the
 * network's security type; secured and input-network types stack three captions line by line.
 */
package app.mapping

import app.dialog.TextFormatter
import app.state.AppState
import app.wifi2.SecurityType

fun SecurityType.endMessage(
    localize: TextFormatter,
    appState: AppState
): String = when(this) {
    // A non-secured network gets a single caption, the Retry1 text alone.
    SecurityType.NonSecure -> {
        localize.formatCaption(
            key = "LSKey_Msg_WizardEndCheckWifi_Retry1",
            appState = appState
        )
    }

    // Three captions in fixed order, WPS, secured-network, then Retry2, joined by newlines, so the
    // result has three lines and no trailing newline.
    SecurityType.Secure -> {
        listOf(
            localize.formatCaption("LSKey_Msg_WizardEndCheckWifi_WPS", appState),
            localize.formatCaption("LSKey_Msg_WizardEndCheckWifi_WontSecuredNetwork", appState),
            localize.formatCaption("LSKey_Msg_WizardEndCheckWifi_Retry2", appState),
        ).joinToString("\n")
    }

    // Same WPS first line as the secured case, but the stealth-network caption in the middle and
    // Retry1 rather than Retry2 at the end.
    SecurityType.InputNetwork -> {
        listOf(
            localize.formatCaption("LSKey_Msg_WizardEndCheckWifi_WPS", appState),
            localize.formatCaption("LSKey_Msg_WizardEndCheckWifi_WontStealthNetwork", appState),
            localize.formatCaption("LSKey_Msg_WizardEndCheckWifi_Retry1", appState),
        ).joinToString("\n")
    }
}
