/*
 * Gson target for one forecast day: weather text, lowest and highest temperature, weekday and
 * date, all as strings.
 */
package com.renbevio.gaotiehcpcxs.bean;

/**
 * Seven-day weather answer, as WeatherAdapter reads it.
 */
public class Weather7DayList {
    public static class Data {
        private String weather;
        /**
         * Temperatures are strings and must be parsed before any numeric comparison.
         */
        private String lowest;
        private String highest;
        private String week;
        private String date;

        public String getWeather() {
            return weather;
        }

        public String getLowest() {
            return lowest;
        }

        public String getHighest() {
            return highest;
        }

        public String getWeek() {
            return week;
        }

        public String getDate() {
            return date;
        }
    }
}
