package stubserver;

/** Part of the API stand-in (the app's backend can't be had): A7's routes (mine / user centre). */
public class MineApi {
    static void register(ApiServer s) {
    }
}
