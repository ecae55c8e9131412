/*
 * Concrete binding for app_bar_main. The static tables say where each view and included layout
 * lands in the five-slot bindings array, and the constructor casts those slots into the parent's
 * fields. Bits in mDirtyFlags track which child binding changed: onFieldChange sets a bit, and
 * executeBindings clears them all and then runs each child's pending bindings. The synchronized
 * blocks guard only mDirtyFlags; calls into the children happen outside the lock.
 */
package com.pelnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.BR;
import com.pelnodex.R;

public class AppBarMainBindingImpl extends AppBarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are 0 root, 1 app bar, 2 toolbar include, 3 content include and 4 loading
        // holder. Each include is keyed by the slot of the view that contains it: content_main
        // sits under slot 0, and toolbar_view under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"content_main"},
            new int[] {3},
            new int[] {R.layout.content_main});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_view"},
            new int[] {2},
            new int[] {R.layout.toolbar_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingHolder, 4);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: contentMain is local field 0 and toolbarView is local
        // field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.pelnodex.databinding.ContentMainBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.pelnodex.databinding.ToolbarViewBinding) bindings[2]
            );
        this.appBarLayout.setTag(null);
        setContainedBinding(this.contentMain);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed. This replaces the starting all-ones
                // value, and 0x4, which has no named field, marks a full invalidation.
                mDirtyFlags = 0x4L;
        }
        toolbarView.invalidateAll();
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        if (contentMain.hasPendingBindings()) {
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
        // Forwarded so that both included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarView.setLifecycleOwner(lifecycleOwner);
        contentMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentMain((com.pelnodex.databinding.ContentMainBinding) object, fieldId);
            case 1 :
                return onChangeToolbarView((com.pelnodex.databinding.ToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMain(com.pelnodex.databinding.ContentMainBinding ContentMain, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) is tracked; any other field id sets no bit and
            // returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarView(com.pelnodex.databinding.ToolbarViewBinding ToolbarView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the children run, so a change reported while they
            // execute sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarView);
        executeBindingsOn(contentMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentMain
        flag 1 (0x2L): toolbarView
        flag 2 (0x4L): null
    flag mapping end*/
}
