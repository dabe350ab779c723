// Stand-in for the emoji2 config helper used before API 28 (kind 5).
package com.google.android.material.shape;

public final class e {
    public e(int kind) {
    }
}
