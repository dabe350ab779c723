// Stand-in for FirebaseApp: an app handle.
package com.google.firebase;

public class g {
}
