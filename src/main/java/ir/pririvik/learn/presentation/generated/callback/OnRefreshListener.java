/*
 * Turns a SwipeRefreshLayout refresh gesture into a call on RefreshCallback. It passes along the
 * sourceId fixed at construction, so one callback can tell several refresh sources apart.
 */
package ir.pririvik.learn.presentation.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final RefreshCallback mListener;

  final int mSourceId;

  public OnRefreshListener(RefreshCallback listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onRefresh() {
    this.mListener._internalCallbackOnRefresh(mSourceId);
  }

  public interface RefreshCallback {
    void _internalCallbackOnRefresh(int sourceId);
  }
}
