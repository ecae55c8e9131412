/*
 * Concrete binding for fragment_filters: it maps the root and ten id'd views in one pass over the
 * view tree, passes them to the base constructor and marks itself dirty. The layout has no
 * variables, so mDirtyFlags holds one bit. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, each inside synchronized(this).
 */
package com.pelnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for fragment_filters. It has no variables, so a rebind only clears the dirty flags.
 */
public class FragmentFiltersBindingImpl extends FragmentFiltersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root, so the ten ids fill slots 1 to 10.
        sViewsWithIds.put(R.id.toolbarCancelHolder, 1);
        sViewsWithIds.put(R.id.toolbarSaveFiltersHolder, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.femaleChooseBtn, 4);
        sViewsWithIds.put(R.id.maleChooseBtn, 5);
        sViewsWithIds.put(R.id.minRangeValueTextView, 6);
        sViewsWithIds.put(R.id.maxRangeValueTextView, 7);
        sViewsWithIds.put(R.id.rangeBar, 8);
        sViewsWithIds.put(R.id.languagePickerConstraintLayout, 9);
        sViewsWithIds.put(R.id.languageTextView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are the root plus ten ids; the highest index used, 10, must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is the root. The other slots were passed above in the base's field-name order,
        // e.g. slot 4 (femaleChooseBtn) first and slot 3 (view) last.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag set at inflation is no longer needed after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs.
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
        // The local field count is 0, so no observable is registered and no change ever reaches
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass does nothing else, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
