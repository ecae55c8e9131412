/*
 * Turns an inflated fragment_sign_up tree into a binding. The table numbers six ids into slots 1
 * to 6, and slot 0 holds the root. The constructor casts and reorders the slots into the
 * superclass's field order, tags the root with this binding and flags one pass. That pass and the
 * flag methods carry no data of their own; they only move the dirty flag from nonzero back to
 * zero.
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
 * Concrete binding for fragment_sign_up. It has no expressions to evaluate.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding {

    /**
     * Null: nothing is included from other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this table, not the field order. For example, the back arrow goes
        // into slot 1.
        sViewsWithIds.put(R.id.toolbarBackButtonImageView, 1);
        sViewsWithIds.put(R.id.signUpNameEditText, 2);
        sViewsWithIds.put(R.id.signUpEmailEditText, 3);
        sViewsWithIds.put(R.id.signUpPasswordEditText, 4);
        sViewsWithIds.put(R.id.signUpRepeatPasswordEditText, 5);
        sViewsWithIds.put(R.id.loginSignUpBtn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per mapped id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button in slot 6 is passed first and the back arrow in slot 1 last. The name,
        // e-mail, password and repeat inputs in slots 2 to 5 go in as e-mail, name, password,
        // repeat, matching the alphabetical parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the layout tag has to happen before setRootTag writes the binding onto the same
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the same lock as the readers.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction until a pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and does not keep the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Completes a pass by zeroing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
