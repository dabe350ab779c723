/*
 * Publishes one ImageDetails through the final MutableLiveData c, which starts without a value.
 */
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.payu.base.models.ImageDetails;

/** View model that publishes a fetched image. */
public class s {
    public final MutableLiveData<ImageDetails> c = new MutableLiveData<>();
}
