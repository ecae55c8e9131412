/*
 * Wraps an inflated my-profile layout as a binding object whose views are reached through fields.
 * A static table gives each view id a slot number. The public constructor has mapBindings walk the
 * view tree into a 73-slot array using that table. The private constructor casts the slots into
 * the parent's fields and keeps slot 0, the root, for itself. With no variables and no observed
 * fields, invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags only to set and
 * clear one bit, and no pass ever writes to a view.
 */
package com.pelnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

/**
 * Holds no views of its own beyond the root; every view a caller uses comes from the public fields
 * the parent constructor assigns.
 */
public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding  {

    /**
     * Null because no included sub-layouts are mapped, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array, which mapBindings
        // uses to decide where each found view goes. Slots start at 1 because slot 0 is taken by
        // the root. The highest slot must stay below the array size of 73 passed in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarConstraintLayout, 1);
        sViewsWithIds.put(R.id.view_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarTitleTextView, 4);
        sViewsWithIds.put(R.id.toolbarCancelHolder, 5);
        sViewsWithIds.put(R.id.toolbarCancelTextView, 6);
        sViewsWithIds.put(R.id.toolbarSaveHolder, 7);
        sViewsWithIds.put(R.id.toolbarSaveTextView, 8);
        sViewsWithIds.put(R.id.meImageView, 9);
        sViewsWithIds.put(R.id.upgradeToPremiumBtn, 10);
        sViewsWithIds.put(R.id.myProfileLocationPickerConstraintLayout, 11);
        sViewsWithIds.put(R.id.textView12, 12);
        sViewsWithIds.put(R.id.myProfileLocationTextView, 13);
        sViewsWithIds.put(R.id.imageView3, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.dateFromPickerConstraintLayout, 16);
        sViewsWithIds.put(R.id.dateBirthTitleTextView, 17);
        sViewsWithIds.put(R.id.dateBirthTextView, 18);
        sViewsWithIds.put(R.id.arrowImageView, 19);
        sViewsWithIds.put(R.id.view52, 20);
        sViewsWithIds.put(R.id.nationalityConstraintLayout, 21);
        sViewsWithIds.put(R.id.nationalityTitleTextView, 22);
        sViewsWithIds.put(R.id.nationalityTextView, 23);
        sViewsWithIds.put(R.id.arrowToNationalityImageView, 24);
        sViewsWithIds.put(R.id.view342, 25);
        sViewsWithIds.put(R.id.spokenLanguagesConstraintLayout, 26);
        sViewsWithIds.put(R.id.spokenLanguagesTitleTextView, 27);
        sViewsWithIds.put(R.id.spokenLanguagesTextView, 28);
        sViewsWithIds.put(R.id.arrowToSpokenLanguagesImageView, 29);
        sViewsWithIds.put(R.id.view331, 30);
        sViewsWithIds.put(R.id.heightConstraintLayout, 31);
        sViewsWithIds.put(R.id.heightTitleTextView, 32);
        sViewsWithIds.put(R.id.heightTextView, 33);
        sViewsWithIds.put(R.id.arrowToHeightImageView, 34);
        sViewsWithIds.put(R.id.view346, 35);
        sViewsWithIds.put(R.id.bodyTypeConstraintLayout, 36);
        sViewsWithIds.put(R.id.bodyTypeTitleTextView, 37);
        sViewsWithIds.put(R.id.bodyTypeTextView, 38);
        sViewsWithIds.put(R.id.arrowToBodyTypeImageView, 39);
        sViewsWithIds.put(R.id.view344, 40);
        sViewsWithIds.put(R.id.eyesConstraintLayout, 41);
        sViewsWithIds.put(R.id.eyesTitleTextView, 42);
        sViewsWithIds.put(R.id.eyesTextView, 43);
        sViewsWithIds.put(R.id.arrowToEyesImageView, 44);
        sViewsWithIds.put(R.id.view349, 45);
        sViewsWithIds.put(R.id.hairConstraintLayout, 46);
        sViewsWithIds.put(R.id.hairTitleTextView, 47);
        sViewsWithIds.put(R.id.hairTextView, 48);
        sViewsWithIds.put(R.id.arrowToHairImageView, 49);
        sViewsWithIds.put(R.id.view359, 50);
        sViewsWithIds.put(R.id.aboutMeConstraintLayout, 51);
        sViewsWithIds.put(R.id.aboutMeTitleTextView, 52);
        sViewsWithIds.put(R.id.aboutMeEditText, 53);
        sViewsWithIds.put(R.id.view348, 54);
        sViewsWithIds.put(R.id.myTripsConstraintLayout, 55);
        sViewsWithIds.put(R.id.myTripsTitleTextView, 56);
        sViewsWithIds.put(R.id.addNewTripBtn, 57);
        sViewsWithIds.put(R.id.userTripsRecyclerView, 58);
        sViewsWithIds.put(R.id.view345, 59);
        sViewsWithIds.put(R.id.wantToVisitConstraintLayout, 60);
        sViewsWithIds.put(R.id.wantToVisitTitleTextView, 61);
        sViewsWithIds.put(R.id.addLocationBtn, 62);
        sViewsWithIds.put(R.id.view375, 63);
        sViewsWithIds.put(R.id.userWantsVisitRecyclerView, 64);
        sViewsWithIds.put(R.id.statusConstraintLayout, 65);
        sViewsWithIds.put(R.id.statusTitleTextView, 66);
        sViewsWithIds.put(R.id.statusTextView, 67);
        sViewsWithIds.put(R.id.visibleImageView, 68);
        sViewsWithIds.put(R.id.userNameEditTextView, 69);
        sViewsWithIds.put(R.id.imageView7, 70);
        sViewsWithIds.put(R.id.premiumTextView, 71);
        // Last and highest slot. Adding a view means raising the 73 passed to mapBindings and
        // adding a matching cast in the private constructor.
        sViewsWithIds.put(R.id.myProfileProgressBar, 72);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point for a root view already inflated from the layout. mapBindings scans the tree and
     * fills a 73-element array according to the slot table, and that array feeds the private
     * constructor, so every view is found before any field is assigned.
     */
    public FragmentMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange has nothing to handle. The casts follow the parent constructor's parameter
        // order, which is alphabetical by field name, not slot order. The first, bindings[51], is
        // the view put in slot 51 under aboutMeConstraintLayout, and the last, bindings[61], is
        // wantToVisitTitleTextView. Changing a slot number in the table without matching it here
        // hands a view to the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatButton) bindings[62]
            , (androidx.appcompat.widget.AppCompatButton) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ProgressBar) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            );
        // Slot 0 holds the root view itself, placed there by mapBindings ahead of the id-table
        // slots.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag once the mapping pass is finished with it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that DataBindingUtil.getBinding on that view can
        // return this object later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass, so executeBindings runs once after construction even though it has nothing to
        // write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks the instance so the flag write can't interleave with the read in
        // hasPendingBindings or the reset in executeBindings, which lock the same object.
        synchronized(this) {
                // Bit 0x1 is the only flag any method here sets. With no variables, there is
                // nothing else to mark dirty.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the base class decides when executeBindings actually
        // runs.
        requestRebind();
    }

    /**
     * Reports true while a pass is owed. Right after construction mDirtyFlags is 1, so this
     * returns true until executeBindings resets it to 0.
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
     * Reports every variable id as accepted and stores nothing, since the class has no variable
     * fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so a change notification never marks anything dirty or asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only resets the flags. After it, hasPendingBindings
     * returns false until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The all-ones starting value declared below is overwritten with 1 by the
            // constructor's call to invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
