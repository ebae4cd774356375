/*
 * Context with no elements: e finds nothing and returns null, w returns this same object, n
 * returns the initial value without calling operation, and t returns its argument unchanged.
 */
package app.coroutines;

import gb.p_2;

import app.coroutines.g_2;

import java.io.Serializable;

/**
 * An empty coroutine context.
 */
public final class EmptyCoroutineContext implements g_2, Serializable {
    /**
     * Sole instance, as the constructor is private.
     */
    public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

    @Override
    public Object n(Object initial, p_2 operation) {
        return initial;
    }

    @Override
    public g_2.b_2 e(g_2.c_2 key) {
        return null;
    }

    @Override
    public g_2 w(g_2.c_2 key) {
        return this;
    }

    @Override
    public g_2 t(g_2 context) {
        return context;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    private EmptyCoroutineContext() {
    }
}
