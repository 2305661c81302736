package stubserver;

/** Part of the API stand-in (the app's backend can't be had): A4's routes (messages, contacts & social). */
public class SocialApi {
    static void register(ApiServer s) {
    }
}
