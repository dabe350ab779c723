// Stand-in for androidx.emoji2 EmojiTextViewHelper: bound to one TextView.
package androidx.emoji2.viewsintegration;

import android.widget.TextView;

public final class f {
    public final TextView a;

    public f(TextView textView) {
        this.a = textView;
    }
}
