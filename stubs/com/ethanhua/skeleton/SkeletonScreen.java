// A stand-in for com.ethanhua.skeleton.SkeletonScreen (ethanhua/Skeleton), which is not served.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
