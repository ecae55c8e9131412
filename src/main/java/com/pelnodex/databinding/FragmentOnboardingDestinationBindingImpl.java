/*
 * Implements the destination binding. A table gives each view id a slot in an 8-entry array,
 * mapBindings fills it from the inflated hierarchy, and the private constructor casts the slots
 * into the parent's fields. The included toolbar is the single observed field, tracked by bit 0x1
 * of mDirtyFlags, while bit 0x2 marks a full invalidation. The methods that read or write the mask
 * do so under synchronized(this), and the rebinding methods also forward their work to the toolbar
 * binding.
 */
package com.pelnodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOnboardingDestinationBindingImpl extends FragmentOnboardingDestinationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the toolbar include and slots 2 to 7 the id-mapped views, so
        // 8 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_onboarding"},
            new int[] {1},
            new int[] {com.pelnodex.R.layout.toolbar_onboarding});
        // Slot numbers here must match the indexes the constructor reads; for example
        // destinationCountriesRecyclerView is put in slot 7 and read from bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnodex.R.id.appCompatImageView, 2);
        sViewsWithIds.put(com.pelnodex.R.id.onboardingDestinationContinueBtn, 3);
        sViewsWithIds.put(com.pelnodex.R.id.appCompatTextView2, 4);
        sViewsWithIds.put(com.pelnodex.R.id.appCompatTextView, 5);
        sViewsWithIds.put(com.pelnodex.R.id.onboardingDestinationEditText, 6);
        sViewsWithIds.put(com.pelnodex.R.id.destinationCountriesRecyclerView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count and covers only the toolbar, which onFieldChange handles as
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.pelnodex.databinding.ToolbarOnboardingBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first bind, so the views
        // are bound once before any change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; the toolbar is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for any variableId and value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar observes the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.pelnodex.databinding.ToolbarOnboardingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.pelnodex.databinding.ToolbarOnboardingBinding Toolbar, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For fieldId 0, meaning every property changed, a mask of 0 becomes 0x1 and
                    // true requests a rebind; other ids return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask before rebinding, so a change that arrives during the toolbar rebind
            // sets a fresh bit and is kept.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so only the toolbar's pending bindings run.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
