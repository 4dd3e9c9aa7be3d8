/*
 * Binds a bundle row: the bundle's name, its schoolbook page range and an expand arrow. The bundle
 * and the accordion flag are set through their setters or through setVariable, and each call
 * invalidates the whole binding. bind then reads both together. Nothing is written until a bundle
 * is present.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.apollo.adapters.MissionDetailBundle;
import app.elbetia.ViewBindings;
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailAttributes;
import jp.ellanix.tara.original.feature.missionDetail.R;
import textbinding.TextBindings;

/**
 * A tuning mission's bundle row: the bundle's schoolbook pages and name and the arrow that tells
 * whether its topics are shown.
 */
public class MissionInfoBinding extends PlainViewDataBinding {

    public final TextView labelText;
    public final TextView titleText;
    public final ImageView arrowIcon;

    private MissionDetailBundle bundle;
    /**
     * Boxed, so it stays null until first set; bind treats null the same as false.
     */
    private Boolean isAccordionExpanded;

    public MissionInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        labelText = root.findViewById(R.id.label_text);
        titleText = root.findViewById(R.id.title_text);
        arrowIcon = root.findViewById(R.id.arrow_icon);
        root.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which writes nothing visible until setBundle has supplied a
        // bundle.
        invalidateAll();
    }

    public MissionDetailBundle getBundle() {
        return bundle;
    }

    public void setBundle(MissionDetailBundle bundle) {
        this.bundle = bundle;
        invalidateAll();
    }

    public Boolean getIsAccordionExpanded() {
        return isAccordionExpanded;
    }

    public void setIsAccordionExpanded(Boolean isAccordionExpanded) {
        this.isAccordionExpanded = isAccordionExpanded;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (MissionDetailAttributes.bundle == variableId) {
            setBundle((MissionDetailBundle) variable);
        } else if (MissionDetailAttributes.isAccordionExpanded == variableId) {
            setIsAccordionExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        // Without a bundle the views keep whatever text and arrow they showed before.
        if (bundle == null) return;
        TextBindings.setText(titleText, bundle.getName());
        // A bundle with no page range passes null to setRangeText instead of reading the range
        // fragment.
        ViewBindings.setRangeText(labelText, bundle.getSchoolbookPageRange() == null ? null
                : bundle.getSchoolbookPageRange().getSchoolbookPageRangeFragment());
        // Boolean.TRUE.equals maps both null and false to the collapsed arrow, for example before
        // setIsAccordionExpanded has ever been called.
        ViewBindings.rotateArrow(arrowIcon, Boolean.TRUE.equals(isAccordionExpanded));
    }
}
