package com.tm.match.bean;

import java.util.List;

/** The sensitive words that a text may not contain. */
public class SensitiveBean {
    private List<String> rows;

    public List<String> getRows() {
        return rows;
    }
}
