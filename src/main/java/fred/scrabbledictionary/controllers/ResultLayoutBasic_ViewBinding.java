/*
 * Assigns ResultLayoutBasic's four view fields and wires its two click handlers through
 * DebouncingOnClickListener: the result button calls editJudgedQuery and the close button calls
 * clearResult. Each lookup throws if a view is missing or has the wrong type. The two clickable
 * views are also kept in fields so unbind can detach their listeners.
 */
package fred.scrabbledictionary.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fred.scrabbledictionary.francais.R;

public class ResultLayoutBasic_ViewBinding implements Unbinder {
  private ResultLayoutBasic target;

  private View resultView;

  private View closeResultButtonView;

  public ResultLayoutBasic_ViewBinding(final ResultLayoutBasic target, View source) {
    this.target = target;

    target.definitionTextView = Utils.findRequiredViewAsType(source, R.id.definition, "field 'definitionTextView'", TextView.class);
    View view;
    // The view is fetched untyped and then cast, because it is needed both as a typed field and as
    // a plain View for the listener. The description names the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.result, "field 'resultTextView' and method 'editJudgedQuery'");
    target.resultTextView = Utils.castView(view, R.id.result, "field 'resultTextView'", Button.class);
    resultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editJudgedQuery();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeResultButton, "field 'closeResultButton' and method 'clearResult'");
    target.closeResultButton = Utils.castView(view, R.id.closeResultButton, "field 'closeResultButton'", ImageButton.class);
    closeResultButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearResult();
      }
    });
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ResultLayoutBasic target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.definitionTextView = null;
    target.resultTextView = null;
    target.closeResultButton = null;
    target.resultLayout = null;

    // Removing the listeners stops clicks from reaching the released target.
    resultView.setOnClickListener(null);
    resultView = null;
    closeResultButtonView.setOnClickListener(null);
    closeResultButtonView = null;
  }
}
