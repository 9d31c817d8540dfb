// Stand-in for the country code picker widget (the widget is not served by any registry).
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Arrays;
import java.util.Locale;

/**
 * Shows the selected country as "US +1"; a tap lists the regions to pick from. Phone codes come from
 * libphonenumber.
 */
public class CountryCodePicker extends TextView {

    /**
     * Called when another country is selected.
     */
    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    /** Whether the registered number field shows an example number of the country as its hint. */
    public boolean exampleNumberHintEnabled = true;
    private String nameCode = "US";
    private EditText registeredField;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(nameCode + " +" + getSelectedCountryCode());
        setOnClickListener(v -> {
            String[] regions = PhoneNumberUtil.getInstance().getSupportedRegions().toArray(new String[0]);
            Arrays.sort(regions);
            new AlertDialog.Builder(context).setItems(regions, (dialog, which) -> setCountryForNameCode(regions[which])).show();
        });
    }

    /** Selects the country of an ISO name code such as "in"; null or an unknown code keeps the current one. */
    public void setCountryForNameCode(String iso) {
        if (iso == null || iso.equalsIgnoreCase(nameCode)
                || PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso.toUpperCase(Locale.ROOT)) == 0) {
            return;
        }
        nameCode = iso.toUpperCase(Locale.ROOT);
        setText(nameCode + " +" + getSelectedCountryCode());
        if (registeredField != null && exampleNumberHintEnabled) {
            showExampleNumberHint();
        }
        if (listener != null) {
            listener.onCountrySelected(new Country(nameCode, getSelectedCountryCode()));
        }
    }

    /** The phone code of the selected country, digits only, e.g. "44". */
    public String getSelectedCountryCode() {
        return String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(nameCode));
    }

    public void setRegisteredPhoneNumberTextView(EditText field) {
        registeredField = field;
    }

    /** The phone code followed by the digits of the registered field, e.g. "441234567". */
    public String getFullNumber() {
        return getSelectedCountryCode() + registeredField.getText().toString().replaceAll("\\D", "");
    }

    /**
     * Takes a full international number such as "919812345678": selects its country and puts the national
     * number into the registered field. Digits that don't parse as a full number go into the field as they are.
     */
    public void setFullNumber(String fullNumber) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber number = util.parse("+" + fullNumber, null);
            String region = util.getRegionCodeForNumber(number);
            if (region != null) {
                setCountryForNameCode(region);
                registeredField.setText(util.getNationalSignificantNumber(number));
                return;
            }
        } catch (NumberParseException e) {
            // not a full number
        }
        registeredField.setText(fullNumber);
    }

    /** Sets the registered field's hint to an example national number of the selected country. */
    public void showExampleNumberHint() {
        Phonenumber.PhoneNumber example = PhoneNumberUtil.getInstance().getExampleNumber(nameCode);
        if (example != null) {
            registeredField.setHint(String.valueOf(example.getNationalNumber()));
        }
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }
}
