// Stand-in for a Compose font interface whose methods all have defaults (nothing to override).
package androidx.compose.ui.text.font;

public interface x {
}
