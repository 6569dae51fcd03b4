/*
 * Callback that receives a chosen date as separate year, month and day integers.
 */
package it.mivonix.iperbimbo.interfaces;

public interface DateSelectedListener {
    void onDateSet(int year, int month, int day);
}
