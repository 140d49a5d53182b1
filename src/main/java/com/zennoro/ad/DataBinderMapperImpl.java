package com.zennoro.ad;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The ad module's generated mapper, listed by the app's mapper as a dependency. The module has no
 * data-binding layouts of its own, so every lookup misses and the search moves on to the other
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // null means this module does not know the layout, so the app mapper asks the next one.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 stands for no layout with this tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The module has no BR ids of its own, so none are named.
        return null;
    }
}
