/*
 * Supplies the concrete binding for fragment_user_profile. It maps each view ID in the layout to a
 * slot in an array, fills that array by walking the inflated tree once, and hands the views to the
 * abstract parent in the order its constructor expects. The binding sets no view properties and
 * observes no fields: the local field count is 0 and onFieldChange returns false. Its only state
 * is one dirty flag. Construction and invalidateAll set the flag and request a rebind, and
 * executeBindings clears it. Every read and write of mDirtyFlags in these methods happens inside
 * synchronized(this).
 */
package com.pelnodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.R;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource ID to its index in the bindings array. Index 0 is not listed here;
     * the constructor reads bindings[0] as the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 through 24 must match the bindings[] indices read in the private constructor;
        // for example, backImageView is stored at 20 and read from bindings[20].
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.userProfileManNoPhoto, 3);
        sViewsWithIds.put(R.id.userProfileWomenNoPhoto, 4);
        sViewsWithIds.put(R.id.photosViewPager, 5);
        sViewsWithIds.put(R.id.userNameTextView, 6);
        sViewsWithIds.put(R.id.userAgeTextView, 7);
        sViewsWithIds.put(R.id.userLocationTextView, 8);
        sViewsWithIds.put(R.id.userAboutTextView, 9);
        sViewsWithIds.put(R.id.userAboutMeTextView, 10);
        sViewsWithIds.put(R.id.userHashTagsTextView, 11);
        sViewsWithIds.put(R.id.userTripsTextView, 12);
        sViewsWithIds.put(R.id.userTripsRecyclerView, 13);
        sViewsWithIds.put(R.id.userITextView, 14);
        sViewsWithIds.put(R.id.userWantsToVisitRecyclerView, 15);
        sViewsWithIds.put(R.id.emptyView, 16);
        sViewsWithIds.put(R.id.constraintLayout3, 17);
        sViewsWithIds.put(R.id.indicator, 18);
        sViewsWithIds.put(R.id.shadowView, 19);
        sViewsWithIds.put(R.id.backImageView, 20);
        sViewsWithIds.put(R.id.moreImageView, 21);
        sViewsWithIds.put(R.id.contactConstraintLayout, 22);
        sViewsWithIds.put(R.id.contactBtn, 23);
        sViewsWithIds.put(R.id.favoriteUserImageView, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size, one slot for the root at 0 plus the 24 mapped IDs. mapBindings
        // stores each view under root whose ID appears in sViewsWithIds at that view's index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, since nothing is observed. The casts follow the parent's
        // parameter order, not index order. bindings[20] comes first because backImageView is the
        // first view parameter, and userAboutMeTextView, the 13th, reads bindings[10].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[24]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Slot 0 holds the layout's root ConstraintLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups on the same view can find
        // it.
        setRootTag(root);
        // Marks the binding dirty during construction, so a rebind is pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets; any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings instead of
        // updating views inline.
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings to ask, so a zero flag alone means nothing is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change reported for any field never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag: no view property is set here, and the views are reached
            // through the public fields instead.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
