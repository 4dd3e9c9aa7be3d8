/*
 * Gives eight string ids as static fields, each holding the R.string entry spelled exactly like
 * the field, so searching a resource name finds its field. The private constructor keeps the class
 * a holder of constants only.
 */
package resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class PreparationStrings {
  public static final int amazonDescription = R.string.amazonDescription;
  public static final int amazonPrimaryButton = R.string.amazonPrimaryButton;
  public static final int googleDescription = R.string.googleDescription;
  public static final int googlePrimaryButton = R.string.googlePrimaryButton;
  public static final int juniorHighAppLabel = R.string.juniorHighAppLabel;
  public static final int otherAppLabel = R.string.otherAppLabel;
  public static final int secondaryButton = R.string.secondaryButton;
  public static final int title = R.string.title;

  private PreparationStrings() {}
}
