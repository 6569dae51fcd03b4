// Stand-in for com.google.android.libraries.places.api.model.TypeFilter (Places SDK 2.x API; only
// 6.x, with another API, is served). Written from this app's callers: the kinds of result a search
// may be limited to.
package com.google.android.libraries.places.api.model;

public enum TypeFilter { ADDRESS }
