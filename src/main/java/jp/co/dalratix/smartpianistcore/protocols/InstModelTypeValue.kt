/*
 * Maps each instrument model to a fixed integer code. The codes run without gaps from 0x00 for
 * CSP_H to 0x49 for Others, so each code also equals its constant's ordinal.
 */
package jp.co.dalratix.smartpianistcore.protocols

/**
 * Each code is the value stored for its model; for example, p_125a is 0x3b, decimal 59, and that
 * is also its ordinal because the 59 constants before it take codes 0 to 58.
 */
enum class InstModelTypeValue(val code: Int) {
    CSP_H(0x00),
    CSP_M(0x01),
    CLP_685(0x02),
    CLP_675(0x03),
    CLP_645(0x04),
    CLP_635(0x05),
    CLP_665GP(0x06),
    SCLP_6450(0x07),
    SCLP_6350(0x08),
    CLP_695GP(0x09),
    N3X(0x0A),
    N1X(0x0b),
    NU1X(0x0c),
    YDP_184(0x0d),
    YDP_S34(0x0e),
    YDP_164(0x0f),
    YDP_S54(0x10),
    P_125(0x11),
    P_121(0x12),
    P_515(0x13),
    _18Silent_SC2_GP(0x14),
    _18Silent_SC2_UP(0x15),
    _18Silent_SC2_BGP(0x16),
    _18Silent_SC2_BUP(0x17),
    _18Silent_SH2_GP(0x18),
    _18Silent_SH2_UP(0x19),
    _18Silent_SH2_BGP(0x1a),
    _18Silent_SH2_BUP(0x1b),
    _18Silent_TA2_GP(0x1c),
    _18Silent_TA2_UP(0x1d),
    _18Silent_TA2_BGP(0x1e),
    _18Silent_TA2_BUP(0x1f),
    P_128B(0x20),
    YDP_144(0x21),
    CVP_805(0x22),
    CVP_809(0x23),
    CVP_809GP(0x24),
    clp_725(0x25),
    clp_735(0x26),
    clp_745(0x27),
    clp_765GP(0x28),
    clp_775(0x29),
    clp_785(0x2a),
    clp_795GP(0x2b),
    sclp_7350(0x2c),
    sclp_7450(0x2d),
    csp_p(0x2e),
    csp_295(0x2f),
    csp_275(0x30),
    csp_255(0x31),
    ydp_165(0x32),
    ydp_145(0x33),
    ydp_s55(0x34),
    ydp_s35(0x35),
    ydp_105(0x36),
    p_225(0x37),
    p_223(0x38),
    p_145(0x39),
    p_143(0x3a),
    p_125a(0x3b),
    s21Silent_SC_GP(0x3c),
    s21Silent_SC_UP(0x3d),
    s21Silent_SC_BGP(0x3e),
    s21Silent_SC_BUP(0x3f),
    s21Silent_SH_GP(0x40),
    s21Silent_SH_UP(0x41),
    s21Silent_SH_BGP(0x42),
    s21Silent_SH_BUP(0x43),
    s21Silent_TA_GP(0x44),
    s21Silent_TA_UP(0x45),
    s21Silent_TA_BGP(0x46),
    s21Silent_TA_BUP(0x47),
    s21Silent_TC_UP(0x48),
    /**
     * Others is the last constant and is the model ConnectionChangeEvent holds by default.
     */
    Others(0x49);

    /** The code under the name some callers read it. */
    val rawValue: Int get() = code

    /**
     * The companion is empty, so no lookup from a code back to a constant is declared here.
     */
    companion object {
    }
}
