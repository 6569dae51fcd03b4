/*
 * Implementers accept a NextClickedListener through setListener for later notification.
 */
package it.mivonix.iperbimbo.interfaces;

public interface NextListenerSetter {
    void setListener(NextClickedListener listener);
}
