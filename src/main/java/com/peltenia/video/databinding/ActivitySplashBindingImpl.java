/*
 * Fills the fields of ActivitySplashBinding from an inflated splash layout, using a fixed table
 * that maps view ids to array slots. The public constructor asks mapBindings for a ten-slot array,
 * and the private one casts each slot into the base constructor. The binding has no variables and
 * no observed fields, so its only state is mDirtyFlags. invalidateAll sets that flag and
 * executeBindings clears it.
 */
package com.peltenia.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsarel.lxyzs.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, which needs no entry here; the nine ids listed take
        // slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcome_image, 1);
        sViewsWithIds.put(R.id.custom_progress_bar, 2);
        sViewsWithIds.put(R.id.tv_bottom_progress_copy, 3);
        sViewsWithIds.put(R.id.pag, 4);
        sViewsWithIds.put(R.id.layout_splash, 5);
        sViewsWithIds.put(R.id.splash_view_two, 6);
        sViewsWithIds.put(R.id.splash_view, 7);
        sViewsWithIds.put(R.id.skip_btn, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one slot for the root plus nine for the table. For example, R.id.pag maps to
        // bindings[4], which the private constructor passes as pagView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields matches onFieldChange, which always returns false. Slot 0 is the root and
        // becomes rootLayout.
        super(bindingComponent, root, 0
            , (com.peltenia.video.ui.widget.SplashHorizontalProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (org.libpag.PAGView) bindings[4]
            , (com.elvetor.ad.utils.CircleBarView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the root's tag before setRootTag(root) ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any nonzero value counts as pending in
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a run only resets the flags; afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
