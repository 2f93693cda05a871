package fred.scrabbledictionary;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import fred.scrabbledictionary.activities.Main;
import fred.scrabbledictionary.activities.Settings;
import fred.scrabbledictionary.francais.R;

/**
 * Starts the app in Robolectric, its host here. Each word of -Dwords is typed into the search box
 * as a keyboard types it, then Done is pressed; what the screen shows is printed, and a picture of
 * it is saved to target/. -Ddictionary=ODS6 and -Ddefinitions=off (or on) first set these through
 * the settings screen reached from Main's menu. Not run by the plain test command:
 * mvn -B -q test -Dtest=Start -Dwords="MAISON ZZZ A" -Ddictionary=ODS6
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
    /**
     * Starts Main and waits until its dictionary is loaded and the form shows.
     */
    public static ActivityController<Main> launch() throws InterruptedException {
        // setup runs create, start and resume, so the dictionary starts loading on its background
        // thread.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        waitForForm(controller.get());
        return controller;
    }

    public static void waitForForm(Main main) throws InterruptedException {
        View form = main.findViewById(R.id.check_form_layout);

        // The form's alpha reaches 1 once shown. Polling stops after 1000 rounds of 10 ms, about
        // 10 s, and returns without failing.
        for (int i = 0; i < 1000 && form.getAlpha() < 1f; i++) {
            // The sleep gives the loading thread time; idle then runs its runOnUiThread post.
            Thread.sleep(10);
            idle();
        }
    }

    /**
     * Opens the settings screen from Main's menu.
     */
    public static Settings openSettings(ActivityController<Main> controller) {
        // The menu click starts Settings, which Robolectric only records as the next started
        // activity.
        shadowOf(controller.get()).clickMenuItem(R.id.settings);
        // Main is paused and stopped as it would be under Settings, so backToMain's resume runs
        // onResume again.
        controller.pause().stop();
        return Robolectric.buildActivity(Settings.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
    }

    public static void tapSetting(Settings settings, int position) {
        settings.getListView().performItemClick(null, position, position);
        idle();
    }

    public static void backToMain(ActivityController<Main> controller, Settings settings)
            throws InterruptedException {
        settings.finish();
        // onResume re-reads the saved edition and reloads only if it changed.
        controller.restart().start().resume();
        waitForForm(controller.get());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Deletes what the search box holds and types the word through its input connection, as a soft
     * keyboard does, then presses Done.
     */
    public static void typeAndDone(Main main, String word) {
        InputConnection connection = main.checkWordForm.searchBox.onCreateInputConnection(new EditorInfo());
        // Clears the whole box only when the cursor sits at the end.
        connection.deleteSurroundingText(main.checkWordForm.searchBox.length(), 0);
        // A cursor position of 1 puts the cursor after the committed text.
        connection.commitText(word, 1);
        connection.performEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    public static String shown(Main main, int id) {
        TextView view = main.findViewById(id);
        // A hidden view reads as "", so printed lines and tests compare against the empty string.
        return view.isShown() ? view.getText().toString() : "";
    }

    @Test
    public void run() throws Exception {
        ActivityController<Main> controller = launch();
        String edition = System.getProperty("dictionary");
        String definitions = System.getProperty("definitions");

        if (edition != null || definitions != null) {
            Settings settings = openSettings(controller);
            if (edition != null) {
                tapSetting(settings, 0);
                // The dialog row's id is built from the edition: "ODS6" gives "ods6_layout".
                ShadowDialog.getLatestDialog().findViewById(settings.getResources().getIdentifier(
                        edition.toLowerCase() + "_layout", "id", settings.getPackageName())).performClick();
                idle();
            }
            CheckBoxPreference showDefinitions = (CheckBoxPreference) settings.findPreference("show_definitions");
            // A tap toggles the checkbox, so it is tapped only when its state differs from the one
            // asked for.
            if (definitions != null && showDefinitions.isChecked() != definitions.equals("on")) {
                tapSetting(settings, 1);
            }
            System.out.println(settings.findPreference("dictionary").getSummary() + "; "
                    + showDefinitions.getTitle() + ": " + (showDefinitions.isChecked() ? "oui" : "non"));
            backToMain(controller, settings);
        }

        Main main = controller.get();
        int count = 0;

        // With no -Dwords the split yields one empty string, typed as one empty word.
        for (String word : System.getProperty("words", "").trim().split("\\s+")) {
            // The form is hidden while a result shows, so the result is closed first.
            if (main.findViewById(R.id.result_layout).isShown()) {
                main.findViewById(R.id.closeResultButton).performClick();
                idle();
            }
            typeAndDone(main, word);

            System.out.println(word + " -> " + shown(main, R.id.result) + " " + shown(main, R.id.definition));
            // The count keeps a repeated word from overwriting its picture. FileOutputStream
            // throws when target/ is absent.
            save(main.getWindow().getDecorView(), new File("target", "screen-" + ++count + "-" + word + ".png"));
        }
    }

    private static void save(View screen, File file) throws Exception {
        // Sized from the laid-out decor view, so this runs only after layout.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));

        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }
}
