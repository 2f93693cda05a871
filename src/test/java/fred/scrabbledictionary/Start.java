package fred.scrabbledictionary;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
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
import org.robolectric.annotation.Config;

import fred.scrabbledictionary.activities.Main;
import fred.scrabbledictionary.francais.R;

/**
 * Starts the app in Robolectric, its host here. Each word of -Dwords is typed into the search box
 * as a keyboard types it, then Done is pressed; what the screen shows is printed, and a picture of
 * it is saved to target/. Not run by the plain test command:
 * mvn -B -q test -Dtest=Start -Dwords="MAISON ZZZ A"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
    /**
     * Starts Main and waits until its dictionary is loaded and the form shows.
     */
    public static Main launch() throws InterruptedException {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        View form = main.findViewById(R.id.check_form_layout);

        for (int i = 0; i < 1000 && form.getAlpha() < 1f; i++) {
            Thread.sleep(10);
            idle();
        }

        return main;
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
        connection.deleteSurroundingText(main.checkWordForm.searchBox.length(), 0);
        connection.commitText(word, 1);
        connection.performEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    public static String shown(Main main, int id) {
        TextView view = main.findViewById(id);
        return view.isShown() ? view.getText().toString() : "";
    }

    @Test
    public void run() throws Exception {
        Main main = launch();
        int count = 0;

        for (String word : System.getProperty("words", "").trim().split("\\s+")) {
            if (main.findViewById(R.id.result_layout).isShown()) {
                main.findViewById(R.id.closeResultButton).performClick();
                idle();
            }
            typeAndDone(main, word);

            System.out.println(word + " -> " + shown(main, R.id.result) + " " + shown(main, R.id.definition));
            save(main.getWindow().getDecorView(), new File("target", "screen-" + ++count + "-" + word + ".png"));
        }
    }

    private static void save(View screen, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));

        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }
}
