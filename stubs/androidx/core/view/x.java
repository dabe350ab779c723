// Stand-in for androidx.core ScrollFeedbackProviderCompat's implementation interface.
package androidx.core.view;

public interface x {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int delta);
}
