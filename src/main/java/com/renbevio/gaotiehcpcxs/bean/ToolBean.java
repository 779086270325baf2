/*
 * Gson-shaped holder for tool data, where each Data entry is a category name with its list of
 * Tools, each holding a display name and a url.
 */
package com.renbevio.gaotiehcpcxs.bean;

import java.util.List;

/**
 * Tool categories with their web tools, as ToolHeadAdapter and ToolAdapter read them.
 */
public class ToolBean {
    public static class Data {
        private String type;
        /**
         * tools is null when the JSON leaves the field out.
         */
        private List<Tools> tools;

        public String getType() {
            return type;
        }

        public List<Tools> getTools() {
            return tools;
        }

        public static class Tools {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
