/*
 * Resolves layout ids and tags to binding classes, but holds no bindings of its own. Both
 * getDataBinder overloads return null or throw, getLayoutId finds no tag, and binding-resource ids
 * resolve only for 0. collectDependencies names the base adapters mapper as the one dependency.
 */
package me.yoyo.android.finalhttp;

import android.util.SparseArray;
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
     * Nothing here puts entries into this array, so get returns 0 for every layout id and the tag
     * checks below never throw.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        // This is the only dependency returned, so lookups this mapper cannot answer can be tried
        // against the base adapters mapper.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // The map is empty, so any non-null tag also yields 0, the same as a null tag.
            Integer layoutId = LayoutIdLookup.layoutIds.get(tag);
            return layoutId != null ? layoutId : 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so no index exception can
        // occur.
        if (views != null && views.length != 0) {
            if (tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an absent key, so only id 0 gives a name.
        return BrIdLookup.brIds.get(id);
    }

    private static class BrIdLookup {
        static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            brIds.put(0, "_all");
        }
    }

    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
