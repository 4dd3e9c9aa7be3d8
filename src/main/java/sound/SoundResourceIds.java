package sound;

import app.resources.R;

/** Ids of the raw resources its callers read, by the names they use. */
public final class SoundResourceIds {
  /**
   * Kept apart from SoundRes; callers read alarmSound from this class.
   */
  public static final int alarmSound = R.raw.alarm_sound;

  private SoundResourceIds() {}
}
