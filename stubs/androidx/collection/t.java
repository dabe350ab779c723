// Stand-in for androidx.collection MutableScatterMap: open addressing with one metadata byte per slot, eight per long.
package androidx.collection;

import java.util.Arrays;
import java.util.Objects;

public final class t {
    // Metadata bytes: below 0x80 a used slot (7 hash bits), 0x80 empty, 0xFE deleted, 0xFF the sentinel after the last slot.
    private static final int EMPTY = 0x80, DELETED = 0xFE, SENTINEL = 0xFF;

    /** Metadata: slot i is byte i % 8 (lowest first) of word i / 8. */
    public long[] a_3;
    /** Keys. */
    public Object[] b;
    /** Values. */
    public Object[] c;
    private int size;
    private int growthLeft;

    public t() {
        init(7);
    }

    /** capacity is 2^n - 1; the word after the sentinel's is padding, so the last slot sits in word length - 2. */
    private void init(int capacity) {
        a_3 = new long[(capacity + 16) / 8];
        Arrays.fill(a_3, 0x8080808080808080L);
        setMeta(capacity, SENTINEL);
        b = new Object[capacity];
        c = new Object[capacity];
        growthLeft = capacity * 7 / 8;
    }

    private static int meta(long[] metadata, int i) {
        return (int) (metadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF;
    }

    private void setMeta(int i, int value) {
        int shift = (i & 7) << 3;
        a_3[i >> 3] = (a_3[i >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private static int hash(Object key) {
        int h = Objects.hashCode(key) * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    /** Slot of key, or -1. Probing is linear and stops at the first empty slot. */
    private int find(Object key) {
        int h = hash(key), i = (h >>> 7) % b.length;
        // Probing moves one slot at a time and wraps by modulo, while MutableScatterMap probes
        // groups of eight slots, so a key can land in a different slot.
        for (int m; (m = meta(a_3, i)) != EMPTY; i = (i + 1) % b.length) {
            if (m == (h & 0x7F) && Objects.equals(b[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Marks the first free (empty or deleted) slot on h's probe path used and returns it. */
    private int claim(int h) {
        int i = (h >>> 7) % b.length;
        while (meta(a_3, i) < 0x80) {
            i = (i + 1) % b.length;
        }
        if (meta(a_3, i) == EMPTY) {
            growthLeft--;
        }
        setMeta(i, h & 0x7F);
        return i;
    }

    /** Rehashes the used slots into a table of the given capacity, dropping deleted markers. */
    private void resize(int capacity) {
        long[] metadata = a_3;
        Object[] keys = b, values = c;
        init(capacity);
        for (int i = 0; i < keys.length; i++) {
            if (meta(metadata, i) < 0x80) {
                int slot = claim(hash(keys[i]));
                b[slot] = keys[i];
                c[slot] = values[i];
            }
        }
    }

    /** findInsertIndex: the key's slot, or the complement of a newly claimed slot whose key and value the caller writes. */
    public int d(Object key) {
        int i = find(key);
        if (i >= 0) {
            return i;
        }
        // MutableScatterMap skips the rebuild when the free slot it found is a deleted one; here
        // an insert at zero growth always rebuilds first.
        if (growthLeft == 0) {
            resize(size + 1 > b.length * 7 / 16 ? b.length * 2 + 1 : b.length);
        }
        size++;
        return ~claim(hash(key));
    }

    /** get */
    public Object e(Object key) {
        int i = find(key);
        return i < 0 ? null : c[i];
    }

    /** remove */
    public Object g(Object key) {
        int i = find(key);
        return i < 0 ? null : h(i);
    }

    /** removeValueAt */
    public Object h(int index) {
        Object value = c[index];
        size--;
        setMeta(index, DELETED);
        b[index] = null;
        c[index] = null;
        return value;
    }
}
