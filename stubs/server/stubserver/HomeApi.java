package stubserver;

/** Part of the API stand-in (the app's backend can't be had): A2's routes (home & discovery). */
public class HomeApi {
    static void register(ApiServer s) {
    }
}
