/*
 * Context element that keeps the key given at construction and returns it from getKey; e, n, t and
 * w each pass this element plus their arguments to the matching static helper in g_2.b_2.a_2.
 */
package app.coroutines;

import gb.p_2;

import app.coroutines.g_2;

/**
 * Base class for context elements.
 */
public abstract class AbstractCoroutineContextElement implements g_2.b_2 {
    private final g_2.c_2 key;

    public AbstractCoroutineContextElement(g_2.c_2 key) {
        this.key = key;
    }

    @Override
    public g_2.b_2 e(g_2.c_2 key) {
        return g_2.b_2.a_2.b(this, key);
    }

    @Override
    public g_2.c_2 getKey() {
        return this.key;
    }

    @Override
    public Object n(Object initial, p_2 operation) {
        return g_2.b_2.a_2.a(this, initial, operation);
    }

    @Override
    public g_2 t(g_2 context) {
        return g_2.b_2.a_2.d(this, context);
    }

    @Override
    public g_2 w(g_2.c_2 key) {
        return g_2.b_2.a_2.c(this, key);
    }
}
