/*
 * Holds a skill's offers as nested value classes: each row has an int type, a skill name and a
 * list of forms, and each form has a name. Only getters are shown, so these classes are read, not
 * built, here. RowsBean and FormsBean are Serializable, so a row and its forms can be passed on
 * whole, while OfferBean itself cannot.
 */
package com.tm.match.bean.home;

import java.io.Serializable;
import java.util.List;

/** A skill's offers. */
public class OfferBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /** One offer, online or offline, with its forms. */
    public static class RowsBean implements Serializable {
        private int type;
        private String skill_name;
        private List<FormsBean> forms;

        public int getType() {
            return type;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public List<FormsBean> getForms() {
            return forms;
        }

        /** One form of an offer. */
        public static class FormsBean implements Serializable {
            private String form_name;

            public String getForm_name() {
                return form_name;
            }

            /** One gift price of a form. */
            public static class GiftsBean {
                private int gift_id;
                private String gift_name;
                /**
                 * Double rather than double, so a missing price stays null, and unboxing a null
                 * price throws NullPointerException.
                 */
                private Double price;
                private String thumbnail;

                public int getGift_id() {
                    return gift_id;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public Double getPrice() {
                    return price;
                }

                public String getThumbnail() {
                    return thumbnail;
                }
            }
        }
    }
}
