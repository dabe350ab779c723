// Stand-in for Play Integrity's IIntegrityService interface.
package com.google.android.play.integrity.internal;

import android.os.IInterface;

public interface x extends IInterface {
}
