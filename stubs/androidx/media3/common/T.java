// Stand-in for media3 TrackGroup.
package androidx.media3.common;

public class T {
}
