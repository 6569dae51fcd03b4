// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode (Places SDK
// 2.x API; only 6.x, with another API, is served). Written from this app's callers: how the search
// screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { OVERLAY }
