/*
 * Binding for ProgressIndicator. The constructor looks up the LinearLayout with id
 * progressIndicator without storing it, then throws. unbind always throws IllegalStateException.
 */
package fred.scrabbledictionary.controllers;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fred.scrabbledictionary.francais.R;

public class ProgressIndicator_ViewBinding implements Unbinder {
  public ProgressIndicator_ViewBinding(ProgressIndicator target, View source) {
    Utils.findRequiredViewAsType(source, R.id.progressIndicator, "field 'progressIndicator'", LinearLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
