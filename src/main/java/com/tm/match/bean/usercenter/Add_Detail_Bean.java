/*
 * Carries one skill of the user as a single SkillBean: its id, name, requirement and detail text,
 * a video, pictures, a price, the grade list and the forms, where each form lists gift prices and
 * the id of the gift picked for it. The chain from SkillBean down to GiftsBean is Serializable, so
 * a skill can be passed to another screen in one piece, while the outer wrapper cannot. Fields are
 * read through getters only.
 */
package com.tm.match.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/** A skill of the user; the application page of a skill. */
public class Add_Detail_Bean {
    private SkillBean skill;

    public SkillBean getSkill() {
        return skill;
    }

    /** The skill, its grades and its forms, with what its application page shows. */
    public static class SkillBean implements Serializable {
        private int skill_id;
        private String skill_name;
        private String require;
        private String detail;
        private String video;
        private List<String> imgs;
        private String price;
        private List<String> grade;
        private List<FormsBean> forms;

        public int getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getRequire() {
            return require;
        }

        public String getDetail() {
            return detail;
        }

        public String getVideo() {
            return video;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getGrade() {
            return grade;
        }

        public List<FormsBean> getForms() {
            return forms;
        }

        /** One form of the skill and the gift picked for it. */
        public static class FormsBean implements Serializable {
            private String form_name;
            private List<GiftsBean> gifts;
            /**
             * A String, while GiftsBean.gift_id is an int, so finding the picked gift needs one
             * side converted, e.g. gift_id 5 matches "5" through String.valueOf.
             */
            private String my_gift_id;

            public String getForm_name() {
                return form_name;
            }

            public List<GiftsBean> getGifts() {
                return gifts;
            }

            public String getMy_gift_id() {
                return my_gift_id;
            }

            /** One gift price of a form. */
            public static class GiftsBean implements Serializable {
                private int gift_id;
                private String gift_name;
                /**
                 * price is a String here, unlike the Double in OfferBean's GiftsBean, so it must
                 * be parsed before arithmetic.
                 */
                private String price;
                private String thumbnail;

                public int getGift_id() {
                    return gift_id;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public String getPrice() {
                    return price;
                }

                public String getThumbnail() {
                    return thumbnail;
                }
            }
        }
    }
}
