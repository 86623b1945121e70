/*
 * Wires a table of presenter factories to one shared list of state sources, all drawn from a Core
 * supplied through a lambda, and publishes three process-wide defaults when a container is
 * constructed. Construction first evaluates the formatter and then runs the init block. The init
 * block calls the Core supplier and stores the scheduler, error transformer and message builder in
 * the companion. After that, nothing reads the Core until one of the two lazy lists is first read.
 * Invoking a factory reads the current store and builds a new composite holder. The first holder
 * read builds the use-case list, and every later holder wraps that same list instead of rebuilding
 * it.
 */
package app.autofire

import android.content.Context
import app.dialog.TextFormatter
import com.dalratix.sp_front.osutility.OsFileStorage
import app.store.AppStore
import app.localize.LocalizedStrings
import app.bravalor.MessageBuilder
import app.di.Core
import app.error.ResultTransformer
import io.reactivex.Scheduler

import app.settings2.a0_2

import app.utility.a4_2
import app.utility.b2_2
import app.utility.b4_2
import app.utility.c2_2
import app.utility.c3_2
import app.utility.d0_2
import app.utility.d4_2
import app.utility.e2_2
import app.utility.e3_2
import app.utility.f4_2
import app.utility.h2_2
import app.utility.h3_2
import app.utility.i2_2
import app.utility.i4_2
import app.utility.j3_2
import app.utility.k4_2
import app.utility.m2_2
import app.utility.o3_2
import app.utility.p2_2
import app.utility.r2_2
import app.utility.r3_2
import app.utility.t2_2
import app.utility.t3_2
import app.utility.u2_2
import app.utility.u3_2
import app.utility.w3_2
import app.utility.w_2
import app.utility.y2_2
import app.utility.y3_2
import app.utility.z1_2
import app.utility.z2_2

import app.settings4.s_2
import app.settings4.v_2
import app.settings4.y_2

import app.connection2.a1_2
import app.connection2.b1_2
import app.connection2.c0_2
import app.connection2.c1_2
import app.connection2.d1_2
import app.connection2.e0_2
import app.connection2.e1_2
import app.connection2.f0_2
import app.connection2.f1_2
import app.connection2.g0_2
import app.connection2.g1_2
import app.connection2.h0_2
import app.connection2.h1_2
import app.connection2.i0_2
import app.connection2.i1_2
import app.connection2.j0_2
import app.connection2.j1_2
import app.connection2.k0_2
import app.connection2.k1_2
import app.connection2.l0_2
import app.connection2.l1_2
import app.connection2.m0_2
import app.connection2.m1_2
import app.connection2.n0_2
import app.connection2.n1_2
import app.connection2.o0_2
import app.connection2.o1_2
import app.connection2.o_2
import app.connection2.p0_2
import app.connection2.p1_2
import app.connection2.q0_2
import app.connection2.q1_2
import app.connection2.r0_2
import app.connection2.r1_2
import app.connection2.r_2
import app.connection2.s0_2
import app.connection2.s1_2
import app.connection2.t0_2
import app.connection2.t1_2
import app.connection2.u0_2
import app.connection2.u1_2
import app.connection2.u_2
import app.connection2.v0_2
import app.connection2.v1_2
import app.connection2.w0_2
import app.connection2.w1_2
import app.connection2.x0_2
import app.connection2.x1_2
import app.connection2.y0_2
import app.connection2.y1_2
import app.connection2.z0_2

import piano.settings.b0_2
import piano.settings.q_2
import piano.settings.x_2
import piano.settings.z_2

import app.presenter.a2_2
import app.presenter.a3_2
import app.presenter.a5_2
import app.presenter.a6_2
import app.presenter.b3_2
import app.presenter.b5_2
import app.presenter.c4_2
import app.presenter.c6_2
import app.presenter.d2_2
import app.presenter.d3_2
import app.presenter.d5_2
import app.presenter.e4_2
import app.presenter.e5
import app.presenter.f2_2
import app.presenter.g3_2
import app.presenter.g4_2
import app.presenter.g5_2
import app.presenter.h5_2
import app.presenter.i3_2
import app.presenter.j2_2
import app.presenter.j4_2
import app.presenter.k3_2
import app.presenter.k5_2
import app.presenter.l2_2
import app.presenter.l4_2
import app.presenter.m3_2
import app.presenter.m4_2
import app.presenter.n2_2
import app.presenter.n3
import app.presenter.n5_2
import app.presenter.o4_2
import app.presenter.p4_2
import app.presenter.p5_2
import app.presenter.q2_2
import app.presenter.q3_2
import app.presenter.r4_2
import app.presenter.r5_2
import app.presenter.s2_2
import app.presenter.s3_2
import app.presenter.t4_2
import app.presenter.u5_2
import app.presenter.v2_2
import app.presenter.v3_2
import app.presenter.v4_2
import app.presenter.v5_2
import app.presenter.x2_2
import app.presenter.x4_2
import app.presenter.y4_2
import app.presenter.y5_2
import app.presenter.z3_2

/**
 * The Core supplier is kept as a property and invoked on every store read and during both lazy
 * builds. Because init calls it straight away, it must return a usable Core from construction
 * onward. ucScheduler is not kept as a property; its only destination is the companion. context is
 * not a property either, but the formatter initializer reads it. The lazy factory list also
 * captures it and hands it to kc.b_2 whenever that entry's lambda runs, so the Context stays
 * reachable from this container for as long as the container lives.
 */
class FeatureContainer(
    private val core: () -> Core,
    ucScheduler: Scheduler,
    context: Context,
) {
    // Shared defaults, overwritten by every container on creation.
    companion object {
        /**
         * This is lateinit, so reading it before any FeatureContainer has finished its init block
         * throws UninitializedPropertyAccessException. It lives in the companion, so every
         * instance shares one value. When two containers are alive, the one constructed last
         * supplies the value for both.
         */
        lateinit var defaultEnahanceUCErrorOutput: ResultTransformer
        /**
         * Set from the ucScheduler constructor argument rather than from the Core. It is therefore
         * the only companion default whose value does not depend on the Core supplier. The same
         * lateinit rule applies: reading it before the first construction throws.
         */
        lateinit var defaultUCScheduler: Scheduler
        /**
         * Copied from core().rootObservableBravaLor at construction time. If the Core later
         * exposes a different queue, this field keeps the old one until another container is
         * constructed.
         */
        lateinit var defaultRootObservableBravaLor: MessageBuilder
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, and this one is declared
     * before the init block. So the formatter already exists even if the init block later throws
     * while reading the Core. It is built once per container and never reassigned.
     */
    val formatter: TextFormatter = LocalizedStrings(context)

    /**
     * The three assignments run in the order written. If the first core() call throws,
     * defaultUCScheduler already holds the new scheduler. The other two defaults keep whatever an
     * earlier container set, or stay uninitialized if no container finished before. In that case
     * the object is never returned, yet the companion has still changed.
     */
    init {
        // This is a plain copy of a constructor parameter with no Core call. It is the only
        // assignment in this block that cannot depend on the Core being ready.
        defaultUCScheduler = ucScheduler
        // errorOutput and rootObservableBravaLor come from two separate core() calls rather
        // than one shared Core reference.
        defaultEnahanceUCErrorOutput = core().errorOutput
        // If this second core() call throws, construction fails. By then, defaultUCScheduler and
        // defaultEnahanceUCErrorOutput already hold this container's values, while the message
        // builder keeps its previous value or stays uninitialized.
        defaultRootObservableBravaLor = core().rootObservableBravaLor
    }

    /**
     * This getter has no backing field: each read calls core() and then reads its store, so the
     * value is never cached here. Every presenter factory lambda reads it at the moment the lambda
     * is invoked. A presenter therefore receives whatever store the Core exposes at that time. Two
     * presenters built at different times can hold different store objects if the Core's store
     * changes in between.
     */
    private val store: AppStore get() = core().store

    /******************************************************************************************************************************
     * presenter factories keyed by presenter name
     ******************************************************************************************************************************/
    val factories by lazy {
        // Each entry pairs a key with a lambda. The key expression is evaluated when this list is
        // built; most keys come from a call chain on the presenter's own class, and two are string
        // literals. The lambda body does not run at build time, so building the list constructs no
        // presenter and calls no Core accessor. Each lambda reads store and holder only when
        // invoked. Every presenter therefore gets a new ActionController over the shared useCases
        // list, and the first invocation also triggers the use-case build. The list keeps its
        // written order and, under Kotlin's default synchronized lazy, is built at most once.
        listOf(
                presenterEntry(u_2.b.a()) { u_2(store, holder) },
                presenterEntry(lc.g_2.b.a()) { lc.g_2(store, holder) },
                presenterEntry(lc.e_2.b.a()) { lc.e_2(store, holder) },
                presenterEntry(lc.b_2.b.a()) { lc.b_2(store, holder) },
                presenterEntry(lc.l_2.b.a()) { lc.l_2(store, holder) },
                presenterEntry(lc.i_2.b.a()) { lc.i_2(store, holder) },
                presenterEntry(r_2.b.a()) { r_2(store, holder) },
                presenterEntry(o_2.b.a()) { o_2(store, holder) },
                presenterEntry(h0_2.b.a()) { h0_2(store, holder) },
                presenterEntry(i0_2.b.a()) { i0_2(store, holder) },
                presenterEntry(j0_2.b.a()) { j0_2(store, holder) },
                presenterEntry(k0_2.b.a()) { k0_2(store, holder) },
                presenterEntry(l0_2.b.a()) { l0_2(store, holder) },
                presenterEntry(m0_2.b.a()) { m0_2(store, holder) },
                presenterEntry(n0_2.b.a()) { n0_2(store, holder) },
                presenterEntry(o0_2.b.a()) { o0_2(store, holder) },
                presenterEntry(p0_2.b.a()) { p0_2(store, holder) },
                presenterEntry(e0_2.b.a()) { e0_2(store, holder) },
                presenterEntry(f0_2.b.a()) { f0_2(store, holder) },
                presenterEntry(g0_2.b.a()) { g0_2(store, holder) },
                presenterEntry(q0_2.b.a()) { q0_2(store, holder) },
                presenterEntry(r0_2.b.a()) { r0_2(store, holder) },
                presenterEntry(s0_2.b.a()) { s0_2(store, holder) },
                presenterEntry(t0_2.b.a()) { t0_2(store, holder) },
                presenterEntry(c0_2.b.a()) { c0_2(store, holder) },
                presenterEntry(u0_2.b.a()) { u0_2(store, holder) },
                presenterEntry(v0_2.b.a()) { v0_2(store, holder) },
                presenterEntry(w0_2.b.a()) { w0_2(store, holder) },
                presenterEntry(x0_2.b.a()) { x0_2(store, holder) },
                presenterEntry(y0_2.b.a()) { y0_2(store, holder) },
                presenterEntry(z0_2.b.a()) { z0_2(store, holder) },
                presenterEntry(a1_2.b.a()) { a1_2(store, holder) },
                presenterEntry(b1_2.b.a()) { b1_2(store, holder) },
                presenterEntry(c1_2.b.a()) { c1_2(store, holder) },
                presenterEntry(d1_2.b.a()) { d1_2(store, holder) },
                presenterEntry(e1_2.b.a()) { e1_2(store, holder) },
                presenterEntry(f1_2.b.a()) { f1_2(store, holder) },
                presenterEntry(g1_2.b.a()) { g1_2(store, holder) },
                presenterEntry(h1_2.b.a()) { h1_2(store, holder) },
                presenterEntry(i1_2.b.a()) { i1_2(store, holder) },
                presenterEntry(j1_2.b.a()) { j1_2(store, holder) },
                presenterEntry(k1_2.b.a()) { k1_2(store, holder) },
                presenterEntry(r1_2.b.a()) { r1_2(store, holder) },
                presenterEntry(s1_2.b.a()) { s1_2(store, holder) },
                presenterEntry(l1_2.b.a()) { l1_2(store, holder) },
                presenterEntry(m1_2.b.a()) { m1_2(store, holder) },
                presenterEntry(n1_2.b.a()) { n1_2(store, holder) },
                presenterEntry(o1_2.b.a()) { o1_2(store, holder) },
                presenterEntry(p1_2.b.a()) { p1_2(store, holder) },
                presenterEntry(q1_2.b.a()) { q1_2(store, holder) },
                presenterEntry(u1_2.b.a()) { u1_2(store, holder) },
                presenterEntry(w1_2.b.a()) { w1_2(store, holder) },
                presenterEntry(y1_2.b.a()) { y1_2(store, holder) },
                presenterEntry(x1_2.b.a()) { x1_2(store, holder) },
                presenterEntry(t1_2.b.a()) { t1_2(store, holder) },
                presenterEntry(v1_2.b.a()) { v1_2(store, holder) },
                presenterEntry(tc.a_2.c.a()) { tc.a_2(store, holder) },
                presenterEntry(jc.b_2.b_4.a()) { jc.b_2(store, holder) },
                presenterEntry(jc.f_2.b_4.a()) { jc.f_2(store, holder) },
                presenterEntry(rc.d_2.c.a()) { rc.d_2(store, holder) },
                presenterEntry("ChangeInstrumentPresenter") { app.migration2.ChangeInstrumentPresenter(store, holder) },
                presenterEntry(rc.g_2.h.a()) { rc.g_2(store, holder) },
                presenterEntry(qc.b_2.b_4.a()) { qc.b_2(store, holder) },
                presenterEntry(fd.d_2.b.a()) { fd.d_2(store, holder) },
                presenterEntry(fd.c_2.b.a()) { fd.c_2(store, holder) },
                presenterEntry(fd.b_2.b.a()) { fd.b_2(store, holder) },
                presenterEntry(fd.f_2.b.a()) { fd.f_2(store, holder) },
                presenterEntry(fd.i_2.b.a()) { fd.i_2(store, holder) },
                presenterEntry(fd.m_2.b.a()) { fd.m_2(store, holder) },
                presenterEntry(s_2.b.a()) { s_2(store, holder) },
                presenterEntry("VoiceSettingMixerPresenter") { app.settings4.VoiceSettingMixerPresenter(store, holder) },
                presenterEntry(v_2.b.a()) { v_2(store, holder) },
                presenterEntry(y_2.b.a()) { y_2(store, holder) },
                presenterEntry(fd.h_2.b.a()) { fd.h_2(store, holder) },
                presenterEntry(fd.k_2.b.a()) { fd.k_2(store, holder) },
                presenterEntry(sc.m_2.b.a()) { sc.m_2(store, holder) },
                presenterEntry(sc.l_2.b.a()) { sc.l_2(store, holder) },
                presenterEntry(sc.p0_2.b.a()) { sc.p0_2(store, holder) },
                presenterEntry(sc.v_2.b.a()) { sc.v_2(store, holder) },
                presenterEntry(sc.j0_2.b.a()) { sc.j0_2(store, holder) },
                presenterEntry(sc.r0_2.b.a()) { sc.r0_2(store, holder) },
                presenterEntry(sc.a1_2.b.a()) { sc.a1_2(store, holder) },
                presenterEntry(sc.o_2.b.a()) { sc.o_2(store, holder) },
                presenterEntry(sc.y0_2.b.a()) { sc.y0_2(store, holder) },
                presenterEntry(x_2.b.a()) { x_2(store, holder) },
                presenterEntry(b0_2.b.a()) { b0_2(store, holder) },
                presenterEntry(z_2.b.a()) { z_2(store, holder) },
                presenterEntry(q_2.b.a()) { q_2(store, holder) },
                presenterEntry(sc.v0_2.b.a()) { sc.v0_2(store, holder) },
                presenterEntry(sc.n0_2.b.a()) { sc.n0_2(store, holder) },
                presenterEntry(sc.s_2.b.a()) { sc.s_2(store, holder) },
                presenterEntry(sc.l0_2.b.a()) { sc.l0_2(store, holder) },
                presenterEntry(sc.e0_2.b.a()) { sc.e0_2(store, holder) },
                presenterEntry(sc.h0_2.b.a()) { sc.h0_2(store, holder) },
                presenterEntry(sc.i0_2.b.a()) { sc.i0_2(store, holder) },
                presenterEntry(sc.t0_2.b.a()) { sc.t0_2(store, holder) },
                presenterEntry(bd.f_2.b.a()) { bd.f_2(store, holder) },
                presenterEntry(bd.e_2.b.a()) { bd.e_2(store, holder) },
                presenterEntry(bd.i_2.b.a()) { bd.i_2(store, holder) },
                presenterEntry(bd.l_2.b.a()) { bd.l_2(store, holder) },
                presenterEntry(bd.n_2.b.a()) { bd.n_2(store, holder) },
                presenterEntry(bd.k_2.b.a()) { bd.k_2(store, holder) },
                presenterEntry(bd.s_2.b.a()) { bd.s_2(store, holder) },
                presenterEntry(bd.q_2.b.a()) { bd.q_2(store, holder) },
                presenterEntry(bd.c_2.b.a()) { bd.c_2(store, holder) },
                presenterEntry(a0_2.b.a()) { a0_2(store, holder) },
                presenterEntry(bd.y_2.b.a()) { bd.y_2(store, holder) },
                presenterEntry(bd.u_2.b.a()) { bd.u_2(store, holder) },
                presenterEntry(zc.n1_2.b.a()) { zc.n1_2(store, holder) },
                presenterEntry(zc.c1_2.b.a()) { zc.c1_2(store, holder) },
                presenterEntry(zc.s_2.b_4.a()) { zc.s_2(store, holder) },
                presenterEntry(c6_2.b.a()) { c6_2(store, holder) },
                presenterEntry(y5_2.b.a()) { y5_2(store, holder) },
                presenterEntry(a6_2.b.a()) { a6_2(store, holder) },
                presenterEntry(zc.v1_2.b.a()) { zc.v1_2(store, holder) },
                presenterEntry(zc.r1_2.b_4.a()) { zc.r1_2(store, holder) },
                presenterEntry(zc.t1_2.b_4.a()) { zc.t1_2(store, holder) },
                presenterEntry(zc.p1_2.b.a()) { zc.p1_2(store, holder) },
                presenterEntry(zc.w0_2.b_4.a()) { zc.w0_2(store, holder) },
                presenterEntry(zc.u0_2.b_4.a()) { zc.u0_2(store, holder) },
                presenterEntry(zc.k0_2.b_4.a()) { zc.k0_2(store, holder) },
                presenterEntry(zc.z0_2.b.a()) { zc.z0_2(store, holder) },
                presenterEntry(zc.y0_2.b.a()) { zc.y0_2(store, holder) },
                presenterEntry(zc.s0_2.b_4.a()) { zc.s0_2(store, holder) },
                presenterEntry(zc.q0_2.b.a()) { zc.q0_2(store, holder) },
                presenterEntry(zc.g1_2.b.a()) { zc.g1_2(store, holder) },
                presenterEntry(zc.e1_2.b.a()) { zc.e1_2(store, holder) },
                presenterEntry(zc.i1_2.b_4.a()) { zc.i1_2(store, holder) },
                presenterEntry(d2_2.b.a()) { d2_2(store, holder) },
                presenterEntry(ad.b_2.c_4.a()) { ad.b_2(store, holder) },
                presenterEntry(f2_2.b.a()) { f2_2(store, holder) },
                presenterEntry(j2_2.b.a()) { j2_2(store, holder) },
                presenterEntry(n2_2.b.a()) { n2_2(store, holder) },
                presenterEntry(q2_2.b.a()) { q2_2(store, holder) },
                presenterEntry(l2_2.b.a()) { l2_2(store, holder) },
                presenterEntry(zc.n_2.b.a()) { zc.n_2(store, holder) },
                presenterEntry(zc.p_2.b.a()) { zc.p_2(store, holder) },
                presenterEntry(m4_2.b.a()) { m4_2(store, holder) },
                presenterEntry(y4_2.b.a()) { y4_2(store, holder) },
                presenterEntry(s2_2.b.a()) { s2_2(store, holder) },
                presenterEntry(v2_2.b.a()) { v2_2(store, holder) },
                presenterEntry(x2_2.b.a()) { x2_2(store, holder) },
                presenterEntry(t4_2.b.a()) { t4_2(store, holder) },
                presenterEntry(b5_2.b.a()) { b5_2(store, holder) },
                presenterEntry(v4_2.b.a()) { v4_2(store, holder) },
                presenterEntry(e5.b.a()) { e5(store, holder) },
                presenterEntry(k5_2.b.a()) { k5_2(store, holder) },
                presenterEntry(n5_2.b.a()) { n5_2(store, holder) },
                presenterEntry(h5_2.b.a()) { h5_2(store, holder) },
                presenterEntry(k3_2.b.a()) { k3_2(store, holder) },
                presenterEntry(n3.b.a()) { n3(store, holder) },
                presenterEntry(s3_2.b.a()) { s3_2(store, holder) },
                presenterEntry(q3_2.b.a()) { q3_2(store, holder) },
                presenterEntry(p4_2.b_4.a()) { p4_2(store, holder) },
                presenterEntry(g4_2.b.a()) { g4_2(store, holder) },
                presenterEntry(j4_2.b_4.a()) { j4_2(store, holder) },
                presenterEntry(z3_2.b_4.a()) { z3_2(store, holder) },
                presenterEntry(c4_2.b_4.a()) { c4_2(store, holder) },
                presenterEntry(v3_2.b.a()) { v3_2(store, holder) },
                presenterEntry(e4_2.b.a()) { e4_2(store, holder) },
                presenterEntry(d3_2.b.a()) { d3_2(store, holder) },
                presenterEntry(i3_2.b_4.a()) { i3_2(store, holder) },
                presenterEntry(a3_2.b_4.a()) { a3_2(store, holder) },
                presenterEntry(g3_2.b.a()) { g3_2(store, holder) },
                presenterEntry(b3_2.b.a()) { b3_2(store, holder) },
                presenterEntry(zc.c0_2.b.a()) { zc.c0_2(store, holder) },
                presenterEntry(zc.e0_2.b.a()) { zc.e0_2(store, holder) },
                presenterEntry(zc.a0_2.b.a()) { zc.a0_2(store, holder) },
                presenterEntry(zc.z_2.b.a()) { zc.z_2(store, holder) },
                presenterEntry(d4_2.b.a()) { d4_2(store, holder) },
                presenterEntry(ed.h_2.b.a()) { ed.h_2(store, holder) },
                presenterEntry(ed.j_2.b.a()) { ed.j_2(store, holder) },
                presenterEntry(d0_2.b.a()) { d0_2(store, holder) },
                presenterEntry(ed.f0_2.b.a()) { ed.f0_2(store, holder) },
                presenterEntry(z1_2.b.a()) { z1_2(store, holder) },
                presenterEntry(ed.l1_2.b.a()) { ed.l1_2(store, holder) },
                presenterEntry(ed.i1_2.b.a()) { ed.i1_2(store, holder) },
                presenterEntry(ed.j1_2.b.a()) { ed.j1_2(store, holder) },
                presenterEntry(ed.h1_2.b.a()) { ed.h1_2(store, holder) },
                presenterEntry(ed.m1_2.b.a()) { ed.m1_2(store, holder) },
                presenterEntry(ed.d1_2.b.a()) { ed.d1_2(store, holder) },
                presenterEntry(ed.g1_2.b.a()) { ed.g1_2(store, holder) },
                presenterEntry(ed.c1_2.b.a()) { ed.c1_2(store, holder) },
                presenterEntry(ed.f2_2.b.a()) { ed.f2_2(store, holder) },
                presenterEntry(ed.r1_2.b.a()) { ed.r1_2(store, holder) },
                presenterEntry(p2_2.b.a()) { p2_2(store, holder) },
                presenterEntry(ed.p1_2.b.a()) { ed.p1_2(store, holder) },
                presenterEntry(c2_2.b.a()) { c2_2(store, holder) },
                presenterEntry(ed.x1_2.b.a()) { ed.x1_2(store, holder) },
                presenterEntry(ed.u1_2.b.a()) { ed.u1_2(store, holder) },
                presenterEntry(ed.w0_2.b.a()) { ed.w0_2(store, holder) },
                presenterEntry(r2_2.b.a()) { r2_2(store, holder) },
                presenterEntry(ed.h0_2.b.a()) { ed.h0_2(store, holder) },
                presenterEntry(ed.o0_2.b.a()) { ed.o0_2(store, holder) },
                presenterEntry(w_2.b.a()) { w_2(store, holder) },
                presenterEntry(ed.z_2.b.a()) { ed.z_2(store, holder) },
                presenterEntry(ed.y_2.b.a()) { ed.y_2(store, holder) },
                presenterEntry(ed.s_2.b.a()) { ed.s_2(store, holder) },
                presenterEntry(ed.u_2.b.a()) { ed.u_2(store, holder) },
                presenterEntry(ed.t0_2.b.a()) { ed.t0_2(store, holder) },
                presenterEntry(ed.s0_2.b.a()) { ed.s0_2(store, holder) },
                presenterEntry(ed.x0_2.b.a()) { ed.x0_2(store, holder) },
                presenterEntry(ed.k0_2.b.a()) { ed.k0_2(store, holder) },
                presenterEntry(ed.v2_2.b.a()) { ed.v2_2(store, holder) },
                presenterEntry(m2_2.b.a()) { m2_2(store, holder) },
                presenterEntry(ed.n2_2.b.a()) { ed.n2_2(store, holder) },
                presenterEntry(ed.j2_2.b.a()) { ed.j2_2(store, holder) },
                presenterEntry(z2_2.b.a()) { z2_2(store, holder) },
                presenterEntry(ed.g4_2.b.a()) { ed.g4_2(store, holder) },
                presenterEntry(ed.n_2.b.a()) { ed.n_2(store, holder) },
                presenterEntry(ed.p_2.b.a()) { ed.p_2(store, holder) },
                presenterEntry(ed.b0_2.b.a()) { ed.b0_2(store, holder) },
                presenterEntry(u3_2.b.a()) { u3_2(store, holder) },
                presenterEntry(r3_2.b.a()) { r3_2(store, holder) },
                presenterEntry(j3_2.b.a()) { j3_2(store, holder) },
                presenterEntry(ed.n3.b.a()) { ed.n3(store, holder) },
                presenterEntry(ed.q3_2.b.a()) { ed.q3_2(store, holder) },
                presenterEntry(o3_2.b.a()) { o3_2(store, holder) },
                presenterEntry(ed.k3_2.b.a()) { ed.k3_2(store, holder) },
                presenterEntry(c3_2.b.a()) { c3_2(store, holder) },
                presenterEntry(w3_2.b.a()) { w3_2(store, holder) },
                presenterEntry(t3_2.b_4.a()) { t3_2(store, holder) },
                presenterEntry(h3_2.b.a()) { h3_2(store, holder) },
                presenterEntry(e3_2.b.a()) { e3_2(store, holder) },
                presenterEntry(y3_2.b.a()) { y3_2(store, holder) },
                presenterEntry(xc.p_2.b.a()) { xc.p_2(store, holder) },
                presenterEntry(xc.c_2.b.a()) { xc.c_2(store, holder) },
                presenterEntry(xc.i_2.b.a()) { xc.i_2(store, holder) },
                presenterEntry(xc.n_2.b.a()) { xc.n_2(store, holder) },
                presenterEntry(xc.f_2.b.a()) { xc.f_2(store, holder) },
                presenterEntry(xc.k_2.b.a()) { xc.k_2(store, holder) },
                presenterEntry(xc.a_2.b.a()) { xc.a_2(store, holder) },
                presenterEntry(pc.b_2.b.a()) { pc.b_2(store, holder) },
                presenterEntry(kc.b_2.c.a()) { kc.b_2(store, holder, context) },
                presenterEntry(nc.b_2.b.a()) { nc.b_2(store, holder) },
                presenterEntry(nc.e_2.b.a()) { nc.e_2(store, holder) },
                presenterEntry(nc.j_2.b.a()) { nc.j_2(store, holder) },
                presenterEntry(nc.g_2.b.a()) { nc.g_2(store, holder) },
                presenterEntry(yc.g_2.b.a()) { yc.g_2(store, holder) },
                presenterEntry(yc.a_2.b.a()) { yc.a_2(store, holder) },
                presenterEntry(yc.h_2.b.a()) { yc.h_2(store, holder) },
                presenterEntry(yc.b_2.b.a()) { yc.b_2(store, holder) },
                presenterEntry(yc.d_2.b.a()) { yc.d_2(store, holder) },
                presenterEntry(mc.b_2.b.a()) { mc.b_2(store, holder) },
                presenterEntry(mc.e_2.b.a()) { mc.e_2(store, holder) },
                presenterEntry(cd.b_2.b.a()) { cd.b_2(store, holder) },
                presenterEntry(zc.h_2.b_4.a()) { zc.h_2(store, holder) },
        )
    }

    /******************************************************************************************************************************
     * use-case list
     ******************************************************************************************************************************/
    val useCases: List<StateSource> by lazy {
        // Built once on first access, usually through the first holder read, and then shared by
        // every ActionController that holder creates. The use cases are single instances per
        // container, not per presenter. Every core() accessor here runs at that moment, so each
        // must be ready by the time the first presenter is created. Each
        // SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) argument is a separate SchedulerProvider instance, even
        // where one use case receives several, as sc.d0_2 receives six. lc.w_2, lc.b0_2 and lc.z_2
        // receive core().store once, at build time. They keep that store for the life of the list,
        // unlike presenters, which re-read store through the getter each time one is created.
        listOf<StateSource>(
            rc.c_2(
                core().i5(),
                core().j5(),
                core().k5(),
                core().b(),
                core().l5(),
                core().V1(),
            ),
            rc.f_2(
                OsFileStorage(),
                core().Ma(),
                core().J4(),
            ),
            qc.a_2(
                core().o0(),
                core().d3(),
            ),
            jc.a_2(
                core().L4(),
            ),
            jc.d_2(
                core().lc(),
                core().M4(),
            ),
            ed.g_2(
                core().B0(),
            ),
            ed.r_2(
                core().B1(),
                core().z1(),
            ),
            ed.x_2(
                core().z1(),
            ),
            y2_2(
                core().E3(),
            ),
            a4_2(
                core().Z3(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            ),
            f4_2(
                core().c4(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            ),
            b4_2(
                core().a4(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            ),
            ed.l2_2(
                core().W2(),
                core().V2(),
            ),
            i2_2(
                core().U2(),
            ),
            ed.n1_2(
                core().R0(),
            ),
            ed.e1_2(
                core().j2(),
                core().i2(),
                core().h2(),
            ),
            e2_2(
                core().F2(),
                core().n2(),
                core().o2(),
                core().C2(),
                core().A2(),
                core().z2(),
                core().y2(),
                core().q2(),
                core().x2(),
                core().w2(),
                core().u2(),
                core().t2(),
                core().r2(),
                core().s2(),
                core().p2(),
                core().v2(),
                core().B2(),
            ),
            ed.o1_2(
                core().k2(),
            ),
            b2_2(
                core().D2(),
            ),
            ed.w1_2(
                core().m2(),
            ),
            ed.t1_2(
                core().l2(),
            ),
            ed.e_2(
                core().l0(),
            ),
            h2_2(
                core().E2(),
            ),
            ed.l0_2(
                core().c2(),
            ),
            ed.b1_2(
                core().u4(),
            ),
            ed.n0_2(
                core().N1(),
            ),
            ed.a1_2(
                core().T1(),
            ),
            ed.z0_2(
                core().S1(),
            ),
            ed.r0_2(
                core().P1(),
                core().O1(),
            ),
            ed.v0_2(
                core().R1(),
                core().Q1(),
                core().K1(),
            ),
            ed.m0_2(
                core().M1(),
            ),
            ed.j0_2(
                core().L1(),
            ),
            ed.q0_2(
                core().N2(),
            ),
            ed.m_2(
                core().Y3(),
            ),
            y2_2(
                core().E3(),
            ),
            ed.f_2(
                core().y0(),
            ),
            ed.b3_2(
                core().G3(),
            ),
            ed.c_2(
                core().j0(),
            ),
            ed.d_2(
                core().k0(),
            ),
            t2_2(
                core().B3(),
            ),
            ed.g3_2(
                core().W3(),
                core().x0(),
                core().V3(),
                core().W1(),
                core().C6(),
                core().O(),
                core().Oa(),
                core().I8(),
            ),
            ed.l_2(
                core().b1(),
                core().a1(),
            ),
            ed.c0_2(
                core().A1(),
            ),
            k4_2(
                core().v4(),
            ),
            i4_2(
                core().t4(),
                core().s4(),
            ),
            fd.a_2(
                core().F3(),
                core().c2(),
                core().r4(),
            ),
            fd.e_2(
                core().l4(),
                core().x1(),
                core().d2(),
                core().n4(),
                core().f2(),
                core().o4(),
                core().E5(),
            ),
            fd.r_2(
                core().p4(),
            ),
            fd.o_2(
                core().c2(),
                core().b2(),
                core().O2(),
                core().N2(),
                core().u4(),
            ),
            fd.u_2(
                core().N2(),
            ),
            fd.x_2(
                core().q4(),
            ),
            sc.k_2(
                core().G2(),
                core().q8(),
            ),
            sc.j_2(
                core().g1(),
            ),
            sc.u_2(
                core().A0(),
            ),
            sc.x0_2(
                core().f1(),
                core().e1(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            ),
            sc.d1_2(
                core().j4(),
            ),
            bd.d_2(
                core().R3(),
                core().S3(),
                core().u4(),
                core().X3(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                core().O3(),
                core().P3(),
            ),
            bd.h_2(
                core().K3(),
                core().w1(),
                core().N3(),
                core().D5(),
                core().Q3(),
                core().Ob(),
                core().M3(),
                core().U3(),
            ),
            bd.p_2(
                core().E0(),
                core().F3(),
            ),
            bd.b_2(
                core().F3(),
            ),
            bd.w_2(
                core().T3(),
            ),
            bd.x_2(
                core().T3(),
            ),
            sc.c1_2(
                core().I3(),
            ),
            sc.i_2(
                core().d1(),
            ),
            sc.a_2(
                core().i0(),
            ),
            sc.d_2(
                core().L0(),
            ),
            sc.b_2(
                core().m0(),
            ),
            sc.g_2(
                core().O2(),
                core().N2(),
            ),
            sc.c_2(
                core().z0(),
            ),
            sc.e_2(
                core().N0(),
            ),
            sc.f_2(
                core().M0(),
            ),
            sc.h_2(
                core().Y0(),
            ),
            sc.d0_2(
                core().U0(),
                core().T0(),
                core().V0(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            ),
            sc.g0_2(
                core().U0(),
            ),
            u2_2(
                core().C3(),
            ),
            ed.x2_2(
                core().D3(),
            ),
            ed.b_2(
                core().C1(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            ),
            lc.w_2(
                core().store,
                core().Gb(),
            ),
            lc.d_2(
                core().Z0(),
            ),
            lc.a_2(
                core().w4(),
            ),
            lc.t_2(
                core().I0(),
            ),
            lc.x_2(
                core().I0(),
            ),
            lc.k_2(
                core().c1(),
            ),
            lc.b0_2(
                core().store,
                core().Kb(),
            ),
            lc.q_2(
                core().T2(),
            ),
            lc.n_2(
                core().g2(),
            ),
            lc.z_2(
                core().store,
                core().Gb(),
            ),
            ad.a_2(
                core().S7(),
            ),
            zc.c2_2(
                core().s3(),
                core().H2(),
                core().X1(),
                core().u3(),
                core().C5(),
                core().Nb(),
                core().m3(),
                core().i4(),
                core().b7(),
                core().B6(),
            ),
            zc.b2_2(
                core().Y9(),
                core().v0(),
                core().wb(),
            ),
            zc.h0_2(
                core().l3(),
            ),
            zc.m_2(
                core().a2(),
                core().Jb(),
                core().Z1(),
                core().L(),
                core().f0(),
            ),
            zc.m0_2(
                core().Fb(),
                core().Eb(),
                core().F0(),
                core().tb(),
            ),
            zc.o0_2(
                core().y5(),
                core().A5(),
            ),
            zc.p0_2(
                core().y5(),
            ),
            zc.q1_2(
                core().Y2(),
                core().b3(),
                core().Ab(),
            ),
            zc.m1_2(
                core().Y1(),
            ),
            zc.l_2(
                core().zb(),
            ),
            zc.d1_2(
                core().sb(),
                core().yb(),
                core().ub(),
                core().k3(),
            ),
            zc.i_2(
                core().D6(),
                core().E6(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            ),
            zc.j0_2(
                core().h0(),
            ),
            zc.b1_2(
                core().t1(),
            ),
            zc.y1_2(
                core().w0(),
                core().M2(),
                core().X3(),
                core().s1(),
            ),
            a2_2(
                core().c4(),
                core().b4(),
            ),
            zc.x1_2(
                core().A3(),
            ),
            d5_2(
                core().H3(),
            ),
            r4_2(
                core().W0(),
            ),
            zc.s4_2(
                core().X0(),
            ),
            a5_2(
                core().v1(),
            ),
            x4_2(
                core().p1(),
                core().q1(),
            ),
            zc.u2_2(
                core().r0(),
            ),
            zc.r2_2(
                core().D1(),
                core().q0(),
                core().I2(),
            ),
            zc.j3_2(
                core().j1(),
                core().j3(),
            ),
            m3_2(
                core().i3(),
                core().h3(),
            ),
            p5_2(
                core().c3(),
            ),
            zc.p3_2(
                core().h1(),
                core().i1(),
            ),
            zc.s5_2(
                core().g3(),
            ),
            zc.t5_2(
                core().f4(),
            ),
            zc.q5_2(
                core().e3(),
            ),
            r5_2(
                core().f3(),
            ),
            zc.j5_2(
                core().Z2(),
            ),
            o4_2(
                core().c2(),
                core().b2(),
                core().O2(),
                core().N2(),
                core().u4(),
            ),
            zc.x3_2(
                core().o1(),
            ),
            zc.i4_2(
                core().n1(),
                core().w6(),
            ),
            zc.b4_2(
                core().m1(),
                core().w6(),
            ),
            zc.y3_2(
                core().w6(),
            ),
            l4_2(
                core().w6(),
            ),
            zc.u3_2(
                core().db(),
                core().l1(),
            ),
            zc.z2_2(
                core().e4(),
                core().u4(),
                core().S0(),
                core().n0(),
            ),
            zc.f3_2(
                core().sd(),
                core().d4(),
            ),
            v5_2(
                core().h4(),
            ),
            zc.m5_2(
                core().a3(),
            ),
            g5_2(
                core().X2(),
            ),
            u5_2(
                core().E2(),
            ),
            zc.b0_2(
                core().C0(),
            ),
            zc.g0_2(
                core().H0(),
                core().G0(),
                core().g4(),
                core().la(),
            ),
            zc.f0_2(
                core().D0(),
            ),
            zc.i2_2(
                core().ba(),
                core().rd(),
            ),
            xc.h_2(
                core().K2(),
                core().u6(),
                core().sa(),
                core().U1(),
            ),
            xc.e_2(
                core().r1(),
            ),
            xc.m_2(
                core().J2(),
                core().eb(),
                core().Bb(),
            ),
            kc.a_2(
                core().u4(),
                core().G1(),
            ),
            pc.a_2(
                core().E1(),
                core().F1(),
                core().J1(),
                core().H1(),
                core().P2(),
                core().R2(),
                core().Q2(),
                core().S2(),
                core().L2(),
                core().I1(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            ),
            nc.a_2(
                core().Ib(),
            ),
            nc.d_2(
                core().P0(),
                core().vb(),
            ),
            nc.i_2(
                core().Q0(),
            ),
            nc.f_2(
                core().O0(),
                core().d5(),
            ),
            yc.e_2(
                core().gb(),
                core().y7(),
                core().z5(),
                core().nc(),
            ),
            yc.c_2(
                core().gb(),
            ),
            cd.a_2(
                core().Oc(),
            ),
            zc.a_2(
                core().t0(),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                SchedulerProvider(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            ),
            mc.a_2(
                core().J0(),
            ),
            mc.d_2(
                core().J0(),
            ),
        )
    }

    // A new composite over all use cases on every read.
    val holder: StateSource get() = ActionController(useCases)
}
