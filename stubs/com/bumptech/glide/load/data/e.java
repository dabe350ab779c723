// Stand-in for Glide DataFetcher: opens its data, then closes it on cleanup.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface e {
    Object open() throws IOException;
}
