/*
 * Tests the settings screen reached from Main's menu. openSettings leaves Main paused and stopped,
 * and backToMain resumes it and waits for the form, so Main's onResume can reload a changed
 * edition. List position 0 opens the dictionary dialog of radio rows, where a row tap saves the
 * edition and closes it and cancel saves nothing; position 1 is the definitions checkbox.
 */
package fred.scrabbledictionary.activities;

import static fred.scrabbledictionary.Start.backToMain;
import static fred.scrabbledictionary.Start.idle;
import static fred.scrabbledictionary.Start.openSettings;
import static fred.scrabbledictionary.Start.shown;
import static fred.scrabbledictionary.Start.tapSetting;
import static fred.scrabbledictionary.Start.typeAndDone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import fred.scrabbledictionary.Start;
import fred.scrabbledictionary.francais.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ActivityController<Main> controller;
    private Settings settings;

    @Before
    public void openTheSettingsFromMain() throws InterruptedException {
        controller = Start.launch();
        settings = openSettings(controller);
    }

    /**
     * Tapping position 0 opens the dialog, taken as the latest one shown.
     */
    private Dialog openDictionaryDialog() {
        tapSetting(settings, 0);
        return ShadowDialog.getLatestDialog();
    }

    private String dictionarySummary() {
        return settings.findPreference("dictionary").getSummary().toString();
    }

    /**
     * Reads the judgement, then editQuery returns to the form so the next word can be typed.
     */
    private String judge(String word) {
        Main main = controller.get();
        typeAndDone(main, word);
        String result = shown(main, R.id.result);
        main.editQuery();
        return result;
    }

    @Test
    public void aRowTapSavesTheEditionAndMainJudgesAgainstIt() throws InterruptedException {
        // With nothing saved, the default edition accepts SELFIE and the summary names ODS9.
        assertEquals("SELFIE est valide", judge("SELFIE"));
        assertEquals("L'Officiel du jeu Scrabble 9 (ODS9)", dictionarySummary());

        Dialog dialog = openDictionaryDialog();
        // The dialog checks the radio button of the current edition.
        assertTrue(((RadioButton) dialog.findViewById(R.id.ods9_radioButton)).isChecked());
        // A tap anywhere on the row saves it, closes the dialog and updates the summary.
        dialog.findViewById(R.id.ods6_layout).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("L'Officiel du jeu Scrabble 6 (ODS6)", dictionarySummary());

        // Reopened, the dialog checks the saved ODS6.
        assertTrue(((RadioButton) openDictionaryDialog().findViewById(R.id.ods6_radioButton)).isChecked());

        // Main finds a new name on resume and reloads; backToMain waits until the form shows
        // again.
        backToMain(controller, settings);
        // SELFIE is not in ODS6, while MAISON is.
        assertEquals("SELFIE n'est pas valide", judge("SELFIE"));
        assertEquals("MAISON est valide", judge("MAISON"));
    }

    @Test
    public void cancelClosesTheDialogAndSavesNothing() {
        Dialog dialog = openDictionaryDialog();
        dialog.findViewById(R.id.cancel).performClick();
        idle();

        assertFalse(dialog.isShowing());
        // No key is written, so Main keeps falling back to the default edition.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).contains("dictionary"));
        assertEquals("L'Officiel du jeu Scrabble 9 (ODS9)", dictionarySummary());
    }

    @Test
    public void turningDefinitionsOffHidesThemUnderAValidWord() throws InterruptedException {
        // The checkbox starts checked, as definitions show by default, so one tap turns them off.
        tapSetting(settings, 1);
        backToMain(controller, settings);

        typeAndDone(controller.get(), "MAISON");
        assertEquals("MAISON est valide", shown(controller.get(), R.id.result));
        assertEquals("", shown(controller.get(), R.id.definition));
    }
}
