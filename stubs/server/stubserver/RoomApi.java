package stubserver;

/** Part of the API stand-in (the app's backend can't be had): A6's routes (rooms & rankings). */
public class RoomApi {
    static void register(ApiServer s) {
    }
}
