/*
 * Declares one no-argument callback, onNextClicked, for implementers to handle.
 */
package it.mivonix.iperbimbo.interfaces;

public interface NextClickedListener {
    void onNextClicked();
}
