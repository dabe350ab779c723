// Stand-in for media3 Consumer.
package androidx.media3.common.util;

public interface f {
    void accept(Object value);
}
