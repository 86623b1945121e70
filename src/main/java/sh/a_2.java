package sh;

import kh.u_2;

/**
 * ASN.1 object identifiers for NIST algorithms.
 */
public interface a_2 {
    /**
     * nistAlgorithms OBJECT IDENTIFIER ::= { joint-iso-itu-t(2)
     *                                        country(16) us(840) organization(1) gov(101) csor(3) nistAlgorithm(4) }
     */
    u_2 a = new u_2("2.16.840.1.101.3.4");

    /**
     * Hash algorithms: { nistAlgorithms 2 }
     */
    u_2 b = a.C("2");

    /**
     * Each entry is computed once, when the interface is initialised.
     */
    u_2 c = app.activityresult.C("1");

    u_2 d = app.activityresult.C("2");

    u_2 e = app.activityresult.C("3");

    u_2 f = app.activityresult.C("4");

    u_2 g = app.activityresult.C("5");

    u_2 h = app.activityresult.C("6");

    u_2 i = app.activityresult.C("7");

    u_2 j = app.activityresult.C("8");

    u_2 k = app.activityresult.C("9");

    u_2 l = app.activityresult.C("10");

    u_2 m = app.activityresult.C("11");

    u_2 n = app.activityresult.C("12");

    u_2 o = app.activityresult.C("13");

    u_2 p = app.activityresult.C("14");

    u_2 q = app.activityresult.C("15");

    u_2 r = app.activityresult.C("16");

    u_2 s = app.activityresult.C("17");

    u_2 t = app.activityresult.C("18");

    u_2 u = app.activityresult.C("19");

    u_2 v = app.activityresult.C("20");

    /**
     * AES: { nistAlgorithms 1 }
     */
    u_2 w = a.C("1");

    /**
     * Arcs under w come in three runs: 1-9, 21-29 and 41-49.
     */
    u_2 x = w.C("1");

    u_2 y = w.C("2");

    u_2 z = w.C("3");

    u_2 A = w.C("4");

    u_2 B = w.C("5");

    u_2 C = w.C("6");

    u_2 D = w.C("7");

    u_2 E = w.C("8");

    u_2 F = w.C("9");

    u_2 G = w.C("21");

    u_2 H = w.C("22");

    u_2 I = w.C("23");

    u_2 J = w.C("24");

    u_2 K = w.C("25");

    u_2 L = w.C("26");

    u_2 M = w.C("27");

    u_2 N = w.C("28");

    u_2 O = w.C("29");

    u_2 P = w.C("41");

    u_2 Q = w.C("42");

    u_2 R = w.C("43");

    u_2 S = w.C("44");

    u_2 T = w.C("45");

    u_2 U = w.C("46");

    u_2 V = w.C("47");

    u_2 W = w.C("48");

    u_2 X = w.C("49");

    /**
     * Signature algorithms: { nistAlgorithms 3 }
     */
    u_2 Y = a.C("3");

    // same arc as Y
    u_2 Z = Y;

    /**
     * Z is the same object as Y, so these derive from Y.
     */
    u_2 a0 = Z.C("1");

    u_2 b0 = Z.C("2");

    u_2 c0 = Z.C("3");

    u_2 d0 = Z.C("4");

    u_2 e0 = Z.C("5");

    u_2 f0 = Z.C("6");

    u_2 g0 = Z.C("7");

    u_2 h0 = Z.C("8");

    u_2 i0 = Z.C("9");

    u_2 j0 = Z.C("10");

    u_2 k0 = Z.C("11");

    u_2 l0 = Z.C("12");

    u_2 m0 = Z.C("13");

    u_2 n0 = Z.C("14");

    u_2 o0 = Z.C("15");

    u_2 p0 = Z.C("16");

}
