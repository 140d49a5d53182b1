/*
 * Implements the complaint binding. The constructor maps the inflated tree into a two-slot array,
 * stores the root ConstraintLayout and the FrameLayout child, and marks bindings dirty.
 * mDirtyFlags is guarded by this object's lock: hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.peltenia.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsarel.lxyzs.R;
import com.peltenia.video.viewmodel.state.ComplaintViewModel;

public class ActivityComplaintBindingImpl extends ActivityComplaintBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;@Nullable

  private static final SparseIntArray sViewsWithIds;static{sViewsWithIds=new SparseIntArray();
    // Registers the container id at slot 1 of the bindings array; slot 0 is the layout's top view,
    // which gives the count of 2 passed to mapBindings.
    sViewsWithIds.put(R.id.container,1);}

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags=-1L;public ActivityComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root)

  {this(bindingComponent,root,mapBindings(bindingComponent,root,2,
      sIncludes,sViewsWithIds));}

  private ActivityComplaintBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings)

  {super(bindingComponent,root,0,(FrameLayout)bindings[1]);

    // Clears the tag that mapBindings used to find this view, and setRootTag records this binding
    // on the root so it can be found from the view.
    mboundView0=(ConstraintLayout)bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();}@Override


  public void invalidateAll(){synchronized(this){
    // Any non-zero value makes hasPendingBindings true; requestRebind is called after the lock is
    // released.
    mDirtyFlags=0x4L;}
    requestRebind();}@Override

  public boolean hasPendingBindings(){synchronized(this){if(mDirtyFlags!=0){return true;}}return false;}

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId,Object object,int fieldId){return false;}

  @Override
  public boolean setVariable(int variableId,@Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for unknown ids so callers can tell that nothing was set; a value of the wrong
    // type throws ClassCastException.
    if (2 == variableId) {
      setPosition((Integer) variable);
    }
    else if (1 == variableId) {
      setViewModel((ComplaintViewModel) variable); 
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ComplaintViewModel ViewModel){
    this.viewModel = ViewModel;
  }
  public void setPosition(@Nullable Integer Position){
    this.position = Position;
  }

}
