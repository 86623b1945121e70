package app.midi.parameter;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import app.settings7.ControlChange2;

import app.state.KeyboardPart;
import app.state.SelectionTarget;
import app.state.TextAlignment;

/**
 * Every member returns a raw List, so the compiler does not check element types and callers must
 * know what each list holds. Implementations have to supply every member, because no default
 * bodies are declared.
 */
public interface ListSource {
    List A(long value);

    List A0();

    List A1();

    List A2();

    List A3();

    List A4(boolean flag);

    List B(long value);

    List B0(long value);

    /**
     * Arguments are positional longs of the same type, so swapping them still compiles; keep the
     * call order.
     */
    List B1(long first, long second, long third);

    List B2();

    List B3();

    List B4(boolean flag);

    List C(long value);

    List C0(long first, long second);

    List C1();

    List C2();

    List C3(long value);

    List C4(long value);

    List D(long value);

    List D0();

    List D1();

    List D2(long value);

    List D3();

    /**
     * Three arguments of different types; each overload of this shape is distinct only by name,
     * not by parameter order.
     */
    List D4(boolean flag, KeyboardPart keyboardPart, ControlChange2 controlChange);

    List E(boolean flag);

    List E0(long value);

    List E1();

    List E2();

    List E3(long value);

    List E4(long value);

    List F();

    List F0(ControlChange2 controlChange, TextAlignment textAlignment);

    List F1(long value);

    List F2(long value);

    List F3();

    List F4(boolean flag);

    List G(long value);

    List G0(boolean flag);

    List G1(boolean flag, ControlChange2 controlChange, TextAlignment textAlignment);

    List G2(KeyboardPart keyboardPart);

    List G3();

    List G4();

    List H(boolean flag);

    List H0();

    /**
     * The Map parameter is raw, so its key and value types are not checked here.
     */
    List H1(long value, Map map);

    List H2(long value);

    List H3();

    List H4(long value);

    List I();

    List I0();

    List I1(boolean flag);

    List I2(long value);

    List I3();

    List I4();

    List J();

    List J0();

    List J1(long value);

    List J2(long value);

    List J3();

    List J4();

    List K(KeyboardPart keyboardPart);

    List K0(long value);

    List K1();

    List K2();

    /**
     * Text is passed with an explicit Charset, so the result depends on the charset given and not
     * on the platform default.
     */
    List K3(String text, Charset charset);

    List K4();

    List L(boolean flag);

    List L0(long value);

    List L1(long value);

    List L2(boolean flag);

    List L3();

    List L4(long value);

    List M(boolean flag);

    List M0(boolean flag);

    List M1();

    List M2(boolean flag);

    List M3(boolean flag);

    List M4(long value);

    List N(boolean flag);

    List N0();

    List N1();

    List N2();

    List N3(boolean flag, KeyboardPart keyboardPart);

    List N4();

    List O(KeyboardPart keyboardPart);

    List O0(KeyboardPart keyboardPart);

    List O1(long value);

    List O2(long value);

    List O3(ControlChange2 controlChange);

    List O4(long value, ControlChange2 controlChange, TextAlignment textAlignment);

    List P(String text, Charset charset);

    List P0();

    List P1(boolean flag);

    List P2();

    List P3(boolean flag);

    List P4();

    List Q(long value);

    List Q0(long value);

    List Q1(KeyboardPart keyboardPart);

    List Q2();

    List Q3(boolean flag);

    List Q4();

    List R();

    List R0();

    List R1(long first, long second);

    List R2(long value);

    List R3(long value);

    List R4(long value);

    List S();

    List S0(boolean flag);

    List S1(boolean flag);

    List S2();

    List S3();

    List S4();

    List T(long value);

    List T0(boolean flag);

    List T1(long value, SelectionTarget selectionTarget);

    List T2(boolean flag, long value);

    List T3(boolean flag);

    List T4(long value);

    List U(long value);

    List U0(long value);

    List U1();

    List U2();

    List U3();

    List U4();

    List V(long value);

    List V0(ControlChange2 controlChange);

    List V1(long value);

    List V2(boolean flag);

    List V3(String text);

    List W(long value);

    List W0(long value);

    List W1(long value);

    List W2();

    List W3(long first, long second, long third);

    List X(boolean flag);

    List X0(long value);

    List X1(long value);

    List X2(boolean flag);

    List X3();

    List Y(long value);

    List Y0(long value);

    List Y1();

    List Y2();

    List Y3(long value);

    List Z(boolean flag);

    List Z0(long value);

    List Z1(boolean flag);

    List Z2(boolean flag);

    List Z3();

    List a();

    List a0(long value);

    List a1(long value, KeyboardPart keyboardPart);

    List a2(long value);

    List a3();

    List a4(long value);

    List b(long value);

    /**
     * Takes text and a Charset like the other text members, and also a KeyboardPart.
     */
    List b0(String text, KeyboardPart keyboardPart, Charset charset);

    List b1();

    List b2();

    List b3();

    List b4();

    List c();

    List c0(long value);

    List c1(boolean flag);

    List c2(long value);

    List c3(long value);

    List c4(long value);

    List d();

    List d0(long value);

    List d1();

    List d2(long value);

    List d3(long value);

    List d4(boolean flag, long value);

    List e(KeyboardPart keyboardPart);

    List e0();

    List e1();

    List e2();

    List e3(ControlChange2 controlChange, TextAlignment textAlignment);

    List e4(boolean flag);

    List f(long value);

    List f0();

    List f1();

    List f2(long value);

    List f3();

    List f4(long value);

    List g(boolean flag);

    List g0(long value);

    List g1();

    List g2();

    List g3();

    List g4(KeyboardPart keyboardPart);

    List h();

    List h0();

    List h1();

    List h2();

    List h3();

    List h4(long value);

    List i();

    List i0(long value);

    List i1();

    List i2();

    List i3(long value);

    List i4(long value);

    List j();

    List j0(long first, long second);

    List j1();

    List j2(long value, TextAlignment textAlignment);

    List j3(TextAlignment textAlignment);

    List j4(boolean flag);

    List k();

    List k0(long value);

    List k1(long value);

    List k2();

    List k3(KeyboardPart keyboardPart);

    /**
     * One flag is followed by four longs of the same type, and only their position tells them
     * apart.
     */
    List k4(boolean flag, long first, long second, long third, long fourth);

    List l(long value);

    List l0(long value);

    List l1();

    List l2();

    List l3(long value);

    List l4(long value);

    List m(long value);

    List m0(long value);

    List m1(long value);

    List m2(long value);

    List m3(long value);

    List m4();

    List n(KeyboardPart keyboardPart);

    List n0();

    List n1(long first, long second, long third);

    List n2(boolean flag);

    List n3(ControlChange2 controlChange, TextAlignment textAlignment);

    List n4();

    List o(long value);

    List o0(KeyboardPart keyboardPart);

    List o1();

    List o2(long value, ControlChange2 controlChange, TextAlignment textAlignment);

    List o3();

    List o4(long value);

    List p();

    List p0(long value);

    List p1(long value);

    List p2(String text);

    List p3(long value);

    List p4(long value);

    List q(boolean flag);

    List q0();

    List q1();

    List q2(boolean flag);

    List q3(long value);

    /**
     * Like H1, takes a long and a raw Map whose contents are not type-checked.
     */
    List q4(long value, Map map);

    List r(long value, KeyboardPart keyboardPart);

    List r0(long value);

    List r1(long value, KeyboardPart keyboardPart);

    List r2();

    List r3();

    List r4(long first, long second);

    List s();

    List s0(long value, KeyboardPart keyboardPart);

    /**
     * The only member here that takes a ParameterAddress.
     */
    List s1(ParameterAddress address, boolean flag);

    List s2(long value);

    List s3();

    List s4();

    List t();

    List t0();

    List t1();

    List t2(long value);

    List t3(KeyboardPart keyboardPart);

    List t4();

    List u();

    List u0();

    List u1();

    List u2();

    List u3();

    List u4();

    List v(long value, KeyboardPart keyboardPart);

    List v0(long value, ControlChange2 controlChange);

    List v1();

    List v2();

    List v3(long value);

    List v4(long value);

    List w();

    List w0(long value);

    List w1(boolean flag);

    List w2();

    List w3(long first, long second);

    List w4(String text, Charset charset);

    List x();

    List x0();

    List x1(boolean flag);

    List x2(long value);

    List x3(long value);

    List x4();

    List y();

    List y0();

    List y1(KeyboardPart keyboardPart, ControlChange2 controlChange);

    List y2();

    List y3(long value);

    List y4();

    List z(long value);

    List z0(boolean flag);

    List z1(boolean flag);

    List z2();

    List z3(long value);

    List z4(long value, ControlChange2 controlChange);
}
