/*
 * Immutable error pair of code and message, either possibly null.
 */
package com.dorvolin.core.models

class ErrorModel(val code: String?, val message: String?)
