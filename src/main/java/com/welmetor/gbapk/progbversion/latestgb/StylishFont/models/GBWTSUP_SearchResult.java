/*
 * Model for the quotes search response: a list of entries, each with an id, quote text, category
 * and author. The fields are filled by Gson through the service's converter, so their names must
 * match the JSON keys.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.models;

import java.util.List;

public class GBWTSUP_SearchResult {

    /**
     * Stays null if the response has no quotes_list key.
     */
    private List<QuotesListBean> quotes_list;

    public List<QuotesListBean> getQuotes_list() {
        return quotes_list;
    }

    public static class QuotesListBean {

        private String id;
        private String quotes;
        private String category_name;
        private String quote_author;

        public String getCategory_name() {
            return category_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getQuote_author() {
            return quote_author;
        }

        public String getQuotes() {
            return quotes;
        }
    }
}
