/*
 * Maps layout resource ids to the data-binding classes that wrap inflated views for the mission
 * detail screens. A static table turns each resource id from MissionDetailLayoutIds into a local
 * constant from 1 to 21. getDataBinder switches on that constant, then checks the root view's tag
 * string to choose and build one binding class. Ids missing from the table give null, and
 * collectDependencies names three more mappers for the data-binding runtime to consult. Two
 * layouts also have a layout-sw600dp-land variant, so one local constant can yield either of two
 * binding classes, depending on which resource variant was inflated.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import app.binding.ComposeContentBindingImpl;
import app.binding.ComposeHostBindingImpl;
import app.binding.MissionCardBindingImpl;
import app.binding.MissionDetailBinding;
import app.binding.MissionDetailProgressBindingImpl;
import app.binding.MissionErrorBinding;
import app.binding.MissionImageBinding;
import app.binding.MissionInfoBinding;
import app.binding.MissionProgressBinding;
import app.binding.MissionStatusCardBinding;
import app.binding.TelriTorBindingImpl;
import app.binding.MissionThumbnailBinding;
import app.binding.ProgressSummaryBindingImpl;
import app.binding.RemoteImageBindingImpl;
import app.binding.RemoteImageLayoutBindingImpl;
import binding.ReviewTopicBindingImpl;
import binding.StandardPaceBundleBindingImpl;
import binding.StandardPaceFooterBindingImpl;
import binding.StandardPaceHeaderBindingImpl;
import app.binding.StatusBindingImpl;
import app.binding.SummaryBindingImpl;
import app.binding.TopicItemBindingImpl;
import app.binding.TopicProgressBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value not above 0 as an unregistered layout; a constant of 0 could
   * not be told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYMISSIONDETAIL = 1;

  private static final int LAYOUT_DCLV1ATOMSSTATUSTOPIC = 2;

  private static final int LAYOUT_ITEMCOMPOSE = 3;

  private static final int LAYOUT_ITEMMISSIONDETAILCOVER = 4;

  private static final int LAYOUT_ITEMMISSIONDETAILONBOARDINGHEADER = 5;

  private static final int LAYOUT_ITEMMISSIONDETAILONBOARDINGLESSON = 6;

  private static final int LAYOUT_ITEMMISSIONDETAILREGULAREXAMBUNDLE = 7;

  private static final int LAYOUT_ITEMMISSIONDETAILREGULAREXAMHEADER = 8;

  private static final int LAYOUT_ITEMMISSIONDETAILREGULAREXAMLESSON = 9;

  private static final int LAYOUT_ITEMMISSIONDETAILREGULAREXAMTOPIC = 10;

  private static final int LAYOUT_ITEMMISSIONDETAILREVIEWBUNDLE = 11;

  private static final int LAYOUT_ITEMMISSIONDETAILREVIEWHEADER = 12;

  private static final int LAYOUT_ITEMMISSIONDETAILREVIEWTOPIC = 13;

  private static final int LAYOUT_ITEMMISSIONDETAILSTANDARDPACEBUNDLE = 14;

  private static final int LAYOUT_ITEMMISSIONDETAILSTANDARDPACEFOOTER = 15;

  private static final int LAYOUT_ITEMMISSIONDETAILSTANDARDPACEHEADER = 16;

  private static final int LAYOUT_ITEMMISSIONDETAILSTANDARDPACETOPIC = 17;

  private static final int LAYOUT_ITEMMISSIONDETAILTUNINGBUNDLE = 18;

  private static final int LAYOUT_ITEMMISSIONDETAILTUNINGHEADER = 19;

  private static final int LAYOUT_ITEMMISSIONDETAILTUNINGTOPIC = 20;

  private static final int LAYOUT_ITEMREVIEWMISSIONDETAILCOVER = 21;

  /**
   * The initial capacity of 21 matches the 21 puts in the static block below; SparseIntArray grows
   * on its own, so the number is only a sizing hint and adding a layout does not require changing
   * it.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Keys are resource ids and values are the local constants, for example
    // missionDetailActivityLayout maps to 1 and reviewMissionDetailCoverLayout to 21. Every key
    // must be a distinct id, because a second put with the same key would overwrite the earlier
    // mapping and make one case unreachable.
    layoutIds.put(MissionDetailLayoutIds.missionDetailActivityLayout, LAYOUT_ACTIVITYMISSIONDETAIL);
    layoutIds.put(MissionDetailLayoutIds.missionDetailLoadingLayout, LAYOUT_DCLV1ATOMSSTATUSTOPIC);
    layoutIds.put(MissionDetailLayoutIds.missionDetailErrorLayout, LAYOUT_ITEMCOMPOSE);
    layoutIds.put(MissionDetailLayoutIds.missionDetailCoverLayout, LAYOUT_ITEMMISSIONDETAILCOVER);
    layoutIds.put(MissionDetailLayoutIds.missionDetailOnboardingHeaderLayout, LAYOUT_ITEMMISSIONDETAILONBOARDINGHEADER);
    layoutIds.put(MissionDetailLayoutIds.missionDetailOnboardingLessonLayout, LAYOUT_ITEMMISSIONDETAILONBOARDINGLESSON);
    layoutIds.put(MissionDetailLayoutIds.missionDetailSectionLayout, LAYOUT_ITEMMISSIONDETAILREGULAREXAMBUNDLE);
    layoutIds.put(MissionDetailLayoutIds.missionDetailItemLayout, LAYOUT_ITEMMISSIONDETAILREGULAREXAMHEADER);
    layoutIds.put(MissionDetailLayoutIds.missionDetailFooterLayout, LAYOUT_ITEMMISSIONDETAILREGULAREXAMLESSON);
    layoutIds.put(MissionDetailLayoutIds.missionDetailDividerLayout, LAYOUT_ITEMMISSIONDETAILREGULAREXAMTOPIC);
    layoutIds.put(MissionDetailLayoutIds.missionDetailTitleLayout, LAYOUT_ITEMMISSIONDETAILREVIEWBUNDLE);
    layoutIds.put(MissionDetailLayoutIds.missionDetailSubtitleLayout, LAYOUT_ITEMMISSIONDETAILREVIEWHEADER);
    layoutIds.put(MissionDetailLayoutIds.missionDetailButtonLayout, LAYOUT_ITEMMISSIONDETAILREVIEWTOPIC);
    layoutIds.put(MissionDetailLayoutIds.missionDetailNoteLayout, LAYOUT_ITEMMISSIONDETAILSTANDARDPACEBUNDLE);
    layoutIds.put(MissionDetailLayoutIds.missionDetailStatusLayout, LAYOUT_ITEMMISSIONDETAILSTANDARDPACEFOOTER);
    layoutIds.put(MissionDetailLayoutIds.missionDetailProgressLayout, LAYOUT_ITEMMISSIONDETAILSTANDARDPACEHEADER);
    layoutIds.put(MissionDetailLayoutIds.missionDetailTimerLayout, LAYOUT_ITEMMISSIONDETAILSTANDARDPACETOPIC);
    layoutIds.put(MissionDetailLayoutIds.missionDetailExamLayout, LAYOUT_ITEMMISSIONDETAILTUNINGBUNDLE);
    layoutIds.put(MissionDetailLayoutIds.missionDetailReviewLayout, LAYOUT_ITEMMISSIONDETAILTUNINGHEADER);
    layoutIds.put(MissionDetailLayoutIds.missionDetailLessonLayout, LAYOUT_ITEMMISSIONDETAILTUNINGTOPIC);
    layoutIds.put(MissionDetailLayoutIds.reviewMissionDetailCoverLayout, LAYOUT_ITEMREVIEWMISSIONDETAILCOVER);
  }

  /**
   * Lists the other mappers whose layouts are resolved separately from the table in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added: the data-binding base adapters, the Epoxy
    // data-binding module and the app's common UI module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.ellanix.tara.original.common.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view to its binding by layout id, then by tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered layoutId comes back from SparseIntArray.get as 0, so the whole switch is
    // skipped and the method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding writes a "folder/layout_0" string into the root view's tag when it inflates a
      // layout. The tag is the only thing that tells resource variants apart here, so a view
      // without one cannot be resolved and raises a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The table picks the case and the tag must then name the layout that this case expects. A
      // registered id whose view carries any other tag throws IllegalArgumentException instead of
      // building a binding for the wrong layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMISSIONDETAIL: {
          if("layout/activity_mission_detail_0".equals(tag)) {
            return new MissionErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DCLV1ATOMSSTATUSTOPIC: {
          if("layout/dc_lv1_atoms_status_topic_0".equals(tag)) {
            return new TopicProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dc_lv1_atoms_status_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPOSE: {
          if("layout/item_compose_0".equals(tag)) {
            return new ComposeHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILCOVER: {
          // Local constant 4 has two variants. A view inflated from layout-sw600dp-land gets
          // RemoteImageLayoutBindingImpl and one from the default layout folder gets
          // RemoteImageBindingImpl. The two tag strings differ, so the order of the checks does
          // not change the result.
          if("layout-sw600dp-land/item_mission_detail_cover_0".equals(tag)) {
            return new RemoteImageLayoutBindingImpl(bindingComponent, view);
          }
          if("layout/item_mission_detail_cover_0".equals(tag)) {
            return new RemoteImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_cover is invalid. Received: " + tag);
        }
        // Each case from here on accepts exactly one tag and builds exactly one binding class.
        // Adding a variant of one of these layouts means adding another tag check before the
        // throw.
        case  LAYOUT_ITEMMISSIONDETAILONBOARDINGHEADER: {
          if("layout/item_mission_detail_onboarding_header_0".equals(tag)) {
            return new ProgressSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_onboarding_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILONBOARDINGLESSON: {
          if("layout/item_mission_detail_onboarding_lesson_0".equals(tag)) {
            return new TopicItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_onboarding_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILREGULAREXAMBUNDLE: {
          if("layout/item_mission_detail_regular_exam_bundle_0".equals(tag)) {
            return new SummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_regular_exam_bundle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILREGULAREXAMHEADER: {
          if("layout/item_mission_detail_regular_exam_header_0".equals(tag)) {
            return new StatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_regular_exam_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILREGULAREXAMLESSON: {
          if("layout/item_mission_detail_regular_exam_lesson_0".equals(tag)) {
            return new ComposeContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_regular_exam_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILREGULAREXAMTOPIC: {
          if("layout/item_mission_detail_regular_exam_topic_0".equals(tag)) {
            return new MissionCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_regular_exam_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILREVIEWBUNDLE: {
          if("layout/item_mission_detail_review_bundle_0".equals(tag)) {
            return new TelriTorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_review_bundle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILREVIEWHEADER: {
          if("layout/item_mission_detail_review_header_0".equals(tag)) {
            return new MissionDetailProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_review_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILREVIEWTOPIC: {
          if("layout/item_mission_detail_review_topic_0".equals(tag)) {
            return new ReviewTopicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_review_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILSTANDARDPACEBUNDLE: {
          if("layout/item_mission_detail_standard_pace_bundle_0".equals(tag)) {
            return new StandardPaceBundleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_standard_pace_bundle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILSTANDARDPACEFOOTER: {
          if("layout/item_mission_detail_standard_pace_footer_0".equals(tag)) {
            return new StandardPaceFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_standard_pace_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILSTANDARDPACEHEADER: {
          if("layout/item_mission_detail_standard_pace_header_0".equals(tag)) {
            return new StandardPaceHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_standard_pace_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILSTANDARDPACETOPIC: {
          if("layout/item_mission_detail_standard_pace_topic_0".equals(tag)) {
            return new MissionStatusCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_standard_pace_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILTUNINGBUNDLE: {
          if("layout/item_mission_detail_tuning_bundle_0".equals(tag)) {
            return new MissionInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_tuning_bundle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILTUNINGHEADER: {
          if("layout/item_mission_detail_tuning_header_0".equals(tag)) {
            return new MissionProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_tuning_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILTUNINGTOPIC: {
          if("layout/item_mission_detail_tuning_topic_0".equals(tag)) {
            return new MissionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_tuning_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWMISSIONDETAILCOVER: {
          // Case 21 uses the same two-variant scheme as case 4, but tests the default tag first.
          // layout/item_review_mission_detail_cover_0 gives MissionImageBinding and the
          // sw600dp-land tag gives MissionThumbnailBinding.
          if("layout/item_review_mission_detail_cover_0".equals(tag)) {
            return new MissionImageBinding(bindingComponent, view);
          }
          if("layout-sw600dp-land/item_review_mission_detail_cover_0".equals(tag)) {
            return new MissionThumbnailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_review_mission_detail_cover is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds. Each of the 21 cases either returns a
    // binding or throws.
    return null;
  }

  /**
   * The form of getDataBinder that takes an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout only the first view's tag is checked, and a missing tag throws. No
    // case builds a binding from several root views, so every input that passes the check gets
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** No layout here is bound from its tag alone (DataBindingUtil.bind(View)); includes are bound by id. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every local id, because this mapper keeps no table from ids to names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
