// Stand-in for Glide RequestManagerTreeNode.
package com.bumptech.glide.manager;

public interface k {
}
