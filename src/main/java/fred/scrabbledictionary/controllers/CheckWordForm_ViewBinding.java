/*
 * Assigns the three view fields of a CheckWordForm from views found by id under source. Each
 * lookup throws if the view is missing or has the wrong type. unbind nulls the fields and works
 * once; a second call throws IllegalStateException.
 */
package fred.scrabbledictionary.controllers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fred.scrabbledictionary.francais.R;

public class CheckWordForm_ViewBinding implements Unbinder {
  private CheckWordForm target;

  public CheckWordForm_ViewBinding(CheckWordForm target, View source) {
    this.target = target;

    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", EditText.class);
    target.judgeButton = Utils.findRequiredViewAsType(source, R.id.checkButton, "field 'judgeButton'", Button.class);
    target.checkFormLayout = Utils.findRequiredViewAsType(source, R.id.check_form_layout, "field 'checkFormLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CheckWordForm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.searchBox = null;
    target.judgeButton = null;
    target.checkFormLayout = null;
  }
}
