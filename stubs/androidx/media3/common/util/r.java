// Stand-in for media3 ParsableByteArray: reads big-endian values from a byte array up to a limit.
package androidx.media3.common.util;

public final class r {
    /** data */
    public byte[] a_3;
    /** position */
    public int b;
    private int limit;

    public r() {
    }

    public r(int limit) {
        a_3 = new byte[limit];
        this.limit = limit;
    }

    /** reset: reads data from position 0 up to limit */
    public void H(int limit, byte[] data) {
        a_3 = data;
        this.limit = limit;
        b = 0;
    }

    /** setPosition */
    public void J(int position) {
        b = position;
    }

    /** bytesLeft */
    public int a() {
        return limit - b;
    }

    /** readInt, big-endian */
    public int k() {
        int value = (a_3[b] & 0xFF) << 24 | (a_3[b + 1] & 0xFF) << 16 | (a_3[b + 2] & 0xFF) << 8 | (a_3[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    /** skipBytes */
    public void K(int count) {
        b += count;
    }
}
