/*
 * Extends the base binding. The super constructor first wires the cancel view, then this class
 * binds the four radio fields. It also attaches debounced listeners to the four option layouts,
 * each calling the matching setODS method. The layouts are kept so unbind can detach them. This
 * level's own target field is separate from the base's private one, so each level detects a
 * repeated unbind on its own.
 */
package fred.scrabbledictionary.views;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fred.scrabbledictionary.francais.R;

public class FrenchDictionaryPreference_ViewBinding extends DictionaryPreference_ViewBinding {
  private FrenchDictionaryPreference target;

  private View ods6LayoutView;

  private View ods7LayoutView;

  private View ods8LayoutView;

  private View ods9LayoutView;

  public FrenchDictionaryPreference_ViewBinding(final FrenchDictionaryPreference target,
      View source) {
    // The superclass runs first, so the cancel listener is in place before the options are bound.
    super(target, source);
    this.target = target;

    View view;
    target.ods6Radio = Utils.findRequiredViewAsType(source, R.id.ods6_radioButton, "field 'ods6Radio'", RadioButton.class);
    target.ods7Radio = Utils.findRequiredViewAsType(source, R.id.ods7_radioButton, "field 'ods7Radio'", RadioButton.class);
    target.ods8Radio = Utils.findRequiredViewAsType(source, R.id.ods8_radioButton, "field 'ods8Radio'", RadioButton.class);
    target.ods9Radio = Utils.findRequiredViewAsType(source, R.id.ods9_radioButton, "field 'ods9Radio'", RadioButton.class);
    // These lookups throw if any option layout is missing from the dialog view.
    view = Utils.findRequiredView(source, R.id.ods6_layout, "method 'setODS6'");
    ods6LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setODS6();
      }
    });
    view = Utils.findRequiredView(source, R.id.ods7_layout, "method 'setODS7'");
    ods7LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setODS7();
      }
    });
    view = Utils.findRequiredView(source, R.id.ods8_layout, "method 'setODS8'");
    ods8LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setODS8();
      }
    });
    view = Utils.findRequiredView(source, R.id.ods9_layout, "method 'setODS9'");
    ods9LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setODS9();
      }
    });
  }

  @Override
  public void unbind() {
    FrenchDictionaryPreference target = this.target;
    // A repeated unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ods6Radio = null;
    target.ods7Radio = null;
    target.ods8Radio = null;
    target.ods9Radio = null;

    ods6LayoutView.setOnClickListener(null);
    ods6LayoutView = null;
    ods7LayoutView.setOnClickListener(null);
    ods7LayoutView = null;
    ods8LayoutView.setOnClickListener(null);
    ods8LayoutView = null;
    ods9LayoutView.setOnClickListener(null);
    ods9LayoutView = null;

    // The base cancel listener is detached last, after this level's fields and listeners are
    // cleared.
    super.unbind();
  }
}
