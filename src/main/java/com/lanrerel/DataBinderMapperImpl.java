/*
 * Maps three layouts to their binding classes in the same way as the app's main mapper: a local
 * index table, a tag check in getDataBinder, and a tag-to-id map for getLayoutId. Layouts it does
 * not list yield null from getDataBinder and 0 from getLayoutId.
 */
package com.lanrerel;

import app.rating.dialog.OverrideLayoutIds;

import overridebinding.ZDialogPaywallLoadingBinding;
import overridebinding.ZDialogRedirectBinding;
import overridebinding.ZItemAppsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes 1 to 3, one per layout. A missing key reads back as 0, which getDataBinder
   * treats as "not handled here".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(OverrideLayoutIds.z_dialog_paywall_loading, 1);
    layoutIds.put(OverrideLayoutIds.z_dialog_redirect, 2);
    layoutIds.put(OverrideLayoutIds.z_item_apps, 3);
  }

  /**
   * Builds a new one-element list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts not owned here are left to this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 and skip straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case needs the tag to be exactly "layout/<name>_0"; any other value, including a
      // non-String tag, throws IllegalArgumentException. For example,
      // OverrideLayoutIds.z_item_apps gives index 3, and the tag "layout/z_item_apps_0" then
      // yields a ZItemAppsBinding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/z_dialog_paywall_loading_0".equals(tag)) {
            return new ZDialogPaywallLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for z_dialog_paywall_loading is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/z_dialog_redirect_0".equals(tag)) {
            return new ZDialogRedirectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for z_dialog_redirect is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/z_item_apps_0".equals(tag)) {
            return new ZItemAppsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for z_item_apps is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input that does not throw; the only exception is a RuntimeException for
   * an untagged first view of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR table is kept here, so no variable id has a name.
    return null;
  }

  /**
   * Null or unlisted tags give 0; "layout/z_dialog_redirect_0" gives
   * OverrideLayoutIds.z_dialog_redirect.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ViewLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder whose map is built on first use by getLayoutId. Its keys must match the tag
   * strings in getDataBinder, and its values must match the keys of layoutIds.
   */
  private static abstract class ViewLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<>(3);
    static {
      layoutIdMap.put("layout/z_dialog_paywall_loading_0", OverrideLayoutIds.z_dialog_paywall_loading);
      layoutIdMap.put("layout/z_dialog_redirect_0", OverrideLayoutIds.z_dialog_redirect);
      layoutIdMap.put("layout/z_item_apps_0", OverrideLayoutIds.z_item_apps);
    }
  }
}
