// Stand-in for a Play Core class-init holder.
package com.google.android.play.integrity.internal;

public final class w {
    public static int g;
}
