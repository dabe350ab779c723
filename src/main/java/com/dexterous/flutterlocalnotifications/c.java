package com.dexterous.flutterlocalnotifications;

import android.os.VibrationEffect;

/** The OTP flow's success vibration on API 26 and later. */
public final class c {
    private c() {}

    public static VibrationEffect g() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
