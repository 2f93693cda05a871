/*
 * Connects Main's progress bar field and check button click to views looked up in the inflated
 * layout, and undoes both on unbind. The constructor stores Main and the button view, so unbind
 * can clear them; unbind may run only once.
 */
package fred.scrabbledictionary.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fred.scrabbledictionary.francais.R;
import fred.scrabbledictionary.views.ContentLoadingProgressBar;

/**
 * Binds Main's progress bar and the check button's click to checkWord.
 */
public class Main_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is caught.
   */
  private Main target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View checkButtonView;

  public Main_ViewBinding(final Main target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    view = Utils.findRequiredView(source, R.id.checkButton, "method 'checkWord'");
    checkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click runs Main.checkWord, which reads the typed word and shows its judgement.
        target.checkWord();
      }
    });
  }

  @Override
  public void unbind() {
    Main target = this.target;
    // A second unbind fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    checkButtonView.setOnClickListener(null);
    checkButtonView = null;
  }
}
