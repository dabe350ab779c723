// Stand-in for a Material interface with no method used here.
package com.google.android.material.button;

public interface b {
}
