/*
 * Both starters wrap the block and completion into a Continuation through the ya.b_2 helpers, then
 * call resumeWith once with ta.n_2.a applied to ta.u_2.a.
 */
package app.coroutines;

import gb.l_2;
import gb.p_2;

public abstract class CoroutineStartKt {
    /**
     * Starts coroutine without additional parameters.
     */
    public static final void startCoroutine(final l_2 $this$startCoroutine, final Continuation completion) {
        Continuation continuation = ya.b_2.c(ya.b_2.a($this$startCoroutine, completion));
        continuation.resumeWith(ta.n_2.a(ta.u_2.a));
    }

    /**
     * Starts coroutine with the given receiver.
     */
    public static final void startCoroutineWithReceiver(final p_2 $this$startCoroutine, final Object receiver, final Continuation completion) {
        // Differs from startCoroutine only in passing the receiver to ya.b_2.b along with the
        // block and completion.
        Continuation continuation = ya.b_2.c(ya.b_2.b($this$startCoroutine, receiver, completion));
        continuation.resumeWith(ta.n_2.a(ta.u_2.a));
    }
}
