// Stand-in for a gms class-init holder.
package com.google.android.gms.internal.auth_api_phone;

public final class d {
    public static int a;
}
