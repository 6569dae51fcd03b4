// Stand-in for the Places SDK's search screen (com.google.android.libraries.places.widget
// .AutocompleteActivity; Google's place search server can't be had). Written from this app's
// callers: the user types an address and taps OK; the result (RESULT_OK) holds, for the requested
// fields, the typed text as name, the first android.location.Geocoder match as address and
// position (the typed text and no position when no geocoder answers). Back gives RESULT_CANCELED.
// The app's manifest must declare it:
// <activity android:name="com.google.android.libraries.places.widget.AutocompleteActivity" />
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        EditText input = new EditText(this);
        input.setHint("Via, numero civico, città");
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener((v, actionId, event) -> {
            onAddress(input.getText().toString().trim());
            return true;
        });
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> onAddress(input.getText().toString().trim()));
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
    }

    private void onAddress(String text) {
        if (text.isEmpty()) return;
        Address found = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(this).getFromLocationName(text, 1);
                if (addresses != null && !addresses.isEmpty()) found = addresses.get(0);
            } catch (IOException | IllegalArgumentException ignored) {
                // no geocoder answer: the place keeps the typed text and has no position
            }
        }
        String[] requested = getIntent().getStringArrayExtra(Autocomplete.EXTRA_FIELDS);
        List<String> fields = Arrays.asList(requested == null ? new String[0] : requested);
        Intent data = new Intent();
        if (fields.contains("NAME")) data.putExtra(Autocomplete.EXTRA_NAME, text);
        if (fields.contains("ADDRESS")) {
            data.putExtra(Autocomplete.EXTRA_ADDRESS,
                    found != null && found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : text);
        }
        if (fields.contains("LAT_LNG") && found != null && found.hasLatitude() && found.hasLongitude()) {
            data.putExtra(Autocomplete.EXTRA_LAT, found.getLatitude());
            data.putExtra(Autocomplete.EXTRA_LNG, found.getLongitude());
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
