package com.payu.upisdk.util;

/** Emoji config helper for API 28 and later; kind 4. Nothing calls it yet. */
public final class Api28Impl {
    public Api28Impl(int kind) {
    }
}
