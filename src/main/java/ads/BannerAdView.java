/*
 * Measures and lays out a view group that uses only its first child, the view at index 0, and
 * centres it within its bounds. onMeasure sizes the group from that child when it is present and
 * not GONE, and otherwise from the ad size returned by getAdSize(). onLayout then places the
 * measured child in the middle. Any further children are never measured or positioned here.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.ta0;

import q2.c_2;
import q2.f_2;

public final class BannerAdView extends ViewGroup {
    public c_2 getAdListener() {
        throw null;
    }

    public f_2 getAdSize() {
        throw null;
    }

    public String getAdUnitId() {
        throw null;
    }

    public void setAdListener(c_2 listener) {
        throw null;
    }

    public void setAdSize(f_2 adSize) {
        throw null;
    }

    public void setAdUnitId(String str) {
        throw null;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View v = getChildAt(0);

        if (v != null && v.getVisibility() != GONE) {
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            // The spare space is split evenly, and integer division drops an odd remainder. A
            // 320-px-wide group with a 301-px child gives x = 9, which leaves 10 px on the right.
            // Coordinates are relative to this group, which is why the width is right - left.
            int x = ((right - left) - w) / 2;
            int y = ((bottom - top) - h) / 2;
            v.layout(x, y, x + w, y + h);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View v = getChildAt(0);

        // With no visible child there is nothing to measure, so the desired size comes from the ad
        // size through size.b and size.a. If no size is available, both values stay 0.
        if (v == null || v.getVisibility() == GONE) {
            f_2 size = null;

            // A NullPointerException from getAdSize is caught and passed to ta0.e, so measuring
            // still finishes with a 0×0 desired size.
            try {
                size = getAdSize();
            } catch (NullPointerException e) {
                ta0.e("Unable to retrieve ad size.", e);
            }

            if (size != null) {
                Context context = getContext();
                width = size.b(context);
                height = size.a(context);
            }
        } else {
            measureChild(v, widthMeasureSpec, heightMeasureSpec);
            width = v.getMeasuredWidth();
            height = v.getMeasuredHeight();
        }

        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        // resolveSize fits the desired size to the parent's spec. EXACTLY takes the spec size,
        // AT_MOST caps the desired size (320 under AT_MOST 300 gives 300), and UNSPECIFIED keeps
        // 320.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    protected BannerAdView() {
        super(null);
    }
}
