package camera;

/**
 * Where an AI recharge was asked from: the source type ("31" a locked tag, "28", "27" the AI
 * recharge entry) and id, kept with the saved copies "ai_source_type" and "ai_source_id".
 */
public class CameraInterceptListener {
    public static String aiSourceId = "";
    public static String aiSourceType = "";
}
