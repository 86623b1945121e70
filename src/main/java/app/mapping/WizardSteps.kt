/*
 * Maps each step of a connection setup wizard to the content of its screen: the keys for its
 * buttons, its explanation message parts, an optional illustration pair and a progress subtitle.
 * The four extension functions on SetupStep are independent lookups. They keep no state and can be
 * called in any order, each building new objects from constant keys. getStepMessages names every
 * step without an else, while the other three send any step they do not name to a default branch.
 * Its branch for the two STEP_6_4_2 steps throws instead of returning.
 */
package app.mapping

import images.ImageKey
import app.wifi2.SetupStep

/**
 * Returns the button text keys for a step, in display order, and groups steps that show the same
 * buttons into one branch. The exhaustive when in getStepMessages gives the full list of steps.
 * Going by it, STEP_1_3, STEP_1_5 through STEP_1_10 and both STEP_6_4_2 steps are not named here,
 * so they reach the final else and get Yes and No.
 */
fun SetupStep.getButtonKeys(): List<String> {
    return when(this){
        // The only branch with three keys, ordered Cable, WiFi, Bluetooth.
        SetupStep.STEP_1_2 -> listOf(
                "LSKey_UI_ConnectionWizard_Cable",
                "LSKey_UI_ConnectionWizard_WiFi",
                "LSKey_UI_ConnectionWizard_Bluetooth"
        )
        // STEP_1_4 pairs Yes with NoorDontKnow, not the plain No that the else branch gives the
        // other yes/no steps.
        SetupStep.STEP_1_4 -> listOf(
                "LSKey_UI_ConnectionWizard_Yes",
                "LSKey_UI_ConnectionWizard_NoorDontKnow"
        )
        // These two steps share Cancel and OpenSetting with the STEP_6_4_3 pair below. The lists
        // are written out twice, so editing one leaves the other unchanged.
        SetupStep.STEP_1_11,
        SetupStep.STEP_1_12 -> listOf(
                "LSKey_UI_Cancel",
                "LSKey_UI_ConnectionWizard_OpenSetting"
        )
        // The only key list here with neither ToNext nor Yes. Its message in getStepMessages also
        // carries no key list.
        SetupStep.STEP_2_5 -> listOf(
                "LSKey_UI_NoNetworkWontToConnect"
        )
        // OpenWifi comes before ToNext here. getStepMessages passes ToNext alone for these same
        // three steps, so its key list does not match these buttons.
        SetupStep.STEP_2_4,
        SetupStep.STEP_2_6,
        SetupStep.STEP_4_4 -> listOf(
                "LSKey_UI_ConnectionWizard_OpenWifi",
                "LSKey_UI_ToNext"
        )
        // Steps whose only button is ToNext. Both STEP_6_4_1 variants belong here, while STEP_6_4
        // and STEP_6_4_3 have their own branches.
        SetupStep.STEP_2_1,
        SetupStep.STEP_2_2,
        SetupStep.STEP_2_3,
        SetupStep.STEP_3_1,
        SetupStep.STEP_3_2,
        SetupStep.STEP_3_3,
        SetupStep.STEP_3_4,
        SetupStep.STEP_3_5,
        SetupStep.STEP_4_1,
        SetupStep.STEP_4_2,
        SetupStep.STEP_4_3,
        SetupStep.STEP_5_1,
        SetupStep.STEP_5_2,
        SetupStep.STEP_5_3,
        SetupStep.STEP_6_1,
        SetupStep.STEP_6_2,
        SetupStep.STEP_6_3_BUILT_IN_BLE,
        SetupStep.STEP_6_3_UD_BT01,
        SetupStep.STEP_6_4_1_BUILT_IN_BLE,
        SetupStep.STEP_6_4_1_UD_BT01 -> listOf(
                "LSKey_UI_ToNext"
        )
        // These are the same two keys, in the same order, that getStepMessages passes with
        // SelectBLEDevice_New for these steps.
        SetupStep.STEP_6_4_BUILT_IN_BLE,
        SetupStep.STEP_6_4_UD_BT01 -> listOf(
                "LSKey_UI_ConnectionWizard_ConnectBluetooth",
                "LSKey_UI_ToNext"
        )
        // The two STEP_6_4_3 steps get Cancel and OpenSetting. Neither of their two message parts
        // in getStepMessages carries a key list.
        SetupStep.STEP_6_4_3_BUILT_IN_BLE,
        SetupStep.STEP_6_4_3_UD_BT01 -> listOf(
                "LSKey_UI_Cancel",
                "LSKey_UI_ConnectionWizard_OpenSetting"
        )
        // Each final STEP_7_1 step, one per route, shows the single NotFoundTargetInst key.
        SetupStep.STEP_7_1_CABLE,
        SetupStep.STEP_7_1_WIFI_AD_HOC,
        SetupStep.STEP_7_1_WIFI_WPS,
        SetupStep.STEP_7_1_WIFI_SSID,
        SetupStep.STEP_7_1_BUILT_IN_BLE,
        SetupStep.STEP_7_1_UD_BT01 -> listOf(
                "LSKey_UI_ConnectionWizard_NotFoundTargetInst"
        )
        else -> listOf(
                "LSKey_UI_ConnectionWizard_Yes",
                "LSKey_UI_ConnectionWizard_No"
        )
    }
}

/**
 * Builds a step's explanation as a ConnectionWizardExplanation holding a list of
 * ConnectionWizardExplanationParts, each a message key with an optional list of further keys. This
 * when has no else and so names every SetupStep entry. Adding an entry therefore stops compilation
 * here until it gets a branch, whereas the other three functions quietly give it their default.
 * Most steps yield one part. STEP_1_5, 1_6, 1_7, 1_9, 1_10 and the STEP_6_4_3 pair yield two.
 */
fun SetupStep.getStepMessages(): ConnectionWizardExplanation {
    return when(this){
        // For STEP_2_1 the part's key list equals what getButtonKeys returns for the step. That
        // match does not hold everywhere: STEP_5_2, STEP_6_2 and STEP_2_5 pass no list although
        // they have buttons.
        SetupStep.STEP_2_1 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOffInstrument",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        // STEP_2_2, STEP_3_2 and STEP_4_2 build identical content here. getStepIcons also gives
        // all three the same image pair, so a change to one of them needs repeating in the others
        // to keep them alike.
        SetupStep.STEP_2_2 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_MountUDWL01",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        // STEP_2_3 and STEP_4_3 use PowerOnInstrumentReset. STEP_3_3 and the cable and Bluetooth
        // routes use PowerOnInstrument without Reset.
        SetupStep.STEP_2_3 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOnInstrumentReset",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        // STEP_4_4 repeats this content. Both steps show OpenWifi and ToNext as buttons, but only
        // ToNext is passed here.
        SetupStep.STEP_2_4 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_ConnectInstAccessPoint",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        SetupStep.STEP_2_5 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_SelectNetwork"
                        )
                )
        )
        SetupStep.STEP_2_6 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_ConnectAccessPoint",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        // The first step of each numbered route, 2_1, 3_1, 4_1, 5_1 and 6_1, returns this same
        // PowerOffInstrument part with ToNext.
        SetupStep.STEP_3_1 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOffInstrument",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        SetupStep.STEP_3_2-> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_MountUDWL01",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        SetupStep.STEP_3_3-> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOnInstrument",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        SetupStep.STEP_3_4-> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PushUDWL01Button",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        // STEP_3_5 is the last numbered step of its route. getStepProgressLabel shows it as 5 of
        // 6, and STEP_7_1_WIFI_WPS as 6 of 6.
        SetupStep.STEP_3_5-> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PushWPSButton",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        SetupStep.STEP_4_1 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOffInstrument",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        SetupStep.STEP_4_2 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_MountUDWL01",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        SetupStep.STEP_4_3 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOnInstrumentReset",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        SetupStep.STEP_4_4 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_ConnectInstAccessPoint",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        // ケーブル
        SetupStep.STEP_5_1 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOffInstrument",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        // No key list is passed, although getButtonKeys still gives this step a ToNext button.
        SetupStep.STEP_5_2 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_ConnectCable_Common"
                        )
                )
        )
        SetupStep.STEP_5_3 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOnInstrument",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        // Bluetooth
        SetupStep.STEP_6_1 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOffInstrument",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        SetupStep.STEP_6_2 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_UD-BT01"
                        )
                )
        )
        // Both STEP_6_3 variants share this branch, yet getStepProgressLabel numbers them
        // differently: 1 of 4 for BUILT_IN_BLE and 3 of 6 for UD_BT01.
        SetupStep.STEP_6_3_UD_BT01,
        SetupStep.STEP_6_3_BUILT_IN_BLE -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_PowerOnInstrument",
                                listOf("LSKey_UI_ToNext")
                        )
                )
        )
        // The only part whose key list holds two keys other than Yes and No, matching the two
        // buttons getButtonKeys gives these steps.
        SetupStep.STEP_6_4_UD_BT01,
        SetupStep.STEP_6_4_BUILT_IN_BLE -> ConnectionWizardExplanation(
                listOf(
                    ConnectionWizardExplanationParts(
                        "LSKey_Msg_Arg_Wizard_SelectBLEDevice_New",
                        listOf("LSKey_UI_ConnectionWizard_ConnectBluetooth","LSKey_UI_ToNext")
                    )
                )
        )
        // Both STEP_6_4_1 variants show the same location permission explanation with ToNext.
        SetupStep.STEP_6_4_1_BUILT_IN_BLE,
        SetupStep.STEP_6_4_1_UD_BT01 -> ConnectionWizardExplanation(
            listOf(
                ConnectionWizardExplanationParts(
                    "LSKey_Msg_Wizard_LocationPermission_Explanation",
                    listOf("LSKey_UI_ToNext")
                )
            )
        )
        SetupStep.STEP_6_4_2_BUILT_IN_BLE,
        SetupStep.STEP_6_4_2_UD_BT01 -> {
            // Both STEP_6_4_2 steps throw an AssertionError. Its Japanese message says the OS
            // shows its own dialog here, so this point should never be reached. A caller must not
            // ask for messages at these steps, even though the other three functions return
            // defaults for them.
            throw AssertionError("OS表示のダイアログのため、ここに入ってくることはないはず")
        }
        // Two parts, neither with a key list. The Cancel and OpenSetting buttons for these steps
        // come only from getButtonKeys.
        SetupStep.STEP_6_4_3_BUILT_IN_BLE,
        SetupStep.STEP_6_4_3_UD_BT01 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_LocationPermission_Caution1"
                        ),
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_LocationPermission_Caution2"
                        )
                )
        )
        // All six final steps share WizardEnd. Only the counts from getStepProgressLabel tell the
        // routes apart on this screen.
        SetupStep.STEP_7_1_CABLE,
        SetupStep.STEP_7_1_WIFI_WPS,
        SetupStep.STEP_7_1_WIFI_AD_HOC,
        SetupStep.STEP_7_1_WIFI_SSID,
        SetupStep.STEP_7_1_BUILT_IN_BLE,
        SetupStep.STEP_7_1_UD_BT01-> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_WizardEnd"
                        )
                )
        )
        // None of the STEP_1_x steps from here on get a numbered count. getStepProgressLabel sends
        // them to its else, which shows the SelectConnectType key.
        SetupStep.STEP_1_2 -> ConnectionWizardExplanation(
            listOf(
                ConnectionWizardExplanationParts(
                    "LSKey_Msg_Wizard_SelectConnectionType"
                )
            )
        )
        SetupStep.STEP_1_3 -> ConnectionWizardExplanation(
            listOf(
                ConnectionWizardExplanationParts(
                    "LSKey_Msg_Wizard_HasAccessPoint"
                )
            )
        )
        SetupStep.STEP_1_4 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_AccessPointWPS"
                        )
                )
        )
        // A route-specific first part is followed by the shared StartRouteCommon part with Yes and
        // No. Those are the same keys that getButtonKeys' else gives STEP_1_5, 1_6, 1_7, 1_9 and
        // 1_10.
        SetupStep.STEP_1_5 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_StartAccessPointMode"
                        ),
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_StartRouteCommon",
                                listOf("LSKey_UI_ConnectionWizard_Yes","LSKey_UI_ConnectionWizard_No")
                        )
                )
        )
        SetupStep.STEP_1_6 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_StartConnectWPS"
                        ),
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_StartRouteCommon",
                                listOf("LSKey_UI_ConnectionWizard_Yes","LSKey_UI_ConnectionWizard_No")
                        )
                )
        )
        SetupStep.STEP_1_7 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_StartConnectSelectAccessPoint"
                        ),ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_StartRouteCommon",
                                listOf("LSKey_UI_ConnectionWizard_Yes","LSKey_UI_ConnectionWizard_No")
                        )
                )
        )
        // One part without a key list, while getButtonKeys' else still gives STEP_1_8 Yes and No
        // buttons, as it does STEP_1_3.
        SetupStep.STEP_1_8 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_InstalledBluetooth"
                        )
                )
        )
        SetupStep.STEP_1_9 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_StartConnectBluetooth"
                        ),ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_StartRouteCommon",
                                listOf("LSKey_UI_ConnectionWizard_Yes","LSKey_UI_ConnectionWizard_No")
                        )
                )
        )
        SetupStep.STEP_1_10 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Wizard_StartConnectUDBT01"
                        ),ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_StartRouteCommon",
                                listOf("LSKey_UI_ConnectionWizard_Yes","LSKey_UI_ConnectionWizard_No")
                        )
                )
        )
        // STEP_1_11 and STEP_1_12 each have one part with no key list. Their Cancel and
        // OpenSetting buttons come from getButtonKeys.
        SetupStep.STEP_1_11 -> ConnectionWizardExplanation(
            listOf(
                ConnectionWizardExplanationParts(
                    "LSKey_Msg_Arg_Wizard_BluetoothSetting"
                )
            )
        )
        SetupStep.STEP_1_12 -> ConnectionWizardExplanation(
                listOf(
                        ConnectionWizardExplanationParts(
                                "LSKey_Msg_Arg_Wizard_LocationSetting"
                        )
                )
        )
    }
}

/**
 * Returns the illustration for a step as a ConnectionWizardIllustratedImageKey built from a ...Jp
 * image key followed by an ...En key. Only eleven steps have one. Every other step gets null,
 * which callers must handle.
 */
fun SetupStep.getStepIcons(): ConnectionWizardIllustratedImageKey? {
    // Each enum value matches one branch only, so the order of branches has no effect. The
    // STEP_1_x entries sit after STEP_6_2 without changing any result.
    return when(this){
        SetupStep.STEP_2_2 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConecction4Jp, ImageKey.ImgConecction4En)
        // STEP_2_3 and STEP_4_3 pass ImgConnection5 as both arguments, so the same image shows
        // whichever of the two keys is used.
        SetupStep.STEP_2_3 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConnection5, ImageKey.ImgConnection5)
        // STEP_2_2, STEP_3_2 and STEP_4_2 share the ImgConecction4 pair, matching their shared
        // MountUDWL01 message. The key names are spelled as ImageKey declares them.
        SetupStep.STEP_3_2 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConecction4Jp, ImageKey.ImgConecction4En)
        SetupStep.STEP_4_2 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConecction4Jp, ImageKey.ImgConecction4En)
        SetupStep.STEP_4_3 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConnection5, ImageKey.ImgConnection5)
        // The only Bluetooth step with an image. STEP_6_2 also has no key list in getStepMessages.
        SetupStep.STEP_6_2 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConnection10Jp, ImageKey.ImgConnection10En)
        SetupStep.STEP_1_9 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConecction8Jp, ImageKey.ImgConecction8En)
        SetupStep.STEP_1_10 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConnection9Jp, ImageKey.ImgConnection9En)
        SetupStep.STEP_1_5 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConecction2Jp, ImageKey.ImgConecction2En)
        SetupStep.STEP_1_6 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConecction1Jp, ImageKey.ImgConecction1En)
        SetupStep.STEP_1_7 -> ConnectionWizardIllustratedImageKey(ImageKey.ImgConecction6Jp, ImageKey.ImgConecction6En)
        else -> null
    }
}

/**
 * Builds a subtitle from a format, a message key and two counts, the step's position and its
 * route's total. For STEP_2_3 it returns key, 3 and 7. A caller that formats the key's text into
 * "%s ( %d / %d )" would get that text followed by ( 3 / 7 ).
 */
fun SetupStep.getStepProgressLabel(): ConnectionWizardSubTitle{
    return when(this){
        // The 2_x steps count 1 to 6 of 7, and STEP_7_1_WIFI_SSID completes the total at 7 of 7.
        SetupStep.STEP_2_1 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                1,
                7
        )
        SetupStep.STEP_2_2 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                2,
                7
        )
        SetupStep.STEP_2_3 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                3,
                7
        )
        SetupStep.STEP_2_4 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                4,
                7
        )
        SetupStep.STEP_2_5 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                5,
                7
        )
        SetupStep.STEP_2_6 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                6,
                7
        )
        // The 3_x steps count 1 to 5 of 6, ending with STEP_7_1_WIFI_WPS at 6 of 6.
        SetupStep.STEP_3_1 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                1,
                6
        )
        SetupStep.STEP_3_2 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                2,
                6
        )
        SetupStep.STEP_3_3 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                3,
                6
        )
        SetupStep.STEP_3_4 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                4,
                6
        )
        SetupStep.STEP_3_5 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                5,
                6
        )
        // The 4_x steps count 1 to 4 of 5, ending with STEP_7_1_WIFI_AD_HOC at 5 of 5.
        SetupStep.STEP_4_1 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                1,
                5
        )
        SetupStep.STEP_4_2 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                2,
                5
        )
        SetupStep.STEP_4_3 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                3,
                5
        )
        SetupStep.STEP_4_4 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                4,
                5
        )
        // The cable steps count 1 to 3 of 4, ending with STEP_7_1_CABLE at 4 of 4.
        SetupStep.STEP_5_1 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                1,
                4
        )
        SetupStep.STEP_5_2 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                2,
                4
        )
        SetupStep.STEP_5_3 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                3,
                4
        )
        // STEP_6_1 and STEP_6_2 count 1 and 2 of 6, and only the UD_BT01 steps carry that count
        // on, starting at STEP_6_3_UD_BT01 as 3 of 6. The BUILT_IN_BLE steps restart at 1 of 4.
        SetupStep.STEP_6_1 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                1,
                6
        )
        SetupStep.STEP_6_2 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                2,
                6
        )
        // Along the BUILT_IN_BLE steps, STEP_6_3 and STEP_6_4 both show 1 of 4, STEP_6_4_1 shows 2
        // and STEP_6_4_3 shows 3. STEP_7_1_BUILT_IN_BLE ends at 4 of 4.
        SetupStep.STEP_6_3_BUILT_IN_BLE -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                1,
                4
        )
        SetupStep.STEP_6_3_UD_BT01 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                3,
                6
        )
        SetupStep.STEP_6_4_BUILT_IN_BLE -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                1,
                4
        )
        // STEP_6_4_UD_BT01 and STEP_6_4_1_UD_BT01 both show 4 of 6. STEP_6_4_3_UD_BT01 follows at
        // 5 and STEP_7_1_UD_BT01 at 6.
        SetupStep.STEP_6_4_UD_BT01 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                4,
                6
        )

        SetupStep.STEP_6_4_1_BUILT_IN_BLE -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                2,
                4
        )
        SetupStep.STEP_6_4_1_UD_BT01 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                4,
                6
        )
        SetupStep.STEP_6_4_3_BUILT_IN_BLE -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                3,
                4
        )
        SetupStep.STEP_6_4_3_UD_BT01 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                5,
                6
        )
        // Every final step's position equals its total, and that total is the same one the rest of
        // its route uses.
        SetupStep.STEP_7_1_CABLE -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                4,
                4
        )
        SetupStep.STEP_7_1_WIFI_AD_HOC -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                5,
                5
        )
        SetupStep.STEP_7_1_WIFI_WPS -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                6,
                6
        )
        SetupStep.STEP_7_1_WIFI_SSID -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                7,
                7
        )
        SetupStep.STEP_7_1_BUILT_IN_BLE -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                4,
                4
        )
        // Steps with no branch, every STEP_1_x step and both STEP_6_4_2 steps, reach the else that
        // follows. It returns a lone "%s" format with the SelectConnectType key and null for both
        // counts. That format has no %d for the nulls to fill.
        SetupStep.STEP_7_1_UD_BT01 -> ConnectionWizardSubTitle(
                "%s ( %d / %d )",
                "LSKey_Msg_Wizard_Connect",
                6,
                6
        )
        else -> ConnectionWizardSubTitle(
                "%s",
                "LSKey_Msg_Wizard_SelectConnectType",
                null,
                null
        )
    }
}
