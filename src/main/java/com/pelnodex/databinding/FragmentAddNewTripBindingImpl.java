/*
 * Concrete binding for fragment_add_new_trip. A static table maps each view id to a slot.
 * mapBindings walks the inflated tree once to fill a 23-element array, and the private constructor
 * hands those slots to the abstract parent in its parameter order. The layout binds no variables
 * or observable fields, so the dirty flag only records whether a rebind was requested, and
 * executeBindings just clears it. The public constructor delegates because the array must exist
 * before the parent constructor runs, and Java only allows that as an argument expression.
 */
package com.pelnodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnodex.R;

public class FragmentAddNewTripBindingImpl extends FragmentAddNewTripBinding  {

    /**
     * No included layouts in this screen, so null is passed for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, so the 22 ids here are numbered from 1
        // to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarTitleTextView, 3);
        sViewsWithIds.put(R.id.toolbarCancelHolder, 4);
        sViewsWithIds.put(R.id.toolbarCancelTextView, 5);
        sViewsWithIds.put(R.id.toolbarSaveHolder, 6);
        sViewsWithIds.put(R.id.toolbarSaveTextView, 7);
        sViewsWithIds.put(R.id.locationPickerConstraintLayout, 8);
        sViewsWithIds.put(R.id.textView12, 9);
        sViewsWithIds.put(R.id.locationTextView, 10);
        sViewsWithIds.put(R.id.imageView3, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.dateFromPickerConstraintLayout, 13);
        sViewsWithIds.put(R.id.dateFromTextView, 14);
        sViewsWithIds.put(R.id.dateFromPickTextView, 15);
        sViewsWithIds.put(R.id.arrowImageView, 16);
        sViewsWithIds.put(R.id.view52, 17);
        sViewsWithIds.put(R.id.dateToPickerConstraintLayout, 18);
        sViewsWithIds.put(R.id.dateToTextView, 19);
        sViewsWithIds.put(R.id.dateToPickerTextView, 20);
        sViewsWithIds.put(R.id.arrowToImageView, 21);
        sViewsWithIds.put(R.id.view341, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddNewTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root at index 0 plus the 22 ids in sViewsWithIds. Adding an id
        // to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentAddNewTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot the table gives its id; for example, arrowImageView is
        // bindings[16] because R.id.arrowImageView maps to 16. Each cast must match the widget
        // type in the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it. setRootTag then records this
        // binding on the root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and invalidateAll narrows it to bit 0 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under the lock on this: here, in hasPendingBindings
        // and in executeBindings.
        synchronized(this) {
                // Bit 0 is the only flag used. With no variables there is nothing finer to track.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true for every variableId without looking
        // at the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change ever schedules a rebind; this binding
        // registers no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the dirty flag is reset. There are no binding expressions to evaluate, so views
            // keep what the layout set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
