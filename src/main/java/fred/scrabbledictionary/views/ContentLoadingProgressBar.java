/*
 * ProgressBar that becomes visible only 500 ms after show. A hide within that delay means it never
 * appears. show posts the delayed runnable only when none is pending, so repeated calls do not
 * restart the delay. hide blocks any pending show and sets the bar GONE.
 */
package fred.scrabbledictionary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    long startTime = -1;
    boolean dismissed = false;
    boolean delayPending = false;
    boolean stopRequested = false;

    private final Runnable delayedShow = () -> showNow();

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    private void showNow() {
        delayPending = false;

        // Checks stopRequested in case hide ran after the post but before the runnable fired.
        if (!stopRequested) {
            startTime = System.currentTimeMillis();
            setVisibility(View.VISIBLE);
        }
    }

    private void cancelPendingShow() {
        removeCallbacks(delayedShow);
        delayPending = false;
    }

    public synchronized void hide() {
        stopRequested = true;

        cancelPendingShow();

        setVisibility(View.GONE);
    }

    public synchronized void show() {
        startTime = -1;
        stopRequested = false;
        dismissed = false;

        if (!delayPending) {
            postDelayed(delayedShow, 500);
            delayPending = true;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A show still pending at attach or detach is dropped. delayPending is reset, so the next
        // show posts again.
        cancelPendingShow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPendingShow();
    }
}
