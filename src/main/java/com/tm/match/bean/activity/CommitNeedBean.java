package com.tm.match.bean.activity;

import java.util.List;

/** A skill with its price forms, and my own need for it. */
public class CommitNeedBean {
    private SkillBean skill;
    private MyBean my;

    public SkillBean getSkill() {
        return skill;
    }

    public MyBean getMy() {
        return my;
    }

    /** The skill and its forms; type 2 needs no form. */
    public static class SkillBean {
        private String skill_name;
        private int type;
        private List<FormsBean> forms;

        public String getSkill_name() {
            return skill_name;
        }

        public int getType() {
            return type;
        }

        public List<FormsBean> getForms() {
            return forms;
        }

        /** One form and its price steps. */
        public static class FormsBean {
            private int form_id;
            private String form_name;
            private List<GiftsBean> gifts;

            public int getForm_id() {
                return form_id;
            }

            public String getForm_name() {
                return form_name;
            }

            public List<GiftsBean> getGifts() {
                return gifts;
            }

            /** One price step. */
            public static class GiftsBean {
                private int gift_id;
                private String price;

                public int getGift_id() {
                    return gift_id;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }

    /** My need for the skill; status 0 while under review. */
    public static class MyBean {
        private String explain;
        private int status;

        public String getExplain() {
            return explain;
        }

        public int getStatus() {
            return status;
        }
    }
}
