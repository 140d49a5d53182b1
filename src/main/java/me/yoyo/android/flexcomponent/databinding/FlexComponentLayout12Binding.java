/*
 * Binds the flex_component_layout_12 layout, whose root is a ShapeConstraintLayout, to a holder
 * that exposes its RecyclerView. inflate builds the tree and calls bind. bind finds rv_item and
 * either returns the holder or throws naming the missing id.
 */
package me.yoyo.android.flexcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

import me.yoyo.android.flexcomponent.R;

public final class FlexComponentLayout12Binding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvItem;

    private FlexComponentLayout12Binding(@NonNull ShapeConstraintLayout rootView,
            @NonNull RecyclerView rvItem) {
        this.rootView = rootView;
        this.rvItem = rvItem;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexComponentLayout12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexComponentLayout12Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root the parent's layout params
        // while leaving any addView to the branch below.
        View root = inflater.inflate(R.layout.flex_component_layout_12, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexComponentLayout12Binding bind(@NonNull View rootView) {
        // Throws with the resource name of the first missing view.
        int id;
        // The single lookup either reaches the return or breaks out with id set to R.id.rv_item
        // for the error message.
        missingId: {
            id = R.id.rv_item;
            RecyclerView rvItem = rootView.findViewById(id);
            if (rvItem == null) {
                break missingId;
            }

            // The root must be a ShapeConstraintLayout, or a ClassCastException is thrown after
            // the lookup succeeds.
            return new FlexComponentLayout12Binding((ShapeConstraintLayout) rootView, rvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
