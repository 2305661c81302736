package stubserver;

/** Part of the API stand-in (the app's backend can't be had): A3's routes (orders & needs). */
public class OrderApi {
    static void register(ApiServer s) {
    }
}
