/*
 * Declares one no-argument callback, onGameSectionRequested, for implementers to handle.
 */
package it.mivonix.iperbimbo.interfaces;

public interface ContestsSectionRequestedListener {
    void onGameSectionRequested();
}
