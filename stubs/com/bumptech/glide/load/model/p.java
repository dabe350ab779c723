// Stand-in for Glide ModelLoader: gives a fetcher for a model it handles, else null.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.data.e;

public interface p {
    e a(Object model);
}
