/*
 * Callback handed a CheckCardResponse.Info through onUserDataSet for implementers to use.
 */
package it.mivonix.iperbimbo.interfaces;

import it.mivonix.iperbimbo.data.CheckCardResponse;

public interface UserDataSetListener {
    void onUserDataSet(CheckCardResponse.Info userInfo);
}
