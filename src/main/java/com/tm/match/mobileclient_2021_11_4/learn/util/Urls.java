/*
 * Base addresses for a geocoding service and a weather service; the weather address ends awaiting
 * a city.
 */
package com.tm.match.mobileclient_2021_11_4.learn.util;

public class Urls {
    public static final String INTERFACE_LOCATION = "http://api.map.baidu.com/geocoder";
    
    
    public static final String WEATHER = "http://wthrcdn.etouch.cn/weather_mini?city=";
}
