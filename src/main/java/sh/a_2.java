/*
 * Declares constant ASN.1 object identifiers under one root arc. Each child is made with branch,
 * so every identifier carries the full dotted prefix of its parent. Interface fields are
 * implicitly public static final and are initialised in declaration order, so each parent must be
 * declared above the fields that branch from it.
 */
package sh;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * ASN.1 object identifiers for NIST algorithms.
 */
public interface a_2 {
    /**
     * nistAlgorithms OBJECT IDENTIFIER ::= { joint-iso-itu-t(2)
     *                                        country(16) us(840) organization(1) gov(101) csor(3) nistAlgorithm(4) }
     */
    ASN1ObjectIdentifier a = new ASN1ObjectIdentifier("2.16.840.1.101.3.4");

    /**
     * Hash algorithms: { nistAlgorithms 2 }
     */
    ASN1ObjectIdentifier b = a.branch("2");

    /**
     * Each field from c to v appends one arc to b in sequence. c is 2.16.840.1.101.3.4.2.1 and v
     * is 2.16.840.1.101.3.4.2.20.
     */
    ASN1ObjectIdentifier c = b.branch("1");

    ASN1ObjectIdentifier d = b.branch("2");

    ASN1ObjectIdentifier e = b.branch("3");

    ASN1ObjectIdentifier f = b.branch("4");

    ASN1ObjectIdentifier g = b.branch("5");

    ASN1ObjectIdentifier h = b.branch("6");

    ASN1ObjectIdentifier i = b.branch("7");

    ASN1ObjectIdentifier j = b.branch("8");

    ASN1ObjectIdentifier k = b.branch("9");

    ASN1ObjectIdentifier l = b.branch("10");

    ASN1ObjectIdentifier m = b.branch("11");

    ASN1ObjectIdentifier n = b.branch("12");

    ASN1ObjectIdentifier o = b.branch("13");

    ASN1ObjectIdentifier p = b.branch("14");

    ASN1ObjectIdentifier q = b.branch("15");

    ASN1ObjectIdentifier r = b.branch("16");

    ASN1ObjectIdentifier s = b.branch("17");

    ASN1ObjectIdentifier t = b.branch("18");

    ASN1ObjectIdentifier u = b.branch("19");

    ASN1ObjectIdentifier v = b.branch("20");

    /**
     * AES: { nistAlgorithms 1 }
     */
    ASN1ObjectIdentifier w = a.branch("1");

    /**
     * The fields from x onward hang off w. x is 2.16.840.1.101.3.4.1.1.
     */
    ASN1ObjectIdentifier x = w.branch("1");

    ASN1ObjectIdentifier y = w.branch("2");

    ASN1ObjectIdentifier z = w.branch("3");

    ASN1ObjectIdentifier A = w.branch("4");

    ASN1ObjectIdentifier B = w.branch("5");

    ASN1ObjectIdentifier C = w.branch("6");

    ASN1ObjectIdentifier D = w.branch("7");

    ASN1ObjectIdentifier E = w.branch("8");

    ASN1ObjectIdentifier F = w.branch("9");

    /**
     * Numbering jumps here from 9 to 21, and later from 29 to 41, so the arcs under w are not
     * contiguous. A new constant needs its exact arc string rather than the next number in the
     * list.
     */
    ASN1ObjectIdentifier G = w.branch("21");

    ASN1ObjectIdentifier H = w.branch("22");

    ASN1ObjectIdentifier I = w.branch("23");

    ASN1ObjectIdentifier J = w.branch("24");

    ASN1ObjectIdentifier K = w.branch("25");

    ASN1ObjectIdentifier L = w.branch("26");

    ASN1ObjectIdentifier M = w.branch("27");

    ASN1ObjectIdentifier N = w.branch("28");

    ASN1ObjectIdentifier O = w.branch("29");

    ASN1ObjectIdentifier P = w.branch("41");

    ASN1ObjectIdentifier Q = w.branch("42");

    ASN1ObjectIdentifier R = w.branch("43");

    ASN1ObjectIdentifier S = w.branch("44");

    ASN1ObjectIdentifier T = w.branch("45");

    ASN1ObjectIdentifier U = w.branch("46");

    ASN1ObjectIdentifier V = w.branch("47");

    ASN1ObjectIdentifier W = w.branch("48");

    ASN1ObjectIdentifier X = w.branch("49");

    /**
     * Signature algorithms: { nistAlgorithms 3 }
     */
    ASN1ObjectIdentifier Y = a.branch("3");

    // same arc as Y
    ASN1ObjectIdentifier Z = Y;

    /**
     * a0 through p0 branch from Z, which is the same object as Y. a0 is 2.16.840.1.101.3.4.3.1 and
     * p0 ends in arc 16.
     */
    ASN1ObjectIdentifier a0 = Z.branch("1");

    ASN1ObjectIdentifier b0 = Z.branch("2");

    ASN1ObjectIdentifier c0 = Z.branch("3");

    ASN1ObjectIdentifier d0 = Z.branch("4");

    ASN1ObjectIdentifier e0 = Z.branch("5");

    ASN1ObjectIdentifier f0 = Z.branch("6");

    ASN1ObjectIdentifier g0 = Z.branch("7");

    ASN1ObjectIdentifier h0 = Z.branch("8");

    ASN1ObjectIdentifier i0 = Z.branch("9");

    ASN1ObjectIdentifier j0 = Z.branch("10");

    ASN1ObjectIdentifier k0 = Z.branch("11");

    ASN1ObjectIdentifier l0 = Z.branch("12");

    ASN1ObjectIdentifier m0 = Z.branch("13");

    ASN1ObjectIdentifier n0 = Z.branch("14");

    ASN1ObjectIdentifier o0 = Z.branch("15");

    /**
     * Last signature arc, 2.16.840.1.101.3.4.3.16.
     */
    ASN1ObjectIdentifier p0 = Z.branch("16");

}
