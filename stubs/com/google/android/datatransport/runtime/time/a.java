// Stand-in for datatransport Clock.
package com.google.android.datatransport.runtime.time;

public interface a {
    long e();
}
