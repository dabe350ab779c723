// Stand-in for media3 SeekMap.
package androidx.media3.extractor;

public interface A {
}
