// Stand-in for androidx.core MenuProvider.
package androidx.core.view;

public interface n {
}
