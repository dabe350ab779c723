// Stand-in for a Compose graphics object made with no arguments.
package androidx.compose.ui.graphics;

public class d {
}
