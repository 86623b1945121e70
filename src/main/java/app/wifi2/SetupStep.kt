/*
 * Declaration order sets each step's ordinal and its position in values(), so inserting or moving
 * an entry changes both. The empty companion lets extensions be written on SetupStep.Companion.
 */
package app.wifi2

enum class SetupStep {
    STEP_1_2,
    STEP_1_3,
    STEP_1_4,
    STEP_1_5,
    STEP_1_6,
    STEP_1_7,
    STEP_1_8,
    STEP_1_9,
    STEP_1_10,
    STEP_1_11,
    STEP_1_12,
    STEP_2_1,
    STEP_2_2,
    STEP_2_3,
    STEP_2_4,
    STEP_2_5,
    STEP_2_6,
    STEP_3_1,
    STEP_3_2,
    STEP_3_3,
    STEP_3_4,
    STEP_3_5,
    STEP_4_1,
    STEP_4_2,
    STEP_4_3,
    STEP_4_4,
    STEP_5_1,
    STEP_5_2,
    STEP_5_3,
    STEP_6_1,
    STEP_6_2,

    STEP_6_3_BUILT_IN_BLE,
    STEP_6_3_UD_BT01,

    STEP_6_4_BUILT_IN_BLE,
    STEP_6_4_1_BUILT_IN_BLE,
    STEP_6_4_1_UD_BT01,
    STEP_6_4_2_BUILT_IN_BLE,
    STEP_6_4_2_UD_BT01,
    STEP_6_4_3_BUILT_IN_BLE,
    STEP_6_4_3_UD_BT01,
    /**
     * Declared after the 6_4_1 to 6_4_3 entries, so its ordinal does not follow its name's
     * numbering.
     */
    STEP_6_4_UD_BT01,

    STEP_7_1_CABLE,
    STEP_7_1_WIFI_AD_HOC,
    STEP_7_1_WIFI_WPS,
    STEP_7_1_WIFI_SSID,
    STEP_7_1_BUILT_IN_BLE,
    STEP_7_1_UD_BT01;

    companion object

}
