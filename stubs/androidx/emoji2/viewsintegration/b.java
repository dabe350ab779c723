// Stand-in for emoji2 EmojiInputConnection: an InputConnection wrapper (batch edits go to the target).
package androidx.emoji2.viewsintegration;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Adds no emoji-aware deleteSurroundingText, unlike EmojiInputConnection.
 */
public class b extends InputConnectionWrapper {
    public b(InputConnection target) {
        super(target, false);
    }
}
