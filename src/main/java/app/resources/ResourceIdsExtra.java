package app.resources;

public abstract class ResourceIdsExtra {
  /**
   * Not final, so any code may reassign this id at runtime.
   */
  public static int resIdExtraLowerA = 0x7f13017e;
  public static final int dialogTheme = R.style.dialogTheme;
}
