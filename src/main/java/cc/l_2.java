package cc;

import yb.o_2;

public final class l_2 extends o_2 {
    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final l_2 q = new l_2();

    // Hands the task to the shared scheduler
    @Override
    public final void S(ib.f_2 context, Runnable block) {
        c_2.r.q.d(block, k_2.g, false);
    }
}
