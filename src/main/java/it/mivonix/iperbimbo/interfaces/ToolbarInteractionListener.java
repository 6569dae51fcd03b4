/*
 * Lets implementers set a toolbar title string or show the logo.
 */
package it.mivonix.iperbimbo.interfaces;

public interface ToolbarInteractionListener {
    void setTitle(String title);
    void showLogo();
}
