/*
 * Attaches the view with id cancel to DictionaryPreference.dismiss through a debounced click
 * listener; the lookup throws if the view is missing. unbind detaches that listener and works
 * once, throwing IllegalStateException on a second call.
 */
package fred.scrabbledictionary.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fred.scrabbledictionary.francais.R;

public class DictionaryPreference_ViewBinding implements Unbinder {
  private DictionaryPreference target;

  private View cancelView;

  public DictionaryPreference_ViewBinding(final DictionaryPreference target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'dismiss'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    DictionaryPreference target = this.target;
    // A second unbind is rejected here, before the listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
