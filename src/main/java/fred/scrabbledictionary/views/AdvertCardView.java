/*
 * CardView that swallows touches near the left or right screen edge that land below a band at its
 * top. Both dispatch and interception return true for such touches, so children never receive
 * them.
 */
package fred.scrabbledictionary.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

public class AdvertCardView extends androidx.cardview.widget.CardView {
    public AdvertCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    float screenWidth;
    float edgeMargin;

    private boolean isEdgeTouch(android.view.MotionEvent ev) {
        computeScreenValues();
        int[] location = new int[2];
        getLocationOnScreen(location);

        // A touch counts only if its raw Y is more than edgeMargin below the card's top on screen,
        // and its raw X is within edgeMargin of either screen side.
        return (ev.getRawY() > location[1] + edgeMargin) &&
                ((ev.getRawX() < edgeMargin) || (ev.getRawX() > screenWidth - edgeMargin));
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if(isEdgeTouch(ev)) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void computeScreenValues() {
        // A zero width marks "not yet computed", so the values are read once and then cached.
        if (screenWidth != 0){
            return;
        }

        Resources r = Resources.getSystem();
        // This is the full display width from the system resources, not the width of this view.
        screenWidth = r.getDisplayMetrics().widthPixels;
        // Converts 55dp to pixels; at density 2 this is 110 px.
        edgeMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if(isEdgeTouch(ev)) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
