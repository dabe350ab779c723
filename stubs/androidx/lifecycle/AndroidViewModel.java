// Stand-in for androidx.lifecycle AndroidViewModel: base of view models bound to the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel {
    /**
     * The Application is not kept, unlike AndroidViewModel.
     */
    public AndroidViewModel(Application application) {}
}
