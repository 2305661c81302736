/*
 * Holds the user's own skills as a list named game, each GameBean giving a skill id and name, read
 * through getters only.
 */
package com.tm.match.bean.usercenter;

import java.util.List;

/** The user's own skills. */
public class Qualification_Self_Bean {
    private List<GameBean> game;

    public List<GameBean> getGame() {
        return game;
    }

    /** One skill. */
    public static class GameBean {
        private int skill_id;
        private String skill_name;

        public int getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }
    }
}
