/*
 * Holds the order options of one skill: its service forms, grade names, tags and a spec string.
 * The class and both row types implement Serializable, so the whole object can be passed where
 * Serializable is needed.
 */
package com.tm.match.bean.home;

import java.io.Serializable;
import java.util.List;

/** A skill's order options: forms, grades, tags and the time spec. */
public class CateDetailBean implements Serializable {
    /**
     * Serializing works only because FormBean and TagsBean also implement Serializable, so any new
     * nested type added here must do the same.
     */
    private List<FormBean> form;
    /**
     * grade is a plain list of Strings, unlike form and tags, whose rows carry an id or code
     * beside the name.
     */
    private List<String> grade;
    private List<TagsBean> tags;
    private String spec;

    public List<FormBean> getForm() {
        return form;
    }

    public List<String> getGrade() {
        return grade;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getSpec() {
        return spec;
    }

    /** One form of service. */
    public static class FormBean implements Serializable {
        private int form_id;
        private String form_name;

        public int getForm_id() {
            return form_id;
        }

        public String getForm_name() {
            return form_name;
        }
    }

    /** One tag. */
    public static class TagsBean implements Serializable {
        private String tag;
        private String tag_name;

        public String getTag() {
            return tag;
        }

        public String getTag_name() {
            return tag_name;
        }
    }
}
