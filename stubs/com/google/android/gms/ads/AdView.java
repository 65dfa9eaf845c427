// Stand-in for the mobile ads banner view, which can't be had here: an empty view usable in
// layouts, in which no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no ad the banner takes no height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /**
     * No ad loads: the view stays empty.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * No ad was loaded, so nothing is held to free.
     */
    public void destroy() {
    }
}
