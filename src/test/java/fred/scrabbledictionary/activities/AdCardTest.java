/*
 * Tests the advert card on Main's screen: touches near the left and right screen edges must not
 * reach the ad's media view while one in the middle does, the media area's height follows its
 * aspect ratio and is capped, and a click on the adChoices holder is passed to its first child.
 * Each test starts Main through Start.launch first.
 */
package fred.scrabbledictionary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fred.scrabbledictionary.Start;
import fred.scrabbledictionary.francais.R;
import fred.scrabbledictionary.views.AspectRatioView;

@RunWith(RobolectricTestRunner.class)
public class AdCardTest {
    private Main main;

    @Before
    public void start() throws InterruptedException {
        // launch returns once the form has shown, so the card is laid out and placed on screen.
        main = Start.launch().get();
    }

    /**
     * Touches the screen at x, a little below the card's top, and tells whether the media area got
     * the touch.
     */
    private boolean mediaTouchedAt(float x) {
        View card = main.findViewById(R.id.advertCard);
        View media = ((ViewGroup) main.findViewById(R.id.adMedia)).getChildAt(0);
        // An array so the lambda can set it; the listener's expression yields true, so it also
        // consumes the touch.
        boolean[] touched = {false};
        media.setOnTouchListener((view, event) -> touched[0] = true);

        int[] location = new int[2];
        card.getLocationOnScreen(location);
        // 100 dp below the card's top edge, turned into pixels with the display density.
        float y = location[1] + 100 * main.getResources().getDisplayMetrics().density;
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, x, y, 0);

        // The event must be consumed somewhere; an edge touch shows as true here with touched
        // still false.
        assertTrue(main.getWindow().getDecorView().dispatchTouchEvent(down));
        return touched[0];
    }

    @Test
    public void touchesNearTheScreenEdgesAreSwallowedAndTheMiddleReachesTheAd() {
        float width = main.getWindow().getDecorView().getWidth();

        // 20 px from either edge falls in the strips that swallow touches.
        assertFalse(mediaTouchedAt(20));
        assertFalse(mediaTouchedAt(width - 20));
        assertTrue(mediaTouchedAt(width / 2));
    }

    @Test
    public void theMediaAreaIsSizedByItsRatioAndCappedAt16to9AtRatio0() {
        AspectRatioView media = main.findViewById(R.id.adMedia);
        int exactly1080 = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        media.measure(exactly1080, unspecified);
        assertEquals(635, media.getMeasuredHeight());

        // Ratio 0 makes the height follow the child, which at first is below the cap.
        media.setAspectRatio(0);
        media.requestLayout();
        media.measure(exactly1080, unspecified);
        assertTrue(media.getMeasuredHeight() < 607);
        // A child asking for 5000 px is cut to 1080 × 9 / 16 = 607.5, kept as 607.
        media.getChildAt(0).setMinimumHeight(5000);
        media.measure(exactly1080, unspecified);
        assertEquals(607, media.getMeasuredHeight());
    }

    @Test
    public void aClickOnTheAdChoicesHolderGoesToItsFirstChild() {
        ViewGroup holder = main.findViewById(R.id.adChoices);
        boolean[] clicked = {false};
        holder.getChildAt(0).setOnClickListener(view -> clicked[0] = true);

        // The click on the holder itself must reach its first child.
        holder.performClick();
        assertTrue(clicked[0]);
    }
}
