/*
 * Concrete binding for toolbar_view: it resolves all eleven views through one id-to-slot table.
 * Because the layout declares no variables, its rebind does nothing but clear a dirty flag.
 * Construction fills the bindings array, hands the typed slots to ToolbarViewBinding, tags the
 * root and schedules a rebind through invalidateAll.
 */
package com.pelnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

public class ToolbarViewBindingImpl extends ToolbarViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns. For example,
        // R.id.searchingEditText maps to 3, so bindings[3] becomes searchingEditText below. Slot 0
        // is not listed and is filled as toolbarHolder.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarSearchingHolder, 2);
        sViewsWithIds.put(R.id.searchingEditText, 3);
        sViewsWithIds.put(R.id.toolbarCancelHolder, 4);
        sViewsWithIds.put(R.id.toolbarCancelTextView, 5);
        sViewsWithIds.put(R.id.toolbarSaveLanguagesHolder, 6);
        sViewsWithIds.put(R.id.toolbarSaveLanguagesTextView, 7);
        sViewsWithIds.put(R.id.toolbarBackButtonHolder, 8);
        sViewsWithIds.put(R.id.toolbarBackButtonImageView, 9);
        sViewsWithIds.put(R.id.toolbarTitleTextView, 10);
    }

    public ToolbarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 equals slot 0 plus the ten ids listed, so every index cast below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolbarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.toolbarHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set. This constructor path replaces that with 1,
                // and hasPendingBindings reports true until executeBindings clears it.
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
        // Accepts every variable id and stores nothing, since the layout has no variables to set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
