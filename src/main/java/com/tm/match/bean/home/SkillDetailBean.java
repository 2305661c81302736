package com.tm.match.bean.home;

/** A skill's detail. */
public class SkillDetailBean {
    /** One picture or video of the skill. */
    public static class Items {
        private String type;
        private String img;
        private String src;

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getSrc() {
            return src;
        }
    }
}
