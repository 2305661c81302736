/*
 * Package-private fields describing a skill, with no methods or constructor.
 */
package com.tm.match.mobileclient_2021_11_4.learn.item;

public class Skill {
    int catogory;
    String skillId;
    String publisherId;
    String publisherName;
    String catogiryName;
    String title;
    String city;
}
