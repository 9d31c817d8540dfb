// Stand-in for the country code picker widget's country (the widget is not served by any registry).
package com.rilixtech.widget.countrycodepicker;

/**
 * A country the picker offers: its ISO name code ("US") and its phone code ("1").
 */
public class Country {
    public final String nameCode;
    public final String phoneCode;

    public Country(String nameCode, String phoneCode) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
    }
}
