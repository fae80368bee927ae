/*
 * Looks up the search box, the list and the empty-state text by id in the given view and assigns
 * them to SearchPoiActivity's fields; the one-argument constructor searches the activity's whole
 * window. unbind clears those fields and the stored target, and a second call throws
 * IllegalStateException because target is then null.
 */
package cn.com.obnoro.service_booking;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class SearchPoiActivity_ViewBinding implements Unbinder {
  private SearchPoiActivity target;

  @UiThread
  public SearchPoiActivity_ViewBinding(SearchPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPoiActivity_ViewBinding(SearchPoiActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mEditText'", EditText.class);
    // The view with this id must be an EmptyRecyclerView, or the typed lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPoiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mEditText = null;
    target.mRecyclerView = null;
    target.mTextView = null;
  }
}
