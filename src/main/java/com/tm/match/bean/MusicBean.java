/*
 * Holds one page of songs plus a next-page flag. Each song has an id, a name, a remote URL, a
 * local file string and a state. The file and state setters let a song be marked as downloaded in
 * place.
 */
package com.tm.match.bean;

import java.util.List;

/** One page of background music and whether more follow. */
public class MusicBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One song; music_state 1 and music_file once downloaded. */
    public static class DataBean {
        private int music_id;
        private String song_name;
        /**
         * The remote location; the separate music_file field is the one set after a download.
         */
        private String music_url;
        private String music_file;
        /**
         * Defaults to 0 and stays that way until setMusic_state is called, so a freshly filled
         * song reads as not downloaded.
         */
        private int music_state;

        public int getMusic_id() {
            return music_id;
        }

        public int getMusic_state() {
            return music_state;
        }

        public String getSong_name() {
            return song_name;
        }

        public String getMusic_url() {
            return music_url;
        }

        public String getMusic_file() {
            return music_file;
        }

        public void setMusic_file(String music_file) {
            this.music_file = music_file;
        }

        public void setMusic_state(int music_state) {
            this.music_state = music_state;
        }
    }
}
