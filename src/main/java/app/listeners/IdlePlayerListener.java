package app.listeners;

import java.util.List;

/**
 * Implements every callback of t3.c1_2.d_2 with an empty body, so registering it changes nothing
 * on any event.
 */
public final class IdlePlayerListener implements t3.c1_2.d_2 {

    /**
     * Every method is overridden here. A method later added to t3.c1_2.d_2 needs a body in this
     * class unless the interface gives it a default.
     */
    @Override
    public final void A(List list) {
    }

    @Override
    public final void B(int value) {
    }

    @Override
    public final void C(boolean enabled) {
    }

    @Override
    public final void D(List list) {
    }

    @Override
    public final void E() {
    }

    @Override
    public final void J(int value) {
    }

    @Override
    public final void K(boolean enabled, int value) {
    }

    @Override
    public final void L(t3.m0_2 data, int value) {
    }

    @Override
    public final void M(t3.y0_2 data) {
    }

    @Override
    public final void R(boolean enabled) {
    }

    @Override
    public final void T() {
    }

    @Override
    public final void V(int first, int second) {
    }

    @Override
    public final void W(t3.c1_2.e_2 first, t3.c1_2.e_2 second, int value) {
    }

    @Override
    public final void X(t3.c1_2.a_2 data) {
    }

    @Override
    public final void a(boolean enabled) {
    }

    @Override
    public final void a0(t4.j0_2 first, h5.k_2 second) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void b0(l4.a_2 data) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void i(l5.w_2 data) {
    }

    @Override
    public final void k0(boolean enabled) {
    }

    @Override
    public final void q() {
    }

    @Override
    public final void r(t3.c1_2.c_2 data) {
    }

    @Override
    public final void s(int value) {
    }

    @Override
    public final void t(boolean enabled, int value) {
    }

    @Override
    public final void u(t3.b1_2 data) {
    }

    @Override
    public final void v(int value) {
    }

    @Override
    public final void w(t3.o0_2 data) {
    }

    @Override
    public final void x() {
    }
}
