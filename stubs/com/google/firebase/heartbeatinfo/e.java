// Stand-in for a merged firebase class made with no arguments (here the scheduler-config slot).
package com.google.firebase.heartbeatinfo;

public class e {
}
