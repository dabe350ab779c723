// Stand-in for React Native's Promise: resolve(value) settles the JS promise.
package com.facebook.react.bridge;

public interface d {
    void a(Object value);
}
