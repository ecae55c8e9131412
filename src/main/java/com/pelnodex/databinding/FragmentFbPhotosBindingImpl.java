/*
 * Concrete binding for fragment_fb_photos that nests the toolbar_onboarding binding and keeps the
 * two in step. One tree walk fills three slots: the root, the include's binding and the recycler
 * view. The parent registers the toolbar as a contained binding, so a whole-object change in the
 * child arrives in onFieldChange as local field 0 and sets dirty bit 0x1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the toolbar as well,
 * so a pass on the parent also runs the child's pending bindings.
 */
package com.pelnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for fragment_fb_photos. It has no variables, so a rebind only clears the dirty flags and
 * runs the include.
 */
public class FragmentFbPhotosBindingImpl extends FragmentFbPhotosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the length of the bindings array that mapBindings builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the root slot whose children hold the include. The include's binding goes
        // into slot 1 and is built from R.layout.toolbar_onboarding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_onboarding"},
            new int[] {1},
            new int[] {R.layout.toolbar_onboarding});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 comes after the root (0) and the include (1).
        sViewsWithIds.put(R.id.fbPhotosRecyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFbPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the toolbar include and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFbPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar include (id 0).
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.pelnodex.databinding.ToolbarOnboardingBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar report to this binding. Its changes come back through onFieldChange as
        // local field id 0, which is why the base constructor received a local field count of 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets bit 0x2 and invalidates the toolbar too, so both bindings start dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the binding-wide bit in the flag map, and bit 0x1 is left for toolbar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // Without this, a full invalidate of the parent would leave the child's bindings
        // untouched.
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
        // The child is checked after this lock is released, so the two locks are never held
        // together. Pending work in the child counts as pending for the parent.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner, so both bindings defer or run their
        // rebinds under that owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one, registered for the toolbar by
                // setContainedBinding.
                return onChangeToolbar((com.pelnodex.databinding.ToolbarOnboardingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change was handled and a rebind is needed. Only a
     * whole-object change does this here, setting bit 0x1; any other field id of the toolbar is
     * reported as unhandled.
     */
    private boolean onChangeToolbar(com.pelnodex.databinding.ToolbarOnboardingBinding Toolbar, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared even though no expression reads them; the only real work in
            // this pass is the child's.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, after the parent's flags are
        // reset.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
