// Stand-in for an appcompat state holder that records checked positions.
package androidx.appcompat.app;

import java.util.BitSet;

public final class S {
    public final BitSet checked = new BitSet();

    public S(int kind) {
    }

    /** marks position as checked */
    public void a(int position) {
        checked.set(position);
    }

    /** clears position's checked mark */
    public void b(int position) {
        checked.clear(position);
    }
}
