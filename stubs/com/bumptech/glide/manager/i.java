// Stand-in for Glide SupportRequestManagerFragment.
package com.bumptech.glide.manager;

public class i {
}
