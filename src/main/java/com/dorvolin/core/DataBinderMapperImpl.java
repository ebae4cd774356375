/*
 * Maps layout resource ids to their data binding classes. A static table turns each R.layout id
 * into an internal constant from 1 to 15. getDataBinder looks the id up there and then uses the
 * root view's tag to pick the binding class, because fragment_main and fragment_main_nts each have
 * a large-screen variant that shares one id. The table is filled once in the static initializer
 * and is only read after that. An id that is not in the table gives null. A known id whose view
 * has a missing or unmatched tag throws.
 */
package com.dorvolin.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolin.core.databinding.ActivityLoginBinding;
import com.dorvolin.core.databinding.DialogLocationBinding;
import com.dorvolin.core.databinding.FragmentCurrentAffairsBinding;
import com.dorvolin.core.databinding.FragmentExamTypeBinding;
import com.dorvolin.core.databinding.FragmentForgotPassBinding;
import com.dorvolin.core.databinding.FragmentJobsBinding;
import com.dorvolin.core.databinding.FragmentLoginBinding;
import com.dorvolin.core.databinding.FragmentMainBinding;
import com.dorvolin.core.databinding.FragmentMainLargeBinding;
import com.dorvolin.core.databinding.FragmentMainNtsBinding;
import com.dorvolin.core.databinding.FragmentMainNtsLargeBinding;
import com.dorvolin.core.databinding.FragmentRegisterBinding;
import com.dorvolin.core.databinding.ItemJobsBinding;
import com.dorvolin.core.databinding.ItemJobsShimmerBinding;
import com.dorvolin.core.databinding.ProgressbarAdapterBinding;
import com.dorvolin.core.databinding.RegisterTutorFragmentBinding;
import com.dorvolin.core.databinding.RowCurrentAffairBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 so that 0 is left free. SparseIntArray.get returns 0 for an absent
   * key, and getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_DIALOGLOCATION = 2;

  private static final int LAYOUT_FRAGMENTCURRENTAFFAIRS = 3;

  private static final int LAYOUT_FRAGMENTEXAMTYPE = 4;

  private static final int LAYOUT_FRAGMENTFORGOTPASS = 5;

  private static final int LAYOUT_FRAGMENTJOBS = 6;

  private static final int LAYOUT_FRAGMENTLOGIN = 7;

  private static final int LAYOUT_FRAGMENTMAIN = 8;

  private static final int LAYOUT_FRAGMENTMAINNTS = 9;

  private static final int LAYOUT_FRAGMENTREGISTER = 10;

  private static final int LAYOUT_ITEMJOBS = 11;

  private static final int LAYOUT_ITEMJOBSSHIMMER = 12;

  private static final int LAYOUT_PROGRESSBARADAPTER = 13;

  private static final int LAYOUT_REGISTERTUTORFRAGMENT = 14;

  private static final int LAYOUT_ROWCURRENTAFFAIR = 15;

  /**
   * Holds 15 entries, one for each internal constant. The key is the R.layout resource id and the
   * value is the matching LAYOUT_ constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put links a resource id to the constant that the switch in getDataBinder tests. A
    // layout added here also needs its own case there, or its lookup will match no case and fall
    // through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.dialog_location, LAYOUT_DIALOGLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.fragment_current_affairs, LAYOUT_FRAGMENTCURRENTAFFAIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.fragment_exam_type, LAYOUT_FRAGMENTEXAMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.fragment_forgot_pass, LAYOUT_FRAGMENTFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.fragment_jobs, LAYOUT_FRAGMENTJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.fragment_main_nts, LAYOUT_FRAGMENTMAINNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.item_jobs, LAYOUT_ITEMJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.item_jobs_shimmer, LAYOUT_ITEMJOBSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.progressbar_adapter, LAYOUT_PROGRESSBARADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.register_tutor_fragment, LAYOUT_REGISTERTUTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvolin.core.R.layout.row_current_affair, LAYOUT_ROWCURRENTAFFAIR);
  }

  /**
   * Returns one further mapper, the data binding library's baseAdapters mapper, which the library
   * can consult for layouts this mapper does not know. The list is sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with one root view, in two steps: resource id to internal
   * constant, then internal constant plus tag to a binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.fragment_main gives 8 (LAYOUT_FRAGMENTMAIN), while an id from another
    // module gives the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go on. Any other id skips the tag check entirely and gets null.
    if(localizedLayoutId > 0) {
      // Each root view of a bound layout carries a tag of the form "<resource folder>/<layout
      // name>_0". The tag tells which folder's version of the layout was inflated.
      final Object tag = view.getTag();
      // A known layout without a tag throws at once instead of returning null. A null return is
      // kept for ids this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a binding or throws, so the final null return is reached only for ids
      // missing from the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATION: {
          if("layout/dialog_location_0".equals(tag)) {
            return new DialogLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTAFFAIRS: {
          if("layout/fragment_current_affairs_0".equals(tag)) {
            return new FragmentCurrentAffairsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_affairs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMTYPE: {
          if("layout/fragment_exam_type_0".equals(tag)) {
            return new FragmentExamTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASS: {
          if("layout/fragment_forgot_pass_0".equals(tag)) {
            return new FragmentForgotPassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBS: {
          if("layout/fragment_jobs_0".equals(tag)) {
            return new FragmentJobsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jobs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Two tags are accepted here. A view tagged "layout-large/fragment_main_0" gets
        // FragmentMainLargeBinding, and "layout/fragment_main_0" gets FragmentMainBinding. The
        // tags are exact and distinct, so the order of the two checks does not change the result.
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout-large/fragment_main_0".equals(tag)) {
            return new FragmentMainLargeBinding(bindingComponent, view);
          }
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // Same two-tag choice as fragment_main, with the plain folder checked first. Because
        // matches are exact, the order again has no effect.
        case  LAYOUT_FRAGMENTMAINNTS: {
          if("layout/fragment_main_nts_0".equals(tag)) {
            return new FragmentMainNtsBinding(bindingComponent, view);
          }
          if("layout-large/fragment_main_nts_0".equals(tag)) {
            return new FragmentMainNtsLargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_nts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBS: {
          if("layout/item_jobs_0".equals(tag)) {
            return new ItemJobsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_jobs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBSSHIMMER: {
          if("layout/item_jobs_shimmer_0".equals(tag)) {
            return new ItemJobsShimmerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_jobs_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARADAPTER: {
          if("layout/progressbar_adapter_0".equals(tag)) {
            return new ProgressbarAdapterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for progressbar_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERTUTORFRAGMENT: {
          if("layout/register_tutor_fragment_0".equals(tag)) {
            return new RegisterTutorFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_tutor_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCURRENTAFFAIR: {
          if("layout/row_current_affair_0".equals(tag)) {
            return new RowCurrentAffairBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_current_affair is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the looked-up constant is 0, meaning the resource id is unknown here.
    return null;
  }

  /**
   * Handles layouts with several root views. views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, 0 means the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and a missing tag throws even though no binding is
      // built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch here creates a binding, so once the tag check passes this method returns null for
    // every input.
    return null;
  }
}
