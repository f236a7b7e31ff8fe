/*
 * Defines the contract for a refresh view: it exposes its view, style, type and custom height, and
 * has callbacks that take a SmoothRefreshLayout for setup, reset, refresh start and completion,
 * position, status and visibility changes, most of them with a RefreshState.
 */
package refresh;

import android.view.View;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import state.RefreshState;

public interface RefreshListener {
  View getView();

  int getStyle();

  int getType();

  int getCustomHeight();

  void onInit(SmoothRefreshLayout layout);

  void onReset(SmoothRefreshLayout layout);

  void onRefreshStart(SmoothRefreshLayout layout, RefreshState state);

  void onRefreshComplete(SmoothRefreshLayout layout, RefreshState state);

  void onPositionChanged(SmoothRefreshLayout layout, byte position, RefreshState state);

  void onStateChanged(SmoothRefreshLayout layout, byte status, RefreshState state);

  void onVisibilityChanged(SmoothRefreshLayout layout, boolean visible);
}
