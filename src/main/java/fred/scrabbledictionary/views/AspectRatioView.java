/*
 * FrameLayout whose height is derived from the width it is offered. The width is always forced to
 * EXACTLY the offered size, whatever the incoming mode.
 */
package fred.scrabbledictionary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class AspectRatioView extends FrameLayout {
    private float aspectRatio = 1.7f;
    private float widescreenRatio = 16/9f;

    public AspectRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        Log.d("ads: requested spexs:", originalWidth + " x " + View.MeasureSpec.getSize(heightMeasureSpec));
        Log.d("ads: requested ratio:", aspectRatio + "");

        // With a ratio of 0, the height is capped at width / (16/9). For example, 1080 gives
        // 607.5, truncated to 607, as an AT_MOST limit.
        if(aspectRatio == 0) {
            int originalHeight = (int) (originalWidth / widescreenRatio);

            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(originalWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(originalHeight, View.MeasureSpec.AT_MOST));
        } else {
            // Otherwise the height is fixed exactly. With the default 1.7 and a width of 1080, the
            // height is 635.
            int calculatedHeight = (int) (originalWidth / aspectRatio);

            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(originalWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(calculatedHeight, View.MeasureSpec.EXACTLY));
        }
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
