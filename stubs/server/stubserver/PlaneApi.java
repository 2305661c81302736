package stubserver;

/** Part of the API stand-in (the app's backend can't be had): A8's routes (plane game). */
public class PlaneApi {
    static void register(ApiServer s) {
    }
}
