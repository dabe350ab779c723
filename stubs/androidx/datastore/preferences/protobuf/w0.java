// Stand-in for merged static helpers; L is gms TaskUtil.setResultOrApiException.
package androidx.datastore.preferences.protobuf;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.i;

public final class w0 {
    public static void L(Status status, Object value, i source) {
        if (status.isSuccess()) {
            source.b(value);
        } else {
            // TaskUtil fails with an ApiException; here a plain Exception.
            source.c(new Exception("Status " + status.code + (status.message == null ? "" : ": " + status.message)));
        }
    }
}
