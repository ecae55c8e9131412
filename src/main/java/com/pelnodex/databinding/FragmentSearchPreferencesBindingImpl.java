/*
 * Wraps the view tree of fragment_search_preferences. A static table gives each of eight view ids
 * a slot number, and mapBindings walks the tree to fill a nine-slot array from that table. The
 * private constructor casts those slots to their widget types, hands them to the superclass, tags
 * the root and schedules a first pass. There are no variables and no observed fields, so a binding
 * pass only clears the dirty flag. hasPendingBindings therefore turns false after the first
 * executeBindings.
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
 * Concrete binding for fragment_search_preferences. It has no expressions to evaluate.
 */
public class FragmentSearchPreferencesBindingImpl extends FragmentSearchPreferencesBinding {

    /**
     * Null here tells mapBindings that no included layouts need resolving.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 is kept for the root view. Every id needs its own
        // slot, below the array size given in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preferWoman, 1);
        sViewsWithIds.put(R.id.womanCheckImageView, 2);
        sViewsWithIds.put(R.id.preferMan, 3);
        sViewsWithIds.put(R.id.manCheckImageView, 4);
        sViewsWithIds.put(R.id.rangeBar, 5);
        sViewsWithIds.put(R.id.minRangeValueTextView, 6);
        sViewsWithIds.put(R.id.maxRangeValueTextView, 7);
        sViewsWithIds.put(R.id.saveSearchPreferencesBtn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers the eight mapped ids plus the root. A new entry in the table needs
        // this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 4 (the man check
        // image) goes first, slot 7 (the max value text) second and slot 2 (the woman check image)
        // last, so the ids arrive sorted alphabetically.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root. The
        // reverse order would wipe the binding tag again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so that one pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no separate variables to track.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once; until that pass
        // runs, the flag stays nonzero.
        requestRebind();
    }

    /**
     * The flag is true from construction until the first executeBindings. It starts as all ones
     * and invalidateAll then sets it to 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id, and the value is stored nowhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The super call passes a local field count of 0, so no field change can ever mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write into the views. Clearing the flag under the same lock that
     * invalidateAll uses keeps hasPendingBindings consistent across threads.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
