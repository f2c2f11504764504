/*
 * Hierarchy listener for a native ad's media view. Each ImageView added as a child gets
 * adjustViewBounds turned on so it keeps its drawable's aspect ratio, and removals are ignored.
 */
package com.cyletia.Christmas.Video.Maker.with.music.unified;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class MediaViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
