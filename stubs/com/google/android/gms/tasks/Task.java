// Stand-in for gms Task: the result of an asynchronous operation.
package com.google.android.gms.tasks;

/**
 * Declares only three of the methods of the gms Task; the public class also has isComplete,
 * isSuccessful, isCanceled and success and failure listeners.
 */
public abstract class Task<TResult> {
    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
