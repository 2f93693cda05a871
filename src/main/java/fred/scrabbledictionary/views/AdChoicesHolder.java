/*
 * FrameLayout that passes any click on itself to its first child, so the whole frame acts as that
 * child's tap target. With no children, the click does nothing.
 */
package fred.scrabbledictionary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdChoicesHolder extends FrameLayout implements View.OnClickListener{
    public AdChoicesHolder(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (getChildCount() > 0) {
            getChildAt(0).callOnClick();
        }
    }
}
