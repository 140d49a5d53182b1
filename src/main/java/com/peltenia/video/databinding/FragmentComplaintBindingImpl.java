/*
 * Wraps the inflated complaint layout so that its fifteen id-tagged views and its root can be
 * reached as typed fields, and keeps the view model and type values handed in through data
 * binding. The constructor has the library walk the view tree once into a 16-slot array, passes
 * slots 1 to 15 to the base class, and then schedules a rebind. A long of dirty flags, guarded by
 * this object's monitor, shows whether a rebind is pending. executeBindings only clears that flag
 * and pushes nothing into the views.
 */
package com.peltenia.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsarel.lxyzs.R;

public class FragmentComplaintBindingImpl extends FragmentComplaintBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // these ids use slots 1 to 15 and the array needs 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_head_bg, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_service, 3);
        sViewsWithIds.put(R.id.tv_complaint, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.tv_rating, 6);
        sViewsWithIds.put(R.id.lv_type, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.lv_describe, 9);
        sViewsWithIds.put(R.id.suggestion_submit_layout, 10);
        sViewsWithIds.put(R.id.suggestion_txet, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.lv_link_phone, 13);
        sViewsWithIds.put(R.id.information, 14);
        sViewsWithIds.put(R.id.commit, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 must equal the highest slot in sViewsWithIds plus one, or slot 15 (R.id.commit)
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 15 (commit) is cast to TextView and passed first, and slot 2 (img_back) comes next.
        // The 0 means no fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (com.peltenia.video.utils.RatingBar) bindings[5]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 always holds the root view found by mapBindings, so the cast requires the
        // layout's root to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, whereas the field starts with every bit set. Both values are
                // nonzero, so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 goes to setType and id 1 goes to setViewModel. The casts throw
        // ClassCastException if the object is of another type. Any other id changes nothing and
        // returns false.
        if (2 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setViewModel((com.peltenia.video.viewmodel.state.ComplaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit is set and no rebind is requested, so the views are
     * not touched.
     */
    public void setViewModel(@Nullable com.peltenia.video.viewmodel.state.ComplaintViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    public void setType(@Nullable java.lang.Integer Type) {
        this.complaintType = Type;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll and hasPendingBindings keeps a read of
            // the 64-bit flag from interleaving with a write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
