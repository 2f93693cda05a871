/*
 * EditText that skips content-based measurement and takes exactly the sizes in the measure specs,
 * ignoring their modes. Under wrap_content with an AT_MOST spec, it therefore fills the whole
 * space offered.
 */
package fred.scrabbledictionary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class FastEditText extends EditText {
    public FastEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(originalWidth, originalHeight);
    }
}
