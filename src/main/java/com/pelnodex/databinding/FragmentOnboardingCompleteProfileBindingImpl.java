/*
 * Implements the complete-profile binding. A static table gives each view id a slot in a 40-entry
 * array, mapBindings fills that array from the inflated hierarchy, and the private constructor
 * casts each slot into the parent's typed fields. The included toolbar sits in slot 1 and is the
 * only observed field, so change tracking is a two-bit mask: 0x1 for a toolbar change and 0x2 for
 * a full invalidation. invalidateAll and onChangeToolbar set bits, hasPendingBindings reads them
 * together with the toolbar's state, and executeBindings clears them and rebinds the toolbar, each
 * inside synchronized(this).
 */
package com.pelnodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOnboardingCompleteProfileBindingImpl extends FragmentOnboardingCompleteProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, slot 1 the included toolbar and slots 2 to 39 the
        // id-mapped views, which gives the count of 40 that is also passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // Under the view in slot 0, the include using toolbar_onboarding is placed in slot 1 and
        // bound as its own binding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_onboarding"},
            new int[] {1},
            new int[] {com.pelnodex.R.layout.toolbar_onboarding});
        // Each entry pairs a layout id with its slot in the bindings array, and the constructor
        // below reads the same slot numbers, so changing only one side puts the wrong view, or a
        // failing cast, into a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnodex.R.id.appCompatImageView, 2);
        sViewsWithIds.put(com.pelnodex.R.id.appCompatTextView2, 3);
        sViewsWithIds.put(com.pelnodex.R.id.nationalityConstraintLayout, 4);
        sViewsWithIds.put(com.pelnodex.R.id.nationalityTitleTextView, 5);
        sViewsWithIds.put(com.pelnodex.R.id.nationalityTextView, 6);
        sViewsWithIds.put(com.pelnodex.R.id.arrowToNationalityImageView, 7);
        sViewsWithIds.put(com.pelnodex.R.id.view342, 8);
        sViewsWithIds.put(com.pelnodex.R.id.spokenLanguagesConstraintLayout, 9);
        sViewsWithIds.put(com.pelnodex.R.id.spokenLanguagesTitleTextView, 10);
        sViewsWithIds.put(com.pelnodex.R.id.spokenLanguagesTextView, 11);
        sViewsWithIds.put(com.pelnodex.R.id.arrowToSpokenLanguagesImageView, 12);
        sViewsWithIds.put(com.pelnodex.R.id.view331, 13);
        sViewsWithIds.put(com.pelnodex.R.id.heightConstraintLayout, 14);
        sViewsWithIds.put(com.pelnodex.R.id.heightTitleTextView, 15);
        sViewsWithIds.put(com.pelnodex.R.id.heightTextView, 16);
        sViewsWithIds.put(com.pelnodex.R.id.arrowToHeightImageView, 17);
        sViewsWithIds.put(com.pelnodex.R.id.view346, 18);
        sViewsWithIds.put(com.pelnodex.R.id.bodyTypeConstraintLayout, 19);
        sViewsWithIds.put(com.pelnodex.R.id.bodyTypeTitleTextView, 20);
        sViewsWithIds.put(com.pelnodex.R.id.bodyTypeTextView, 21);
        sViewsWithIds.put(com.pelnodex.R.id.arrowToBodyTypeImageView, 22);
        sViewsWithIds.put(com.pelnodex.R.id.view344, 23);
        sViewsWithIds.put(com.pelnodex.R.id.eyesConstraintLayout, 24);
        sViewsWithIds.put(com.pelnodex.R.id.eyesTitleTextView, 25);
        sViewsWithIds.put(com.pelnodex.R.id.eyesTextView, 26);
        sViewsWithIds.put(com.pelnodex.R.id.arrowToEyesImageView, 27);
        sViewsWithIds.put(com.pelnodex.R.id.view349, 28);
        sViewsWithIds.put(com.pelnodex.R.id.hairConstraintLayout, 29);
        sViewsWithIds.put(com.pelnodex.R.id.hairTitleTextView, 30);
        sViewsWithIds.put(com.pelnodex.R.id.hairTextView, 31);
        sViewsWithIds.put(com.pelnodex.R.id.arrowToHairImageView, 32);
        sViewsWithIds.put(com.pelnodex.R.id.view359, 33);
        sViewsWithIds.put(com.pelnodex.R.id.aboutMeConstraintLayout, 34);
        sViewsWithIds.put(com.pelnodex.R.id.aboutMeTitleTextView, 35);
        sViewsWithIds.put(com.pelnodex.R.id.aboutMeEditText, 36);
        sViewsWithIds.put(com.pelnodex.R.id.view348, 37);
        sViewsWithIds.put(com.pelnodex.R.id.onboardingCompleteProfileContinueBtn, 38);
        sViewsWithIds.put(com.pelnodex.R.id.completeProgressBar, 39);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingCompleteProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled Object[40]; delegating to the private constructor lets
        // that array exist before super is called.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingCompleteProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count for the toolbar, then each slot cast in the parent's
        // parameter order; for example aboutMeConstraintLayout comes first but is read from slot
        // 34, matching its sViewsWithIds entry.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.ProgressBar) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.pelnodex.databinding.ToolbarOnboardingBinding) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[33]
            );
        // Slot 0 holds the root view, which has no public field of its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar as contained in this binding, so its pending work runs through this
        // parent.
        setContainedBinding(this.toolbar);
        // Ties the root view to this binding so DataBindingUtil can find this object from that
        // view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces it
        // with 0x2 and schedules the first bind, so the views are bound once before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 toolbar bit; the toolbar is
                // invalidated directly on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, since the toolbar guards its own flags.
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
        // Forwards the owner so the included toolbar observes the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only one allowed by the count of 1 passed to super;
        // any other id returns false, so no rebind is requested.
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
                    // Sets bit 0x1 and returns true to request a rebind; a mask of 0 becomes 0x1,
                    // and hasPendingBindings then returns true until executeBindings runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any field id other than 0 reports no change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask under the lock before rebinding, so a change that arrives during the
            // toolbar rebind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the only work is running the toolbar's
        // pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
