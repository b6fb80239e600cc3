// A stand-in for com.ethanhua.skeleton.Skeleton (ethanhua/Skeleton), which is not served.
// Only the RecyclerView form the app calls: Skeleton.bind(recyclerView) gives the screen's builder.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public final class Skeleton {
    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
