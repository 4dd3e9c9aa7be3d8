/*
 * Holds integer ids in public static fields. The fields are not final, so they are not
 * compile-time constants: any code can reassign them, and readers see the current value.
 */
package jp.ellanix.tara.original.feature.missionDetail;

public abstract class MissionDetailResourceIds {
    public static int heading = 2131361929;
    public static int arrow = 2131361975;
    public static int overviewImage = 2131362132;
    public static int alertMessage = 2131362177;
    public static int guidePanel = 2131362179;
    public static int lessonName = 2131362277;
    public static int caption = 2131362278;
    public static int textbook = 2131362279;
    public static int precedentDescription = 2131362301;
    public static int postcedentDescription = 2131362302;
    public static int message = 2131362321;
    public static int top_button = 2131362407;
}
