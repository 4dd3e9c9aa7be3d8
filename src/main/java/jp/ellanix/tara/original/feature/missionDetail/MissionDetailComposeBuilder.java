/*
 * Chaining interface implemented by CourseIntroductionsModel; that class narrows each builder
 * return type to itself.
 */
package jp.ellanix.tara.original.feature.missionDetail;

public interface MissionDetailComposeBuilder {
    MissionDetailComposeBuilder setOnModelBoundListener(com.airbnb.epoxy.OnModelBoundListener<CourseIntroductionsModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    MissionDetailComposeBuilder id(java.lang.CharSequence id0, java.lang.CharSequence... idN);

    MissionDetailComposeBuilder id(java.lang.CharSequence key);
}
