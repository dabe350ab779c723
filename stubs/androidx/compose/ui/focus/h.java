// Stand-in for a merged Compose class; kind 0 holds the datatransport default scheduler's inputs.
package androidx.compose.ui.focus;

public class h {
    public Object a_3;
    public Object b;
    public Object c;
    public Object d_2;
    public Object e_2;

    public h(int kind) {
    }
}
