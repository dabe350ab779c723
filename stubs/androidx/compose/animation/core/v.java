// Stand-in for compose Animations: the float animation spec of each vector dimension.
package androidx.compose.animation.core;

public interface v {
    F get(int index);
}
