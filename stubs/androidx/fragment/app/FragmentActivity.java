// Stand-in for androidx.fragment.app FragmentActivity: the AndroidX activity base, a plain Activity here.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
}
