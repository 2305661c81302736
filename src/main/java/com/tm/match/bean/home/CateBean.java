/*
 * Groups skills into three lists, online, online2 and underline, all built from the same Underline
 * row type holding a name, id, image and score.
 */
package com.tm.match.bean.home;

import java.util.List;

/** The skill categories: online, online game and offline skills. */
public class CateBean {
    /**
     * Each of the three lists stays null until set, since nothing here gives them a default.
     */
    private List<Underline> online;
    private List<Underline> online2;
    private List<Underline> underline;

    public List<Underline> getOnline() {
        return online;
    }

    public List<Underline> getOnline2() {
        return online2;
    }

    public List<Underline> getUnderline() {
        return underline;
    }

    /** One skill. */
    public static class Underline {
        private String skill_name;
        /**
         * skill_id and score are both ints, so a fractional score cannot be held.
         */
        private int skill_id;
        private String img;
        private int score;

        public String getSkill_name() {
            return skill_name;
        }

        public int getSkill_id() {
            return skill_id;
        }

        public String getImg() {
            return img;
        }

        public int getScore() {
            return score;
        }
    }
}
