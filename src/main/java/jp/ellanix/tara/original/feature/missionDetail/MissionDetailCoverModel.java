package jp.ellanix.tara.original.feature.missionDetail;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * The mission detail's cover row (its callers name it; no model stands for its layout): the
 * mission's image, bound to the cover layout's imageUrl.
 */
public class MissionDetailCoverModel extends DataBindingEpoxyModel {
  private String imageUrl;

  public MissionDetailCoverModel imageUrl(String imageUrl) {
    // onMutation runs before the write because Epoxy rejects changes to a model already added.
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  @Override
  public MissionDetailCoverModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return MissionDetailLayoutIds.missionDetailCoverLayout;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout lacks the variable. This throws instead of showing
    // no image.
    if (!binding.setVariable(BR.imageUrl, imageUrl)) {
      throw new IllegalStateException("The cover layout has no imageUrl variable.");
    }
  }

  @Override
  public boolean equals(Object o) {
    // imageUrl is part of equality, so a new image makes Epoxy rebind the row.
    return o instanceof MissionDetailCoverModel && super.equals(o)
        && java.util.Objects.equals(imageUrl, ((MissionDetailCoverModel) o).imageUrl);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + java.util.Objects.hashCode(imageUrl);
  }
}
