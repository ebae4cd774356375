package app.coroutines;

import app.coroutines.g_2;

/**
 * A continuation after a suspension point.
 */
public interface Continuation {
    /**
     * Context of the coroutine that corresponds to this continuation.
     */
    g_2 getContext();

    /**
     * Resumes the corresponding coroutine with the given result.
     */
    void resumeWith(Object result);
}
