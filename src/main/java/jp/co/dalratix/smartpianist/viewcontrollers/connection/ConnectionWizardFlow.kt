/*
 * Lists the wizard's pages in order, with rawValue equal to each entry's position, and maps each
 * page to an illustration and a page kind. ConnectionWizardFragment branches on ordinals and steps
 * forward by rawValue + 1. Entries must therefore keep both their order and their numbering.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.graphics.drawable.Drawable

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

enum class ConnectionWizardFlow(val rawValue: Int) {
    step1_1(0),
    step1_2(1),
    step1_3(2),
    step1_4(3),
    step1_5(4),
    step1_6(5),
    step1_8(6),
    step1_9(7),
    step1_10(8),
    step1_14(9),
    step1_15(10),
    step1_18(11),
    step1_18_1(12),
    step1_18_2(13),
    step2_1(14),
    step2_2(15),
    step2_3(16),
    step2_4(17),
    step2_5(18),
    step2_6(19),
    step3_1(20),
    step3_2(21),
    step3_3(22),
    step3_4(23),
    step3_5(24),
    step4_1(25),
    step4_2(26),
    step4_3(27),
    step4_4(28),
    step5_1(29),
    step5_2(30),
    step5_3(31),
    step8_1(32),
    step8_2(33),
    step8_3(34),
    step9_1(35),
    step9_2_1(36),
    step9_2_2(37),
    /**
     * Last entry; stepping by rawValue + 1 from here gives 39, which the wizard treats as having
     * no next page.
     */
    stepConnect(38);

    // Illustration shown for this step, or null when the step has none
    fun getIcon(): Drawable? {
        return when (this) {
            step1_4 -> {
                CommonUtility.getLocalizedDrawable(2131165980)
            }

            step1_5 -> {
                CommonUtility.getLocalizedDrawable(2131165975)
            }

            step1_6 -> {
                CommonUtility.getLocalizedDrawable(2131165976)
            }

            step2_2, step3_2, step4_2 -> {
                CommonUtility.getLocalizedDrawable(2131165978)
            }

            step2_3, step4_3 -> {
                CommonUtility.getLocalizedDrawable(2131165979)
            }

            step1_10, step1_14 -> {
                CommonUtility.getLocalizedDrawable(2131165977)
            }

            step1_15 -> {
                CommonUtility.getLocalizedDrawable(2131165981)
            }

            step1_18 -> {
                CommonUtility.getLocalizedDrawable(2131165982)
            }

            else -> null
        }
    }

    /**
     * Four pages map to special kinds (step9_2_2, step9_2_1, step2_5 and stepConnect); every other
     * page is normal, and handlePushedButton picks the next page's class from this kind.
     */
    fun getFlowViewType(): FlowViewType {
        return when (this) {
            step9_2_2 -> FlowViewType.permissionLocation
            step9_2_1 -> FlowViewType.checkLocation
            step2_5 -> FlowViewType.selectNetwork
            stepConnect -> FlowViewType.connectInst
            else -> FlowViewType.normal
        }
    }

    companion object
}
