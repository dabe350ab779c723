// Stand-in for media3 Format (no fields read here).
package androidx.media3.common;

public class n {
}
