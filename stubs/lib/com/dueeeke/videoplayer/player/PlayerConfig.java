/*
 * STAND-IN for com.dueeeke.videoplayer.player.PlayerConfig (DKVideoPlayer library, not served by any
 * registry here). Written from the project's callers only; it is not the library's code.
 */
package com.dueeeke.videoplayer.player;

/** Settings of an IjkVideoView; the stand-in only keeps them. */
public class PlayerConfig {
    final boolean addToPlayerManager;

    private PlayerConfig(Builder builder) {
        this.addToPlayerManager = builder.addToPlayerManager;
    }

    public static class Builder {
        private boolean addToPlayerManager;

        /** Lets one player manager stop this player when another starts. */
        public Builder addToPlayerManager() {
            this.addToPlayerManager = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
