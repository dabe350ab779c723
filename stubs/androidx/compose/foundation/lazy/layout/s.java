// Stand-in for a Compose lazy-layout element type held in a MutableVector.
package androidx.compose.foundation.lazy.layout;

public class s {
}
