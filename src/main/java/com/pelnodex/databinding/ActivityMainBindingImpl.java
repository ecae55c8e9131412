/*
 * Binds activity_main, a FrameLayout root that contains the app_bar_main include and no variables.
 * mapBindings fills a two-slot array, with the root in slot 0 and the include's binding in slot 1.
 * The constructor makes this binding the include's container. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on the include as well as on this binding's own
 * dirty flags.
 */
package com.pelnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Binding for activity_main. It has no variables, so a rebind only clears the dirty flags and
 * runs the include.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the include entry on the root view (index 0) puts app_bar_main's binding into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the appBarLayout include (id 0).
        super(bindingComponent, root, 1
            , (com.pelnodex.databinding.AppBarMainBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the include's container, so a rebind the include requests is handled
        // through this binding.
        setContainedBinding(this.appBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the whole-binding flag, replacing any include bit left over
                // from onChangeAppBarLayout.
                mDirtyFlags = 0x2L;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts even when this binding's own flags are clear.
        if (appBarLayout.hasPendingBindings()) {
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
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((com.pelnodex.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.pelnodex.databinding.AppBarMainBinding AppBarLayout, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only records the change; no view here reads the include, so executeBindings
                    // does nothing more for this bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the include runs, so a change reported during its execution
        // leaves a bit for the next pass.
        executeBindingsOn(appBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
