// Stand-in for androidx.lifecycle MutableLiveData: holds the last value set.
package androidx.lifecycle;

public class MutableLiveData<T> {
    private T value;

    public T getValue() {
        return value;
    }

    /**
     * There is no main-thread check and no observer is told, unlike LiveData.setValue.
     */
    public void setValue(T value) {
        this.value = value;
    }
}
