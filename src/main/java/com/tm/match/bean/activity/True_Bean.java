package com.tm.match.bean.activity;

import java.util.List;

/** The example photo and the tags offered to boys and girls. */
public class True_Bean {
    private String example_img_reg;
    private List<String> boy_tags;
    private List<String> girl_tags;

    public String getExample_img_reg() {
        return example_img_reg;
    }

    public List<String> getBoy_tags() {
        return boy_tags;
    }

    public List<String> getGirl_tags() {
        return girl_tags;
    }
}
