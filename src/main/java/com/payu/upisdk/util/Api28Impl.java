/*
 * Holds no state; the constructor accepts an int and keeps nothing.
 */
package com.payu.upisdk.util;

/** Emoji config helper for API 28 and later; the kind argument is ignored. */
public final class Api28Impl {
    public Api28Impl(int kind) {
    }
}
