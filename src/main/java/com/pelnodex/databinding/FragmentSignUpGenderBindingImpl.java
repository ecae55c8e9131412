/*
 * Wires an inflated fragment_sign_up_gender tree to its superclass fields. Eight ids take slots 1
 * to 8 of a nine-slot array, and slot 0 holds the root. The constructor casts each slot, passes
 * them in field order, stores the binding on the root and flags one pass. Since nothing is bound,
 * the pass only resets the dirty flag that hasPendingBindings checks.
 */
package com.pelnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Concrete binding for fragment_sign_up_gender. It has no expressions to evaluate.
 */
public class FragmentSignUpGenderBindingImpl extends FragmentSignUpGenderBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slot positions. For example, the date picker sits in bindings[2] and the
        // progress bar in bindings[8].
        sViewsWithIds.put(R.id.toolbarBackButtonImageView, 1);
        sViewsWithIds.put(R.id.datePicker, 2);
        sViewsWithIds.put(R.id.preferWoman, 3);
        sViewsWithIds.put(R.id.preferredWomenCheckView, 4);
        sViewsWithIds.put(R.id.preferMan, 5);
        sViewsWithIds.put(R.id.preferredManCheckView, 6);
        sViewsWithIds.put(R.id.signUpContinue, 7);
        sViewsWithIds.put(R.id.signUpProgressBar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignUpGenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine covers the eight ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpGenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: bindings[2], the date picker, comes first. The man row in slot 5 precedes the
        // woman row in slot 3, and the man check in slot 6 precedes the woman check in slot 4, all
        // following alphabetical field names.
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag so that setRootTag can then hold this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the first and only pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything dirty because there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        // The pass runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id; the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag, which is the only work a pass does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
