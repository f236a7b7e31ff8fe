/*
 * Data-binding mapper for this module that knows no layouts of its own. Both lookup tables start
 * empty and nothing here fills them. Every layout id therefore maps to 0, getDataBinder returns
 * null and getLayoutId returns 0. Binding lookups rely on the dependent mapper returned by
 * collectDependencies.
 */
package com.garvalix.labs.androidquran;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray LAYOUT_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        LAYOUT_IDS = sparseIntArray;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List collectDependencies() {
        // The mapper of the dependent module, which is consulted alongside this one.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an unknown layout returns null. The
        // exception is reached only for a registered layout whose root view has no tag.
        if (LAYOUT_IDS.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read. Otherwise the rule matches the
        // single-view overload, using the first view's tag.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR table is kept here, so no variable id has a name.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag returns 0 without touching the map. A tag not in the map also gives 0.
        if (tag == null || (num = (Integer) IdLookup.idByName.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    private abstract static class IdLookup {
        static final HashMap idByName = new HashMap(0);
    }
}
