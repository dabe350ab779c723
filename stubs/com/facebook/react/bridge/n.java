// Stand-in for React Native's WritableNativeMap: a writable string-keyed map.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * A plain HashMap here; React Native's map is held in native memory.
 */
public class n extends HashMap<String, Object> {}
