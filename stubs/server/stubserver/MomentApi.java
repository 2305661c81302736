package stubserver;

/** Part of the API stand-in (the app's backend can't be had): A5's routes (moments & topics). */
public class MomentApi {
    static void register(ApiServer s) {
    }
}
