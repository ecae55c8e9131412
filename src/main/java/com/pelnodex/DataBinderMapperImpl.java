/*
 * Maps this app's layout resources to their binding classes for the androidx data binding library,
 * in both directions. A static SparseIntArray turns a layout resource id into a local number from
 * 1 to 52. getDataBinder switches on that number, checks the root view's tag against the one
 * string accepted for that layout, and constructs the matching binding, giving null for layouts it
 * does not know. getLayoutId goes the other way, from a tag string to the resource id, through a
 * HashMap built in a nested class on first use, and convertBrIdToString reads a one-entry
 * id-to-name table. Every table is filled in a static initializer and only read afterwards.
 */
package com.pelnodex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnodex.databinding.ActivityLoginBindingImpl;
import com.pelnodex.databinding.ActivityMainBindingImpl;
import com.pelnodex.databinding.ActivityOnboardingBindingImpl;
import com.pelnodex.databinding.AppBarMainBindingImpl;
import com.pelnodex.databinding.ContentMainBindingImpl;
import com.pelnodex.databinding.EmptyGalleryBindingImpl;
import com.pelnodex.databinding.FragmentAddNewTripBindingImpl;
import com.pelnodex.databinding.FragmentAddNewTripLocationBindingImpl;
import com.pelnodex.databinding.FragmentAlbumBindingImpl;
import com.pelnodex.databinding.FragmentConversationsBindingImpl;
import com.pelnodex.databinding.FragmentFavoritesBindingImpl;
import com.pelnodex.databinding.FragmentFbPhotosBindingImpl;
import com.pelnodex.databinding.FragmentFiltersBindingImpl;
import com.pelnodex.databinding.FragmentForgotPasswordBindingImpl;
import com.pelnodex.databinding.FragmentFullScreenPhotoBindingImpl;
import com.pelnodex.databinding.FragmentLanguagesBindingImpl;
import com.pelnodex.databinding.FragmentLocationBindingImpl;
import com.pelnodex.databinding.FragmentLoginBindingImpl;
import com.pelnodex.databinding.FragmentMainBindingImpl;
import com.pelnodex.databinding.FragmentMyPhotosBindingImpl;
import com.pelnodex.databinding.FragmentMyProfileBindingImpl;
import com.pelnodex.databinding.FragmentMyProfileSpokenLanguagesBindingImpl;
import com.pelnodex.databinding.FragmentNoUsersBindingImpl;
import com.pelnodex.databinding.FragmentNoUsersTripsBindingImpl;
import com.pelnodex.databinding.FragmentOnboardingCompleteProfileBindingImpl;
import com.pelnodex.databinding.FragmentOnboardingDestinationBindingImpl;
import com.pelnodex.databinding.FragmentOnboardingEmailBindingImpl;
import com.pelnodex.databinding.FragmentOnboardingLocationBindingImpl;
import com.pelnodex.databinding.FragmentOnboardingMainBindingImpl;
import com.pelnodex.databinding.FragmentOnboardingPreferedGenderBindingImpl;
import com.pelnodex.databinding.FragmentOnboardingUploadPhotoBindingImpl;
import com.pelnodex.databinding.FragmentPayToChatBindingImpl;
import com.pelnodex.databinding.FragmentPrivacyBindingImpl;
import com.pelnodex.databinding.FragmentProfileBindingImpl;
import com.pelnodex.databinding.FragmentProfileVisitorsBindingImpl;
import com.pelnodex.databinding.FragmentReportUserBindingImpl;
import com.pelnodex.databinding.FragmentSearchBindingImpl;
import com.pelnodex.databinding.FragmentSearchPreferencesBindingImpl;
import com.pelnodex.databinding.FragmentSettingsBindingImpl;
import com.pelnodex.databinding.FragmentSignInBindingImpl;
import com.pelnodex.databinding.FragmentSignUpBindingImpl;
import com.pelnodex.databinding.FragmentSignUpGenderBindingImpl;
import com.pelnodex.databinding.FragmentSupportBindingImpl;
import com.pelnodex.databinding.FragmentTabBindingImpl;
import com.pelnodex.databinding.FragmentTermsBindingImpl;
import com.pelnodex.databinding.FragmentTravelersBindingImpl;
import com.pelnodex.databinding.FragmentTripBindingImpl;
import com.pelnodex.databinding.FragmentUserProfileBindingImpl;
import com.pelnodex.databinding.FragmentVerifyBindingImpl;
import com.pelnodex.databinding.FragmentVerifyWaitingBindingImpl;
import com.pelnodex.databinding.ToolbarOnboardingBindingImpl;
import com.pelnodex.databinding.ToolbarViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag literal, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout without touching all four leaves one direction
 * of the lookup returning null or 0, or throwing on a correctly tagged view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it
   * lacks, and getDataBinder treats 0 as not one of its layouts; a layout given 0 would be
   * unreachable. The values are used only as switch labels, so their order carries no meaning, but
   * they must stay distinct or the switch will not compile.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYONBOARDING = 3;

  private static final int LAYOUT_APPBARMAIN = 4;

  private static final int LAYOUT_CONTENTMAIN = 5;

  private static final int LAYOUT_EMPTYGALLERY = 6;

  private static final int LAYOUT_FRAGMENTADDNEWTRIP = 7;

  private static final int LAYOUT_FRAGMENTADDNEWTRIPLOCATION = 8;

  private static final int LAYOUT_FRAGMENTALBUM = 9;

  private static final int LAYOUT_FRAGMENTCONVERSATIONS = 10;

  private static final int LAYOUT_FRAGMENTFAVORITES = 11;

  private static final int LAYOUT_FRAGMENTFBPHOTOS = 12;

  private static final int LAYOUT_FRAGMENTFILTERS = 13;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTFULLSCREENPHOTO = 15;

  private static final int LAYOUT_FRAGMENTLANGUAGES = 16;

  private static final int LAYOUT_FRAGMENTLOCATION = 17;

  private static final int LAYOUT_FRAGMENTLOGIN = 18;

  /**
   * Example: R.layout.fragment_main is stored under 19, so looking up that resource id yields 19,
   * which passes the greater-than-zero test and selects the case that builds
   * FragmentMainBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 19;

  private static final int LAYOUT_FRAGMENTMYPHOTOS = 20;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 21;

  private static final int LAYOUT_FRAGMENTMYPROFILESPOKENLANGUAGES = 22;

  private static final int LAYOUT_FRAGMENTNOUSERS = 23;

  private static final int LAYOUT_FRAGMENTNOUSERSTRIPS = 24;

  private static final int LAYOUT_FRAGMENTONBOARDINGCOMPLETEPROFILE = 25;

  private static final int LAYOUT_FRAGMENTONBOARDINGDESTINATION = 26;

  private static final int LAYOUT_FRAGMENTONBOARDINGEMAIL = 27;

  private static final int LAYOUT_FRAGMENTONBOARDINGLOCATION = 28;

  private static final int LAYOUT_FRAGMENTONBOARDINGMAIN = 29;

  private static final int LAYOUT_FRAGMENTONBOARDINGPREFEREDGENDER = 30;

  private static final int LAYOUT_FRAGMENTONBOARDINGUPLOADPHOTO = 31;

  private static final int LAYOUT_FRAGMENTPAYTOCHAT = 32;

  private static final int LAYOUT_FRAGMENTPRIVACY = 33;

  private static final int LAYOUT_FRAGMENTPROFILE = 34;

  private static final int LAYOUT_FRAGMENTPROFILEVISITORS = 35;

  private static final int LAYOUT_FRAGMENTREPORTUSER = 36;

  private static final int LAYOUT_FRAGMENTSEARCH = 37;

  private static final int LAYOUT_FRAGMENTSEARCHPREFERENCES = 38;

  private static final int LAYOUT_FRAGMENTSETTINGS = 39;

  private static final int LAYOUT_FRAGMENTSIGNIN = 40;

  private static final int LAYOUT_FRAGMENTSIGNUP = 41;

  private static final int LAYOUT_FRAGMENTSIGNUPGENDER = 42;

  private static final int LAYOUT_FRAGMENTSUPPORT = 43;

  private static final int LAYOUT_FRAGMENTTAB = 44;

  private static final int LAYOUT_FRAGMENTTERMS = 45;

  private static final int LAYOUT_FRAGMENTTRAVELERS = 46;

  private static final int LAYOUT_FRAGMENTTRIP = 47;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 48;

  private static final int LAYOUT_FRAGMENTVERIFY = 49;

  private static final int LAYOUT_FRAGMENTVERIFYWAITING = 50;

  private static final int LAYOUT_TOOLBARONBOARDING = 51;

  /**
   * 52 is both the highest local number and the count of layouts, which is why both tables are
   * created with capacity 52; a new layout would take 53, and the capacities would then only be
   * starting sizes that the collections grow past.
   */
  private static final int LAYOUT_TOOLBARVIEW = 52;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, storing primitive ints without boxing, and a
   * capacity of 52 holds all entries without regrowing. A second put for the same resource id
   * would overwrite the first rather than add an entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table, so
    // a lookup cannot see a partly filled array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_gallery, LAYOUT_EMPTYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_trip, LAYOUT_FRAGMENTADDNEWTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_trip_location, LAYOUT_FRAGMENTADDNEWTRIPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversations, LAYOUT_FRAGMENTCONVERSATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fb_photos, LAYOUT_FRAGMENTFBPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_photo, LAYOUT_FRAGMENTFULLSCREENPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_languages, LAYOUT_FRAGMENTLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_photos, LAYOUT_FRAGMENTMYPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile_spoken_languages, LAYOUT_FRAGMENTMYPROFILESPOKENLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_users, LAYOUT_FRAGMENTNOUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_users_trips, LAYOUT_FRAGMENTNOUSERSTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_complete_profile, LAYOUT_FRAGMENTONBOARDINGCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_destination, LAYOUT_FRAGMENTONBOARDINGDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_email, LAYOUT_FRAGMENTONBOARDINGEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_location, LAYOUT_FRAGMENTONBOARDINGLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_main, LAYOUT_FRAGMENTONBOARDINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_prefered_gender, LAYOUT_FRAGMENTONBOARDINGPREFEREDGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_upload_photo, LAYOUT_FRAGMENTONBOARDINGUPLOADPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_to_chat, LAYOUT_FRAGMENTPAYTOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_visitors, LAYOUT_FRAGMENTPROFILEVISITORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_user, LAYOUT_FRAGMENTREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_preferences, LAYOUT_FRAGMENTSEARCHPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_gender, LAYOUT_FRAGMENTSIGNUPGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab, LAYOUT_FRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travelers, LAYOUT_FRAGMENTTRAVELERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip, LAYOUT_FRAGMENTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify, LAYOUT_FRAGMENTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_waiting, LAYOUT_FRAGMENTVERIFYWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_onboarding, LAYOUT_TOOLBARONBOARDING);
    // Each of the 52 constants appears exactly once in these puts; a constant left out of this
    // block still compiles, but its switch case could then never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_view, LAYOUT_TOOLBARVIEW);
  }

  /**
   * Builds the binding object for a single inflated root view. layoutId picks the case, and the
   * view's tag must equal the one string that case accepts. Returns null when layoutId is not one
   * of the 52 layouts here, so a null result means not handled rather than failed, which lets a
   * caller holding several mappers, such as the one from collectDependencies, try another.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table comes back as 0, the SparseIntArray default, so any layout id
    // not put in the static block ends up as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The positive test is what separates known layouts from unknown ones; a negative value cannot
    // occur because every stored value lies between 1 and 52.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of other layouts are not required
      // to carry a tag for this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails with a RuntimeException rather than returning
        // null, so a missing tag shows up at once instead of looking like an unhandled layout.
        // Checking before the switch means no case has to test for null itself.
        throw new RuntimeException("view must have a tag");
      }
      // Every value reaching this switch is between 1 and 52 and has a case, and every case either
      // returns or throws, so the final return null is reached only when the outer if is false.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // a different name or suffix, compares false and falls through to the throw. Example: a
          // root view of activity_login tagged layout/activity_login_0 maps to local 1, matches
          // here, and yields a new ActivityLoginBindingImpl built from the same component and
          // view.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The message names the layout that was expected and the tag that was actually found.
          // For example, a view tagged layout/activity_main_0 passed with activity_login's id
          // reports that activity_login's tag is invalid and shows the activity_main tag.
          // IllegalArgumentException marks the layoutId and the view as mismatched.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Each case passes the component argument through unchanged, so a null component reaches
        // the binding constructor as it is; this method adds no check of its own.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYGALLERY: {
          if ("layout/empty_gallery_0".equals(tag)) {
            return new EmptyGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEWTRIP: {
          if ("layout/fragment_add_new_trip_0".equals(tag)) {
            return new FragmentAddNewTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_trip is invalid. Received: " + tag);
        }
        // Exact matching keeps neighbouring names apart: the tag of fragment_add_new_trip begins
        // with the same text as this case's tag but is not equal to it, so passing it here throws.
        case  LAYOUT_FRAGMENTADDNEWTRIPLOCATION: {
          if ("layout/fragment_add_new_trip_location_0".equals(tag)) {
            return new FragmentAddNewTripLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_trip_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATIONS: {
          if ("layout/fragment_conversations_0".equals(tag)) {
            return new FragmentConversationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFBPHOTOS: {
          if ("layout/fragment_fb_photos_0".equals(tag)) {
            return new FragmentFbPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fb_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERS: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new FragmentFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENPHOTO: {
          if ("layout/fragment_full_screen_photo_0".equals(tag)) {
            return new FragmentFullScreenPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_screen_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGES: {
          if ("layout/fragment_languages_0".equals(tag)) {
            return new FragmentLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATION: {
          if ("layout/fragment_location_0".equals(tag)) {
            return new FragmentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPHOTOS: {
          if ("layout/fragment_my_photos_0".equals(tag)) {
            return new FragmentMyPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILESPOKENLANGUAGES: {
          if ("layout/fragment_my_profile_spoken_languages_0".equals(tag)) {
            return new FragmentMyProfileSpokenLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile_spoken_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOUSERS: {
          if ("layout/fragment_no_users_0".equals(tag)) {
            return new FragmentNoUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOUSERSTRIPS: {
          if ("layout/fragment_no_users_trips_0".equals(tag)) {
            return new FragmentNoUsersTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_users_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGCOMPLETEPROFILE: {
          if ("layout/fragment_onboarding_complete_profile_0".equals(tag)) {
            return new FragmentOnboardingCompleteProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_complete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGDESTINATION: {
          if ("layout/fragment_onboarding_destination_0".equals(tag)) {
            return new FragmentOnboardingDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGEMAIL: {
          if ("layout/fragment_onboarding_email_0".equals(tag)) {
            return new FragmentOnboardingEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGLOCATION: {
          if ("layout/fragment_onboarding_location_0".equals(tag)) {
            return new FragmentOnboardingLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGMAIN: {
          if ("layout/fragment_onboarding_main_0".equals(tag)) {
            return new FragmentOnboardingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGPREFEREDGENDER: {
          if ("layout/fragment_onboarding_prefered_gender_0".equals(tag)) {
            return new FragmentOnboardingPreferedGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_prefered_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGUPLOADPHOTO: {
          if ("layout/fragment_onboarding_upload_photo_0".equals(tag)) {
            return new FragmentOnboardingUploadPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_upload_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYTOCHAT: {
          if ("layout/fragment_pay_to_chat_0".equals(tag)) {
            return new FragmentPayToChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_to_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEVISITORS: {
          if ("layout/fragment_profile_visitors_0".equals(tag)) {
            return new FragmentProfileVisitorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_visitors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTUSER: {
          if ("layout/fragment_report_user_0".equals(tag)) {
            return new FragmentReportUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPREFERENCES: {
          if ("layout/fragment_search_preferences_0".equals(tag)) {
            return new FragmentSearchPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPGENDER: {
          if ("layout/fragment_sign_up_gender_0".equals(tag)) {
            return new FragmentSignUpGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB: {
          if ("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAVELERS: {
          if ("layout/fragment_travelers_0".equals(tag)) {
            return new FragmentTravelersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travelers is invalid. Received: " + tag);
        }
        // Round-trip example: getLayoutId with layout/fragment_trip_0 returns
        // R.layout.fragment_trip, INTERNAL_LAYOUT_ID_LOOKUP turns that into 47, and this case
        // accepts the same tag, so the two tables agree for this layout.
        case  LAYOUT_FRAGMENTTRIP: {
          if ("layout/fragment_trip_0".equals(tag)) {
            return new FragmentTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFY: {
          if ("layout/fragment_verify_0".equals(tag)) {
            return new FragmentVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYWAITING: {
          if ("layout/fragment_verify_waiting_0".equals(tag)) {
            return new FragmentVerifyWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARONBOARDING: {
          if ("layout/toolbar_onboarding_0".equals(tag)) {
            return new ToolbarOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_onboarding is invalid. Received: " + tag);
        }
        // Last of the 52 cases. There is no default branch because every value the table can
        // produce has a case above.
        case  LAYOUT_TOOLBARVIEW: {
          if ("layout/toolbar_view_0".equals(tag)) {
            return new ToolbarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root gives several views. It returns null for every input: a null
   * or empty array returns null at once, and for a known layout the only effect is checking that
   * the first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so neither a null array nor a zero-length one can raise an
    // exception here.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view method: a missing key reads as 0, and only positive values
    // count as known layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // An untagged first view of a known layout throws the same RuntimeException as the
        // single-view method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the layout is known, since no layout here has a branch that builds a
    // binding from several views.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, the reverse of the tag check in
   * getDataBinder. Returns 0 both for a null tag and for any tag not in the table, so callers
   * cannot tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this test the lookup would still find nothing and
    // return 0. Returning early also avoids initializing InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first reference to InnerLayoutIdLookup.sKeys initializes that class and fills its map,
    // so the 52 tag strings are built on first use rather than when this mapper loads. Lookup is
    // exact: layout/fragment_trip_1 is absent and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only on the non-null branch, so a missing tag gives 0 instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a numeric binding id, or null for any id other than 0, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys initializes InnerBrLookup on the first call, and its table is never written
    // after that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers whose layouts and ids are handled outside this class; here there is only
   * the one from the data binding library's baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. A new list and a new mapper instance are created
    // on each call, so a caller can keep or change the returned list without affecting later
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString in its own class, so the table is created
   * only when that method first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, named _all, is the only entry; every other id maps to nothing.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, kept in a nested class so the HashMap and its 52
   * entries are created on the first getLayoutId call with a non-null tag, not when the outer
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 52 is only a starting capacity; HashMap resizes itself as needed, so adding entries does not
     * require changing this number for lookups to stay correct.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Keys must match the literals in the getDataBinder cases character for character, and
      // values must be the R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP; a typo on
      // either side breaks the round trip for that layout only. com.pelnodex.R is the same class
      // as the unqualified R used above, since this class is in that package.
      sKeys.put("layout/activity_login_0", com.pelnodex.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.pelnodex.R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", com.pelnodex.R.layout.activity_onboarding);
      sKeys.put("layout/app_bar_main_0", com.pelnodex.R.layout.app_bar_main);
      sKeys.put("layout/content_main_0", com.pelnodex.R.layout.content_main);
      sKeys.put("layout/empty_gallery_0", com.pelnodex.R.layout.empty_gallery);
      sKeys.put("layout/fragment_add_new_trip_0", com.pelnodex.R.layout.fragment_add_new_trip);
      sKeys.put("layout/fragment_add_new_trip_location_0", com.pelnodex.R.layout.fragment_add_new_trip_location);
      sKeys.put("layout/fragment_album_0", com.pelnodex.R.layout.fragment_album);
      sKeys.put("layout/fragment_conversations_0", com.pelnodex.R.layout.fragment_conversations);
      sKeys.put("layout/fragment_favorites_0", com.pelnodex.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_fb_photos_0", com.pelnodex.R.layout.fragment_fb_photos);
      sKeys.put("layout/fragment_filters_0", com.pelnodex.R.layout.fragment_filters);
      sKeys.put("layout/fragment_forgot_password_0", com.pelnodex.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_full_screen_photo_0", com.pelnodex.R.layout.fragment_full_screen_photo);
      sKeys.put("layout/fragment_languages_0", com.pelnodex.R.layout.fragment_languages);
      sKeys.put("layout/fragment_location_0", com.pelnodex.R.layout.fragment_location);
      sKeys.put("layout/fragment_login_0", com.pelnodex.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.pelnodex.R.layout.fragment_main);
      sKeys.put("layout/fragment_my_photos_0", com.pelnodex.R.layout.fragment_my_photos);
      sKeys.put("layout/fragment_my_profile_0", com.pelnodex.R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_my_profile_spoken_languages_0", com.pelnodex.R.layout.fragment_my_profile_spoken_languages);
      sKeys.put("layout/fragment_no_users_0", com.pelnodex.R.layout.fragment_no_users);
      sKeys.put("layout/fragment_no_users_trips_0", com.pelnodex.R.layout.fragment_no_users_trips);
      sKeys.put("layout/fragment_onboarding_complete_profile_0", com.pelnodex.R.layout.fragment_onboarding_complete_profile);
      sKeys.put("layout/fragment_onboarding_destination_0", com.pelnodex.R.layout.fragment_onboarding_destination);
      sKeys.put("layout/fragment_onboarding_email_0", com.pelnodex.R.layout.fragment_onboarding_email);
      sKeys.put("layout/fragment_onboarding_location_0", com.pelnodex.R.layout.fragment_onboarding_location);
      sKeys.put("layout/fragment_onboarding_main_0", com.pelnodex.R.layout.fragment_onboarding_main);
      sKeys.put("layout/fragment_onboarding_prefered_gender_0", com.pelnodex.R.layout.fragment_onboarding_prefered_gender);
      sKeys.put("layout/fragment_onboarding_upload_photo_0", com.pelnodex.R.layout.fragment_onboarding_upload_photo);
      sKeys.put("layout/fragment_pay_to_chat_0", com.pelnodex.R.layout.fragment_pay_to_chat);
      sKeys.put("layout/fragment_privacy_0", com.pelnodex.R.layout.fragment_privacy);
      sKeys.put("layout/fragment_profile_0", com.pelnodex.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_visitors_0", com.pelnodex.R.layout.fragment_profile_visitors);
      sKeys.put("layout/fragment_report_user_0", com.pelnodex.R.layout.fragment_report_user);
      sKeys.put("layout/fragment_search_0", com.pelnodex.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_preferences_0", com.pelnodex.R.layout.fragment_search_preferences);
      sKeys.put("layout/fragment_settings_0", com.pelnodex.R.layout.fragment_settings);
      sKeys.put("layout/fragment_sign_in_0", com.pelnodex.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", com.pelnodex.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sign_up_gender_0", com.pelnodex.R.layout.fragment_sign_up_gender);
      sKeys.put("layout/fragment_support_0", com.pelnodex.R.layout.fragment_support);
      sKeys.put("layout/fragment_tab_0", com.pelnodex.R.layout.fragment_tab);
      sKeys.put("layout/fragment_terms_0", com.pelnodex.R.layout.fragment_terms);
      sKeys.put("layout/fragment_travelers_0", com.pelnodex.R.layout.fragment_travelers);
      sKeys.put("layout/fragment_trip_0", com.pelnodex.R.layout.fragment_trip);
      sKeys.put("layout/fragment_user_profile_0", com.pelnodex.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_verify_0", com.pelnodex.R.layout.fragment_verify);
      sKeys.put("layout/fragment_verify_waiting_0", com.pelnodex.R.layout.fragment_verify_waiting);
      sKeys.put("layout/toolbar_onboarding_0", com.pelnodex.R.layout.toolbar_onboarding);
      // Last of the 52 entries, one for each local number. A put with a repeated key would replace
      // the earlier value without any error, so each tag string appears only once.
      sKeys.put("layout/toolbar_view_0", com.pelnodex.R.layout.toolbar_view);
    }
  }
}
