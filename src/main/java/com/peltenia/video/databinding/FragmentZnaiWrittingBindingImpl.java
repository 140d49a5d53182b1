/*
 * Concrete binding for fragment_znai_writting. The layout declares no variables or expressions, so
 * the binding only locates the views once and keeps the dirty-flag protocol that ViewDataBinding
 * drives. A static table maps each view id to a slot, and mapBindings fills a 23-slot array from
 * the inflated tree, with the root in slot 0. The private constructor casts each slot to the type
 * the parent class expects. Dirty flags are read and written under the instance lock:
 * invalidateAll sets them and requests a rebind, and executeBindings clears them, so after that
 * pass hasPendingBindings reports false.
 */
package com.peltenia.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsarel.lxyzs.R;

public class FragmentZnaiWrittingBindingImpl extends FragmentZnaiWrittingBinding {

    /**
     * Null because the layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of this table because mapBindings stores the root there. Ids 1 to 22
        // fill the other slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_pen, 1);
        sViewsWithIds.put(R.id.tv_history, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_tips1, 4);
        sViewsWithIds.put(R.id.sv_title, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.tv_title_limit_num, 7);
        sViewsWithIds.put(R.id.tv_title_clear, 8);
        sViewsWithIds.put(R.id.tv_title_show_tips, 9);
        sViewsWithIds.put(R.id.tv_tips2, 10);
        sViewsWithIds.put(R.id.sv_content, 11);
        sViewsWithIds.put(R.id.et_content, 12);
        sViewsWithIds.put(R.id.tv_content_limit_num, 13);
        sViewsWithIds.put(R.id.tv_content_clear, 14);
        sViewsWithIds.put(R.id.tv_content_show_tips, 15);
        sViewsWithIds.put(R.id.cl_limit_num, 16);
        sViewsWithIds.put(R.id.tv_content_num, 17);
        sViewsWithIds.put(R.id.cl_target, 18);
        sViewsWithIds.put(R.id.tv_target, 19);
        sViewsWithIds.put(R.id.ll_free, 20);
        sViewsWithIds.put(R.id.tv_free_num, 21);
        sViewsWithIds.put(R.id.tv_create, 22);
    }

    public FragmentZnaiWrittingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the 22 table entries. Adding an id to the table means raising
        // this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentZnaiWrittingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Each cast slot lines up with the parent constructor's parameter
        // list. For example, bindings[16] is cl_limit_num and becomes clLimitNum, and bindings[0]
        // is the root and becomes clRoot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[22]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that mapBindings read from the root, then setRootTag stores this binding
        // on the root, so later lookups on that view can return the same binding.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "rebind everything", since there are no variables that
                // need their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass. No views are updated because the layout has
            // no binding expressions.
            mDirtyFlags = 0;
        }
    }

    // All bits set until the first rebind clears them
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
