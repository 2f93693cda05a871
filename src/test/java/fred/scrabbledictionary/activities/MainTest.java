/*
 * Tests Main's screen under Robolectric. Each test starts Main with Start.launch, then types into
 * the search box through an input connection as a soft keyboard does, clicks buttons, and moves
 * the main looper's clock to check timing. Covers letter filtering and bold capitals, when Done or
 * the check button give a judgement, the definition line and its setting, the way back from the
 * result to the form, and the progress bar's 500 ms delay.
 */
package fred.scrabbledictionary.activities;

import static fred.scrabbledictionary.Start.idle;
import static fred.scrabbledictionary.Start.shown;
import static fred.scrabbledictionary.Start.typeAndDone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fred.scrabbledictionary.Start;
import fred.scrabbledictionary.francais.R;
import fred.scrabbledictionary.views.FastEditText;
import judgement.JudgeResult;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Main main;
    private EditText searchBox;

    @Before
    public void start() throws InterruptedException {
        main = Start.launch().get();
        searchBox = main.checkWordForm.searchBox;
    }

    /**
     * Runs main-looper tasks falling due within the given time, moving its clock forward, whereas
     * idle runs only those due now.
     */
    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Resolves a colour resource to the int a TextView reports as its current text colour.
     */
    private int colour(int id) {
        return main.getResources().getColor(id);
    }

    @Test
    public void startLoadsTheDictionaryThenShowsTheFormAndNeverTheBar() {
        assertEquals(1f, main.findViewById(R.id.check_form_layout).getAlpha(), 0f);
        // The bar sits inside the progressIndicator container.
        assertEquals(R.id.progressIndicator, ((View) main.progressBar.getParent()).getId());
        // Past the 500 ms show delay the bar is still hidden, because loading ended with hide,
        // which cancels a pending show.
        idleFor(600);
        assertFalse(main.progressBar.isShown());
        assertFalse(main.findViewById(R.id.result_layout).isShown());
    }

    @Test
    public void typingLetsInOnlyLettersShownInBoldCapitals() {
        InputConnection connection = searchBox.onCreateInputConnection(new EditorInfo());
        Button checkButton = main.findViewById(R.id.checkButton);

        // One letter leaves the check button off; a second turns it on.
        connection.commitText("m", 1);
        assertFalse(checkButton.isEnabled());
        connection.commitText("a", 1);
        assertTrue(checkButton.isEnabled());
        connection.commitText("i1", 1);
        connection.commitText("é", 1);
        assertEquals("MA", searchBox.getText().toString());

        // One bold span covers the whole word and ends at 2.
        StyleSpan[] spans = searchBox.getText().getSpans(0, 2, StyleSpan.class);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(2, searchBox.getText().getSpanEnd(spans[0]));

        connection.deleteSurroundingText(1, 0);
        assertFalse(checkButton.isEnabled());
    }

    @Test
    public void doneOrTheCheckButtonShowsTheJudgementButDoneOnOneLetterChecksNothing() {
        // Done on a single letter checks nothing, so no result shows.
        typeAndDone(main, "A");
        assertFalse(main.findViewById(R.id.result_layout).isShown());

        // Lower-case input is judged and shown in capitals.
        typeAndDone(main, "maison");
        Button result = main.findViewById(R.id.result);
        assertEquals("MAISON est valide", shown(main, R.id.result));
        assertEquals(colour(R.color.valid), result.getCurrentTextColor());
        Spanned text = (Spanned) result.getText();
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        // Only the 6 letters of the word are bold, not the rest of the sentence.
        assertEquals(6, text.getSpanEnd(bold));
        // The form is faded out while the result shows.
        assertEquals(0f, main.findViewById(R.id.check_form_layout).getAlpha(), 0f);

        click(R.id.closeResultButton);
        // Set directly rather than typed, then judged with the button instead of Done.
        searchBox.setText("ZZZ");
        click(R.id.checkButton);
        assertEquals("ZZZ n'est pas valide", shown(main, R.id.result));
        assertEquals(colour(R.color.invalid), result.getCurrentTextColor());
        // An invalid word shows no definition line.
        assertEquals("", shown(main, R.id.definition));
    }

    @Test
    public void aValidWordShowsItsDefinitionOrThatItHasNoneUnlessTheSettingIsOff() {
        typeAndDone(main, "MAISON");
        assertEquals("Bâtiment servant d'habitation.", shown(main, R.id.definition));

        main.editQuery();
        typeAndDone(main, "ARBRE");
        // A valid word with no definition shows the text saying none was found.
        assertEquals("Définition introuvable.", shown(main, R.id.definition));

        main.editQuery();
        // A result with null precomputed text still shows its plain definition.
        main.resultLayout.showResult(new JudgeResult("CHAT", true, "Félin.", null));
        assertEquals("Félin.", shown(main, R.id.definition));

        // commit writes at once, so the next judgement reads definitions as off.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("show_definitions", false).commit();
        main.editQuery();
        typeAndDone(main, "MAISON");
        assertEquals("MAISON est valide", shown(main, R.id.result));
        assertEquals("", shown(main, R.id.definition));
    }

    @Test
    public void tappingTheResultEditsTheWordAndCloseEmptiesTheBox() {
        typeAndDone(main, "ZZZ");
        // Tapping the result goes back to the form with the word kept and the box focused.
        click(R.id.result);
        assertFalse(main.findViewById(R.id.result_layout).isShown());
        assertEquals(1f, main.findViewById(R.id.check_form_layout).getAlpha(), 0f);
        assertEquals("ZZZ", searchBox.getText().toString());
        assertTrue(searchBox.hasFocus());

        typeAndDone(main, "ZZZ");
        // Close also goes back to the form but empties the box.
        click(R.id.closeResultButton);
        assertFalse(main.findViewById(R.id.result_layout).isShown());
        assertEquals(1f, main.findViewById(R.id.check_form_layout).getAlpha(), 0f);
        assertEquals("", searchBox.getText().toString());
    }

    @Test
    public void theBarShowsOnly500msAfterShowAndHideCancelsIt() {
        // show waits 500 ms: at 499 the bar is still hidden, at 500 it appears.
        main.progressBar.show();
        idleFor(499);
        assertFalse(main.progressBar.isShown());
        idleFor(1);
        assertTrue(main.progressBar.isShown());
        main.progressBar.hide();
        assertFalse(main.progressBar.isShown());

        // hide before the delay ends cancels the pending show.
        main.progressBar.show();
        main.progressBar.hide();
        idleFor(600);
        assertFalse(main.progressBar.isShown());

        ViewGroup indicator = (ViewGroup) main.progressBar.getParent();
        main.progressBar.show();
        // Detaching the bar and attaching it again, then showing, still shows it after 500 ms.
        indicator.removeView(main.progressBar);
        indicator.addView(main.progressBar);
        main.progressBar.show();
        idleFor(500);
        assertTrue(main.progressBar.isShown());

        assertTrue(searchBox instanceof FastEditText);
        float density = main.getResources().getDisplayMetrics().density;
        // The box's height is 56 dp rounded to whole pixels.
        assertEquals(Math.round(56 * density), searchBox.getMeasuredHeight());
    }
}
