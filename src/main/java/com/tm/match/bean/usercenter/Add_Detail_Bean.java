package com.tm.match.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/** A skill of the user. */
public class Add_Detail_Bean {
    /** The skill, its grades and its forms. */
    public static class SkillBean implements Serializable {
        private List<String> grade;
        private List<FormsBean> forms;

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
